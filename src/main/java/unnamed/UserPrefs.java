/*
 * Declares a store for an on/off flag, a saved time, a stored string and sets of string items. The
 * four key names are produced by StringDecoder.decode.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.Set;

public interface UserPrefs {
    /**
     * Interface fields are implicitly public static final. Because these are not compile-time
     * constants, each is evaluated once, when the interface is initialized.
     */
    String keyFlag = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyItems = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyTimestamp = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyLastValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 设置开关状态
     * @param isDialogEnabled true：开启
     */
    void setFlagEnabled(boolean isDialogEnabled);

    /**
     * 获取开关开启状态
     * @return true:开启
     */
    boolean isFlagEnabled();

    /**
     * 存储当前时间
     */
    void saveTimestamp();

    /**
     * 获取存储值
     */
    String getStoredValue();

    /**
     * 从集合中移除已存储的元素，返回剩余个数
     */
    public int countNewItems(Set<String> items);

    /**
     * 存储
     */
    public void saveItems(Set<String> items);

    public void addItem(String item);


    boolean containsItem(String item);
}
