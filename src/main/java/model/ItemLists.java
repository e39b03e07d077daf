/*
 * Holds two raw lists, pending and sent, each created empty and never replaced.
 */
package model;

import java.util.ArrayList;

public final class ItemLists {

    public final ArrayList pendingItems;

    public final ArrayList sentItems;

    public ItemLists() {
        this.pendingItems = new ArrayList();
        this.sentItems = new ArrayList();
    }
}
