/*
 * Models one page of a brand story, which can carry an image or a video, and tracks video playback
 * as a stream of events folded into a single VideoState. The control methods push events into the
 * subject. handleExoPlayerEvent turns player callbacks into buffering and failure events. Because
 * videoState is shared through replay(1).refCount(), the fold runs only while something is
 * subscribed. preLoad lets a caller subscribe early so that loads sent before the view subscribes
 * are kept.
 */
package com.solletix.core.viewmodels

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.solletix.core.models.home.LinkedResource
import com.solletix.core.viewmodels.base.ExoPlayerManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.PublishSubject

data class BrandStoryPageViewModel(
		val type: String,
		val imageUrl: String?,
		val videoUrl: String?,
		val placeholder: String?,
		val title: String,
		val message: String,
		val id: Int?,
		val linkedResource: LinkedResource?,
		val buttonTitle: String?
) {

	sealed class VideoEvent {
		class LOAD(val mediaSource: MediaSource) : VideoEvent()
		class PLAY(val muted: Boolean) : VideoEvent()
		object PAUSE : VideoEvent()
		class ATTACHED(val player: SimpleExoPlayer) : VideoEvent()
		class BACKGROUND_STATE(val isInBackground: Boolean) : VideoEvent()
		object DETACHED : VideoEvent()
		object FAILED : VideoEvent()
		class MUTE(val shouldMute: Boolean) : VideoEvent()
		class BUFFERING(val isBuffering: Boolean) : VideoEvent()
	}

	data class VideoState(
			val playing: Boolean = false,
			val timeStamp: Long = 0L,
			val mediaSource: MediaSource? = null,
			val player: SimpleExoPlayer? = null,
			val muted: Boolean = true,
			val isInBackground: Boolean = false,
			val isBuffering: Boolean = true,
			val loadingFailed: Boolean = false
	)

	/**
	 * A PublishSubject does not buffer, so events sent while videoState has no subscriber are
	 * dropped.
	 */
	private val videoEvents = PublishSubject.create<VideoEvent>()

	// Folds every incoming video event into the latest state, replayed to new subscribers
	val videoState: Observable<VideoState> = videoEvents.scan(VideoState(), { state: VideoState, event: VideoEvent ->
		when (event) {
			is VideoEvent.LOAD -> state.copy(mediaSource = event.mediaSource, isInBackground = false)
			is VideoEvent.PLAY -> if(!state.isInBackground) state.copy(playing = true, muted = event.muted) else state
			is VideoEvent.PAUSE -> state.copy(playing = false, timeStamp = state.player?.contentPosition
					?: 0)
			is VideoEvent.BACKGROUND_STATE -> state.copy(
					playing = !event.isInBackground,
					timeStamp = state.player?.contentPosition ?: 0,
					isInBackground = event.isInBackground
			)
			is VideoEvent.ATTACHED -> state.copy(player = event.player)
			is VideoEvent.DETACHED -> {
				// The release happens inside the fold, but refCount shares one upstream
				// subscription, so it runs once per DETACHED event.
				state.player?.release()
				state.copy(player = null, playing = false)
			}
			is VideoEvent.MUTE -> state.copy(muted = event.shouldMute)
			is VideoEvent.BUFFERING -> state.copy(isBuffering = event.isBuffering)
			// No event resets this flag, including a later LOAD.
			VideoEvent.FAILED -> state.copy(loadingFailed = true)
		}
	}).replay(1).refCount()

	fun hasVideo(): Boolean {
		return !videoUrl.isNullOrEmpty()
	}

	/**
	 * The function is applied whenever videoUrl is non-null, even if it is empty, although
	 * hasVideo treats an empty URL as no video.
	 */
	fun loadMediaSource(mediaSourceF: Function<String, MediaSource>) {
		videoUrl?.let {
			val mediaSource: MediaSource = mediaSourceF.apply(it)
			videoEvents.onNext(VideoEvent.LOAD(mediaSource))
		}
	}

	fun startPlaying(muted: Boolean) {
		videoEvents.onNext(VideoEvent.PLAY(muted))
	}

	fun stopPlaying() {
		videoEvents.onNext(VideoEvent.PAUSE)
	}

	fun attach(player: SimpleExoPlayer) {
		videoEvents.onNext(VideoEvent.ATTACHED(player))
	}

	fun detach() {
		videoEvents.onNext(VideoEvent.DETACHED)
	}

	fun mute(shouldMute: Boolean) {
		videoEvents.onNext(VideoEvent.MUTE(shouldMute))
	}

	fun putInBackground(state: Boolean) {
		videoEvents.onNext(VideoEvent.BACKGROUND_STATE(state))
	}

	/**
	 * Buffering maps to true and Ready maps to false. All other player events are ignored.
	 */
	fun handleExoPlayerEvent(event: ExoPlayerManager.Event) {
		when (event) {
			ExoPlayerManager.Event.Buffering -> videoEvents.onNext(VideoEvent.BUFFERING(true))
			ExoPlayerManager.Event.Failed -> videoEvents.onNext(VideoEvent.FAILED)
			ExoPlayerManager.Event.Ready -> videoEvents.onNext(VideoEvent.BUFFERING(false))
			else -> {}
		}
	}

	/**
	 * Once this and every other subscription are disposed, the next subscription restarts the fold
	 * from a fresh VideoState().
	 */
	fun preLoad(): Disposable {
		return videoState.subscribe()
	}
}
