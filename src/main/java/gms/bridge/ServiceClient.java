/*
 * Extends u2bd_2 and forwards ˈ, ˉ and ͺ to the delegate, sends ﹶ on to the delegate's ʾ with the
 * same arguments, and leaves ˌ to the superclass.
 */
package gms.bridge;

import android.os.IBinder;
import android.os.IInterface;

public class ServiceClient<T extends IInterface> extends com.google.android.gms.common.internal.u2bd_2<T> {

    /**
     * The constructor does not set this, so it must be assigned before any forwarding call, or
     * that call throws a NullPointerException.
     */
    public com.google.android.gms.common.api.u2cf_2.u2be_2<T> delegate;

    @Override
    public String ˈ() {
        return delegate.ˈ();
    }

    @Override
    public T ˉ(IBinder binder) {
        return delegate.ˉ(binder);
    }

    @Override
    public int ˌ() {
        return super.ˌ();
    }

    @Override
    public String ͺ() {
        return delegate.ͺ();
    }

    public com.google.android.gms.common.api.u2cf_2.u2be_2<T> getDelegate() {
        return delegate;
    }

    @Override
    public void ﹶ(int i, T service) {
        delegate.ʾ(i, service);
    }

    protected ServiceClient() {
        // The superclass receives nulls and 0 for every argument.
        super(null, null, 0, null, null, null);
    }
}
