/*
 * With kind 0 it returns capture group 1 of a MatchResult; any other kind only casts the argument
 * to String and returns Unit.
 */
package regex

class MatchGroupHandler(val kind: Int): (Any?) -> Any? {
    override fun invoke(self: Any?): Any? = when (kind) {
        0 -> {
            (self as MatchResult).groupValues[1]
        }
        else -> {
            self as String
            Unit
        }
    }
}
