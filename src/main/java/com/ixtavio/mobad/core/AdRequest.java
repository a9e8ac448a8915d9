/*
 * Packs an ad request's values into one Bundle for the parcel and rebuilds the request from that
 * Bundle on the other side.
 */
package com.ixtavio.mobad.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** An ad request, crossing the bridge as one Bundle. */
public final class AdRequest implements Parcelable {
    public static final Creator<AdRequest> CREATOR = new Creator<AdRequest>() {
        @Override
        public AdRequest createFromParcel(Parcel in) {
            return new AdRequest(in.readBundle());
        }

        @Override
        public AdRequest[] newArray(int size) {
            return new AdRequest[size];
        }
    };

    private final Bundle values;

    /**
     * No check on the Bundle: an empty one is parcelled like any other, and a null one is written
     * and read back as null.
     */
    public AdRequest(Bundle values) {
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
