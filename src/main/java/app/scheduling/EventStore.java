/*
 * Contract for a set of client events keyed by string id: persist, remove, clear and count.
 */
package app.scheduling;

import java.util.Set;

import gms.client.ClientEvent;

public interface EventStore  {
    Set getEventIds() ;

    void persistEvent(ClientEvent gEvent, Set  set);

    void clear();

    void removeEvent(String eventId) ;

    boolean isEmpty();

    int size();
}
