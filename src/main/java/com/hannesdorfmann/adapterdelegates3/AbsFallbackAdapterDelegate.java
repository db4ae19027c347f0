package com.hannesdorfmann.adapterdelegates3;

import android.support.annotation.NonNull;

/**
 * A convenience base class that always returns {@code true} for {@link #isForViewType}.
 */
public abstract class AbsFallbackAdapterDelegate<T> extends AdapterDelegate<T> {

    @Override
    protected final boolean isForViewType(@NonNull Object items, int position) {
        // Matching every item at every position makes this delegate the catch-all; it handles any
        // view type no other delegate claimed.
        return true;
    }
}
