// Stand-in for the lifecycle-bound call library's call: runs in the background, delivers on the main thread.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import k.f.i.Deferred;

public final class f_2<T> {

    private final Deferred<T> call;
    private final LifecycleOwner owner;

    f_2(Deferred<T> call, LifecycleOwner owner) {
        this.call = call;
        this.owner = owner;
    }

    public void a(g.a.a.g.a<T> observer) {
        observer.a();
        new Thread(() -> {
            try {
                T result = call.execute();
                deliver(() -> observer.f(result));
            } catch (Exception e) {
                deliver(() -> observer.onError(e));
            }
        }).start();
    }

    private void deliver(Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                delivery.run();
            }
        });
    }
}
