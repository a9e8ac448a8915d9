/*
 * Carries a click's values as one Bundle: writeToParcel writes only that Bundle and CREATOR reads
 * one Bundle back into a new wrapper, so the type adds no fields of its own to the parcel.
 */
package com.ixtavio.mobad.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** An ad's click, crossing the bridge as one Bundle. */
public final class AdClickData implements Parcelable {
    public static final Creator<AdClickData> CREATOR = new Creator<AdClickData>() {
        @Override
        public AdClickData createFromParcel(Parcel in) {
            return new AdClickData(in.readBundle());
        }

        @Override
        public AdClickData[] newArray(int size) {
            return new AdClickData[size];
        }
    };

    private final Bundle values;

    public AdClickData(Bundle values) {
        // The Bundle is kept by reference; a null one is written as null and read back as null.
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }
}
