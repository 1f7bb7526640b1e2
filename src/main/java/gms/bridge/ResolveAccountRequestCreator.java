/*
 * Rebuilds a ResolveAccountRequest from a parcel. It reads headers until the position reaches the
 * limit from the first reader call and sorts each value into one of four constructor arguments by
 * the number ʾ gives for its header. Other numbers go to a separate reader call, and the request
 * is built only after the final reader call with the limit.
 */
package gms.bridge;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolveAccountRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.ᐨ(parcel);
        Account account = null;
        GoogleSignInAccount signInAccount = null;

        int secondInt;
        int firstInt;
        // Both ints start at 0 and both accounts at null, so any field missing from the parcel
        // keeps that default.
        for (secondInt = 0, firstInt = 0; parcel.dataPosition() < end; ) {
            int header = SafeParcelReader.ˉ(parcel);
            switch (SafeParcelReader.ʾ(header)) {
                case 1:
                    // Numbers 1 to 4 match the constructor's argument positions: first int,
                    // account, second int, sign-in account.
                    firstInt = SafeParcelReader.ˍ(parcel, header);
                    break;
                case 2:
                    account = SafeParcelReader.ᐝ(parcel, header, Account.CREATOR);
                    break;
                case 3:
                    secondInt = SafeParcelReader.ˍ(parcel, header);
                    break;
                case 4:
                    signInAccount = SafeParcelReader.ᐝ(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    // Other numbers leave all four values unchanged.
                    SafeParcelReader.ᐧ(parcel, header);
                    break;
            }
        }

        // Called with the same limit once the loop ends, before the request is built.
        SafeParcelReader.ι(parcel, end);
        return new ResolveAccountRequest(firstInt, account, secondInt, signInAccount);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResolveAccountRequest[size];
    }
}
