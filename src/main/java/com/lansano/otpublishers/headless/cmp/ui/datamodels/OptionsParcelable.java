/*
 * Carries an id and a list of purpose options, but only the id goes through a Parcel.
 * writeToParcel writes the id as one string, and the Parcel constructor reads it back in the same
 * order.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class OptionsParcelable implements Parcelable {

    public String id;

    public static final Creator<OptionsParcelable> CREATOR = new Creator() {
        public final OptionsParcelable createFromParcel(Parcel it) {
            return new OptionsParcelable(it);
        }

        public final OptionsParcelable[] newArray(int size) {
            return new OptionsParcelable[size];
        }
    };
    /**
     * Never written to the parcel, so an instance rebuilt through CREATOR always starts with an
     * empty list.
     */
    public final ArrayList<PurposeOptionModel> options;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.id);
    }

    public OptionsParcelable() {
        options = new ArrayList<>();
    }

    /**
     * Must read fields in the same order writeToParcel writes them; adding a field means changing
     * both methods together.
     */
    public OptionsParcelable(Parcel source) {
        options = new ArrayList<>();
        this.id = source.readString();
    }
}
