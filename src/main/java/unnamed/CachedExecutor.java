/*
 * Hands Runnables to one shared cached thread pool held by a lazily built singleton;
 * runInBackground fetches it through getInstance and then calls execute. Each method times its own
 * body and prints only when the elapsed time passes a fixed threshold.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CachedExecutor {

	private final ExecutorService executor;

	/**
	 * The JVM initializes this holder only when instance is first read, so the singleton is built
	 * once, lazily, without explicit locking.
	 */
	private static class InstanceHolder{
		private static final CachedExecutor instance=new CachedExecutor();
	}

	public static void runInBackground(Runnable runnable) {
		long startTime = System.currentTimeMillis();
		CachedExecutor.getInstance().execute(runnable);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874356924L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

	}

	public static CachedExecutor getInstance() {
		long startTime  = System.currentTimeMillis();

		CachedExecutor instance = InstanceHolder.instance;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874356924L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return instance;
	}


	private CachedExecutor() {
		this.executor = Executors.newCachedThreadPool();
	}

	public void execute(Runnable runnable) {
		long startTime = System.currentTimeMillis();
		executor.execute(runnable);
		long elapsed = System.currentTimeMillis()- startTime;
		if (elapsed > 1678874356924L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

	}
}
