// Stand-in for androidx.core WindowInsetsAnimationCompat.Impl30 (private there): wraps the platform animation.
package windowinsets;

import android.view.WindowInsetsAnimation;

public class InsetsAnimationApi30 extends InsetsAnimationImpl {
    public final WindowInsetsAnimation wrapped;

    public InsetsAnimationApi30(WindowInsetsAnimation wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void setFraction(float fraction) {
        wrapped.setFraction(fraction);
    }
}
