package com.solletix.gstar.extensions

import com.solletix.core.extensions.forms.AccountEditFormExtensionPoint
import com.solletix.core.library.forms.Field
import com.solletix.core.library.forms.Form
import com.solletix.core.library.forms.Validator
import com.solletix.core.models.settings.Configuration
import com.solletix.core.models.settings.Storefront
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GstarFormExtensionTest {

    private fun editForm(storefront: String): Pair<AccountEditFormExtensionPoint, Form<Map<*, *>>> {
        val point = AccountEditFormExtensionPoint(null, null, null)
        GstarFormExtension(Storefront(storefront, Configuration.NULL)).install(point)
        val form = Form(Map::class.java, listOf("firstName", "telephone", "company").associateWith {
            Field(it, Validator.ALWAYS_VALID, Field.NO_ERROR_MESSAGE)
        })
        point.updateForm(form)
        return point to form
    }

    @Test
    fun accountEditGetsBrandFieldsAndRulesAndASuburbOnlyInSouthAfrica() {
        val (point, form) = editForm("en-ZA")
        assertTrue(form.allFieldIds.containsAll(listOf("__custom__gender", "__custom__date_of_birth", "__custom__suburb")))
        assertEquals(listOf("gender", "date_of_birth"),
            point.getInputFields(AccountEditFormExtensionPoint.PERSONAL_FIELDS_KEY).map { it.key })
        assertEquals(listOf("suburb"), point.getInputFields(AccountEditFormExtensionPoint.ADDRESS_FIELDS_KEY).map { it.key })

        // Replaced validators: names at most 32, phone by pattern, company optional; suburb required.
        val errors = form.validate(mapOf("firstName" to "x".repeat(33), "telephone" to "12ab34", "company" to ""))
        assertEquals(setOf("firstName", "telephone", "__custom__suburb"), errors.keys)
        assertTrue(form.validate(mapOf("firstName" to "Ann", "telephone" to "+27 21 555 0100", "__custom__suburb" to "Gardens")).isEmpty())

        val (_, dutchForm) = editForm("nl-NL")
        assertFalse(dutchForm.allFieldIds.contains("__custom__suburb"))
    }
}
