/*
 * Handles a JSON ad payload. When the payload's action field matches, it parses the embedded plan
 * and takes one of three routes: launch the app if it is already installed, open a market page for
 * the package, or pass the plan to the download path. canHandle chooses the route from the plan's
 * download info. dispatchAdPlan then either starts the download at once or first asks the user to
 * confirm through ConfirmDownloadActivity. Both methods time themselves and print only when the
 * elapsed time passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.adsources.mustang.ConfirmDownloadActivity;
import com.telmeno.core.adcore.ad.adsources.mustang.MustangDownloadManager;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.telmeno.core.common.CommonAdDownloadInfo;

import org.json.JSONObject;

public class AdPayloadHandler extends AbstractHandler {
    @Override
    public boolean canHandle(Context context, String json) {
        long startTime = System.currentTimeMillis();
        boolean canDealWith = false;
        try {
            // Json解析
            JSONObject jsonObj = new JSONObject(json);
            String act = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An empty or different action leaves canDealWith false, so the payload is reported as
            // not handled.
            if (!TextUtils.isEmpty(act) && act.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String key = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdPlanDto plan = JSON.parseObject(key, AdPlanDto.class);
                //商业adplan
                CommonAdDownloadInfo info = plan.getCommonAdDownloadInfo();
                if (info != null){
                    // An installed app is launched directly, and the download manager is told its
                    // status instead of downloading the app again.
                    if (AppUtils2.isPackageInstalled(context,info.getPackageName())){
                        AppUtils2.launchApp(context,info.getPackageName());
                        MustangDownloadManager.getInstance(context).onDownloadStatus(StringDecoder.decode(new byte[]{}, new byte[]{}),info.getPackageName());
                    }else if (info.isJumpMarket()){
                        // If the market intent cannot be started, the plan falls back to the
                        // normal download dispatch.
                        try {
                            Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getPackageName());
                            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }catch (Exception e){
                            e.printStackTrace();
                            dispatchAdPlan(context,plan);
                        }
                    }else {
                        dispatchAdPlan(context,plan);
                    }
                }
                canDealWith = true;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentMills = System.currentTimeMillis() - startTime;
        if (currentMills > 1678874357158L) {
            System.out.println(currentMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canDealWith;
    }

    /**
     * Expects non-null download info, which canHandle checks before calling. An existing file, or
     * a plan that needs no notice, downloads straight away. Otherwise the user is asked to
     * confirm, unless that URL is already downloading, in which case nothing happens.
     */
    private void dispatchAdPlan(Context context, AdPlanDto adPlanDto){
        long startTime = System.currentTimeMillis();
        CommonAdDownloadInfo info = adPlanDto.getCommonAdDownloadInfo();
        if (DownloadTaskManager2.fileExists(info.getDownloadUrl()) || !info.isNeedNotify()){
            MustangDownloadManager.getInstance(context).startDownload(adPlanDto);
        }else {
            if (!DownloadTaskManager2.isDownloading(info.getDownloadUrl())){
                Intent intent = new Intent();
                intent.setClass(context, ConfirmDownloadActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adPlanDto);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtils2.startActivitySafely(context, intent);
            }
        }
        long currentMills = System.currentTimeMillis() - startTime;
        if (currentMills > 1678874357158L) {
            System.out.println(currentMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
