/*
 * Adapts one existing RawResourceDataSource so it can be used wherever ExoPlayer expects a
 * DataSource.Factory.
 */
package com.evtetec.datg.android.abc.startup;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

final class RawResourceDataSourceFactory implements DataSource.Factory {

    final RawResourceDataSource rawResourceDataSource;

    RawResourceDataSourceFactory(RawResourceDataSource rawResourceDataSource) {
        this.rawResourceDataSource = rawResourceDataSource;
    }

    /**
     * Returns the stored instance rather than a new one, so every DataSource obtained from this
     * factory is the same object and shares its open and read state.
     */
    @Override
    public final DataSource createDataSource() {
        return rawResourceDataSource;
    }
}
