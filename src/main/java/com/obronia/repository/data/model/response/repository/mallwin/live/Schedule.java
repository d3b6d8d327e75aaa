package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The schedule of a room (GetRoom.schedule). No field of it is read in the app.
 */
public class Schedule implements Parcelable {

    public Schedule() {
    }

    /**
     * Nothing is read here and nothing is written, so an unparcelled Schedule is always empty.
     * Fields added later must be read in the order writeToParcel writes them.
     */
    protected Schedule(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
        @Override
        public Schedule createFromParcel(Parcel in) {
            return new Schedule(in);
        }

        @Override
        public Schedule[] newArray(int size) {
            return new Schedule[size];
        }
    };
}
