package com.solletix.core.models.lookbooks

/**
 * The preview video a video lookbook plays in the lookbook list.
 */
data class VideoLookbookPreview(val videoUrl: String)
