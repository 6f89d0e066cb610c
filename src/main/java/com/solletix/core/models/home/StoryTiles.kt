package com.solletix.core.models.home

/**
 * An image tile with a story title and message over it.
 */
class StoryImageTile(
    id: String?,
    image: String?,
    resource: LinkedResource?,
    accessibilityText: String?,
    val title: String?,
    val message: String,
) : Tile(id, VIEW_TYPE_STORY_IMAGE, image, null, resource, accessibilityText)

/**
 * A video tile with a story title and message over it; [image] is shown until the video plays.
 */
class StoryVideoTile(
    id: String?,
    image: String?,
    video: String?,
    resource: LinkedResource?,
    accessibilityText: String?,
    val title: String?,
    val message: String?,
) : Tile(id, VIEW_TYPE_STORY_VIDEO, image, video, resource, accessibilityText)
