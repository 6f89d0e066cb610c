/*
 * Takes a snapshot of the android.os.Build constants when the object is constructed. Each field is
 * read in its own try block, so a read that fails is logged and leaves that field null (0 for
 * time, an empty list for the ABI lists) while the other fields are still filled. All fields are
 * public and final and are set once in the constructor. That fits EventBuffer's reflective
 * serializer, which writes each field under its Java name. toString gives a readable one-line form
 * of the same values.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;

public final class BuildInfo {
	/**
	 * LOG is static and transient, and EventBuffer's reflective fallback skips both kinds of
	 * field, so the logger never appears in serialized output.
	 */
	public static final transient Logger LOG = new Logger("QuagoBuild");
	public final String board;
	public final String bootloader;
	public final String brand;
	public final String cpuAbi;
	public final String cpuAbi2;
	public final String device;
	public final String display;
	public final String fingerprint;
	public final String hardware;
	public final String host;
	public final String id;
	public final String manufacturer;
	public final String model;
	public final String product;
	public final String radio;
	public final String tags;
	public final long time;
	public final String type;
	/**
	 * The ABI lists are raw ArrayLists of the strings from the Build arrays, in the platform's
	 * order.
	 */
	public final ArrayList supported32BitAbis;
	public final ArrayList supported64BitAbis;
	public final ArrayList supportedAbis;
	public final String user;

	/**
	 * The local variable and separate assignment in each block let each final field be set exactly
	 * once, whether or not the read throws.
	 */
	public BuildInfo() {
        String board = null;
		try {
			board = Build.BOARD;
		} catch (Exception e) {
			LOG.logException("Build", e);
		}
		this.board = board;

        String bootloader = null;
		try {
			bootloader = Build.BOOTLOADER;
		} catch (Exception e) {
			LOG.logException("Build", e);
		}
		this.bootloader = bootloader;

        String brand = null;
		try {
			brand = Build.BRAND;
		} catch (Exception e) {
			LOG.logException("Build", e);
		}
		this.brand = brand;

        String cpuAbi = null;
		try {
			cpuAbi = Build.CPU_ABI;
		} catch (Exception e) {
			LOG.logException("Build", e);
		}
		this.cpuAbi = cpuAbi;

        String cpuAbi2 = null;
		try {
			cpuAbi2 = Build.CPU_ABI2;
		} catch (Exception e) {
			LOG.logException("Build", e);
		}
		this.cpuAbi2 = cpuAbi2;

        String device = null;
		try {
			device = Build.DEVICE;
		} catch (Exception e) {
			LOG.logException("Build", e);
		}
		this.device = device;
		
		String display = null;
		try {
			display = Build.DISPLAY;
		} catch (Exception e) {
			LOG.logException("Build", e);
		}
		this.display = display;

		String fingerprint = null;
		try {
			fingerprint = Build.FINGERPRINT;
		} catch (Exception e) {
			LOG.logException("Build", e);
		}
		this.fingerprint = fingerprint;
		String hardware = null;
		try {
			hardware = Build.HARDWARE;
		} catch (Exception e) {
			LOG.logException("Build", e);
		}
		this.hardware = hardware;
		String host = null;
		try {
			host = Build.HOST;
		} catch (Exception e) {
			LOG.logException("Build", e);
		}
		this.host = host;
		String id = null;
		try {
			id = Build.ID;
		} catch (Exception e) {
			LOG.logException("Build", e);
		}
		this.id = id;
		String manufacturer = null;
		try {
			manufacturer = Build.MANUFACTURER;
		} catch (Exception e) {
			LOG.logException("Build", e);
		}
		this.manufacturer = manufacturer;
		String model = null;
		try {
			model = Build.MODEL;
		} catch (Exception e) {
			LOG.logException("Build", e);
		}
		this.model = model;
		String product = null;
		try {
			product = Build.PRODUCT;
		} catch (Exception e) {
			LOG.logException("Build", e);
		}
		this.product = product;
		String radio = null;
		try {
			// The radio version comes from a method call, not a constant. It can come back null,
			// and a thrown exception also leaves null.
			radio = Build.getRadioVersion();
		} catch (Exception e) {
			LOG.logException("Build", e);
		}
		this.radio = radio;

        // The three lists start empty and are filled separately, so a failed read leaves an empty
        // list rather than null, and toString can call toArray on every list.
        ArrayList supported32BitAbis = new ArrayList();
        ArrayList supported64BitAbis = new ArrayList();
        ArrayList supportedAbis = new ArrayList();
        try {
            supported32BitAbis.addAll(Arrays.asList(Build.SUPPORTED_32_BIT_ABIS));
        } catch (Exception e) {
            LOG.logException("Build", e);
        }

        try {
            supported64BitAbis.addAll(Arrays.asList(Build.SUPPORTED_64_BIT_ABIS));
        } catch (Exception e) {
            LOG.logException("Build", e);
        }

        try {
            supportedAbis.addAll(Arrays.asList(Build.SUPPORTED_ABIS));
        } catch (Exception e) {
            LOG.logException("Build", e);
        }
		this.supported32BitAbis = supported32BitAbis;
		this.supported64BitAbis = supported64BitAbis;
		this.supportedAbis = supportedAbis;

        String tags = null;
		try {
			tags = Build.TAGS;
		} catch (Exception e) {
			LOG.logException("Build", e);
		}
		this.tags = tags;

        // time stays 0 when the read fails. Otherwise it holds Build.TIME, the build timestamp in
        // milliseconds since the epoch.
        long time = 0;
		try {
			time = Build.TIME;
		} catch (Exception e) {
			LOG.logException("Build", e);
		}
		this.time = time;

		String type = null;
		try {
			type = Build.TYPE;
		} catch (Exception e) {
			LOG.logException("Build", e);
		}
		this.type = type;

        String user = null;
		try {
			user = Build.USER;
		} catch (Exception e) {
			LOG.logException("Build", e);
		}
		this.user = user;
	}

	@Override
	public final String toString() {
		// Keys are written in snake_case. Strings are quoted, so a null field prints as 'null'.
		// Lists are expanded with Arrays.toString, for example supported_abis=[arm64-v8a,
		// armeabi-v7a], and time is printed bare.
		return "QuagoBuild{" +
				"board='" + this.board + '\'' +
				", bootloader='" + this.bootloader + '\'' +
				", brand='" + this.brand + '\'' +
				", cpu_abi='" + this.cpuAbi + '\'' +
				", cpu_abi2='" + this.cpuAbi2 + '\'' +
				", device='" + this.device + '\'' +
				", display='" + this.display + '\'' +
				", fingerprint='" + this.fingerprint + '\'' +
				", hardware='" + this.hardware + '\'' +
				", host='" + this.host + '\'' +
				", id='" + this.id + '\'' +
				", manufacturer='" + this.manufacturer + '\'' +
				", model='" + this.model + '\'' +
				", product='" + this.product + '\'' +
				", radio='" + this.radio + '\'' +
				", tags='" + this.tags + '\'' +
				", type='" + this.type + '\'' +
				", user='" + this.user + '\'' +
				", supported_32_bit_abis=" + Arrays.toString(this.supported32BitAbis.toArray()) +
				", supported_64_bit_abis=" + Arrays.toString(this.supported64BitAbis.toArray()) +
				", supported_abis=" + Arrays.toString(this.supportedAbis.toArray()) +
				", time=" + this.time +
				'}';
	}
}
