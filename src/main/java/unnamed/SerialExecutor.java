/*
 * Runs Runnables one at a time on a single worker thread, reached through a lazily built shared
 * instance; runInBackground goes through getInstance and then execute. Tasks start in the order
 * they are submitted, and each waits for the one before it to finish.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SerialExecutor{

        private static class InstanceHolder{
                private static final SerialExecutor instance=new SerialExecutor();
        }
	private final ExecutorService executor;

	public static void runInBackground(Runnable runnable) {
		long startTime = System.currentTimeMillis();
		getInstance().execute(runnable);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874356924L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

	}

        public static SerialExecutor getInstance() {
                long startTime = System.currentTimeMillis();
                SerialExecutor instance = InstanceHolder.instance;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874356924L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                return instance;
        }

	/**
	 * The constructor is public, so extra instances can be made, each with its own thread and
	 * queue, apart from the shared one.
	 */
	public SerialExecutor() {
		this.executor = Executors.newSingleThreadExecutor();
	}

	public void execute(Runnable runnable) {
		long startTime = System.currentTimeMillis();
		executor.execute(runnable);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874356924L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

	}
}
