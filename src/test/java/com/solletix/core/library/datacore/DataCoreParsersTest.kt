package com.solletix.core.library.datacore

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solletix.core.jsonmodels.Store_availability
import com.solletix.core.models.catalog.categories.Category
import com.solletix.core.models.catalog.categories.CategoryTitleColor
import com.solletix.core.models.home.LinkedResource
import com.solletix.core.models.storelocator.Store
import com.solletix.core.models.storelocator.StoreAvailability
import com.solletix.core.models.storelocator.Stores
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DataCoreParsersTest {

    private val gson = Gson()

    @Test
    fun storeSearchKeepsFirstOfEachStoreAndIndexesTheList() {
        val json = """[
            {"id": "ams-1", "name": "Amsterdam", "official": true,
             "address": {"street": "Damrak", "house_number": "1", "postal_code": "1012 LG", "city": "Amsterdam"},
             "coordinates": {"latitude": 52.37, "longitude": 4.89},
             "contact_details": {"telephone": "+31 20", "email": "ams@example.com"},
             "opening_hours": {"0": [{"open": "09:00", "close": "18:00"}]}},
            {"id": "rtm-1", "name": "Rotterdam", "contact_details": {}},
            {"id": "ams-1", "name": "Amsterdam (old)", "contact_details": {}}
        ]"""
        val jsonStores: List<com.solletix.core.jsonmodels.Store> =
            gson.fromJson(json, object : TypeToken<List<com.solletix.core.jsonmodels.Store>>() {}.type)
        val dataCore = DataCore()

        val stores = StoreParser().parseUniqueStores(dataCore, "near-me", jsonStores)

        assertEquals(listOf("Amsterdam", "Rotterdam"), stores.map { it.name })
        val list = dataCore.getEntity(Stores.Identifier("near-me"))!!
        assertEquals(listOf("ams-1", "rtm-1"), list.storeIds.map { it.storeId })
        val amsterdam = dataCore.getEntity(Store.Id("ams-1"))!!
        assertEquals("+31 20", amsterdam.contactDetails.telephone)
        assertEquals("09:00", amsterdam.openingHours!!.get0()[0].open)
        assertEquals(false, amsterdam.openingHours.isEmpty())
    }

    @Test
    fun storeAvailabilityDefaultsMinimumAndIncrementToOne() {
        val json = """[{"store": {"id": "ams-1", "name": "Amsterdam", "contact_details": {}},
            "availability": {"id": "av-7", "available": true, "qty": 3.0, "availability_class": "low"}}]"""
        val jsonAvailability: List<Store_availability> =
            gson.fromJson(json, object : TypeToken<List<Store_availability>>() {}.type)
        val dataCore = DataCore()

        val result = StoreParser().parseStoreAvailabilityList(dataCore, "product-42", jsonAvailability).single()

        assertEquals(3, result.availability.qty)
        assertEquals(1, result.availability.qtyMin)
        assertEquals(1, result.availability.qtyIncrement)
        assertEquals(result, dataCore.getEntity(StoreAvailability.Id("av-7")))
        assertEquals("Amsterdam", dataCore.getEntity(Store.Id("ams-1"))!!.name)
    }

    @Test
    fun categoryTreeIsStoredWithParentsAndChildren() {
        val json = """{"id": "root", "name": "Shop", "children": [
            {"id": "men", "name": "Men", "title_color": "light", "recommendations": {"recommender_id": "r1", "title": "For you"},
             "children": [{"id": "men-jeans", "name": "Jeans", "children": []}]},
            {"id": "women", "name": "Women", "title_color": "purple", "children": []}]}"""
        val dataCore = DataCore()

        val root = CategoriesParser(dataCore).parse(gson.fromJson(json, com.solletix.core.jsonmodels.Category::class.java))

        assertEquals(listOf("men", "women"), root.childIdentifiers.map { it.categoryId })
        val men = dataCore.getEntity(Category.Identifier("men"))!!
        assertEquals(CategoryTitleColor.LIGHT, men.titleColor)
        assertEquals("r1", men.recommendations!!.recommender_id)
        assertEquals("root", men.parentIdentifier!!.categoryId)
        val jeans = dataCore.getEntity(Category.Identifier("men-jeans"))!!
        assertEquals("men", jeans.parentIdentifier!!.categoryId)
        assertTrue(!jeans.hasChildren())
        // An unknown title colour is dropped rather than failing the tree.
        assertNull(dataCore.getEntity(Category.Identifier("women"))!!.titleColor)
    }

    @Test
    fun storyPagesLinkOnlyToResourcesTheAppKnows() {
        val json = """{"id": "s1", "pages": [
            {"id": "p1", "type": "image", "resource": {"type": "lookbook_look", "id": "3", "meta": {"lookbook_id": 12}}},
            {"id": "p2", "type": "image", "resource": {"type": "lookbook", "id": "abc"}},
            {"id": "p3", "type": "video", "resource": {"type": "contentextension", "id": "x", "url": "https://cms/page", "title": "Care"}},
            {"id": "p4", "type": "image", "resource": {"type": "hologram", "id": "9"}}]}"""

        val story = BrandStoryParser.parseBrandStories(gson.fromJson(json, com.solletix.core.jsonmodels.Stories::class.java))

        val links = story.storyPages.map { it.linkedResource }
        assertEquals(LinkedResource.LookbookLook(lookbookId = 12, look = 3), links[0])
        assertTrue(links[1] is LinkedResource.Unsupported)
        assertEquals(LinkedResource.ContentExtension("Care", "https://cms/page"), links[2])
        assertNull(links[3])
    }
}
