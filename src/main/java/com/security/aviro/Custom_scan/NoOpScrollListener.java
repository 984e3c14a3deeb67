package com.security.aviro.Custom_scan;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener that ignores scroll state changes.
 */
public final class NoOpScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Intentionally empty. onScrolled keeps its default no-op too.
     */
    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    }
}
