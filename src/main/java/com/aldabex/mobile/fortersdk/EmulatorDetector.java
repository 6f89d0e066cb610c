/*
 * Guesses whether the app runs on an emulator from android.os.Build fields, and reports the answer
 * as the text true, false or unknown. A narrow five-field match is tried first on every call.
 * Otherwise seven groups of Build checks each add one point, and the score is kept in a static
 * field. More than four points means true.
 */
package com.aldabex.mobile.fortersdk;

import android.os.Build;

public abstract class EmulatorDetector {

    /**
     * -1 means the score has not been computed yet. After a successful pass it holds 0 to 7 and is
     * reused by later calls.
     */
    public static int emulatorScore = -1;

    public static String detectEmulator() {
        try {
            // This check is not cached, so it reruns on each call even when the score is already
            // known.
            if (isNoxEmulator()) {
                return "true";
            }
            if (EmulatorDetector.emulatorScore < 0) {
                int score = 0;
                if (Build.PRODUCT.equals("sdk") ||
                        Build.PRODUCT.equals("google_sdk") ||
                        Build.PRODUCT.equals("sdk_google_phone_x86") ||
                        Build.PRODUCT.equals("sdk_x86") ||
                        Build.PRODUCT.equals("vbox86p") ||
                        Build.PRODUCT.equals("remix_x86_64") ||
                        Build.PRODUCT.equals("gce_x86_phone")) {
                    score++;
                }
                if (Build.MANUFACTURER.equals("unknown") ||
                        Build.MANUFACTURER.equals("Genymotion")) {
                    score++;
                }
                if (Build.BRAND.equals("generic") ||
                        Build.BRAND.equals("generic_x86") ||
                        Build.BRAND.equals("Jide")) {
                    score++;
                }
                if (Build.DEVICE.equals("generic") ||
                        Build.DEVICE.equals("generic_x86") ||
                        Build.DEVICE.equals("vbox86p") ||
                        Build.DEVICE.equals("gce_x86") ||
                        Build.DEVICE.equals("remix_x86_64")) {
                    score++;
                }
                if (Build.MODEL.equals("sdk") ||
                        Build.MODEL.equals("google_sdk") ||
                        Build.MODEL.equals("Android SDK built for x86") ||
                        Build.MODEL.equals("GCE x86 phone")) {
                    score++;
                }
                if (Build.HARDWARE.equals("goldfish") ||
                        Build.HARDWARE.equals("vbox86") ||
                        Build.HARDWARE.equals("gce_x86") ||
                        Build.HARDWARE.equals("remix_x86_64")) {
                    score++;
                }
                // These are substring matches on the fingerprint, unlike the exact equals checks
                // above. However many patterns match, this group adds only one point.
                if (Build.FINGERPRINT.contains("generic/sdk/generic") ||
                        Build.FINGERPRINT.contains("generic_x86/sdk_x86/generic_x86") ||
                        Build.FINGERPRINT.contains("generic/google_sdk/generic") ||
                        Build.FINGERPRINT.contains("Android/sdk_google_phone_x86/generic_x86") ||
                        Build.FINGERPRINT.contains("generic/vbox86p/vbox86p") ||
                        Build.FINGERPRINT.contains("generic/gce_x86_phone/gce_x86") ||
                        Build.FINGERPRINT.contains("Jide/remix_x86_64/remix_x86_64:6.0.1")) {
                    score++;
                }
                EmulatorDetector.emulatorScore = score;
            }
            // At least five of the seven groups must match. A device matching product, brand,
            // device, model and hardware scores 5 and gives true, while a score of 4 gives false.
            if (EmulatorDetector.emulatorScore > 4) {
                return "true";
            } else {
                return "false";
            }
        } catch (Exception e) {
            // An exception, such as one from a null Build field, leaves emulatorScore at -1, so
            // the next call runs the checks again.
            return "unknown";
        }
    }

    public static boolean isNoxEmulator() {
        try {
            // All five values must match. The Android release is compared exactly and the other
            // four ignoring case.
            if (Build.VERSION.RELEASE.equals("4.4.2") &&
                    Build.BRAND.equalsIgnoreCase("xiaomi") &&
                    Build.MANUFACTURER.equalsIgnoreCase("Lenovo") &&
                    Build.BOOTLOADER.equalsIgnoreCase("Nox") &&
                    Build.SERIAL.equalsIgnoreCase("Nox")) {
                return true;
            }
        } catch (Exception e) {
            // A throw while reading Build fields counts as no match.
            return false;
        }

        return false;
    }

}
