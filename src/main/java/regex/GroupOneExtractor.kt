/*
 * Returns capture group 1 of a MatchResult argument; a group that took no part in the match yields
 * an empty string.
 */
package regex

class GroupOneExtractor: (Any?) -> Any? {
    override fun invoke(self: Any?): Any? {
        return (self as MatchResult).groupValues[1]
    }
}
