/*
 * Binder proxy for the asset pack extraction service callback; passes the binder, that interface
 * descriptor and 3 to AbstractBinderProxy.
 */
package playcore;

import android.os.IBinder;

import app.ipc.AbstractBinderProxy;

public final class AssetPackExtractionCallbackProxy extends AbstractBinderProxy {
    public AssetPackExtractionCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback", 3);
    }
}
