// Stand-in for the GMS measurement app metadata (play-services-measurement internal, not served):
// j is the app id, E the stored consent settings.
package j4;

public class w5_2 {
    public String j;
    public String E;
}
