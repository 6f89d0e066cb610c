/*
 * Turns a JSON Resource into one LinkedResource variant, choosing the variant from the resource
 * type. Depending on the type, the target comes from the id, the url or the title. A missing type,
 * or a type with no branch, gives null. Lookbook types whose id is not numeric become Unsupported
 * instead of throwing an error.
 */
package com.solletix.core.library.datacore

import com.solletix.core.jsonmodels.Resource
import com.solletix.core.models.home.LinkedResource

class LinkedResourceParser {
    companion object {
        fun parseLinkedResource(resource: Resource): LinkedResource? {
            // A resource with a null type has no target, so the caller gets null.
            val type = resource.type ?: return null
            // Any type value without a branch below falls to else and also yields null.
            return when (type) {
                Resource.Type.CATEGORY -> {
                    LinkedResource.Category(id = resource.id)
                }
                Resource.Type.PRODUCT -> {
                    LinkedResource.Product(id = resource.id)
                }
                Resource.Type.LOOKBOOK -> {
                    // Lookbook ids must be whole numbers. An id of "12" becomes Lookbook(12),
                    // while "12a" throws NumberFormatException and gives Unsupported.
                    try {
                        LinkedResource.Lookbook(id = resource.id.toInt())
                    } catch (e: NumberFormatException) {
                        LinkedResource.Unsupported()
                    }
                }
                Resource.Type.LOOKBOOK_LOOK -> {
                    // Only the conversion of resource.id is guarded here. The lookbookId is taken
                    // from meta.lookbook_id as it is.
                    try {
                        LinkedResource.LookbookLook(
                            lookbookId = resource.meta.lookbook_id,
                            look = resource.id.toInt(),
                        )
                    } catch (e: NumberFormatException) {
                        LinkedResource.Unsupported()
                    }
                }
                // For URL resources the address is carried in id, not in url. ContentExtension and
                // Deeplink below read url instead.
                Resource.Type.URL -> {
                    LinkedResource.Web(url = resource.id)
                }
                Resource.Type.CONTENTEXTENSION -> {
                    LinkedResource.ContentExtension(
                        title = resource.title,
                        contentUrl = resource.url,
                    )
                }
                Resource.Type.DEEPLINK -> {
                    LinkedResource.Deeplink(link = resource.url)
                }
                Resource.Type.STORY -> {
                    LinkedResource.Story(id = resource.id)
                }
                else -> null
            }
        }
    }
}
