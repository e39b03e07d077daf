package app.tasks;

import com.fentario.ilias.fragments.home.ServicesFragment;

/**
 * Two-argument callback. Only the first Boolean decides anything: true starts ServiceIdSaveTask
 * for this name, and false does nothing.
 */
public final class ServicesToggleHandler extends d9.f_2 implements c9.p_2 {
    public final ServicesFragment servicesFragment;
    public final String name;

    public ServicesToggleHandler(ServicesFragment servicesFragment, String str) {
        super(2);
        this.servicesFragment = servicesFragment;
        this.name = str;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ((Boolean) obj2).booleanValue();
        if (booleanValue) {
            ServicesFragment servicesFragment = this.servicesFragment;
            q6.a_2.l(r9.d_2.c0(servicesFragment.getViewModel()), l9.c0_2.b, new ServiceIdSaveTask(servicesFragment, this.name, null), 2);
        }
        return r8.i_2.a;
    }
}
