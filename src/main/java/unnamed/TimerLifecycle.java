package unnamed;

/**
 * 定义计时器周期生命
 * */
public interface TimerLifecycle {

    /**
     * 恢复生命周期
     * */
    void resume();

    /**
     * 启动生命周期
     * */
    void start();

    /**
     * 暂停生命周期
     * */
    void pause();

    /**
     * 结束生命周期, 停止动作
     * */
    void stop();

}
