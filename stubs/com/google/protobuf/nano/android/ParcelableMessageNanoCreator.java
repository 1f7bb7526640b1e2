// Stand-in: protobuf-javanano's Android part, which no served javanano jar ships.
// Reads back what ParcelableMessageNano.writeToParcel wrote.
package com.google.protobuf.nano.android;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.lang.reflect.Array;

public final class ParcelableMessageNanoCreator<T extends MessageNano> implements Parcelable.Creator<T> {
    private final Class<T> type;

    public ParcelableMessageNanoCreator(Class<T> type) {
        this.type = type;
    }

    @Override
    public T createFromParcel(Parcel in) {
        String className = in.readString();
        byte[] data = in.createByteArray();
        try {
            @SuppressWarnings("unchecked")
            Class<T> actual = (Class<T>) Class.forName(className, true, type.getClassLoader());
            return MessageNano.mergeFrom(actual.getDeclaredConstructor().newInstance(), data);
        } catch (InvalidProtocolBufferNanoException e) {
            throw new IllegalArgumentException("bad message in parcel", e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no message class " + className, e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public T[] newArray(int size) {
        return (T[]) Array.newInstance(type, size);
    }
}
