package com.solletix.core.library.extensions

import io.reactivex.rxjava3.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ExtensionManagerTest {

    private class LabelPoint : ExtensionPoint {
        val labels = mutableListOf<String>()
    }

    private class OtherPoint : ExtensionPoint

    private class LabelExtension(private val label: String) : Extension<LabelPoint> {
        var bound = 0
        override fun install(extensionPoint: LabelPoint) {
            extensionPoint.labels.add(label)
        }
        fun bind(): Disposable { bound++; return Disposable.empty() }
    }

    /** Answers as the brand's store configuration does: its own extension joined onto the base list. */
    private val brandProvider = object : ExtensionProvider {
        override fun getExtensions(extensionPoint: ExtensionPoint?): List<Extension<*>>? {
            val base: List<LabelExtension>? =
                if (extensionPoint is LabelPoint) listOf(LabelExtension("core")) else null
            return if (extensionPoint is LabelPoint) ExtensionProvider.Utils.join(base, LabelExtension("brand"))
            else base
        }
    }

    @Test
    fun brandExtensionsAreInstalledIntoThePointInOrderAndCalled() {
        val point = LabelPoint()
        val manager = ExtensionManager<LabelPoint, LabelExtension>(brandProvider)

        manager.loadExtensions(point)
        val disposable = manager.callSubscription { it.bind() }

        assertEquals(listOf("core", "brand"), point.labels)
        assertEquals(listOf(1, 1), manager.extensions.map { it.bound })
        disposable.dispose()
        assertTrue(disposable.isDisposed)
    }

    @Test
    fun pointWithoutExtensionsLoadsNone() {
        val manager = ExtensionManager<OtherPoint, Extension<OtherPoint>>(brandProvider)

        manager.loadExtensions(OtherPoint())

        assertTrue(manager.extensions.isEmpty())
    }
}
