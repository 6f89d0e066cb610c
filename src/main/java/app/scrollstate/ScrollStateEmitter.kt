/*
 * Pushes a scroll view's frame size and content offset into React state after converting each
 * value with the screen density. Callers set stateUpdater, then call emitMetrics on layout or
 * scroll, passing only the values they know. The last emitted values persist between calls, fill
 * in the omitted ones and serve as the baseline that filters out changes below 0.1.
 */
package app.scrollstate

import util.SpriteMesh
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.uimanager.StateWrapper
import kotlin.math.abs

class ScrollStateEmitter(
    private val emitFrameSize: Boolean = true,
) {
    var stateUpdater: StateWrapper? = null

    private var lastFrameWidth = 0f
    private var lastFrameHeight = 0f
    private var lastContentOffsetX = 0f
    private var lastContentOffsetY = 0f

    fun emitMetrics(
        density: Float,
        frameWidth: Int? = null,
        frameHeight: Int? = null,
        contentOffsetX: Int? = null,
        contentOffsetY: Int? = null
    ) {
        // A null argument keeps the stored value, so an offset-only call leaves the frame size
        // unchanged.
        val nextFrameWidth =
            frameWidth?.let { SpriteMesh.pixelsToDp(it, density) } ?: lastFrameWidth
        val nextFrameHeight =
            frameHeight?.let { SpriteMesh.pixelsToDp(it, density) } ?: lastFrameHeight
        val nextContentOffsetX =
            contentOffsetX?.let { SpriteMesh.pixelsToDp(it, density) } ?: lastContentOffsetX
        val nextContentOffsetY =
            contentOffsetY?.let { SpriteMesh.pixelsToDp(it, density) } ?: lastContentOffsetY

        // Only push new state when some value moved by at least 0.1
        val hasChanged =
            !(abs(lastFrameWidth - nextFrameWidth) < 0.1f) ||
                !(abs(lastFrameHeight - nextFrameHeight) < 0.1f) ||
                !(abs(lastContentOffsetX - nextContentOffsetX) < 0.1f) ||
                !(abs(lastContentOffsetY - nextContentOffsetY) < 0.1f)

        if (!hasChanged) return

        // The baseline moves only on emit, so steps of 0.05 add up and emit once the total reaches
        // 0.1.
        lastFrameWidth = nextFrameWidth
        lastFrameHeight = nextFrameHeight
        lastContentOffsetX = nextContentOffsetX
        lastContentOffsetY = nextContentOffsetY

        val map = WritableNativeMap().apply {
            // With emitFrameSize false, sizes are still tracked for change detection but not sent.
            if (emitFrameSize) {
                putDouble("frameWidth", nextFrameWidth.toDouble())
                putDouble("frameHeight", nextFrameHeight.toDouble())
            }
            putDouble("contentOffsetX", nextContentOffsetX.toDouble())
            putDouble("contentOffsetY", nextContentOffsetY.toDouble())
        }
        // With no updater the values are still recorded as sent.
        stateUpdater?.updateState(map)
    }

    companion object
}
