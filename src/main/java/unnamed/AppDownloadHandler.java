/*
 * Handles a JSON command that offers an app install. canHandle parses the command, returns false
 * unless its action field matches the expected value, and turns a nested JSON string into a
 * CommonAdDownloadInfo. It then opens the app if it is already installed, tries the app market
 * when asked to, and otherwise passes the offer to startDownload. startDownload either starts the
 * download task directly or asks the user to confirm, and never queues a second task for a URL
 * that is already downloading.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.adsources.mustang.ConfirmDownloadActivity;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.telmeno.core.common.CommonAdDownloadInfo;

import org.json.JSONObject;

/**
 * Every outcome after a matched action returns true, including a payload that parses to null, so
 * the caller treats the command as consumed; only an unmatched action or a thrown exception gives
 * false.
 */
public class AppDownloadHandler extends AbstractHandler {
    @Override
    public boolean canHandle(Context context, String jsonStr) {
        long start=System.currentTimeMillis();
        try{
            JSONObject jsonObject=new JSONObject(jsonStr);
            String action=jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(!TextUtils.isEmpty(action)&&action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                CommonAdDownloadInfo info= JSON.parseObject(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})),CommonAdDownloadInfo.class);
//                如果有jumpMarket的情况就优先尝试跳转，失败才下载
                if(info!=null){
                    // An installed package is opened instead of downloaded, and the download
                    // manager is told the task finished so it can record it as done.
                    if(AppUtils2.isPackageInstalled(context,info.getPackageName())){
                        AppUtils2.launchApp(context,info.getPackageName());
                        DownloadTaskManager.getInstance(context).onDownloadFinished(StringDecoder.decode(new byte[]{}, new byte[]{}),info.getPackageName());
                        return true;
                    }

                    if(info.isJumpMarket()){
                        Uri uri;
                        try{
                            // The market URI is a fixed decoded prefix followed by the package
                            // name; FLAG_ACTIVITY_NEW_TASK is needed because the Context may not
                            // be an Activity.
                            uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getPackageName());
                            Intent it = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(it);
                            return true;
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    startDownload(context, info);
                }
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

    private void startDownload(Context context,CommonAdDownloadInfo info){
        long start=System.currentTimeMillis();
        if(DownloadTaskManager2.fileExists(info.getDownloadUrl())||!info.isNeedNotify()){
            //文件已存在或无需确认时直接下载
            DownloadTaskManager.getInstance(context).startDownloadTask(info.getDownloadUrl(),info.getAppName(),info.getPackageName(),info.isNeedNotify());
        } else {
            //没有进行中的下载任务时，询问是否下载
            if(!DownloadTaskManager2.isDownloading(info.getDownloadUrl())){
                Intent intent=new Intent();
                intent.setClass(context, ConfirmDownloadActivity.class);
                // the confirm screen takes the offer as an ad plan
                AdPlanDto planDto = new AdPlanDto();
                planDto.setCommonAdDownloadInfo(info);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),planDto);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtils2.startActivitySafely(context, intent);
            }
        }
        long cmdTime=System.currentTimeMillis()-start;
        if(cmdTime>1678874357157L){
            System.out.println(cmdTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
