package SolriRex;

import java.util.concurrent.ThreadFactory;

/**
 * Process-wide holder, reachable only through INSTANCE, for the thread factory in use.
 */
public class ipc
{
	public static final ipc INSTANCE = new ipc ();

	private ThreadFactory factory = new DefaultThreadFactory();

	private ipc () {
	}

	/**
	 * The name is ignored; every call returns a new lpc with a null target.
	 */
	public lpc create (String name) {
		return new lpc (null);
	}

	public Thread newThread (Runnable runnable) {
		return factory.newThread (runnable);
	}

	/**
	 * A null factory is ignored and keeps the current one. A non-null one is also handed to awe.
	 */
	public void setThreadFactory (ThreadFactory factory) {
		if (factory != null) {
			this.factory = factory;
			awe.a(factory);
		}
	}

	static class DefaultThreadFactory implements ThreadFactory {
		public Thread newThread(Runnable r)
		{
			return new Thread(r);
		}
	}
}
