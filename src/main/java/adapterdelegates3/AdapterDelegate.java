package adapterdelegates3;

import android.support.annotation.NonNull;

/**
 * One kind of row of a delegating adapter: it says which items it shows.
 */
public abstract class AdapterDelegate<T> {

    /**
     * Whether this delegate shows the item at this position of the items.
     */
    protected abstract boolean isForViewType(@NonNull T items, int position);
}
