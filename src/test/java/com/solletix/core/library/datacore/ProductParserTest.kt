package com.solletix.core.library.datacore

import com.google.gson.Gson
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.VariableProduct
import com.solletix.core.models.catalog.products.VariableProductConfiguration
import com.solletix.core.models.catalog.products.attributes.VariationAttribute
import com.solletix.core.models.catalog.products.attributes.VariationAttributeValue
import com.solletix.core.util.CrashReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ProductParserTest {

    private val reported = mutableListOf<Throwable>()
    // The parser reads no resources, so any call on this one fails the test.
    private val noResources = java.lang.reflect.Proxy.newProxyInstance(Resources::class.java.classLoader, arrayOf(Resources::class.java)) { _, method, _ ->
        throw AssertionError("unexpected ${method.name}")
    } as Resources
    private val parser = ProductParser(noResources, object : CrashReporter() {
        override fun reportNonFatal(throwable: Throwable) { reported.add(throwable) }
    })

    private val json = """{"id": "jeans", "name": "Jeans", "sku": "J-1", "price": {"effective_price": 79.95, "original_price": 99.95},
        "media": [{"type": "image", "url": "https://img/jeans.jpg"}],
        "custom_attributes": [{"id": "manufacturer", "name": "Brand", "value": "Acme"}],
        "variation_attributes": [
          {"id": "size", "name": "Size", "values": [{"id": "s10", "name": "10"}, {"id": "s8", "name": "8"}, {"id": "s12", "name": "12"}]},
          {"id": "color", "name": "Colour", "values": [{"id": "blue", "name": "Blue"}, {"id": "black", "name": "Black"}]}],
        "variants": [
          {"id": "jeans-8-blue", "sku": "J-1-8B", "variation_attribute_values": {"size": "s8", "color": "blue"}, "price": {"effective_price": 79.95}},
          {"id": "jeans-10-blue", "sku": "J-1-10B", "available": false, "variation_attribute_values": {"size": "s10", "color": "blue"}},
          {"id": "jeans-10-black", "sku": "J-1-10K", "variation_attribute_values": {"size": "s10", "color": "black"}},
          {"name": "broken variant without id"}]}"""

    @Test
    fun variableProductKeepsVariantsAndFindsThemByConfiguration() {
        val dataCore = DataCore()
        val product = parser.parse(dataCore, Gson().fromJson(json, com.solletix.core.jsonmodels.Product::class.java)) as VariableProduct

        assertEquals(listOf("jeans-8-blue", "jeans-10-blue", "jeans-10-black"), product.variants.map { it.id })
        assertEquals(1, reported.size)
        assertEquals("Acme", product.getCustomAttributeString("manufacturer"))
        assertEquals("https://img/jeans.jpg", product.imagePath)
        assertEquals(product, dataCore.getEntity(DetailedProduct.Identifier("jeans")))
        assertEquals("jeans", dataCore.getEntity(DetailedProduct.Identifier("jeans-10-black"))!!.parentProduct!!.productId)

        // Sizes are offered in numeric order.
        assertEquals(listOf("8", "10", "12"),
            product.getValuesForConfigurableAttribute(VariationAttribute.Identifier("size")).map { it.name })

        val size10 = VariableProductConfiguration.emptyConfiguration()
            .configurationWith(VariationAttributeValue.Identifier("size", "s10"))
        assertEquals(listOf("jeans-10-blue", "jeans-10-black"), product.getChildProductsMatchingConfiguration(size10).map { it.id })
        val size10Black = size10.configurationWith(VariationAttributeValue.Identifier("color", "black"))
        assertEquals(listOf("jeans-10-black"), product.getChildProductsMatchingConfiguration(size10Black).map { it.id })
        assertEquals("Black", product.getVariationAttributeValueForIdentifier(size10Black.getValueForItem(VariationAttribute.Identifier("color")))!!.name)
        assertNull(product.getVariationAttributeValue("size" to "s99"))
    }
}
