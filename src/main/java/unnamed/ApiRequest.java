package unnamed;

/**
 * The WeChat user data of an authorization, in the order WeixinAuth reads it from the platform info
 * (first: token, second: open id, third: nickname, fourth: auth code, fifth: gender, sixth: union id,
 * seventh: avatar).
 */
public class ApiRequest {
    public String firstValue;
    public String secondValue;
    public String thirdValue;
    public String fourthValue;
    public String fifthValue;
    public String sixthValue;
    public String seventhValue;
    /**
     * The eighth to eleventh fields are not part of the order given above.
     */
    public String eighthValue;
    public String ninthValue;
    public String tenthValue;
    public String eleventhValue;
}
