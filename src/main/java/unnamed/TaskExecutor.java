/*
 * A process-wide singleton created on first use wraps a cached thread pool, which reuses idle
 * threads and adds threads without limit for fire-and-forget Runnables.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskExecutor getInstance() {
        return TaskExecutor.SingletonHolder.INSTANCE;
    }

    public void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    private static class SingletonHolder {
        private static final TaskExecutor INSTANCE = new TaskExecutor();
    }
}
