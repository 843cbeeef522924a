/*
 * A function type invoked with any number of untyped arguments and returning R.
 */
package app.functional

import kotlin.SinceKotlin
import kotlin.jvm.internal.FunctionBase

@SinceKotlin("1.3")
interface VarargFunction<out R> : Function<R>, FunctionBase<R> {

    operator fun invoke(vararg p: Any?): R

}
