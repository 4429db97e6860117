package SolriRex;

import java.util.concurrent.ThreadFactory;

/**
 * Process-wide holder, reachable only through INSTANCE, for the thread factory in use.
 */
public class ThreadFactoryHolder
{
	public static final ThreadFactoryHolder INSTANCE = new ThreadFactoryHolder ();

	private ThreadFactory factory = new DefaultThreadFactory();

	private ThreadFactoryHolder () {
	}

	/**
	 * The name is ignored; every call returns a new Scope with a null target.
	 */
	public Scope create (String name) {
		return new Scope (null);
	}

	public Thread newThread (Runnable runnable) {
		return factory.newThread (runnable);
	}

	/**
	 * A null factory is ignored and keeps the current one. A non-null one is also handed to TimeoutTimer.
	 */
	public void setThreadFactory (ThreadFactory factory) {
		if (factory != null) {
			this.factory = factory;
			TimeoutTimer.setThreadFactory(factory);
		}
	}

	static class DefaultThreadFactory implements ThreadFactory {
		public Thread newThread(Runnable r)
		{
			return new Thread(r);
		}
	}
}
