package com.solletix.core.library.components

import android.view.View
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.specs.GridLayoutComponent
import com.solletix.core.library.components.specs.ScrollComponent
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.library.components.specs.TextComponent
import com.solletix.core.library.components.views.ComponentHostView
import com.solletix.core.library.components.views.FormComponentHostView
import com.solletix.core.library.forms.Form
import com.solletix.core.library.forms.FormComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FormComponentHostViewTest {

    /** A form's tree as the form view models build it: a scroll view over a stack holding the field. */
    private fun form(text: String) = FormComponent.FormComponentImpl(Form(Map::class.java, emptyMap()), ChildMap(),
        ScrollComponent.create(StackLayoutComponent.create(components = arrayOf(TextComponent.create(identifier = "field", text = text)))))

    @Test
    fun aFormShownAgainIsUpdatedInPlaceAndItsFieldCanBeSet() {
        // As the form fragment shows each form its view model emits.
        val host = FormComponentHostView<FormComponent<*, *, *>>(RuntimeEnvironment.getApplication())
        host.setComponent(form("a"))
        host.setComponent(form("b"))

        val field = host.viewForComponent("field") as TextView
        assertEquals("b", field.text.toString())
        host.setFieldValue("field", "c")
        assertEquals("c", field.text.toString())
    }

    @Test
    fun aGridShownAgainWithFewerColumnsTakesTheNewCount() {
        val items = Array<Component<*, *>>(3) { TextComponent.create(text = "$it") }
        val host = ComponentHostView<Component<*, *>>(RuntimeEnvironment.getApplication())
        host.setComponent(GridLayoutComponent(ComponentLayout.WRAP_CONTENT, items, 3, null))
        val spec = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY)
        host.measure(spec, spec)
        host.layout(0, 0, 600, 600)

        host.setComponent(GridLayoutComponent(ComponentLayout.WRAP_CONTENT, items, 2, null))
        assertEquals(2, (host.getChildAt(0) as GridLayout).columnCount)
    }
}
