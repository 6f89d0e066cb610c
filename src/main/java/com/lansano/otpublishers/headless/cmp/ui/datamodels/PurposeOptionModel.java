/*
 * Mutable holder for one purpose option, with every value kept as a String, including order and
 * the default flag. Values can be set through the setters or written straight to the public
 * fields. toString gives a debug string that prints these fields next to fixed placeholders.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels;

import androidx.annotation.NonNull;

public final class PurposeOptionModel {
    public String id;
    public String label;
    public String order;
    public String isDefault;
    public String userConsentStatus;
    public String purposeId;
    public String customPrefId;

    public final void setCustomPrefId(@NonNull  String customPrefId) {
        this.customPrefId = customPrefId;
    }

    public final void setId(@NonNull  String id) {
        this.id = id;
    }

    public final void setDefault(@NonNull  String isDefault) {
        this.isDefault = isDefault;
    }

    public final void setLabel(@NonNull  String label) {
        this.label = label;
    }

    public final void setOrder(@NonNull  String order) {
        this.order = order;
    }

    public final void setPurposeId(@NonNull  String purposeId) {
        this.purposeId = purposeId;
    }

    public final void setUserConsentStatus(@NonNull  String userConsentStatus) {
        this.userConsentStatus = userConsentStatus;
    }

    @Override
    @NonNull
    public final String toString() {
        // canDelete, name, integrationKey, purposeOptionId and purposeTopicId always print the
        // literal 'null' because this class has no such fields. Fields that were never set print
        // as null through string concatenation. For example, with only id "p1" set, the output
        // begins OTUCPurposesOptionsModel{id='p1', canDelete='null'.
        return "OTUCPurposesOptionsModel{" +
                "id='" + id + '\'' +
                ", canDelete='null'" +
                ", name='null'" +
                ", integrationKey='null'" +
                ", label='" + label + '\'' +
                ", order='" + order + '\'' +
                ", isDefault='" + isDefault + '\'' +
                ", userConsentStatus='" + userConsentStatus + '\'' +
                ", purposeOptionId='null'" +
                ", purposeId='" + purposeId + '\'' +
                ", customPrefId='" + customPrefId + '\'' +
                ", purposeTopicId='null'" +
                '}';
    }
}
