package com.solletix.core.extensions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.library.datasources.purchasecontext.ProductPurchaseContext;
import com.solletix.core.library.extensions.Extension;
import com.solletix.core.library.productdetail.description.ProductDescriptionConfiguration;
import com.solletix.core.models.catalog.products.ProductInfo;

import java.util.Collection;

public interface ProductDescriptionExtension extends Extension<ProductDescriptionExtensionPoint> {

    /**
     * @return the rows to add to the description of the product
     */
    @NonNull
    Collection<ProductDescriptionConfiguration> getItems(@NonNull ProductInfo productInfo,
                                                         @Nullable ProductPurchaseContext productPurchaseContext);

    /**
     * A titled row of the description. Its content is a link to open when isUrl is true, else
     * text to show.
     */
    class RowDescriptionConfiguration implements ProductDescriptionConfiguration {
        private final String identifier;
        private final int sortHint;
        private final boolean isUrl;
        private final String title;
        private final String content;

        public RowDescriptionConfiguration(String identifier, int sortHint, boolean isUrl,
                                           String title, String content) {
            this.identifier = identifier;
            this.sortHint = sortHint;
            this.isUrl = isUrl;
            this.title = title;
            this.content = content;
        }

        public String getIdentifier() {
            return identifier;
        }

        public int getSortHint() {
            return sortHint;
        }

        public boolean isUrl() {
            return isUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
