package app.resource;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.data.Resource;

/**
 * Wraps one ByteBuffer without copying it, so every get() returns that same buffer.
 */
public class ByteBufferResource implements Resource<ByteBuffer> {
    public final ByteBuffer buffer;

    public ByteBufferResource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    // Rewinds the buffer to its start before handing it out
    @Override
    @NonNull
    public ByteBuffer get() {
        ((Buffer) this.buffer).position(0);
        return this.buffer;
    }

    @Override
    public void recycle() {
    }

    public static class ByteBufferFactory implements Resource.Factory<ByteBuffer> {
        @Override
        @NonNull
        public Resource<ByteBuffer> createResource(ByteBuffer model) {
            return new ByteBufferResource(model);
        }

        @Override
        @NonNull
        public Class<ByteBuffer> getResourceClass() {
            return ByteBuffer.class;
        }
    }
}
