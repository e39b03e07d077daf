// Stand-in for GMS signin.SignInOptions (play-services-base internal, not served): the default options.
package k4;

public final class a_2 {
    public static final a_2 a = new a_2();
}
