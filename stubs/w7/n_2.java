// Stand-in for a Firebase callable whose result completes a task (not served; exact class unknown).
package w7;

public interface n_2 {
    Object a() throws Exception;
}
