/*
 * Rebuilds a ResolveAccountResponse from a parcel. It reads headers until the position reaches the
 * limit from the first reader call and routes values by the number ʾ gives for each header: 1 is
 * an int, 2 a binder, 3 a ConnectionResult, and 4 and 5 are two flags.
 */
package gms.bridge;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolveAccountResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.ᐨ(parcel);

        boolean firstFlag;
        boolean secondFlag;
        int firstInt;
        ConnectionResult result;
        IBinder binder;
        // The defaults are null, 0 and false, so fields absent from the parcel reach the
        // constructor unchanged.
        for (result = null, binder = null, firstInt = 0, firstFlag = false, secondFlag = false; parcel.dataPosition() < end; ) {
            int header = SafeParcelReader.ˉ(parcel);
            switch (SafeParcelReader.ʾ(header)) {
                case 1:
                    firstInt = SafeParcelReader.ˍ(parcel, header);
                    break;
                case 2:
                    binder = SafeParcelReader.ˌ(parcel, header);
                    break;
                case 3:
                    result = SafeParcelReader.ᐝ(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 4:
                    // Numbers 4 and 5 use the same reader call; their order here is the order of
                    // the last two constructor arguments.
                    firstFlag = SafeParcelReader.ʿ(parcel, header);
                    break;
                case 5:
                    secondFlag = SafeParcelReader.ʿ(parcel, header);
                    break;
                default:
                    // Any other number leaves all five values as they were.
                    SafeParcelReader.ᐧ(parcel, header);
            }
        }

        SafeParcelReader.ι(parcel, end);
        // Values are passed in the order of their numbers, 1 through 5.
        return new ResolveAccountResponse(firstInt, binder, result, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResolveAccountResponse[size];
    }
}
