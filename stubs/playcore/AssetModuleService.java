// Stand-in for Play Core's IAssetModuleService binder interface (outside internal, not served).
package playcore;

import android.os.IInterface;

public interface AssetModuleService extends IInterface {
}
