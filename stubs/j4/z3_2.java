// Stand-in for a GMS measurement service component (play-services-measurement internal, not
// served): a is the service core it runs on.
package j4;

public class z3_2 {
    public q5_2 a;
}
