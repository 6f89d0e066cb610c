package com.solletix.gstar;

import com.solletix.core.SolletixApplication;
import com.solletix.core.util.CrashReporter;
import com.solletix.gstar.storeCustomizations.GstarStore;
import com.solletix.gstar.storeCustomizations.GstarStoreConfiguration;
import com.solletix.gstar.storeCustomizations.GstarStoreTheme;

/**
 * The brand's application: SolletixApplication with this build's store (configuration and theme).
 */
public class GstarApplication extends SolletixApplication
{
	private final CrashReporter crashReporter = new CrashReporter();

	@Override
	public void doSetUpStore()
	{
		setCurrentStore(new GstarStore(this, new GstarStoreConfiguration(),
				new GstarStoreTheme(getResources().getDisplayMetrics(), this)));
	}

	@Override
	public CrashReporter getCrashReporter()
	{
		return crashReporter;
	}
}
