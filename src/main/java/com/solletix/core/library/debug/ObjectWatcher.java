package com.solletix.core.library.debug;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.DummyDeveloperPreferences;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * Watches objects that should soon become unreachable (screens, view models, removed items) and
 * logs the ones still held some seconds after they were handed in, as likely leaks.
 * <p>
 * It watches only in builds with developer options, where the developer preferences are the
 * real ones; with the dummy preferences of other builds {@link #watch} does nothing.
 */
public class ObjectWatcher
{
	private static final String TAG = "ObjectWatcher";
	private static final long RETAINED_DELAY_MS = 5000;

	private final ReferenceQueue<Object> queue = new ReferenceQueue<>();
	private final Set<WatchedReference> watched = new HashSet<>();
	private final Handler handler;
	private final boolean enabled;

	public ObjectWatcher(Context context, DeveloperPreferences developerPreferences)
	{
		handler = new Handler(context.getMainLooper());
		enabled = !(developerPreferences instanceof DummyDeveloperPreferences);
	}

	private static final class WatchedReference extends WeakReference<Object>
	{
		final String description;

		WatchedReference(Object referent, ReferenceQueue<Object> queue)
		{
			super(referent, queue);
			description = referent.getClass().getName();
		}
	}

	public void watch(final Object watchedObject)
	{
		if (!enabled || watchedObject == null)
		{
			return;
		}
		final WatchedReference reference;
		synchronized (watched)
		{
			removeCollected();
			reference = new WatchedReference(watchedObject, queue);
			watched.add(reference);
		}
		handler.postDelayed(() -> checkRetained(reference), RETAINED_DELAY_MS);
	}

	private void checkRetained(WatchedReference reference)
	{
		synchronized (watched)
		{
			removeCollected();
			if (watched.remove(reference) && reference.get() != null)
			{
				Log.w(TAG, "Still reachable " + RETAINED_DELAY_MS + " ms after it was watched: " + reference.description);
			}
		}
	}

	private void removeCollected()
	{
		WatchedReference collected;
		while ((collected = (WatchedReference) queue.poll()) != null)
		{
			watched.remove(collected);
		}
	}
}
