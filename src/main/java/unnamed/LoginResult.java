/*
 * Login response model: fastjson maps each JSON key named in a JSONField annotation onto the
 * public field below it, adding account, token and profile fields to those inherited from
 * UserInfo.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class LoginResult extends UserInfo {

    @JSONField(name = "userId")
    public String userId;
    @JSONField(name = "accessToken")
    public String accessToken;

    @JSONField(name = "phoneId")
    public String phoneId;

    @JSONField(name = "prdId")
    public String prdId ;

    @JSONField(name = "headImgUrl")
    public String headImgUrl;

    @JSONField(name = "ctime")
    public long ctime ;

    @JSONField(name = "secret")
    public String secret;

}
