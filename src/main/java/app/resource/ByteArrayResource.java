/*
 * Glide Resource that holds a non-null byte array and reports the array's length as its size, e.g.
 * 1024 for a 1,024-byte array.
 */
package app.resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        this.data = Preconditions.checkNotNull(data);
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
     * Nothing is released or pooled; the array is left to garbage collection.
     */
    @Override
    public void recycle() {
    }
}
