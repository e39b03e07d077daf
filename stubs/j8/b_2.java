// Stand-in for Firebase Performance's PendingPerfEvent (not served): the message and app state.
package j8;

public class b_2 {
    public Object a;
    public Object b;
}
