// Stand-in for Material's BaseProgressIndicator view (its state fields are private there).
package progress;

import android.content.Context;
import android.widget.ProgressBar;

public class LinearProgressView extends ProgressBar {
    public int showDelay;
    public int storedProgress;
    public boolean storedProgressAnimated;
    public boolean modeChangeRequested;
    public int visibilityAfterHide;

    public LinearProgressView(Context context) {
        super(context);
    }

    public void applyProgress(int progress, boolean animated) {
        setProgress(progress, animated);
    }
}
