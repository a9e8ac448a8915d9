/*
 * Wraps an exposure's values in a Bundle and parcels that Bundle alone, with CREATOR as its exact
 * mirror.
 */
package com.ixtavio.mobad.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** An ad's exposure, crossing the bridge as one Bundle. */
public final class AdExposeData implements Parcelable {
    public static final Creator<AdExposeData> CREATOR = new Creator<AdExposeData>() {
        @Override
        public AdExposeData createFromParcel(Parcel in) {
            return new AdExposeData(in.readBundle());
        }

        @Override
        public AdExposeData[] newArray(int size) {
            return new AdExposeData[size];
        }
    };

    private final Bundle values;

    public AdExposeData(Bundle values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel must keep reading exactly one Bundle, or any values written after this
        // one in the same parcel would be misread.
        dest.writeBundle(values);
    }
}
