package com.solletix.core.models.home

/**
 * What a tile or story button leads to.
 */
sealed class LinkedResource {
    data class Category(val id: String) : LinkedResource() {
        val categoryId: String
            get() = id
    }

    data class Product(val id: String) : LinkedResource() {
        val productId: String
            get() = id
    }

    data class Lookbook(val id: Int) : LinkedResource() {
        val lookbookId: Int
            get() = id
    }

    data class LookbookLook(val lookbookId: Int, val look: Int) : LinkedResource() {
        val lookId: Int
            get() = look
    }

    data class Web(val url: String) : LinkedResource()

    data class ContentExtension(val title: String?, val contentUrl: String) : LinkedResource()

    data class Deeplink(val link: String) : LinkedResource()

    data class Story(val id: String) : LinkedResource()

    /** A link of a kind this version of the app cannot open. */
    class Unsupported : LinkedResource()
}
