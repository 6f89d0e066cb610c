package com.solletix.core.viewmodels.base;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

import io.reactivex.rxjava3.core.Observable;

/**
 * Creates the video players and media sources of video screens (brand story, lookbook video) and
 * reports player state as {@link Event}s.
 */
public interface ExoPlayerManager {

    enum Event {
        Idle,
        Buffering,
        Ready,
        Ended,
        Failed
    }

    /**
     * A new player; the caller owns it and releases it when done.
     */
    SimpleExoPlayer createPlayer();

    /**
     * A media source for the video at the given url, read through the video cache.
     */
    MediaSource mediaSource(String url);

    /**
     * The player's state changes and errors, from subscription until disposal.
     */
    Observable<Event> events(Player player);
}
