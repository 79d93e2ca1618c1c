package unnamed;

/**
 * 可扩展的存储接口
 */
public interface FlagStore {

    /**
     * 开关是否开启
     * @return true：开启
     */
    boolean isFlagEnabled();

    /**
     * 设置开关状态
     * @param enabled true：开启
     */
    boolean setFlagEnabled(boolean enabled);
}
