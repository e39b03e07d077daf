/*
 * Builds a back stack of intents and launches it as a new task. addParentStack adds the parent
 * chain of an activity. startActivities launches the list with the first intent flagged to start
 * the task, and iterator walks the live list.
 */
package compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

public final class TaskStackBuilder implements Iterable {

    public final ArrayList intents = new ArrayList();

    public final Context context;

    public TaskStackBuilder(Context context) {
        this.context = context;
    }

    public final void addParentStack(ComponentName sourceActivityComponentName) {
        Intent parent;
        final ArrayList intents = this.intents;
        // Every parent is inserted at the size the list had on entry, so farther ancestors end up
        // first: starting from [X] with parents B then A, the list becomes [X, A, B]. The source
        // activity itself is not added.
        final int insertAt = intents.size();
        final Context context = this.context;

        try {
            parent = NavUtils.getParentActivityIntent(context, sourceActivityComponentName);
            while (parent != null) {
                intents.add(insertAt, parent);
                parent = NavUtils.getParentActivityIntent(context, parent.getComponent());
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(e);
        }
    }

    public final void startActivities() {
        ArrayList intents = this.intents;

        if (intents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }

        Intent[] result = new Intent[0];
        result = (Intent[]) intents.toArray(result);
        Intent firstIntent = result[0];
        // The first intent is copied so that the added flags do not change the stored one.
        firstIntent = new Intent(firstIntent);
        // NEW_TASK | CLEAR_TASK | TASK_ON_HOME
        Intent intent = firstIntent.addFlags(268484608);
        result[0] = intent;

        ContextCompat.startActivities(context, result, null);
    }

    @Override
    public final Iterator iterator() {
        return this.intents.iterator();
    }
}
