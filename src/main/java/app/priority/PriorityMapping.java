/*
 * Translates datatransport Priority constants to small integers and back. The static block fills
 * valueByPriority (DEFAULT 0, VERY_LOW 1, HIGHEST 2) and then derives priorityByValue from it, so
 * the two tables stay inverse as long as each new pair is put into the HashMap before the loop
 * runs.
 */
package app.priority;

import com.google.android.datatransport.Priority;

import android.util.SparseArray;


import java.util.HashMap;
import java.util.Iterator;

public abstract class PriorityMapping {
    public static final SparseArray priorityByValue;
    public static final HashMap valueByPriority;

    static {
        valueByPriority = new HashMap();
        priorityByValue = new SparseArray();
        valueByPriority.put((Object)Priority.DEFAULT, (Object)0);
        valueByPriority.put((Object)Priority.VERY_LOW, (Object)1);
        valueByPriority.put((Object)Priority.HIGHEST, (Object)2);
        // HashMap key order is unspecified. When a key is not the largest so far,
        // SparseArray.append falls back to a sorted insert, so lookups still work.
        final Iterator iterator = valueByPriority.keySet().iterator();
        while (iterator.hasNext()) {
            final Priority priority = (Priority)iterator.next();
            priorityByValue.append(((Integer)PriorityMapping.valueByPriority.get(priority)).intValue(), (Object)priority);
        }
    }

    public static Priority getPriorityFromValue(final int n) {
        final Priority priority = (Priority)PriorityMapping.priorityByValue.get(n);
        if (priority != null) {
            return priority;
        }
        // Any integer outside the table, such as 3 or -1, ends here.
        throw new IllegalArgumentException("Unknown Priority for value " + n);
    }

    public static int getPriorityValue(final Priority priority) {
        final Integer n = (Integer)PriorityMapping.valueByPriority.get(priority);
        if (n != null) {
            return n;
        }
        // A null argument also ends here, because HashMap.get(null) returns null for this map.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
}
