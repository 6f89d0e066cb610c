package com.solletix.core.viewmodels.base;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

/**
 * {@link ExoPlayerManager} whose media sources read through the app's video cache, so a video
 * played once is not downloaded again.
 */
public class DefaultExoPlayerManager implements ExoPlayerManager {

    private final Context context;
    private final CacheDataSource.Factory cacheDataSourceFactory;

    @Inject
    public DefaultExoPlayerManager(Context context, Cache videoCache) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.cacheDataSourceFactory = new CacheDataSource.Factory()
                .setCache(videoCache)
                .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(this.context))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    @Override
    @SuppressWarnings("deprecation")
    public SimpleExoPlayer createPlayer() {
        return new SimpleExoPlayer.Builder(context).build();
    }

    @Override
    public MediaSource mediaSource(String url) {
        return new ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(url)));
    }

    @Override
    public Observable<Event> events(Player player) {
        return Observable.create(emitter -> {
            Player.Listener listener = new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    emitter.onNext(eventForState(playbackState));
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    emitter.onNext(Event.Failed);
                }
            };
            player.addListener(listener);
            emitter.setCancellable(() -> player.removeListener(listener));
        });
    }

    static Event eventForState(int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                return Event.Buffering;
            case Player.STATE_READY:
                return Event.Ready;
            case Player.STATE_ENDED:
                return Event.Ended;
            default:
                return Event.Idle;
        }
    }
}
