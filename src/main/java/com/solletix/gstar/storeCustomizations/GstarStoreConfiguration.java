/*
 * Store configuration for one merchant build: it fixes the build type, supplies a merchant
 * identifier, version name and price locale, and switches on several features through boolean
 * overrides. Its central method, getExtensions, first takes the base class's default extensions
 * for an extension point. Depending on which extension point type matches first, it then appends
 * one or two merchant-specific extensions to that list. A product's secondary text is read from
 * its custom caption attribute.
 */
package com.solletix.gstar.storeCustomizations;

import com.solletix.core.extensions.AnalyticsExtensionPoint;
import com.solletix.core.extensions.BuyProductViewExtensionPoint;
import com.solletix.core.extensions.CartTotalsExtensionPoint;
import com.solletix.core.extensions.ConfigurableItemOptionExtensionPoint;
import com.solletix.core.extensions.DeeplinkingExtensionPoint;
import com.solletix.core.extensions.PDVKeyActionButtonExtensionPoint;
import com.solletix.core.extensions.ProductDescriptionExtensionPoint;
import com.solletix.core.extensions.ProductImageAnnotationsExtensionPoint;
import com.solletix.core.extensions.ProductInfoViewExtensionPoint;
import com.solletix.core.extensions.WebViewExtensionPoint;
import com.solletix.core.extensions.forms.FormExtensionPoint;
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtensionPoint;
import com.solletix.core.library.extensions.Extension;
import com.solletix.core.library.extensions.ExtensionPoint;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.models.catalog.products.ProductInfo;
import com.solletix.gstar.extensions.GstarAppsFlyerAnalyticsExtension;
import com.solletix.gstar.extensions.GstarBuyProductViewExtension;
import com.solletix.gstar.extensions.GstarCartTotalsExtension;
import com.solletix.gstar.extensions.GstarConfigurationPopoverCellExtension;
import com.solletix.gstar.extensions.GstarDeeplinkingServiceExtension;
import com.solletix.gstar.extensions.GstarDescriptionItemExtension;
import com.solletix.gstar.extensions.GstarFormExtension;
import com.solletix.gstar.extensions.GstarAldabexAnalyticsExtension;
import com.solletix.gstar.extensions.GstarKeyActionButtonExtension;
import com.solletix.gstar.extensions.GstarNativeCheckoutAddressExtension;
import com.solletix.gstar.extensions.GstarProductInfoViewExtension;
import com.solletix.gstar.extensions.GstarSpecialLabelExtension;
import com.solletix.gstar.extensions.GstarWebViewExtension;

import java.util.List;
import java.util.Locale;

@SuppressWarnings("unused")
public class GstarStoreConfiguration extends StoreConfiguration
{
	public GstarStoreConfiguration()
	{
		// The literal is upper-cased before valueOf, so it must match a BuildType constant name
		// exactly; valueOf throws IllegalArgumentException when no constant has that name.
		super(StoreConfiguration.BuildType.valueOf("release".toUpperCase()));
	}

	@Override
	public String getMerchantIdentifier()
	{
		return "gstar";
	}

	@Override
	public String getVersionName() {
		// The version name is a fixed literal, so it has to be edited by hand for each release.
		return "2.2.0";
	}

	@Override
	public List<? extends Extension<?>> getExtensions(ExtensionPoint extensionPoint)
	{
		// Declared as a raw List, so the join results below can be reassigned and returned without
		// generic type checks; every branch extends this base list.
		List extensions = super.getExtensions(extensionPoint);

		// Branches are tested top to bottom and the first matching instanceof wins, so an
		// extension point implementing several of these interfaces only gets the extension from
		// the earliest branch.
		if (extensionPoint instanceof DeeplinkingExtensionPoint)
		{
			return ExtensionProvider.Utils.join(extensions, new GstarDeeplinkingServiceExtension());

		}
		else if (extensionPoint instanceof AnalyticsExtensionPoint)
		{
			// The first join's result is stored and the second join builds on it, so both
			// analytics extensions are returned after the base ones.
			extensions = ExtensionProvider.Utils.join(extensions, new GstarAldabexAnalyticsExtension());
			return ExtensionProvider.Utils.join(extensions, new GstarAppsFlyerAnalyticsExtension());
		}

		else if(extensionPoint instanceof ProductInfoViewExtensionPoint)
		{
			return ExtensionProvider.Utils.join(extensions, new GstarProductInfoViewExtension());
		}
		else if(extensionPoint instanceof NativeCheckoutAddressFormExtensionPoint)
		{
			// This branch sits before the FormExtensionPoint branch; if this point type is also a
			// FormExtensionPoint, moving it lower would give it the generic form extension
			// instead.
			return ExtensionProvider.Utils.join(extensions, new GstarNativeCheckoutAddressExtension());
		}
		else if(extensionPoint instanceof FormExtensionPoint)
		{
			// The form extension gets this configuration's storefront field as it stands when
			// extensions are requested.
			return ExtensionProvider.Utils.join(extensions, new GstarFormExtension(this.storefront));
		}
		else if(extensionPoint instanceof ProductDescriptionExtensionPoint)
		{
			return ExtensionProvider.Utils.join(extensions, new GstarDescriptionItemExtension());
		}
		else if(extensionPoint instanceof ProductImageAnnotationsExtensionPoint)
		{
			return ExtensionProvider.Utils.join(extensions, new GstarSpecialLabelExtension());
		}
		else if(extensionPoint instanceof ConfigurableItemOptionExtensionPoint)
		{
			return ExtensionProvider.Utils.join(extensions, new GstarConfigurationPopoverCellExtension());
		}
		else if(extensionPoint instanceof WebViewExtensionPoint)
		{
			return ExtensionProvider.Utils.join(extensions, new GstarWebViewExtension());
		}
		else if (extensionPoint instanceof BuyProductViewExtensionPoint)
		{
			return ExtensionProvider.Utils.join(extensions, new GstarBuyProductViewExtension());
		}
		else if(extensionPoint instanceof PDVKeyActionButtonExtensionPoint)
		{
			return ExtensionProvider.Utils.join(extensions, new GstarKeyActionButtonExtension());
		}
		else if (extensionPoint instanceof CartTotalsExtensionPoint)
		{
			return ExtensionProvider.Utils.join(extensions, new GstarCartTotalsExtension());

		}
		// Extension points that match no branch get the base list back unchanged.
		return extensions;
	}

	@Override
	public Locale getMagentoPriceLocale() {
		// Prices are formatted with the Dutch (Netherlands) locale, which for example uses a comma
		// as the decimal separator.
		return new Locale("nl", "NL");
	}

	@Override
	public String getSecondaryProductText(ProductInfo productInfo)
	{
		// Whatever the caption lookup returns, including null, is passed through unchanged.
		return productInfo.getCustomAttributeString("caption");
	}

	/**
	 * Category recommendations, native order history, store hub, store locator and native checkout
	 * are all switched on for this build.
	 */
	@Override
	public boolean buildSupportsFeatureCategoryPersonalRecommendations()
	{
		return true;
	}

	@Override
	public boolean buildSupportsFeatureNativeOrderHistory()
	{
		return true;
	}


	@Override
	public boolean buildSupportsFeatureStoreHub()
	{
		return true;
	}

	@Override
	public boolean buildSupportsNativeStoreLocatorFeature()
	{
		return true;
	}

	@Override
	public boolean getBuildSupportsNativeCheckout()
	{
		return true;
	}

	@Override
	public boolean showCartBadgeWhenEmpty()
	{
		// Returning false keeps the cart badge hidden while the cart holds no items.
		return false;
	}
}
