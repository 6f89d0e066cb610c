package com.solletix.core.library.deeplinks

import android.net.Uri
import android.net.UrlQuerySanitizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QueryParameterParserTest {

    /** The query is split as DeeplinkUri splits it, with a UrlQuerySanitizer. */
    private fun parse(link: String): QueryParameter {
        val sanitizer = UrlQuerySanitizer()
        sanitizer.allowUnregisteredParamaters = true
        sanitizer.unregisteredParameterValueSanitizer = UrlQuerySanitizer.getAllButNulLegal()
        sanitizer.parseQuery(Uri.parse(link).query)
        return QueryParameterParser().parse(sanitizer.parameterList.map { it.mParameter to it.mValue })
    }

    @Test
    fun deepLinkQueryBecomesNestedFilters() {
        val result = parse("solletix://products?filter[color][]=red&filter[color][]=blue&filter[size]=M&sort=price")

        assertEquals(listOf("red", "blue"), result["filter"]["color"].arrayValue!!.map { it.stringValue })
        assertEquals("M", result[listOf("filter", "size")].stringValue)
        assertEquals("price", result["sort"].stringValue)
        assertSame(QueryParameter.NoParam, result["filter"]["missing"]["deeper"])
    }

    @Test
    fun repeatedKeysKeepTheirLastValueAndNamedKeysOnArraysAreDropped() {
        val result = parse("solletix://products?page=1&page=2&f[a][]=x&f[a][b]=y")

        assertEquals("2", result["page"].stringValue)
        assertEquals(listOf("x"), result["f"]["a"].arrayValue!!.map { it.stringValue })
    }

    @Test
    fun aProductListLinkWithoutQueryOpensAllProducts() {
        val list = DeeplinkUri.ProductList.parse(Uri.parse("solletix://products"))!!

        assertNull(list.title)
        assertNull(list.productSelection.getNonRootCategoryId())
    }
}
