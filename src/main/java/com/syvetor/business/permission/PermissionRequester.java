/*
 * Routes permission requests and their results for MustCheckPermissionActivity through two flows:
 * storage and phone-state. Each request method either reports an existing grant at once, hands a
 * rationale request to the activity, or asks the system with that flow's request code.
 * handleRequestResult uses the code to choose the flow and calls the matching grant, denied or
 * never-ask-again handler on the activity. The two PermissionRequest classes let the rationale
 * path continue or cancel later without keeping the activity alive.
 */
package com.syvetor.business.permission;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PermissionRequester {

	/**
	 * These codes are echoed back in onRequestPermissionsResult, and they are how
	 * handleRequestResult tells the two flows apart.
	 */
	private static final int STORAGE_REQUEST_CODE = 0;
	private static final int PHONE_STATE_REQUEST_CODE = 1;

	private static final String[] STORAGE_PERMISSIONS  = new String[] {};
	private static final String[] PHONE_STATE_PERMISSIONS = new String[] {};

	private PermissionRequester() {
	}

	static void requestStoragePermission(MustCheckPermissionActivity activity) {
        String[] permissions = STORAGE_PERMISSIONS;

        // An existing grant skips the system dialog and goes straight to the flow's granted
        // handler.
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
			activity.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
			activity.onStorageShowRationale(new StorageRequest(activity));
        } else {
			ActivityCompat.requestPermissions(activity, permissions, STORAGE_REQUEST_CODE);
        }
	}

	static void requestPhoneStatePermission(MustCheckPermissionActivity activity) {
        String[] permissions = PHONE_STATE_PERMISSIONS;

        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
			activity.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
			activity.onStorageNotPhoneStateShowRationale(new PhoneStateRequest(activity));
        } else {
			ActivityCompat.requestPermissions(activity, permissions, PHONE_STATE_REQUEST_CODE);
        }
	}

	static void handleRequestResult(MustCheckPermissionActivity activity, int requestCode, int[] grantResults) {
		// A request code other than these two falls through the switch and is ignored.
		switch (requestCode) {
			case STORAGE_REQUEST_CODE:
				// verifyPermissions decides whether the whole set counts as granted from the grant
				// results the system returned.
				if (PermissionUtils.verifyPermissions(grantResults)) {
					activity.checkStorageNeedPermission();
				} else {
					// After a denial, the system no longer advising a rationale is read as
					// never-ask-again. If it still advises one, the answer counts as an ordinary
					// denial.
					if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
						activity.onStorageNeverAskAgain();
					} else {
						activity.onStorageDenied();
					}
				}
				break;

			case PHONE_STATE_REQUEST_CODE:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					activity.checkStorageNotPhoneStateNeedPermission();
				} else {
					if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PHONE_STATE_PERMISSIONS)) {
						activity.onStorageNotPhoneStateNeverAskAgain();
					} else {
						activity.onStorageNotPhoneStateDenied();
					}
				}

				break;
		}
	}

	/**
	 * Holds the activity weakly, so a pending rationale request does not keep a closed activity in
	 * memory. Once the activity is collected, proceed and cancel do nothing.
	 */
	private static final class StorageRequest implements PermissionRequest {

		private final WeakReference<MustCheckPermissionActivity> activityRef;

		private StorageRequest(MustCheckPermissionActivity activity) {
			activityRef = new WeakReference<MustCheckPermissionActivity>(activity);
		}

		@Override
		public void proceed() {
			MustCheckPermissionActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}

			ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
		}

		@Override
		public void cancel() {
			MustCheckPermissionActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}

			// Cancelling the rationale is treated like a storage denial, which records the 24-hour
			// quiet period.
			activity.onStorageDenied();
		}
	}

	private static final class PhoneStateRequest implements PermissionRequest {

		private final WeakReference<MustCheckPermissionActivity> activityRef;

		private PhoneStateRequest(MustCheckPermissionActivity activity) {
			activityRef = new WeakReference<MustCheckPermissionActivity>(activity);
		}

		@Override
		public void proceed() {
			MustCheckPermissionActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}

			ActivityCompat.requestPermissions(activity, PHONE_STATE_PERMISSIONS, PHONE_STATE_REQUEST_CODE);
		}

		@Override
		public void cancel() {
			MustCheckPermissionActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}

			// Cancelling the rationale is treated like a phone-state denial, which saves the
			// denial time and reports stage 21 as declined.
			activity.onStorageNotPhoneStateDenied();
		}
	}
}
