// Stand-in for the ImmutableList that Crashlytics (and Play Billing) keep internally (not served).
package session.report;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FileList extends AbstractList {
    public final List items;

    public FileList(Collection items) {
        this.items = new ArrayList(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
