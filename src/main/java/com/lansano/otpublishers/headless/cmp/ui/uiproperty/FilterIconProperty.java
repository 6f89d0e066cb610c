/*
 * Holds a filter icon's accessibility texts and its position in public, writable fields. The
 * getters turn a null text into an empty string, so callers that read through them never get null.
 */
package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import androidx.annotation.NonNull;

public final class FilterIconProperty {
    /**
     * Each text starts as "" but is public, so outside code can set it to null; the three getters
     * below cover that case.
     */
    public String contentDescription = "";
    public String selectedAriaLabelStatus = "";
    public String unselectedAriaLabelStatus = "";
    public int position = 0;

    @NonNull
    public final String getContentDescription() {
        if (contentDescription != null) {
            return contentDescription;
        }
        return "";
    }

    @NonNull
    public final String getSelectedAriaLabelStatus() {
        if (selectedAriaLabelStatus != null) {
            return selectedAriaLabelStatus;
        }
        return "";
    }

    @NonNull
    public final String getUnselectedAriaLabelStatus() {
        if (unselectedAriaLabelStatus != null) {
            return unselectedAriaLabelStatus;
        }
        return "";
    }

    /**
     * Prints the three texts as stored, so a null field shows as "null". The position field is
     * left out.
     */
    @NonNull
    @Override public final String toString() {
        return "FilterIconProperty{" +
                ", contentDescription='" + contentDescription + '\'' +
                ", selectedARIALabelStatus='" + selectedAriaLabelStatus + '\'' +
                ", unselectedARIALabelStatus='" + unselectedAriaLabelStatus + '\'' +
                '}';
    }
}
