/*
 * Rebuilds a zzb from a parcel. It reads headers in a loop while the parcel's position is below
 * the limit from the first reader call, then passes the bundle and Feature array to the zzb
 * constructor.
 */
package gms.bridge;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zzb;

public final class FeatureBundleCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.ᐨ(parcel);
        // Both stay null when their field never appears in the parcel.
        Feature[] features = null;
        Bundle bundle = null;

        int header;
        while (parcel.dataPosition() < end) {
            header = SafeParcelReader.ˉ(parcel);
            switch (SafeParcelReader.ʾ(header)) {
                case 1:
                    bundle = SafeParcelReader.ˏ(parcel, header);
                    break;
                case 2:
                    features = SafeParcelReader.ʽ(parcel, header, Feature.CREATOR);
                    break;
                // Any other value from ʾ goes to this reader call and changes neither result.
                default:
                    SafeParcelReader.ᐧ(parcel, header);
            }
        }
        SafeParcelReader.ι(parcel, end);
        return new zzb(bundle, features);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array has the requested length, and every slot is null.
        return new zzb[size];
    }
}
