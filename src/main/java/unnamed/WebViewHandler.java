/*
 * Handles a JSON command that opens a web view screen. canHandle needs a matching action and a
 * params object. It copies the params fields into Intent extras, each with a fixed default, and
 * adds a statistics action id built from the location tag and scene. It then chooses one of two
 * web view activities by the style number and starts it in a new task. Any exception, including a
 * failed activity start, makes it return false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telmeno.core.adcore.web.CommonWebViewActivity;
import com.telmeno.core.adcore.web.CommonWebViewStyle1Activity;
import com.telmeno.core.base.common.ad.SceneAdPath;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class WebViewHandler extends AbstractHandler {
    @Override
    public boolean canHandle(Context context, String jsonStr) {
        long start=System.currentTimeMillis();
        try{
            JSONObject jsonObject=new JSONObject(jsonStr);
            String action=jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject params=jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Both conditions must hold, so a matching action without a params object is rejected.
            if(!TextUtils.isEmpty(action)&&action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))&&params!=null){
                // An absent style reads as 0, which selects the default activity below.
                int style=params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

                Intent intent=new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),style);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                String adlocationtag=params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),adlocationtag);
                // Each optBoolean call supplies its own default for an absent or unparsable field,
                // so changing a true to false here changes behaviour for every command that leaves
                // the field out.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),true));
                String sceneType=params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String sceneName=params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),sceneType);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),sceneName);
                // The action id is built from the same tag and scene values that were just put on
                // the intent, so the statistics id and the screen's extras agree.
                String action_id = com.telmeno.core.statistics.StatisticsHelper.buildActionId(adlocationtag, new SceneAdPath(sceneType, sceneName));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),action_id);
                // setFlags replaces the flags instead of adding to them, which is harmless here
                // because none were set before.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This optBoolean has no explicit default, so an absent field reads as false.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The whole params object is also attached through ActionDispatcher, after the
                // individual extras.
                ActionDispatcher.putJsonExtra(intent,params);
                ActionDispatcher.putExtras(intent,StringDecoder.decode(new byte[]{}, new byte[]{}),adlocationtag);
                // Only style 1 uses the alternate activity; 0, negative and any other value use
                // the default one.
                if(style==1){
                    intent.setClass(context,CommonWebViewStyle1Activity.class);
                    // These extras are written after the shared ones, so if either key matches one
                    // set above, the forced false here overrides the value from params.
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}) , false);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }else{
                    params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    intent.setClass(context,CommonWebViewActivity.class);
                }
                // No Activity Context is needed because of the new-task flag; a missing activity
                // throws and the catch returns false.
                context.startActivity(intent);
            } else {
                return false;
            }

        }catch (Exception e){
            e.printStackTrace();
            return false;
        } finally {
            long cmdTime=System.currentTimeMillis()-start;
            // The elapsed time is printed only when it exceeds this constant.
            if(cmdTime>1678874357157L){
                System.out.println(cmdTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return true;
    }
}
