/*
 * Stops LiveData from replaying its last value to observers that subscribe later, so they receive
 * only values set after they subscribed. setValue bumps a shared AtomicInteger version. observe
 * and observeForever capture the current version in an ObserverWrapper, and the wrapper forwards
 * onChanged only while the live version is higher. removeObserver accepts either a wrapper or the
 * caller's plain observer, because wrappers compare equal by their inner observer.
 */
package com.lorvato.renviro.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class UnPeekLiveData<T> extends MutableLiveData<T> {
    /**
     * Counts setValue calls from -1, so the first value set is version 0 and an observer added
     * before any value starts at -1.
     */
    public final AtomicInteger version = new AtomicInteger(-1);

    @MainThread
    @Override
    public final void setValue(@Nullable T t) {
        // postValue also ends in setValue on the main thread, so posted values bump the version
        // too.
        version.getAndIncrement();
        super.setValue(t);
    }

    @Override
    @MainThread
    public final void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // The wrapper records the version at subscribe time. For example, after two setValue calls
        // the version is 1, so the value LiveData replays to this new observer is dropped (1 is
        // not above 1). Only the next setValue, version 2, reaches the observer.
        super.observe(owner, new ObserverWrapper(observer, version.get()));
    }

    @Override
    public final void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(new ObserverWrapper(observer, version.get()));
    }

    @Override
    public final void removeObserver(@NonNull Observer<? super T> observer) {
        if (observer.getClass().isAssignableFrom(ObserverWrapper.class)) {
            super.removeObserver(observer);
        } else {
            // A new wrapper around the plain observer equals the one registered earlier, because
            // equals and hashCode look only at the wrapped observer, so the removal finds it.
            super.removeObserver(new ObserverWrapper(observer, -1));
        }
    }

    public final class ObserverWrapper implements Observer<T> {
        public final int startVersion;

        public final Observer<? super T> observer;

        public ObserverWrapper(Observer<? super T> observer, int version) {
            startVersion = version;
            this.observer = observer;
        }

        /**
         * 消息回来
         */
        @Override
        public final void onChanged(@Nullable T t) {
            //只发送限定的版本号
            if (version.get() > startVersion) {
                observer.onChanged(t);
            }
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || obj.getClass() != ObserverWrapper.class) {
                return false;
            }
            ObserverWrapper that = (ObserverWrapper) obj;
            return observer.equals(that.observer);
        }

        @Override
        public final int hashCode() {
            return Objects.hash(observer);
        }

    }
}
