/*
 * Holds the calling app's details as one Bundle, which is all that writeToParcel writes and all
 * that CREATOR reads back.
 */
package com.ixtavio.mobad.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The calling app's details, crossing the bridge as one Bundle. */
public final class AppExtraInfo implements Parcelable {
    public static final Creator<AppExtraInfo> CREATOR = new Creator<AppExtraInfo>() {
        @Override
        public AppExtraInfo createFromParcel(Parcel in) {
            return new AppExtraInfo(in.readBundle());
        }

        @Override
        public AppExtraInfo[] newArray(int size) {
            return new AppExtraInfo[size];
        }
    };

    private final Bundle values;

    public AppExtraInfo(Bundle values) {
        // Kept as given, with no copy; null is allowed and survives a round trip as null.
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
