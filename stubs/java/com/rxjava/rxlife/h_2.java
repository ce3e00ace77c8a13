// Stand-in for the lifecycle-bound call library's entry point.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import k.f.i.Deferred;

public final class h_2 {

    private h_2() {
    }

    /** Binds a call to the owner: its results are dropped once the owner is destroyed. */
    public static <T> Deferred.Converter<T, f_2<T>> c(LifecycleOwner owner) {
        return call -> new f_2<>(call, owner);
    }
}
