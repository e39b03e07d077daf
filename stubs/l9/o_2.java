// Stand-in for kotlinx.coroutines CompletedWithCancellation (in kotlinx-coroutines 1.7, gone from
// the 1.10 on this build): a result paired with its cancellation handler.
package l9;

import kotlin.jvm.functions.Function1;

public final class o_2 {
    public final Object result;
    public final Function1 onCancellation;

    public o_2(Object result, Function1 onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}
