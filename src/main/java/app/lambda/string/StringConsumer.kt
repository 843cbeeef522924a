/*
 * Accepts a String and does nothing with it, serving as a no-op callback.
 */
package app.lambda.string

class StringConsumer() : Function1<String, Unit> {
    override fun invoke(data: String) {
    }
}
