// Stand-in for Firebase Performance's AndroidLogger (not served).
package d8;

public class a_2 {
}
