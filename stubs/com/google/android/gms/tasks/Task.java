// Stand-in for Google Play services' Task (com.google.android.gms.tasks): a result that may come
// later; success listeners hear it on the main looper. A task that never gets a result stays
// pending and its listeners are never called.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<? super TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;

    Task() {
    }

    /**
     * The activity is ignored, so the listener outlives it; the real one is removed at the
     * activity's onStop.
     */
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        if (complete) {
            handler.post(() -> listener.onSuccess(result));
        } else {
            listeners.add(listener);
        }
        return this;
    }

    boolean trySetResult(TResult value) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        for (OnSuccessListener<? super TResult> listener : listeners) {
            handler.post(() -> listener.onSuccess(value));
        }
        listeners.clear();
        return true;
    }
}
