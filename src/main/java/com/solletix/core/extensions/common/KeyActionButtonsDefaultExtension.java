package com.solletix.core.extensions.common;

import com.solletix.core.R;
import com.solletix.core.extensions.PDVKeyActionButtonExtensionPoint;
import com.solletix.core.library.extensions.Extension;
import com.solletix.core.library.productdetail.description.PDVKeyActionButtons;
import com.solletix.core.models.catalog.products.ProductInfo;

/**
 * Default key action button: the product's size guide, when it has one, opens as web content.
 */
public class KeyActionButtonsDefaultExtension implements Extension<PDVKeyActionButtonExtensionPoint> {

    static final String IDENTIFIER_SIZE_GUIDE = "key_action_size_guide";

    @Override
    public void install(PDVKeyActionButtonExtensionPoint extensionPoint) {
        ProductInfo productInfo = extensionPoint.getProductInfo();
        String url = productInfo == null ? null : productInfo.getSizeGuideUrl();
        if (url == null || url.isEmpty()) {
            return;
        }
        String title = extensionPoint.getResources().getString(R.string.PDV_size_guide);
        extensionPoint.addItem(PDVKeyActionButtons.Item.Companion.url(IDENTIFIER_SIZE_GUIDE, 0, title, null, title, url));
    }
}
