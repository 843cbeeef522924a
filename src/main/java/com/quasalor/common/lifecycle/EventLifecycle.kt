package com.quasalor.common.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.reflect.Method
import java.util.logging.Level
import org.greenrobot.eventbus.EventBusException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.android.AndroidComponentsImpl
import t6.c_2
import t6.k_2
import t6.l_2
import t6.m_2
import u6.b_2

/**
 * Registers the lifecycle owner with the default EventBus when it is created
 * and unregisters it when it is destroyed.
 */
class EventLifecycle : DefaultLifecycleObserver {

    /**
     * Registers only when the owner is not yet a key of b_4, so a repeated onCreate for the same
     * owner adds no second set of subscriptions.
     */
    override fun onCreate(owner: LifecycleOwner) {
        val eventBus = c_2.b()
        val registered = synchronized(eventBus) { eventBus.b_4.containsKey(owner) }
        if (!registered) {
            val bus = c_2.b()
            // On Android the EventBus Android components have to be present
            if (b_2.a()) {
                try {
                    AndroidComponentsImpl.d
                } catch (e: ClassNotFoundException) {
                    throw RuntimeException("It looks like you are using EventBus on Android, make sure to add the \"eventbus\" Android library to your dependencies.")
                }
            }
            // The method list is found per class, so later owners of the same class reuse the
            // cached list and skip the reflective scan.
            val subscriberClass = owner.javaClass
            val cache = l_2.a
            var subscriberMethods: List<k_2>? = cache[subscriberClass]
            if (subscriberMethods == null) {
                // Take a find state from the pool, or create a new one
                var pooled: l_2.a_2? = null
                synchronized(l_2.b) {
                    for (i in 0 until 4) {
                        val candidate = l_2.b[i]
                        if (candidate != null) {
                            // The slot is cleared while the lock is held, so no other caller can
                            // take the same instance.
                            l_2.b[i] = null
                            pooled = candidate
                            break
                        }
                    }
                }
                val findState = pooled ?: l_2.a_2()
                findState.e = subscriberClass
                findState.f = false
                while (true) {
                    val clazz = findState.e ?: break
                    // If declared methods cannot be read, only public methods are used. These
                    // already include inherited ones, so f is set and the superclass walk below is
                    // skipped.
                    val methods: Array<Method> = try {
                        clazz.declaredMethods
                    } catch (t: Throwable) {
                        val publicMethods = try {
                            findState.e.methods
                        } catch (e: LinkageError) {
                            throw EventBusException(
                                "Could not inspect methods of " + findState.e.name +
                                    ". Please make this class visible to EventBus annotation processor to avoid reflection.",
                                e
                            )
                        }
                        findState.f = true
                        publicMethods
                    }
                    for (method in methods) {
                        val modifiers = method.modifiers
                        // public, and neither static, abstract, bridge nor synthetic
                        if ((modifiers and 1) != 0 && (modifiers and 0x1448) == 0) {
                            val parameterTypes = method.parameterTypes
                            if (parameterTypes.size == 1) {
                                val annotation = method.getAnnotation(Subscribe::class.java)
                                if (annotation != null) {
                                    val eventType = parameterTypes[0]
                                    val anyMethodByEventType = findState.b
                                    // The first method for an event type is stored as is. A second
                                    // one passes the earlier method through findState.a once,
                                    // throwing IllegalStateException if that fails. findState then
                                    // replaces it in the map so later duplicates skip that step.
                                    // The new method is kept only if findState.a returns true.
                                    val existing = anyMethodByEventType.put(eventType, method)
                                    val added = if (existing == null) {
                                        true
                                    } else {
                                        if (existing is Method) {
                                            if (!findState.a(existing, eventType)) {
                                                throw IllegalStateException()
                                            }
                                            anyMethodByEventType.put(eventType, findState)
                                        }
                                        findState.a(method, eventType)
                                    }
                                    if (added) {
                                        findState.a.add(
                                            k_2(
                                                method,
                                                eventType,
                                                annotation.threadMode(),
                                                annotation.priority(),
                                                annotation.sticky()
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    if (findState.f) {
                        findState.e = null
                        continue
                    }
                    val superclass = findState.e.superclass
                    findState.e = superclass
                    // java.lang.Object matches the prefixes below, so for a class the walk ends
                    // before superclass could return null.
                    val name = superclass.name
                    // Stop at system classes
                    if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                        || name.startsWith("androidx.")
                    ) {
                        findState.e = null
                    }
                }
                // The copy is taken before the reset below, which clears findState.a.
                val found = ArrayList(findState.a)
                subscriberMethods = found
                findState.a.clear()
                findState.b.clear()
                findState.c.clear()
                findState.d.setLength(0)
                findState.e = null
                findState.f = false
                // Give the find state back to the pool
                synchronized(l_2.b) {
                    // When all four slots are full the instance is dropped.
                    for (i in 0 until 4) {
                        if (l_2.b[i] == null) {
                            l_2.b[i] = findState
                            break
                        }
                    }
                }
                // This is thrown after the find state is pooled, so it is not lost. An empty
                // result is never cached, so the class is scanned again on every attempt.
                if (found.isEmpty()) {
                    throw EventBusException("Subscriber $subscriberClass and its super classes have no public methods with the @Subscribe annotation")
                }
                cache[subscriberClass] = found
            }
            // Subscriptions are added while holding the monitor of bus, as the removal in
            // onDestroy does.
            synchronized(bus) {
                for (subscriberMethod in subscriberMethods) {
                    bus.i(owner, subscriberMethod)
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val eventBus = c_2.b()
        val registered = synchronized(eventBus) { eventBus.b_4.containsKey(owner) }
        if (registered) {
            val bus = c_2.b()
            synchronized(bus) {
                val eventTypes = bus.b_4[owner]
                if (eventTypes != null) {
                    for (eventType in eventTypes) {
                        val subscriptions = bus.a[eventType]
                        if (subscriptions != null) {
                            var size = subscriptions.size
                            var i = 0
                            // Removing shifts the next element into index i, so i and size step
                            // back to recheck that slot. For example, removing index 2 of 5 leaves
                            // 4 items, and the new index 2 is checked next.
                            while (i < size) {
                                val subscription: m_2 = subscriptions[i]
                                // Subscriptions are compared by identity, so only this exact
                                // owner's subscriptions are removed.
                                if (subscription.a === owner) {
                                    subscription.c = false
                                    subscriptions.removeAt(i)
                                    i--
                                    size--
                                }
                                i++
                            }
                        }
                    }
                    bus.b_4.remove(owner)
                } else {
                    // This is reached when the owner left b_4 between the check above and taking
                    // this lock. It only logs.
                    bus.p.a(
                        Level.WARNING,
                        "Subscriber to unregister was not registered before: " + owner.javaClass
                    )
                }
            }
        }
    }
}
