// Stand-in for Play Core's OnCompleteListener (not served).
package callbacks;

import androidx.emoji2.text.ResultTask;

public interface ResultCallback {
    void onResult(ResultTask task);
}
