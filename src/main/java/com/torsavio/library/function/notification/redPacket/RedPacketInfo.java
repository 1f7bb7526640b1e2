/*
 * Holds one red packet record (a time, a name and an int source) so it can travel through Android
 * Parcels. The Parcel constructor reads the fields back in the same order that writeToParcel
 * writes them.
 */
package com.torsavio.library.function.notification.redPacket;

import android.os.Parcel;
import android.os.Parcelable;

public final class RedPacketInfo implements Parcelable {
    static {
        new Companion();
    }

    public long time;
    public int from;
    public String name;

    public String toString() {
        return "RedPacketInfo{time=" + this.time + ", name='" + this.name + "', from=" + this.from + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is time, name, from, and it must match the read order in the Parcel
        // constructor. Swapping two of them would shift every later field.
        dest.writeLong(this.time);
        dest.writeString(this.name);
        dest.writeInt(this.from);
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setFrom(int i) {
        this.from = i;
    }

    public final void setName(String string) {
        this.name = string;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name to rebuild single instances and arrays when unparcelling.
     * createFromParcel hands the work to the Parcel constructor.
     */
    public static final Creator<RedPacketInfo> CREATOR = new Creator<RedPacketInfo>() {
        @Override
        public RedPacketInfo createFromParcel(Parcel in) {
            return new RedPacketInfo(in);
        }

        @Override
        public RedPacketInfo[] newArray(int size) {
            return new RedPacketInfo[size];
        }
    };

    public static final class Companion {
        public Companion() {
        }
    }

    public RedPacketInfo() {
    }

    /**
     * Reads a long, a string and an int in the order writeToParcel writes them. A name written as
     * null comes back as null.
     */
    public RedPacketInfo(Parcel packet) {
        this.time = packet.readLong();
        this.name = packet.readString();
        this.from = packet.readInt();
    }

}
