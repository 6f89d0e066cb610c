package com.aldabex.mobile.common.ftrjobmanager

import com.aldabex.mobile.common.ResultCallback
import com.aldabex.mobile.common.SDKLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FTRJobManager private constructor() {

	private val dependencies = mutableMapOf<String, Dependable>()

	/** Defines the manager behavior: when disabled, executables run directly without going through a job. Disabled by default */
	var isEnabled: Boolean = false

	init {
		// add sdk-defined dynamic dependencies
		loadDependency(FTRConnectivityDependency())
		loadDependency(FTRForegroundStateDependency())
	}

	fun dependencies(): Map<String, Dependable> {
		// Returns a snapshot copy, so callers cannot alter the pool, and later loads or unloads do
		// not show up in it.
		return dependencies.toMap()
	}

	/** Performs the [options] asynchronously; any error is returned as a failure of [Result] */
	suspend fun <T> async(options: JobOptions): Result<T> {
		return runCatching { FTRJob<T>(options.asConfigMap()).async() }.getOrElse { Result.failure(it) }
	}

	/** Adds a dynamic [dependency] to the pool */
	fun loadDependency(dependency: Dependable) {
		// Keyed by identifier, so loading a dependency whose identifier is already present
		// replaces the earlier one.
		dependencies[dependency.identifier] = dependency
	}

	/** Removes a dynamic [dependency] from the pool */
	fun unloadDependency(dependency: Dependable) {
		// Removes any entry with this identifier, even if a different instance was loaded under
		// it.
		dependencies.remove(dependency.identifier)
	}

	/** Performs the [options] asynchronously on its coroutine scope. Note: the callbacks are invoked on the coroutine*/
	@JvmOverloads
	fun <T> launch(
		options: FTRJobOptions<T>,
		onFailure: ResultCallback<Throwable>? = null,
		onSuccess: ResultCallback<T>? = null
	) {
		val enabledConfiguredBlock: suspend CoroutineScope.() -> Unit = {
			val result = async<T>(options)
			result.exceptionOrNull()?.let { onFailure?.onCallback(it) }
			if (result.isSuccess)
				onSuccess?.onCallback(result.getOrThrow())
		}
		val disabledConfiguredBlock: suspend CoroutineScope.() -> Unit = {
			val executionError: Throwable? = try {
				// A null executable or a null result invokes neither callback.
				options.executable.invoke()?.let { onSuccess?.onCallback(it) }
				null
			} catch (e: Throwable) {
				e
			}
			executionError?.let {
				SDKLogger.e(TAG, "task ${options.tag} error occurred: $it", it, true)
				onFailure?.onCallback(it)
			}
		}

		// isEnabled is read at launch time, so changing it later does not affect a job already
		// launched.
		options.coroutineScope.launch(
			block = if (isEnabled) enabledConfiguredBlock
				else disabledConfiguredBlock
		)
	}

	companion object {
		const val TAG = "FTRJobManager"

		@JvmStatic
		val instance = FTRJobManager()
	}

}
