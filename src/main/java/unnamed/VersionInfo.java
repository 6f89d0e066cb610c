/*
 * Takes a snapshot of the Build.VERSION values when the object is constructed. Each read has its
 * own try block, so a failing read is logged and leaves null or 0 while the other values are still
 * read. LOG is static and transient, so EventBuffer's reflective serializer skips it while writing
 * the public final fields by name.
 */
package unnamed;

import android.os.Build;

public final class VersionInfo {
	public static final transient Logger LOG = new Logger("QuagoVersion");
	public final String baseOs;
	public final String codename;
	public final String incremental;
	public final String release;
	public final int sdkInt;
	public final int previewSdkInt;
	public final String securityPatch;

	public VersionInfo() {
        int sdk = 0;
		try {
			sdk = Build.VERSION.SDK_INT;
		} catch (Exception e) {
			LOG.logException("Version", e);
        }
		this.sdkInt = sdk;

        String release = null;
		try {
			release = Build.VERSION.RELEASE;
		} catch (Exception e) {
			LOG.logException("Version", e);
        }
		this.release = release;

        String codename = null;
		try {
			codename = Build.VERSION.CODENAME;
		} catch (Exception e) {
			LOG.logException("Version", e);
        }
		this.codename = codename;

        String incremental = null;
		try {
			incremental = Build.VERSION.INCREMENTAL;
		} catch (Exception e) {
			LOG.logException("Version", e);
        }
		this.incremental = incremental;

        // Base OS, preview SDK and security patch are read into locals and assigned together at
        // the end, so each final field is still set exactly once.
        String baseOs = null;
		try {
			baseOs = Build.VERSION.BASE_OS;
        } catch (Exception e) {
        	LOG.logException("Version", e);
        }

        int previewSdk = 0;
        try {
            previewSdk = Build.VERSION.PREVIEW_SDK_INT;
        } catch (Exception e) {
            LOG.logException("Version", e);
        }

        String securityPatch = null;
        try {
            securityPatch = Build.VERSION.SECURITY_PATCH;
        } catch (Exception e) {
            LOG.logException("Version", e);
        }

		this.baseOs = baseOs;
		this.previewSdkInt = previewSdk;
		this.securityPatch = securityPatch;
	}

	@Override
	public final String toString() {
		// Keys are in snake_case, strings are quoted and integers are bare, for example
		// sdk_int=30. A null string prints as 'null' inside the quotes.
		return "QuagoVersion{" +
				"base_os='" + this.baseOs + '\'' +
				", codename='" + this.codename + '\'' +
				", incremental='" + this.incremental + '\'' +
				", release='" + this.release + '\'' +
				", security_patch='" + this.securityPatch + '\'' +
				", preview_sdk_int=" + this.previewSdkInt +
				", sdk_int=" + this.sdkInt +
				'}';
	}
}
