/*
 * Converts a parsed JSON story into the app's Stories model. Each page is copied field by field
 * into a StoryPage, in the same order as the input list. Its linked resource is passed to
 * LinkedResourceParser, which can return null when the resource has no usable type.
 */
package com.solletix.core.library.datacore

import com.solletix.core.jsonmodels.Story_pages
import com.solletix.core.models.brandstories.Stories
import com.solletix.core.models.brandstories.StoryPage
import com.solletix.core.models.home.LinkedResource

class BrandStoryParser {
    companion object {
        /**
         * Keeps the JSON story id unchanged and replaces the raw page list with converted
         * StoryPage objects.
         */
        fun parseBrandStories(jsonStories: com.solletix.core.jsonmodels.Stories): Stories {
            return Stories(
                id = jsonStories.id,
                storyPages = parseStoryPages(jsonStories.pages),
            )
        }

        private fun parseStoryPages(jsonStoryPages: List<Story_pages>): List<StoryPage> {
            // Each page's button_title field is copied into buttonTitle. The linkedResource may be
            // null or Unsupported, depending on LinkedResourceParser.
            return jsonStoryPages.map { jsonStoryPage ->
                StoryPage(
                    id = jsonStoryPage.id,
                    type = jsonStoryPage.type,
                    image = jsonStoryPage.image,
                    video = jsonStoryPage.video,
                    placeholder = jsonStoryPage.placeholder,
                    title = jsonStoryPage.title,
                    message = jsonStoryPage.message,
                    linkedResource = LinkedResourceParser.parseLinkedResource(jsonStoryPage.resource),
                    buttonTitle = jsonStoryPage.button_title,
                )
            }
        }
    }
}
