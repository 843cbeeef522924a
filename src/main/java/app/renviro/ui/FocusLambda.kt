/*
 * Receives a text String and does nothing with it.
 */
package app.renviro.ui

class FocusLambda() : Function1<String, Unit> {
    override fun invoke(text: String) {
    }
}
