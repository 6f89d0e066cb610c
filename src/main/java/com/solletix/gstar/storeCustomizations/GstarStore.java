/*
 * Store subclass that hands the context, configuration and theme straight to the base constructor
 * and adds no behaviour of its own.
 */
package com.solletix.gstar.storeCustomizations;

import android.content.Context;

import com.solletix.core.library.stores.Store;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;

public class GstarStore extends Store
{
	public GstarStore(Context context, StoreConfiguration config, StoreTheme theme)
	{
		super(context, config, theme);
	}
}
