/*
 * Holds the ad of a V2 load as a Bundle and parcels nothing else, so CREATOR rebuilds a wrapper
 * around the same keys and values.
 */
package com.ixtavio.mobad.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The ad of a V2 load, crossing the bridge as one Bundle. */
public final class AdData implements Parcelable {
    public static final Creator<AdData> CREATOR = new Creator<AdData>() {
        @Override
        public AdData createFromParcel(Parcel in) {
            return new AdData(in.readBundle());
        }

        @Override
        public AdData[] newArray(int size) {
            return new AdData[size];
        }
    };

    private final Bundle values;

    public AdData(Bundle values) {
        // Stored by reference, so later changes to the caller's Bundle appear when it is written.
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
