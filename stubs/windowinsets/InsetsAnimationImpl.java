// Stand-in for androidx.core WindowInsetsAnimationCompat.Impl (package-private there).
package windowinsets;

public abstract class InsetsAnimationImpl {
    public abstract void setFraction(float fraction);
}
