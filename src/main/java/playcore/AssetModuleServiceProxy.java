/*
 * Binder proxy for the Play asset module service; passes the remote binder, that interface
 * descriptor and 3 to AbstractBinderProxy.
 */
package playcore;

import android.os.IBinder;

import app.ipc.AbstractBinderProxy;

public final class AssetModuleServiceProxy extends AbstractBinderProxy implements AssetModuleService {
    public AssetModuleServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService", 3);
    }
}
