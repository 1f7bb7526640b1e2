/*
 * Fluent builder for a PreferenceProto$PreferenceItem: each setter stores one field and returns
 * this so calls can be chained. build copies those fields into a new item. It then uses the type
 * code to choose which typed value setter receives value, casting value to the type that code
 * expects.
 */
package app.ads2;

import com.zenralix.mpsp.nano.PreferenceProto$IntArray;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceItem;
import com.zenralix.mpsp.nano.PreferenceProto$StringArray;
import com.zenralix.mpsp.nano.PreferenceProto$TimeInterval;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceItemBuilder {
    /**
     * Items built without setPage are filed under this page name.
     */
    public String page = "page_default";
    public boolean persistent;
    public int type;
    public String key;
    public Object value;
    public final PreferenceItemBuilder setPage(String page) {
        Intrinsics.checkNotNullParameter(page, "page");
        this.page = page;
        return this;
    }

    public final PreferenceItemBuilder setPersistent(boolean persistent) {
        this.persistent = persistent;
        return this;
    }

    public final PreferenceItemBuilder setType(int type) {
        this.type = type;
        return this;
    }


    public final PreferenceItemBuilder setKey(String key) {
        this.key = key;
        return this;
    }

    public final PreferenceItemBuilder setValue(Object value) {
        this.value = value;
        return this;
    }

    /**
     * Each call makes a new item, so one builder can produce several; key goes to key, type to
     * kind, persistent to enabled and page to pageName.
     */
    public final PreferenceProto$PreferenceItem build() {
        PreferenceProto$PreferenceItem builderPreference = new PreferenceProto$PreferenceItem();
        builderPreference.key = key;
        builderPreference.kind = this.type;
        builderPreference.enabled = this.persistent;
        builderPreference.pageName = this.page;
        int i = this.type;
        // Code 14 (double) is handled in the else branch, and the nested switches cover 11–13,
        // then 15–17, then 31–33.
        if (i != 14) {
            switch (i) {
                case 11:
                    Object val = this.value;
                    // The numeric and boolean codes need a non-null value of the matching boxed
                    // type: type 12 with value 5 sets an int of 5, but a Long 5L there throws
                    // ClassCastException.
                    Intrinsics.checkNotNull(val);
                    builderPreference.setBoolValue((boolean) ((Boolean) val));
                    break;
                case 12:
                    Object val12 = this.value;
                    Intrinsics.checkNotNull(val12);
                    builderPreference.setIntValue((int) ((Integer) val12));
                    break;
                case 13:
                    Object val13 = this.value;
                    Intrinsics.checkNotNull(val13);
                    builderPreference.setLongValue((long) ((Long) val13));
                    break;
                default:
                    switch (i) {
                        case 15:
                            // The string, bytes and message codes cast value directly, so a null
                            // value reaches the setter as null.
                            builderPreference.setStringValue((String) this.value);
                            break;
                        case 16:
                            builderPreference.setBytesValue((byte[]) this.value);
                            break;
                        case 17:
                            Object val17 = this.value;
                            Intrinsics.checkNotNull(val17);
                            builderPreference.setFloatValue((float) ((Float) val17));
                            break;
                        default:
                            // A type code outside all three switches sets no value, leaving only
                            // key, kind, enabled and pageName on the item.
                            switch (i) {
                                case 31:
                                    builderPreference.setTimeInterval((PreferenceProto$TimeInterval) this.value);
                                    break;
                                case 32:
                                    builderPreference.setStringArray((PreferenceProto$StringArray) this.value);
                                    break;
                                case 33:
                                    builderPreference.setIntArray((PreferenceProto$IntArray) this.value);
                                    break;
                            }
                    }
            }
        } else {
            Object val14 = this.value;
            Intrinsics.checkNotNull(val14);
            builderPreference.setDoubleValue((double) ((Double) val14));
        }
        return builderPreference;
    }
}
