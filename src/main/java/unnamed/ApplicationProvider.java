/*
 * Contract for holding an Application set by init and reading it back.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface ApplicationProvider {
    Application getApplication();

    Context getApplicationContext();

    void init(Application application);
}
