package SolriRex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The driver's pool: the TDS sessions of closed connections (UseConnectionPooling=true), kept under
 * their connection string for the next connect with it.
 */
public class SessionPool {
  private static final SessionPool pool = new SessionPool();
  private final Map<String, List<TdsSession>> sessions = new HashMap<>();

  public static SessionPool instance() { return pool; }

  synchronized TdsSession take(String connectionString) {
    List<TdsSession> kept = sessions.getOrDefault(connectionString, new ArrayList<>());
    return kept.isEmpty() ? null : kept.remove(kept.size() - 1);
  }

  synchronized void put(String connectionString, TdsSession session) { sessions.computeIfAbsent(connectionString, k -> new ArrayList<>()).add(session); }

  /** Closes and drops the sessions kept for a connection string. */
  public synchronized void clear(String connectionString) {
    List<TdsSession> kept = sessions.remove(connectionString);
    if (kept != null)
      kept.forEach(TdsSession::close);
  }

  /** Closes and drops every kept session. */
  public synchronized void clear() {
    sessions.values().forEach(kept -> kept.forEach(TdsSession::close));
    sessions.clear();
  }
}
