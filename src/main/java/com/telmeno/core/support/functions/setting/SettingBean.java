package com.telmeno.core.support.functions.setting;

import lombok.Data;

/**
 * Which entries the setting page shows.
 */
@Data
public class SettingBean {
    private boolean showPrivacy = true;
    private boolean showUserTerm = true;
    private boolean showSDKList = true;
    private boolean showPermission = true;
    private boolean showRollback = true;
    private boolean showFeedback = true;
    private boolean showLogoutAccount = true;
    private boolean showPushMessage = true;
}
