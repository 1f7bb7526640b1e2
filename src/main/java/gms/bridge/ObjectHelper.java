/*
 * Static helpers for null-safe equality, varargs hashing, and building strings of the form
 * SimpleName{key=value, ...}.
 */
package gms.bridge;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ObjectHelper {

    public static ToStringHelper toStringHelper(Object instance) {
        return new ToStringHelper(instance);
    }

    public static boolean equal(@Nullable Object a, @Nullable Object b) {
        // equal(null, null) is true, and equal(null, x) is false without calling equals.
        return a == b || a != null && a.equals(b);
    }

    public static int hash(Object... values) {
        // Hashes the varargs array, so the order of arguments matters and null elements count as
        // 0.
        return Arrays.hashCode(values);
    }

    public static final class ToStringHelper {

        public final Object instance;
        public final List<String> values;

        public ToStringHelper(Object instance) {
            this.instance = Preconditions.checkNotNull(instance);
            this.values = new ArrayList<>();
        }

        @Override
        public final String toString() {
            // For example, add("id", 5) then add("name", null) on a Point gives "Point{id=5,
            // name=null}".
            StringBuilder sb = new StringBuilder(100);
            sb.append(this.instance.getClass().getSimpleName());
            sb.append('{');
            int size = this.values.size();

            for (int i = 0; i < size; ++i) {
                sb.append(this.values.get(i));
                // The separator goes only between entries; with none added the result is
                // "Point{}".
                if (i < size - 1) {
                    sb.append(", ");
                }
            }

            return sb.append('}').toString();
        }

        public final ToStringHelper add(String key, @Nullable Object value) {
            // A null key throws through checkNotNull, while a null value is written as "null".
            this.values.add(Preconditions.checkNotNull(key) + "=" + String.valueOf(value));
            return this;
        }
    }
}
