package com.solletix.core.library.contentpages

/** A content page of the storefront (help, legal, about...): its title and the address of its content. */
data class ContentPage(val id: String, val title: String, val url: String)
