package app.resource;

import androidx.annotation.NonNull;

import app.bytes.ByteUtils;

import app.cache.SizedResource;

/**
 * Byte array resource whose size in bytes is the array length.
 */
public class ByteArrayResource implements SizedResource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        // Keeps whatever ByteUtils.copyOf returns instead of the caller's array reference.
        this.data = ByteUtils.copyOf(data);
    }

    @Override
    public int getSize() {
        return this.data.length;
    }

    @Override
    @NonNull
    public byte[] get() {
        return this.data;
    }

    @Override
    @NonNull
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    /**
     * Nothing to release; the array is left for garbage collection.
     */
    @Override
    public void recycle() {
    }
}
