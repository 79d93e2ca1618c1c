package unnamed;

/**
 * Account data common to the user records: the user's uuid.
 */
public class UserInfo {
    public String uuid;
}
