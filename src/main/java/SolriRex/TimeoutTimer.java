package SolriRex;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * The timer that cancels a statement still running at its query timeout. Its thread comes from the
 * thread factory the driver was handed, and ends when the timer is idle.
 */
public class TimeoutTimer {
  private static ScheduledThreadPoolExecutor timer;

  static synchronized void setThreadFactory(ThreadFactory factory) {
    if (timer != null)
      timer.shutdown();
    timer = new ScheduledThreadPoolExecutor(1, factory);
    timer.setKeepAliveTime(1, TimeUnit.SECONDS);
    timer.allowCoreThreadTimeOut(true);
    timer.setRemoveOnCancelPolicy(true);
  }

  static synchronized ScheduledFuture<?> schedule(Runnable task, int seconds) {
    if (timer == null)
      setThreadFactory(ThreadFactoryHolder.INSTANCE::newThread);
    return timer.schedule(task, seconds, TimeUnit.SECONDS);
  }
}
