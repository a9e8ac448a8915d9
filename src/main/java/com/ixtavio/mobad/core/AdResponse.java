/*
 * Wraps a load's answer as one Bundle that writeToParcel writes and CREATOR reads back, so the
 * wrapper adds nothing beyond its values.
 */
package com.ixtavio.mobad.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A load's answer, crossing the bridge as one Bundle. */
public final class AdResponse implements Parcelable {
    public static final Creator<AdResponse> CREATOR = new Creator<AdResponse>() {
        @Override
        public AdResponse createFromParcel(Parcel in) {
            return new AdResponse(in.readBundle());
        }

        @Override
        public AdResponse[] newArray(int size) {
            return new AdResponse[size];
        }
    };

    private final Bundle values;

    public AdResponse(Bundle values) {
        this.values = values;
    }

    /**
     * Zero flags no special contents; the whole payload is the Bundle written below.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }
}
