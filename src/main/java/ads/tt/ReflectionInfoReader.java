/*
 * Walks configured field chains through an SDK ad object and collects the final value of each
 * chain as a string, keyed by the info's name.
 */
package ads.tt;

import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.proto.nano.UniAdsProto$TTAdsReflectionFieldDetail;
import com.zenralix.uniads.proto.nano.UniAdsProto$TTAdsReflectionInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads an SDK ad object's descriptive fields along the field paths the configuration names: each
 * info's value is the string at the end of its chain of field names.
 */
public class ReflectionInfoReader {
    public static Map<String, Object> read(Object target, UniAdsProto$TTAdsReflectionInfo[] infos) {
        if (target == null || infos == null || infos.length == 0) {
            // Returns null rather than an empty map when there is nothing to read.
            return null;
        }
        Map<String, Object> result = new HashMap<>();
        for (UniAdsProto$TTAdsReflectionInfo info : infos) {
            if (info.fields == null || info.fields.length == 0) {
                continue;
            }
            // Every chain starts again from the target, so the infos are independent of each
            // other.
            AdUtils.ReflectiveValue value = AdUtils.wrap(target);
            for (UniAdsProto$TTAdsReflectionFieldDetail field : info.fields) {
                value = value.getField(field.name);
            }
            // A later info with the same name overwrites an earlier one.
            result.put(info.name, value.asString());
        }
        return result;
    }
}
