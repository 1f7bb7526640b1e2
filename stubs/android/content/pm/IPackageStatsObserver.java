package android.content.pm;

/**
 * Stand-in for Android's hidden IPackageStatsObserver (absent from the public SDK jar), in the
 * smallest form GarbageScanner implements; on a device the platform's own class is used.
 */
public interface IPackageStatsObserver extends android.os.IInterface {
    void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws android.os.RemoteException;

    /**
     * Lacks the platform Stub's onTransact and asInterface.
     */
    abstract class Stub extends android.os.Binder implements IPackageStatsObserver {
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
