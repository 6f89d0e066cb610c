package com.solletix.core.library.components

import android.widget.TextView
import com.solletix.core.library.components.specs.ScrollComponent
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.library.components.specs.TextComponent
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
}
