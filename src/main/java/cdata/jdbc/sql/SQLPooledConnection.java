/*
 * Wraps one physical JDBC connection for pooling, hands out a single logical connection built over
 * it, and notifies registered listeners of close or error events. getConnection creates the
 * logical connection on its first call and returns that same object afterwards. close shuts the
 * logical connection, then the physical one, and drops all listeners. The listener list is guarded
 * by its own lock, separate from the lock that close takes on this object.
 */
package cdata.jdbc.sql;

import SolriRex.Errors;
import SolriRex.LogicalConnection;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;
import javax.sql.StatementEventListener;

public class SQLPooledConnection implements PooledConnection {
  /**
   * These are the event codes fireEvent acts on; any other value still builds an event per
   * listener but calls no listener method.
   */
  private static final int CONNECTION_CLOSED = 1;
  private static final int CONNECTION_ERROR_OCCURRED = 2;

  private final Vector<ConnectionEventListener> listeners = new Vector<ConnectionEventListener>();
  private Connection physicalConnection;
  private Connection logicalConnection;

  /**
   * The logical connection starts null and is created lazily by getConnection.
   */
  SQLPooledConnection(final Connection connection) throws SQLException {
    this.physicalConnection = connection;
    this.logicalConnection = null;
  }

  public Connection getConnection() throws SQLException {
    // A null physical connection, as after close(), notifies listeners and throws.
    if (physicalConnection == null) {
      fireEvent(CONNECTION_ERROR_OCCURRED, new Exception("Invalid physical connection."));
      throw Errors.create("Invalid physical connection.");
    }
    // We haven't given out a logical connection
    if (this.logicalConnection == null) {
      this.logicalConnection = new LogicalConnection(this.physicalConnection, this);
    }
    return this.logicalConnection;
  }

  public void addConnectionEventListener(final ConnectionEventListener listener) {
    synchronized (listeners) {
      listeners.add(listener);
    }
  }

  /**
   * The logical connection is closed before the physical one it wraps. Both fields are then
   * nulled, so a second close only clears the listeners again and any later getConnection call
   * fails.
   */
  public void close() throws SQLException {
    synchronized (this) {
      if (null != this.logicalConnection) {
        this.logicalConnection.close();
        this.logicalConnection = null;
      }

      if (null != this.physicalConnection) {
        this.physicalConnection.close();
        this.physicalConnection = null;
      }
    }

    synchronized (listeners) {
      listeners.clear();
    }
  }

  public void removeConnectionEventListener(final ConnectionEventListener listener) {
    synchronized (listeners) {
      listeners.remove(listener);
    }
  }

  public void addStatementEventListener(final StatementEventListener listener) {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  public void removeStatementEventListener(final StatementEventListener listener) {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  /**
   * Listeners are walked while holding the listener lock, so adding or removing a listener waits
   * until every listener has been notified.
   */
  public void fireEvent(final int eventType, final Exception throwable) {
    synchronized (listeners) {
      for (int index = 0; index < listeners.size(); index++) {
        ConnectionEventListener listener = listeners.elementAt(index);
        if (listener != null) {
          // A new event is built for each listener, carrying the exception as converted by Errors.wrap.
          // Null entries are skipped.
          ConnectionEvent event = new ConnectionEvent(this, Errors.wrap(throwable));
          switch (eventType) {
          case CONNECTION_CLOSED:
            listener.connectionClosed(event);
            break;
          case CONNECTION_ERROR_OCCURRED:
            listener.connectionErrorOccurred(event);
            break;
          }
        }
      }
    }
  }
}
