// Stand-in for Firebase Remote Config (not served by any registry here): the continuation after the defaults
// are stored (a).
package d.g.d.w;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class f_2 implements SuccessContinuation<d.g.d.w.r.f_2, Void> {

    public static final f_2 a = new f_2();

    @Override
    public Task<Void> then(d.g.d.w.r.f_2 container) {
        return Tasks.forResult(null);
    }
}
