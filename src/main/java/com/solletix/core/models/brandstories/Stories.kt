package com.solletix.core.models.brandstories

import com.solletix.core.models.home.LinkedResource

/**
 * A brand story and its pages in display order.
 */
data class Stories(val id: String, val storyPages: List<StoryPage>)

/**
 * One page of a brand story: an image or a video with text, and an optional button leading to
 * [linkedResource].
 */
data class StoryPage(
    val id: String,
    val type: String?,
    val image: String?,
    val video: String?,
    val placeholder: String?,
    val title: String?,
    val message: String?,
    val linkedResource: LinkedResource?,
    val buttonTitle: String?,
)
