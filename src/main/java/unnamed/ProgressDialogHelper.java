/*
 * Builds a ProgressDialog, which is an AlertDialog subclass, for the given context and marks it
 * non-cancelable before returning it to the caller.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.widget.ProgressDialog;

public class ProgressDialogHelper {

    public static AlertDialog createProgressDialog(Context context) {
        {
            long elapsed_ = System.currentTimeMillis();
            AlertDialog progressDialog = new ProgressDialog(context);
            // Back presses and taps outside will not close it, so the caller must dismiss it.
            progressDialog.setCancelable(false);
            long elapsed = System.currentTimeMillis() - elapsed_;
            if (elapsed > 1678874357335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return progressDialog;
        }
    }
}
