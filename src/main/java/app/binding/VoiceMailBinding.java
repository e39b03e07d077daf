/*
 * Holds the views of the voice mail screen: the root layout, the message list, and two
 * swipe-to-refresh layouts.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentario.ilias.ui.ViewNoElements;

/** View binding of fragment_voice_mail (written by hand; the build generates no bindings). */
public final class VoiceMailBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    /**
     * Refresh layout around the message list; swipeRefreshNoElements is the second one, shown for
     * the screen without messages.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final SwipeRefreshLayout swipeRefreshNoElements;

    public VoiceMailBinding(LinearLayout root, ViewNoElements noElementsView, RecyclerView recyclerView,
                            SwipeRefreshLayout swipeRefresh, SwipeRefreshLayout swipeRefreshNoElements) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.swipeRefreshNoElements = swipeRefreshNoElements;
    }
}
