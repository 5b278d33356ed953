/*
 * Functional interface returning how many grid spans an item takes, given the layout manager, view
 * type and position.
 */
package app.adapter.event;

import androidx.recyclerview.widget.GridLayoutManager;

import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface SpanSizeLookup {
    int getSpanSize(@NotNull GridLayoutManager gridLayoutManager, int viewType, int position);
}
