/*
 * Extension properties that turn a KClass into its Java Class: jvmClass returns the class as
 * Kotlin holds it, and javaWrapperClass maps a primitive to its boxed wrapper.
 */
package app.kotlin.ext

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
@get:JvmName("getJavaClass")
val <T : Any> KClass<T>.jvmClass: Class<T>
    get() = (this as ClassBasedDeclarationContainer).jClass as Class<T>

@Suppress("UNCHECKED_CAST")
val <T : Any> KClass<T>.javaWrapperClass: Class<T>
    get() {
        var clazz: Class<*> = (this as ClassBasedDeclarationContainer).jClass
        // For example, Int::class holds the primitive int, whose name is "int", so this returns
        // java.lang.Integer. Non-primitive classes pass through unchanged.
        if (clazz.isPrimitive) {
            clazz = when (clazz.name) {
                "boolean" -> Boolean::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "void" -> Void::class.javaObjectType
                else -> clazz
            }
        }
        return clazz as Class<T>
    }
