/*
 * Supplies the Context and the parent ViewGroup that ad view holders inflate their layouts
 * against.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface AdViewHost {
    Context getContext();
    void prepare();
    ViewGroup getContainer();
}
