// Stand-in for ExoPlayer 2.9's com.google.android.exoplayer2.source.ExtractorMediaSource, gone from the served 2.14.2:
// the old five-argument constructor builds a 2.14.2 ProgressiveMediaSource and every MediaSource call is handed on to it.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

public final class ExtractorMediaSource implements MediaSource {
    public interface EventListener {
        void onLoadError(IOException error);
    }

    private final MediaSource source;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
                                Handler eventHandler, EventListener eventListener) {
        source = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .createMediaSource(MediaItem.fromUri(uri));
    }

    @Override
    public void addEventListener(Handler handler, MediaSourceEventListener listener) {
        source.addEventListener(handler, listener);
    }

    @Override
    public void removeEventListener(MediaSourceEventListener listener) {
        source.removeEventListener(listener);
    }

    @Override
    public void addDrmEventListener(Handler handler, DrmSessionEventListener listener) {
        source.addDrmEventListener(handler, listener);
    }

    @Override
    public void removeDrmEventListener(DrmSessionEventListener listener) {
        source.removeDrmEventListener(listener);
    }

    @Override
    public MediaItem getMediaItem() {
        return source.getMediaItem();
    }

    @Override
    public void prepareSource(MediaSourceCaller caller, TransferListener mediaTransferListener) {
        source.prepareSource(caller, mediaTransferListener);
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        source.maybeThrowSourceInfoRefreshError();
    }

    @Override
    public void enable(MediaSourceCaller caller) {
        source.enable(caller);
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        return source.createPeriod(id, allocator, startPositionUs);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        source.releasePeriod(mediaPeriod);
    }

    @Override
    public void disable(MediaSourceCaller caller) {
        source.disable(caller);
    }

    @Override
    public void releaseSource(MediaSourceCaller caller) {
        source.releaseSource(caller);
    }
}
