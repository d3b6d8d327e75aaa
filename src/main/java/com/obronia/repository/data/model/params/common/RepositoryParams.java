/*
 * Base request parameters carrying a version string, which can be passed through an Android Parcel
 * or through Java serialization.
 */
package com.obronia.repository.data.model.params.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RepositoryParams implements Parcelable, Serializable {

    @JSONField(name = "version")
    public String version;

    public RepositoryParams(String version){
        this.version = version;
    }

    public RepositoryParams(){
        // The no-argument constructor fills in the default version "3000"; the other constructor
        // stores whatever the caller passes, null included.
        this.version = "3000";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the version; the Parcel constructor reads fields back in the same order, so
        // a new field needs matching changes in both places.
        dest.writeString(this.version);
    }

    protected RepositoryParams(Parcel in){
        this.version = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<RepositoryParams> CREATOR = new Parcelable.Creator<RepositoryParams>(){
        public RepositoryParams createFromParcel(Parcel in){
            return new RepositoryParams(in);
        }
        public RepositoryParams[] newArray(int size){
            return new RepositoryParams[size];
        }
    };
}
