/*
 * Starts and tracks app downloads that come from an ad plan or from a bare URL, through one shared
 * instance that holds the application context. handleDownload records a bean per download URL and
 * registers a download callback and a broadcast receiver once. It then launches the app if it is
 * installed, opens the file if it is already downloaded, or starts a download. The callbacks in
 * downloadListener refresh or cancel a custom progress notification and send download and install
 * statistics. The notification's button broadcasts back to notifyActionReceiver, which pauses or
 * restarts the task. downloadBeans and notifyPackages are shared state, and their compound updates
 * happen under the downloadBeans lock.
 */
package com.telmeno.core.adcore.ad.adsources.mustang;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.utils.toast.ToastUtils;
import com.telmeno.core.common.CommonAdDownloadInfo;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdEventReporter;
import unnamed.ShownIdRegistry;
import unnamed.DownloadTaskManager2;
import unnamed.StatisticsReporter;
import unnamed.NumberUtils;
import unnamed.AppUtils2;
import unnamed.Logger;

/**
 * Instances come only from getInstance, because the constructor is private.
 */
public class MustangDownloadManager {

	/**
	 * volatile is what makes the double-checked locking in getInstance work, so other threads
	 * never see a half-built instance.
	 */
	private static volatile MustangDownloadManager instance;
	private final static String notificationAction = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Key under which createPendingIntent puts the download URL into the button's broadcast
	 * intent.
	 */
	private final static String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Holds the application context rather than the caller's context, so the long-lived instance
	 * does not keep an Activity alive.
	 */
	private final Context appContext;
	/**
	 * Holds download URLs, not package names, for tasks that should show a progress notification.
	 * addDownloadTask adds a URL only when doNotify is true. It is a plain HashSet, so it is only
	 * touched while holding the downloadBeans lock.
	 */
	private Set<String> notifyPackages = new HashSet<String>();
	/**
	 * Keyed by download URL, one bean per URL, and the first add wins. The concurrent map lets
	 * callbacks and removeByPackage read without locking, while check-then-put runs under
	 * synchronized.
	 */
	private final Map<String, MustangDownloadBean> downloadBeans = new ConcurrentHashMap<String, MustangDownloadBean>();
	/**
	 * Set only inside register, so the callback and receiver are added once per instance.
	 */
	private volatile boolean receiverRegistered;
	/**
	 * Added to DownloadTaskManager2 in register. Each method gets the task's URL and looks up its
	 * bean, and URLs with no bean skip the status and statistics steps.
	 */
	private AdEventReporter downloadListener = new AdEventReporter() {
		@Override
		public void reportImpression(String url) {
			long start = System.currentTimeMillis();
			showProgressNotification(url);
			MustangDownloadBean downloadBean = downloadBeans.get(url);
			if (downloadBean != null) {
				onDownloadStatus(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadBean.getPackageName());
				AdPlanDto adPlanDto = downloadBean.getAdPlanDto();
				if (adPlanDto != null) {
					StatisticsReporter.reportDownloadStart(adPlanDto.getStatisticsAdBean());
				}
			}
			long time = System.currentTimeMillis() - start;
			if (time > 1678874356985L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		@Override
		public void reportLoad(String url, int progress, long total) {
			long start = System.currentTimeMillis();
			// Takes the same lock as showProgressNotification; Java locks are reentrant, so the
			// nested call does not deadlock.
			synchronized (downloadBeans) {
				try {
					MustangDownloadBean downloadBean = downloadBeans.get(url);
					// refresh the notification at most once per second
					if (downloadBean != null && System.currentTimeMillis() - downloadBean.getLastUpdateTime() > 1000) {
						showProgressNotification(url);
						downloadBean.setLastUpdateTime(System.currentTimeMillis());
					}
				} finally {
					long time = System.currentTimeMillis() - start;
					if (time > 1678874356985L) {
						System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}
			}
		}

		@Override
		public void reportClick(String url) {
			long start = System.currentTimeMillis();
			cancelNotification(url);
			MustangDownloadBean downloadBean = downloadBeans.get(url);
			if (downloadBean != null) {
				onDownloadStatus(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadBean.getPackageName());
				// The local path comes from DownloadTaskManager2, keyed by the download URL.
				File file = new File(DownloadTaskManager2.getFilePath(downloadBean.getDownloadUrl()));
				if (appContext != null && file.exists() && file.isFile()) {
					notifyInstallState(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadBean.getPackageName());
					AdPlanDto adPlanDto = downloadBean.getAdPlanDto();
					if (adPlanDto != null) {
						StatisticsReporter.reportDownloadFinish(adPlanDto.getStatisticsAdBean());
						StatisticsReporter.reportInstallStart(adPlanDto.getStatisticsAdBean());
					}
				} else {
					long time = System.currentTimeMillis() - start;
					if (time > 1678874356985L) {
						System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					return;
				}
			}
			long time = System.currentTimeMillis() - start;
			if (time > 1678874356985L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		@Override
		public void reportClose(String url) {
			long start = System.currentTimeMillis();
			cancelNotification(url);
			MustangDownloadBean downloadBean = downloadBeans.get(url);
			if (downloadBean != null) {
				onDownloadStatus(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadBean.getPackageName());
			}
			long time = System.currentTimeMillis() - start;
			if (time > 1678874356985L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		@Override
		public void reportError(String url) {
			long start = System.currentTimeMillis();
			showProgressNotification(url);
			MustangDownloadBean downloadBean = downloadBeans.get(url);
			if (downloadBean != null) {
				onDownloadStatus(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadBean.getPackageName());
			}
			long time = System.currentTimeMillis() - start;
			if (time > 1678874356985L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	};

	/**
	 * Fixed when the instance is built, and passed to setWhen on every refresh, so repeated
	 * updates keep the same timestamp.
	 */
	private long startTime = System.currentTimeMillis();
	/**
	 * Builds the custom notification only for URLs in notifyPackages that have a bean. Size,
	 * progress and status are read from DownloadTaskManager2 rather than the callback's arguments.
	 * Any exception is caught, so a notification failure never propagates into the download
	 * callback.
	 */
	private void showProgressNotification(final String url) {
		long start = System.currentTimeMillis();
		synchronized (this.downloadBeans) {
			if (!notifyPackages.contains(url)) {
				long time = System.currentTimeMillis() - start;
				if (time > 1678874356986L) {
					System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return;
			}
			MustangDownloadBean downloadBean = downloadBeans.get(url);
			if (downloadBean != null) {
				try {
					NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
					RemoteViews rv = new RemoteViews(appContext.getPackageName(), R.layout.ssdk_zhike_download_notification_layout);
					// The channel ID set here has to match the channel created below on Android O
					// and later, or the notification is not shown there.
					builder.setAutoCancel(false).setCustomContentView(rv).setWhen(startTime).setOngoing(false).setAutoCancel(true).setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{})).setSmallIcon(android.R.drawable.stat_sys_download);

					rv.setTextViewText(R.id.download_name, downloadBean.getAppName());
					long totalSize = DownloadTaskManager2.getTotalBytes(url);
					long soFarSize = DownloadTaskManager2.getSoFarBytes(url);
					rv.setTextViewText(R.id.download_size_info, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), NumberUtils.formatSize(soFarSize, 1), NumberUtils.formatSize(totalSize, 1)));
					int progress = DownloadTaskManager2.getProgress(url);
					// The bar's maximum is 100, so getProgress is treated as a percentage.
					rv.setProgressBar(R.id.download_notification_progressbar, 100, progress, false);
					int status = DownloadTaskManager2.getStatus(url);
					String prompt = StringDecoder.decode(new byte[]{}, new byte[]{});
					String state = StringDecoder.decode(new byte[]{}, new byte[]{});
					// Status -2 picks the alternate prompt and state text. The receiver uses the
					// same -2 test to restart instead of pause, so the two checks must change
					// together.
					if (status == -2) {
						prompt = StringDecoder.decode(new byte[]{}, new byte[]{});
						state = StringDecoder.decode(new byte[]{}, new byte[]{});
					}
					rv.setTextViewText(R.id.download_state, state);
					rv.setTextViewText(R.id.pause_btn, prompt);
					rv.setOnClickPendingIntent(R.id.pause_btn, createPendingIntent(url));

					Notification n = builder.build();
					NotificationManager nn = (NotificationManager) appContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
					// Notification channels exist only from API 26. Creating a channel whose ID
					// already exists reuses it, so doing this on every refresh is harmless.
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
						NotificationChannel channel = null;
						channel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
								NotificationManager.IMPORTANCE_LOW);
						channel.enableVibration(false);
						nn.createNotificationChannel(channel);
					}
					// The task ID is also the notification ID, which lets cancelNotification
					// remove it knowing only the URL.
					int taskId = DownloadTaskManager2.getTaskId(url);
					nn.notify(taskId, n);
					// Lets the tracking helper record the posted notification.
					PushAutoTrackHelper.onNotify(nn, taskId, n);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		long time = System.currentTimeMillis() - start;
		if (time > 1678874356986L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Finds the notification through the task ID of the URL; errors are printed and swallowed.
	 */
	private void cancelNotification(final String url) {
		long start = System.currentTimeMillis();
		try {
			NotificationManager nn = (NotificationManager) appContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
			nn.cancel(DownloadTaskManager2.getTaskId(url));
		} catch (Exception e) {
			e.printStackTrace();
		}
		long time = System.currentTimeMillis() - start;
		if (time > 1678874356986L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Targets this app's package and adds the package name as a category, matching the filter in
	 * register. The request code is the task ID shifted right by two, so task 13 gives 3.
	 * FLAG_UPDATE_CURRENT replaces the stored URL extra when the same PendingIntent is reused.
	 */
	private PendingIntent createPendingIntent(final String url) {
			long start = System.currentTimeMillis();
			Intent intent = new Intent();
			intent.putExtra(extraKey, url);
			intent.setAction(notificationAction);
			intent.addCategory(appContext.getPackageName());
			intent.setPackage(appContext.getPackageName());
			int requestCode = DownloadTaskManager2.getTaskId(url) >> 2;
			PushAutoTrackHelper.hookIntentGetBroadcast(appContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			PendingIntent pB = PendingIntent.getBroadcast(appContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			PushAutoTrackHelper.hookPendingIntentGetBroadcast(pB, appContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			long time = System.currentTimeMillis() - start;
			if (time > 1678874356986L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return pB;
		}

	/**
	 * Must run before a download starts, which handleDownload ensures, so that downloadListener
	 * receives that task's callbacks.
	 */
	private void register() {
		long start = System.currentTimeMillis();
		if (!receiverRegistered) {
			AdCoreContext.ensureInit();
			DownloadTaskManager2.getInstance(appContext).addCallback(downloadListener);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(notificationAction);
			intentFilter.addCategory(appContext.getPackageName());
			// Matches the action and package category that createPendingIntent puts on the button
			// intent.
			appContext.registerReceiver(notifyActionReceiver, intentFilter);
			receiverRegistered = true;
			}
			long time = System.currentTimeMillis() - start;
			if (time > 1678874356986L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

	/**
	 * Handles taps on the notification button; intents with no action are ignored.
	 */
	private BroadcastReceiver notifyActionReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			long start = System.currentTimeMillis();
			PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
			String action = intent == null ? null : intent.getAction();
			if (action == null) {
				long time = System.currentTimeMillis() - start;
				if (time > 1678874356985L) {
					System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return;
			}
			if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				String url = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
				// Only acts on URLs that have a bean, so stray or empty extras do nothing.
				if (!TextUtils.isEmpty(url) && downloadBeans.containsKey(url)) {
					// a failed task is restarted, any other one is paused
					if (DownloadTaskManager2.getStatus(url) == -2) {
						// Restarts through startDownloadByUrl with null names. Because
						// addDownloadTask ignores known URLs, the original bean and notification
						// setting stay in place.
						startDownloadByUrl(url, null, null);
					} else {
						// Pauses, then redraws the notification at once so its text reflects the
						// new status.
						DownloadTaskManager2.getInstance(context).pause(url);
						showProgressNotification(url);
					}
				}
			}
			long time = System.currentTimeMillis() - start;
			if (time > 1678874356985L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	};

	/**
	 * Only the first call for a URL stores a bean and the notify flag; later calls change nothing
	 * in the map or set. ShownIdRegistry still receives the package name on every call.
	 */
	private void addDownloadTask(String downloadUrl, String appName, String packageName, boolean doNotify, AdPlanDto adPlanDto) {
		long start = System.currentTimeMillis();
		synchronized (this.downloadBeans) {
			if (downloadBeans.containsKey(downloadUrl)) {
				long time = System.currentTimeMillis() - start;
				if (time > 1678874356986L) {
					System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return;
			}
			this.downloadBeans.put(downloadUrl, new MustangDownloadBean(downloadUrl, appName, packageName, adPlanDto));
			if (doNotify) {
				notifyPackages.add(downloadUrl);
			}
		}
		ShownIdRegistry.getInstance().addId(packageName);
		long time = System.currentTimeMillis() - start;
		if (time > 1678874356986L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}


	private MustangDownloadManager(Context context) {
		this.appContext = context.getApplicationContext();
	}

	/**
	 * Double-checked creation; the context is used only by the call that builds the instance. A
	 * failure during construction is rethrown.
	 */
	public static MustangDownloadManager getInstance(Context context) {
		long start = System.currentTimeMillis();
		if (instance == null) {
			synchronized (MustangDownloadManager.class) {
				try {
					if (instance == null) {
						instance = new MustangDownloadManager(context);
					}
				} catch (Throwable th2) {
					long time = System.currentTimeMillis() - start;
					if (time > 1678874356986L) {
						System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					throw th2;
				}
			}
		}
		MustangDownloadManager result = instance;
		long time = System.currentTimeMillis() - start;
		if (time > 1678874356986L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Takes the URL, names and notify flag from the plan's download info. A null plan or null info
	 * throws.
	 */
	public void startDownload(AdPlanDto adPlanDto) {
		long start = System.currentTimeMillis();
		CommonAdDownloadInfo info = adPlanDto.getCommonAdDownloadInfo();
		handleDownload(info.getDownloadUrl(), info.getAppName(), info.getPackageName(), info.isNeedNotify(), adPlanDto);
		long time = System.currentTimeMillis() - start;
		if (time > 1678874356986L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * A URL-only download: no notification and no ad-plan statistics. The parameters are passed on
	 * to handleDownload in its own appName, packageName order.
	 */
	public void startDownloadByUrl(String downloadUrl, String packageName, String appName) {
		long start = System.currentTimeMillis();
		handleDownload(downloadUrl, appName, packageName, false, null);
		long time = System.currentTimeMillis() - start;
		if (time > 1678874356986L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}


	/**
	 * The bean is stored and register runs before any branch, so callbacks for a newly started
	 * task can find their bean.
	 */
	private void handleDownload(String downloadUrl, String appName, String packageName, boolean doNotify, AdPlanDto adPlanDto) {
		long start = System.currentTimeMillis();
		Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadUrl);
		addDownloadTask(downloadUrl, appName, packageName, doNotify, adPlanDto);
			register();
		if (AppUtils2.isPackageInstalled(appContext, packageName)) {
				AppUtils2.launchApp(appContext, packageName);
				onDownloadStatus(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName);
			} else {
				// An already downloaded file skips the download and goes straight to the install
				// intent.
				if (!DownloadTaskManager2.fileExists(downloadUrl)) {
					DownloadTaskManager2.getInstance(appContext).download(downloadUrl, appName, false);
					ToastUtils.makeText(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
				} else {
					File file = new File(DownloadTaskManager2.getFilePath(downloadUrl));
					AppUtils2.startFileIntent(appContext, file);
					notifyInstallState(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName);
					if (adPlanDto != null) {
						StatisticsReporter.reportInstallStart(adPlanDto.getStatisticsAdBean());
					}
					}
			}
			long time = System.currentTimeMillis() - start;
			if (time > 1678874356986L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

	/**
	 * Looks for the first bean with this package, reports install finish for ad-plan beans, and
	 * removes it. Removing while iterating is allowed by ConcurrentHashMap's weakly consistent
	 * iterator. Only one entry is removed per call. A null packageName throws, and when nothing
	 * matches it calls notifyInstallState and returns false.
	 */
	public boolean removeByPackage(String packageName) {
		long start = System.currentTimeMillis();
			for (String url : downloadBeans.keySet()) {
				MustangDownloadBean mustangDownloadBean = downloadBeans.get(url);
				if (mustangDownloadBean != null && packageName.equals(mustangDownloadBean.getPackageName())) {
					AdPlanDto adPlanDto = mustangDownloadBean.getAdPlanDto();
					if (adPlanDto != null) {
						StatisticsReporter.reportInstallFinish(adPlanDto.getStatisticsAdBean());
					}
					downloadBeans.remove(url);
					long time = System.currentTimeMillis() - start;
					if (time > 1678874356986L) {
						System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					return true;
				}
			}
			notifyInstallState(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName);
			long time = System.currentTimeMillis() - start;
			if (time > 1678874356986L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		return false;
	}

	public void notifyInstallState(String title, String packageName) {
		long start = System.currentTimeMillis();
		long time = System.currentTimeMillis() - start;
		if (time > 1678874356986L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void onDownloadStatus(String title, String packageName) {
		long start = System.currentTimeMillis();
		long time = System.currentTimeMillis() - start;
		if (time > 1678874356986L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
