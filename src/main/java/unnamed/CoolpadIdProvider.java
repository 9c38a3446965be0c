/*
 * Obtains a device identifier from a vendor system service over Binder. getName binds to the
 * service by explicit component and waits for the binder on the static queue in
 * ServiceConnectionHolder. It wraps that binder in CoolpadIdManagerProxy to run one transaction,
 * then unbinds in a finally block whenever binding succeeded. Every failure is logged and becomes
 * a null result instead of an exception.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import cn.gravity.android.utils.GELog;

public class CoolpadIdProvider implements DeviceIdProvider {

    private final Context context;
    /**
     * One connection object per provider, used for both bindService and unbindService so that the
     * unbind matches the bind.
     */
    private final ServiceConnectionHolder serviceConnection;

    public CoolpadIdProvider(Context context) {
        this.context = context;
        this.serviceConnection = new ServiceConnectionHolder();
    }

    @Override
    public boolean isEnabled() {
        // Always reports availability; whether the service exists is only found out when getName
        // tries to bind.
        return true;
    }

    @Override
    public String getName() {
        String identifier = null;
        boolean bound = false;
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.coolpad.deviceidsupport", "com.coolpad.deviceidsupport.DeviceIdService"));
            // bound records whether binding succeeded, and the finally block relies on it so
            // unbindService is only called for a connection that was actually bound.
            bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            if (bound) {
                // take blocks the calling thread until a binder is on the static queue; an
                // interruption lands in the catch below and yields null.
                final IBinder iBinder = ServiceConnectionHolder.binderQueue.take();
                CoolpadIdManagerProxy proxy = new CoolpadIdManagerProxy(iBinder);
                identifier = proxy.queryIdentifier(context.getPackageName());
            }
        } catch (Throwable e) {
            GELog.e("GE.CoolpadImpl", e.getMessage());
        } finally {
            if (bound) {
                try {
                    context.unbindService(serviceConnection);
                } catch (Throwable e) {
                    GELog.e("GE.CoolpadImpl", e.getMessage());
                }
            }
        }
        return identifier;
    }

    static class CoolpadIdManagerProxy implements IInterface {

        private final IBinder remote;

        CoolpadIdManagerProxy(IBinder remote) {
            this.remote = remote;
        }

        public String queryIdentifier(String pkgName) {
            String identifier = null;
            final Parcel data = Parcel.obtain();
            final Parcel reply = Parcel.obtain();
            try {
                // The interface token is written first so the remote side can check which
                // interface the caller targets before it reads the package name.
                data.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
                data.writeString(pkgName);
                remote.transact(2, data, reply, 0);
                // readException rethrows any exception the remote side reported, and the catch
                // below turns it into a null identifier.
                reply.readException();
                identifier = reply.readString();
            } catch (Throwable e) {
                GELog.e("GE.CoolpadImpl", e.getMessage());
            } finally {
                // Both parcels come from the shared pool and are recycled on every path, success
                // or failure.
                data.recycle();
                reply.recycle();
            }
            return identifier;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

    }

}
