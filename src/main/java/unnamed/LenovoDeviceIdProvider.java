/*
 * Reads a device identifier from a fixed vendor service over Binder. getName binds to the service
 * and blocks until ServiceConnectionHolder's static binderQueue yields a binder. It then calls
 * transaction 1 through DeviceIdInterfaceProxy and unbinds. Every failure is logged and turns into
 * a null id.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import cn.gravity.android.utils.GELog;

class LenovoDeviceIdProvider implements NamedToggle {

    private final ServiceConnectionHolder connection;
    private final Context context;

    public LenovoDeviceIdProvider(Context context) {
        this.context = context;
        this.connection = new ServiceConnectionHolder();
    }

    @Override
    public boolean isEnabled() {
        // Always reports enabled; availability shows up only as a null id from getName.
        return true;
    }

    @Override
    public String getName() {
        String id = null;
        boolean bound = false;

        try {

            final Intent intent = new Intent();
            intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            if (bound) {
                // 返回数据
                final IBinder service = ServiceConnectionHolder.binderQueue.take();
                final DeviceIdInterfaceProxy proxy = new DeviceIdInterfaceProxy(service);
                id = proxy.getId();
            }

        } catch (Throwable e) {
            GELog.e("GE.LenovoImpl", e.getMessage());
        } finally {
            // 释放资源
            if (bound) {
                // Unbinds only after a successful bind, and a failure to unbind is logged rather
                // than thrown.
                try {
                    context.unbindService(connection);
                } catch (Throwable e) {
                    GELog.e("GE.LenovoImpl", e.getMessage());
                }
            }
        }

        return id;

    }

    //region ## 嵌套类

    static final class DeviceIdInterfaceProxy implements IInterface {

        private final IBinder remote;

        private DeviceIdInterfaceProxy(IBinder remote) {
            this.remote = remote;
        }

        public String getId() {
            String result = null;
            Parcel request = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {

                // 与服务端约定Descriptor
                request.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");

                // 调用远程方法
                remote.transact(1, request, reply, 0);
                // readException rethrows an exception raised by the remote side; the catch below
                // turns it into a null result. The string is read only after that check.
                reply.readException();
                result = reply.readString();

            } catch (Throwable e) {
                GELog.e("GE.LenovoImpl", e.getMessage());
            } finally {
                // Both parcels are always returned to the pool, even when transact or a read
                // throws.
                request.recycle();
                reply.recycle();
            }
            return result;
        }

        @Override
        public IBinder asBinder() {
            return this.remote;
        }

    }

    //endregion


}
