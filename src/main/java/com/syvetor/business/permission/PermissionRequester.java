package com.syvetor.business.permission;

import android.content.Context;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.b;
import permissions.dispatcher.c;

final class PermissionRequester {

	private static final int STORAGE_REQUEST_CODE = 0;
	private static final int PHONE_STATE_REQUEST_CODE = 1;

	private static final String[] STORAGE_PERMISSIONS  = new String[] {};
	private static final String[] PHONE_STATE_PERMISSIONS = new String[] {};

	private PermissionRequester() {
	}

	static void requestStoragePermission(MustCheckPermissionActivity activity) {
        String[] permissions = STORAGE_PERMISSIONS;

        // the Context overload checks granted state, the Activity overload checks rationale
        if (c.a((Context) activity, permissions)) {
			activity.checkStorageNeedPermission();
        } else if (c.a(activity, permissions)) {
			activity.onStorageShowRationale(new StorageRequest(activity));
        } else {
			ActivityCompat.requestPermissions(activity, permissions, STORAGE_REQUEST_CODE);
        }
	}

	static void requestPhoneStatePermission(MustCheckPermissionActivity activity) {
        String[] permissions = PHONE_STATE_PERMISSIONS;

        if (c.a((Context) activity, permissions)) {
			activity.checkStorageNotPhoneStateNeedPermission();
        } else if (c.a(activity, permissions)) {
			activity.onStorageNotPhoneStateShowRationale(new PhoneStateRequest(activity));
        } else {
			ActivityCompat.requestPermissions(activity, permissions, PHONE_STATE_REQUEST_CODE);
        }
	}

	static void handleRequestResult(MustCheckPermissionActivity activity, int requestCode, int[] grantResults) {
		switch (requestCode) {
			case STORAGE_REQUEST_CODE:
				if (c.a(grantResults)) {
					activity.checkStorageNeedPermission();
				} else {
					if (!c.a(activity, STORAGE_PERMISSIONS)) {
						activity.onStorageNeverAskAgain();
					} else {
						activity.onStorageDenied();
					}
				}
				break;

			case PHONE_STATE_REQUEST_CODE:
				if (c.a(grantResults)) {
					activity.checkStorageNotPhoneStateNeedPermission();
				} else {
					if (!c.a(activity, PHONE_STATE_PERMISSIONS)) {
						activity.onStorageNotPhoneStateNeverAskAgain();
					} else {
						activity.onStorageNotPhoneStateDenied();
					}
				}

				break;
		}
	}

	private static final class StorageRequest implements b {

		private final WeakReference<MustCheckPermissionActivity> activityRef;

		private StorageRequest(MustCheckPermissionActivity activity) {
			activityRef = new WeakReference<MustCheckPermissionActivity>(activity);
		}

		@Override
		public void a() {
			MustCheckPermissionActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}

			ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
		}

		@Override
		public void b() {
			MustCheckPermissionActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}

			activity.onStorageDenied();
		}
	}

	private static final class PhoneStateRequest implements b {

		private final WeakReference<MustCheckPermissionActivity> activityRef;

		private PhoneStateRequest(MustCheckPermissionActivity activity) {
			activityRef = new WeakReference<MustCheckPermissionActivity>(activity);
		}

		@Override
		public void a() {
			MustCheckPermissionActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}

			ActivityCompat.requestPermissions(activity, PHONE_STATE_PERMISSIONS, PHONE_STATE_REQUEST_CODE);
		}

		@Override
		public void b() {
			MustCheckPermissionActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}

			activity.onStorageNotPhoneStateDenied();
		}
	}
}
