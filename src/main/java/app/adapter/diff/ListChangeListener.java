package app.adapter.diff;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Called with both lists non-null: the old contents first, then the newly submitted ones.
 */
public interface ListChangeListener<T> {
    /**
     * @param previousList list data when current listener started.
     * @param currentList The data list which have been submitted to the adapter.
     */
    void onCurrentListChanged(@NonNull List<T> previousList, @NonNull List<T> currentList);
}
