/*
 * Parcelable record of one device's MAC, IP, vendor, MAC type and alias, held in public mutable
 * fields. Equality and hash code use only ip, so two records with the same IP but different MACs
 * count as one entry in a set.
 */
package com.jalritec.wifi_defense.engine.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class DevInfo implements Parcelable {
    public String mac;
    public String ip;
    public String vendor;
    public int macType;
    public String alias;
    public static final DevInfo.Creator CREATOR = new DevInfo.Creator();

    public DevInfo(String mac, String ip, String vendor, int macType, String alias) {
        this.mac = mac;
        this.ip = ip;
        this.vendor = vendor;
        this.macType = macType;
        this.alias = alias;
    }

    public DevInfo(Parcel parcel) {
        // Java evaluates arguments left to right, so the reads consume mac, ip, vendor, macType
        // and alias in the same order writeToParcel writes them.
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString());
    }

    // Devices are identified by their IP address only.
    @Override
    public boolean equals(Object other) {
        // Objects.equals makes two records with null IPs equal.
        return other instanceof DevInfo ? Objects.equals(((DevInfo)other).ip, this.ip) : false;
    }

    @Override
    public int hashCode() {
        // Uses the IP address only, matching equals, and a null IP counts as 0.
        return this.ip != null ? this.ip.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DevInfo(mac=" + this.mac + ", ip=" + this.ip + ", vendor=" + this.vendor + ", macTy=" + this.macType + ", alias=" + this.alias + ")";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mac);
        parcel.writeString(this.ip);
        parcel.writeString(this.vendor);
        parcel.writeInt(this.macType);
        parcel.writeString(this.alias);
    }

    public static final class Creator implements android.os.Parcelable.Creator<DevInfo> {
        public Creator() {
        }

        @Override
        public DevInfo createFromParcel(Parcel parcel) {
            return new DevInfo(parcel);
        }

        @Override
        public DevInfo[] newArray(int size) {
            // Every slot starts as null.
            return new DevInfo[size];
        }
    }
}
