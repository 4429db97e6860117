// Stand-in for SQL Server, used for tests and manual runs: a small TDS 7.4 server that hands
// every statement to an in-memory H2 database (MSSQLServer mode, default schema dbo), where
// INFORMATION_SCHEMA.COLUMNS shows SQL Server type names.
package sqlserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_16LE;
import static java.time.temporal.ChronoUnit.DAYS;

public class TdsServer implements AutoCloseable {
    private static final Map<Integer, Class<?>> VALUE_CLASS = Map.of(0x26, Long.class, 0x68, Boolean.class,
            0x6D, Double.class, 0x6A, BigDecimal.class, 0xA5, byte[].class, 0x28, LocalDate.class,
            0x29, LocalTime.class, 0x2A, LocalDateTime.class, 0xE7, String.class);
    private static final String COLUMNS = "(SELECT * EXCEPT (DATA_TYPE), CASE DATA_TYPE WHEN 'INTEGER' THEN 'int'"
            + " WHEN 'CHARACTER VARYING' THEN 'nvarchar' WHEN 'CHARACTER' THEN 'nchar' WHEN 'NUMERIC' THEN 'decimal'"
            + " WHEN 'DOUBLE PRECISION' THEN 'float' WHEN 'BOOLEAN' THEN 'bit' WHEN 'TIMESTAMP' THEN 'datetime2'"
            + " WHEN 'BINARY VARYING' THEN 'varbinary' ELSE LOWER(DATA_TYPE) END DATA_TYPE FROM INFORMATION_SCHEMA.COLUMNS)";
    /**
     * In this stub, EXEC name args becomes an H2 CALL with the argument text copied unchanged, so
     * only H2 aliases can be called; SQL Server runs its own stored procedures.
     */
    private static final Pattern EXEC = Pattern.compile("(?is)EXEC(UTE)?\\s+([^\\s(]+)\\s*(.*)");
    private final ServerSocket server;
    private final String user, password;
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();
    private final Set<String> databases = ConcurrentHashMap.newKeySet();

    private TdsServer(int port, String user, String password) throws IOException {
        this.server = new ServerSocket(port);
        this.user = user;
        this.password = password;
    }

    public static TdsServer start(int port, String user, String password) throws IOException {
        TdsServer s = new TdsServer(port, user, password);
        Thread t = new Thread(() -> {
            while (true) {
                Socket c;
                try {
                    c = s.server.accept();
                } catch (IOException e) {
                    return;
                }
                s.clients.add(c);
                Thread session = new Thread(() -> s.new Session(c).run(), "tds-session");
                session.setDaemon(true);
                session.start();
            }
        }, "tds-accept");
        t.setDaemon(true);
        t.start();
        return s;
    }

    public int port() {
        return server.getLocalPort();
    }

    public void close() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Socket c : clients) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
        for (String db : databases) {
            try (Connection c = h2(db)) {
                c.createStatement().execute("SHUTDOWN");
            } catch (SQLException ignored) {
            }
        }
    }

    public static void main(String[] args) throws Exception {
        TdsServer s = start(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("SQL Server stand-in listening on port " + s.port());
        Thread.currentThread().join();
    }

    private static Connection h2(String db) throws SQLException {
        // DATABASE_TO_UPPER=FALSE keeps unquoted names as written; CASE_INSENSITIVE_IDENTIFIERS finds them in any case
        return org.h2.Driver.load().connect("jdbc:h2:mem:" + db + ";MODE=MSSQLServer;DB_CLOSE_DELAY=-1"
                + ";DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE", new Properties());
    }

    static List<String> split(String sql) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        for (int i = 0; i < sql.length(); i++) {
            char c = sql.charAt(i);
            int end;
            if (c == ';') {
                out.add(cur.toString());
                cur.setLength(0);
                continue;
            } else if (sql.startsWith("--", i) || sql.startsWith("/*", i)) {
                end = c == '-' ? sql.indexOf('\n', i) : sql.indexOf("*/", i + 2);
                end = end < 0 ? sql.length() : c == '-' ? end : end + 2;
                cur.append(' ');
            } else if (c == '\'' || c == '"' || c == '[') {
                end = sql.indexOf(c == '[' ? ']' : c, i + 1);
                end = end < 0 ? sql.length() : end + 1;
                cur.append(sql, i, end);
            } else {
                cur.append(c);
                continue;
            }
            i = end - 1;
        }
        out.add(cur.toString());
        out.removeIf(s -> s.isBlank());
        return out;
    }

    private record Message(int type, byte[] data) {
    }

    private class Session {
        private final Socket socket;
        private OutputStream out;
        private int packetSize = 4096;
        private String serverName = "";
        private Connection conn;
        private Thread worker;
        private boolean running;
        private volatile boolean cancelled;
        private volatile Statement current;

        Session(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try (socket) {
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                out = socket.getOutputStream();
                // Only prelogin, login, SQL batch and attention messages get an answer here. Any
                // other message type, such as an RPC request, is read and dropped with no reply,
                // whereas SQL Server answers RPC requests.
                while (true) {
                    Message m = read(in);
                    if (m.type == 0x12) {
                        // VERSION, ENCRYPTION (not supported), INSTOPT, THREADID (empty), MARS (off): token, offset, length
                        send(new Tokens().bytes(new byte[] {0, 0, 26, 0, 6, 1, 0, 32, 0, 1, 2, 0, 33, 0, 1, 3, 0, 34, 0, 0,
                                4, 0, 34, 0, 1, (byte) 0xFF, 16, 0, 7, (byte) 0xD0, 0, 0, 2, 0, 0}));
                    } else if (m.type == 0x10 && !login(m.data)) {
                        return;
                    } else if (m.type == 0x01) {
                        int skip = ByteBuffer.wrap(m.data).order(ByteOrder.LITTLE_ENDIAN).getInt(0);
                        String sql = new String(m.data, skip, m.data.length - skip, UTF_16LE);
                        synchronized (this) {
                            running = true;
                            cancelled = false;
                        }
                        worker = new Thread(() -> batch(sql), "tds-batch");
                        worker.setDaemon(true);
                        worker.start();
                    } else if (m.type == 0x06) {
                        synchronized (this) {
                            if (running) {
                                cancelled = true;
                                Statement st = current;
                                if (st != null) {
                                    try {
                                        st.cancel();
                                    } catch (SQLException ignored) {
                                    }
                                }
                                worker.interrupt();
                            } else {
                                send(new Tokens().done(0xFD, 0x20, 0));
                            }
                        }
                    }
                }
            } catch (IOException | SQLException ignored) {
            } finally {
                clients.remove(socket);
                try {
                    if (conn != null) {
                        conn.close();
                    }
                } catch (SQLException ignored) {
                }
            }
        }

        private Message read(DataInputStream in) throws IOException {
            byte[] header = new byte[8];
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            do {
                in.readFully(header);
                byte[] body = new byte[((header[2] & 0xFF) << 8 | header[3] & 0xFF) - 8];
                in.readFully(body);
                data.write(body);
            } while ((header[1] & 1) == 0);
            return new Message(header[0], data.toByteArray());
        }

        private synchronized void send(Tokens t) throws IOException {
            byte[] msg = t.toByteArray();
            int max = packetSize - 8, id = 1;
            for (int pos = 0; pos == 0 || pos < msg.length; pos += max) {
                int n = Math.min(max, msg.length - pos);
                boolean last = pos + n >= msg.length;
                out.write(new byte[] {0x04, (byte) (last ? 1 : 0), (byte) ((n + 8) >> 8), (byte) (n + 8), 0, 0, (byte) id++, 0});
                out.write(msg, pos, n);
            }
            out.flush();
        }

        private boolean login(byte[] d) throws IOException, SQLException {
            ByteBuffer b = ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN);
            String[] f = new String[9]; // HostName, UserName, Password, AppName, ServerName, -, CltIntName, Language, Database
            for (int i = 0; i < 9; i++) {
                int off = b.getShort(36 + 4 * i) & 0xFFFF, len = b.getShort(38 + 4 * i) & 0xFFFF;
                byte[] s = Arrays.copyOfRange(d, off, i == 5 ? off : off + 2 * len);
                for (int k = 0; i == 2 && k < s.length; k++) {
                    int x = (s[k] ^ 0xA5) & 0xFF;
                    s[k] = (byte) (x << 4 | x >> 4);
                }
                f[i] = new String(s, UTF_16LE);
            }
            // Here any non-empty SSPI block, or a federated-authentication feature extension,
            // counts as signed in without the token being checked, and otherwise only the single
            // user and password given to start are accepted. SQL Server validates such tokens and
            // checks its own logins.
            boolean signedIn = (b.getShort(80) & 0xFFFF) > 0;
            if ((d[27] & 0x10) != 0) {
                for (int p = b.getInt(b.getShort(56) & 0xFFFF); (d[p] & 0xFF) != 0xFF; p += 5 + b.getInt(p + 1)) {
                    signedIn |= d[p] == 0x02;
                }
            }
            serverName = f[4];
            String db = f[8].isEmpty() ? "master" : f[8];
            Tokens t = new Tokens();
            if (!signedIn && !(f[1].equals(user) && f[2].equals(password))) {
                send(t.message(0xAA, 18456, 1, 14, "Login failed for user '" + f[1] + "'.", serverName).done(0xFD, 0x02, 0));
                return false;
            }
            // A database name not yet seen is created as a new in-memory H2 database, where SQL
            // Server refuses a login to a database that does not exist.
            conn = h2(db);
            databases.add(db);
            try (Statement st = conn.createStatement()) {
                st.execute("CREATE SCHEMA IF NOT EXISTS dbo");
                st.execute("SET SCHEMA dbo");
            }
            packetSize = b.getInt(8);
            int p = t.env(1, db, "master").message(0xAB, 5701, 2, 0, "Changed database context to '" + db + "'.", serverName)
                    .env(4, String.valueOf(packetSize), "4096").b(0xAD).le(0, 2).size();
            t.b(1).b(0x74).b(0).b(0).b(4).bv("SQL Server stand-in").b(16).le(0, 3).patch(p);
            send(t.done(0xFD, 0, 0));
            return true;
        }

        private void batch(String sql) {
            Tokens t = new Tokens();
            try {
                for (String s : split(sql)) {
                    if (!cancelled) {
                        execute(s.trim(), t);
                    }
                }
            } catch (SQLException e) {
                if (!cancelled) {
                    t.message(0xAA, e.getErrorCode(), 1, 16, e.getMessage(), serverName).done(0xFD, 0x02, 0);
                }
            }
            synchronized (this) {
                if (cancelled || t.size() == 0) {
                    t.done(0xFD, cancelled ? 0x20 : 0, 0);
                }
                running = false;
                try {
                    send(t);
                } catch (IOException ignored) {
                }
            }
        }

        private void execute(String sql, Tokens t) throws SQLException {
            // Transaction commands only switch H2's auto-commit; no transaction ENVCHANGE tokens
            // are sent, unlike SQL Server, which reports begin, commit and rollback that way.
            if (sql.matches("(?is)BEGIN\\s+TRAN(SACTION)?")) {
                conn.setAutoCommit(false);
            } else if (sql.matches("(?is)COMMIT(\\s+TRAN(SACTION)?)?")) {
                conn.commit();
                conn.setAutoCommit(true);
            } else if (sql.matches("(?is)ROLLBACK(\\s+TRAN(SACTION)?)?")) {
                conn.rollback();
                conn.setAutoCommit(true);
            } else {
                Matcher m = EXEC.matcher(sql);
                boolean proc = m.matches();
                try (Statement st = conn.createStatement()) {
                    current = st;
                    boolean hasResult = st.execute(proc ? "CALL " + m.group(2) + "(" + m.group(3) + ")"
                            : sql.replaceAll("(?i)INFORMATION_SCHEMA\\.COLUMNS\\b", COLUMNS));
                    long count = hasResult ? t.results(st.getResultSet()) : st.getUpdateCount();
                    if (proc) {
                        // The return status sent after a procedure is always 0 here, whatever the
                        // procedure returned, unlike SQL Server.
                        t.b(0x79).le(0, 4);
                    }
                    t.done(proc ? 0xFE : 0xFD, 0x10, count);
                } finally {
                    current = null;
                }
                return;
            }
            t.done(0xFD, 0, 0);
        }
    }

    private static class Tokens extends ByteArrayOutputStream {
        private int lastDone = -1;

        Tokens b(int v) {
            write(v);
            return this;
        }

        Tokens le(long v, int n) {
            for (int i = 0; i < n; i++) {
                write((int) (v >> 8 * i));
            }
            return this;
        }

        Tokens bytes(byte[] x) {
            write(x, 0, x.length);
            return this;
        }

        Tokens bv(String s) {
            return b(s.length()).bytes(s.getBytes(UTF_16LE));
        }

        // fills in the 2-byte length of a token whose body starts at p
        Tokens patch(int p) {
            buf[p - 2] = (byte) (count - p);
            buf[p - 1] = (byte) ((count - p) >> 8);
            return this;
        }

        Tokens done(int token, int status, long rows) {
            if (lastDone >= 0) {
                buf[lastDone + 1] |= 1;
            }
            lastDone = count;
            return b(token).le(status, 2).le(0, 2).le(rows, 8);
        }

        Tokens env(int type, String now, String old) {
            int p = b(0xE3).le(0, 2).size();
            return b(type).bv(now).bv(old).patch(p);
        }

        Tokens message(int token, int number, int state, int cls, String text, String server) {
            int p = b(token).le(0, 2).size();
            le(number, 4).b(state).b(cls).le(text.length(), 2).bytes(text.getBytes(UTF_16LE));
            return bv(server).bv("").le(1, 4).patch(p);
        }

        long results(ResultSet rs) throws SQLException {
            ResultSetMetaData m = rs.getMetaData();
            int n = m.getColumnCount();
            int[] type = new int[n], len = new int[n], scale = new int[n];
            b(0x81).le(n, 2);
            for (int c = 0; c < n; c++) {
                le(0, 4).le(m.isNullable(c + 1) == ResultSetMetaData.columnNoNulls ? 0 : 1, 2);
                int prec = Math.min(38, m.getPrecision(c + 1));
                String name = m.getColumnTypeName(c + 1);
                type[c] = switch (name) {
                    case "TINYINT", "SMALLINT", "INTEGER", "BIGINT" -> 0x26;
                    case "BOOLEAN" -> 0x68;
                    case "REAL", "DOUBLE PRECISION" -> 0x6D;
                    case "NUMERIC", "DECIMAL" -> 0x6A;
                    case "BINARY", "BINARY VARYING", "BINARY LARGE OBJECT" -> 0xA5;
                    case "DATE" -> 0x28;
                    case "TIME" -> 0x29;
                    case "TIMESTAMP" -> 0x2A;
                    default -> 0xE7;
                };
                len[c] = switch (name) {
                    case "TINYINT", "BOOLEAN" -> 1;
                    case "SMALLINT" -> 2;
                    case "INTEGER", "REAL" -> 4;
                    case "BIGINT", "DOUBLE PRECISION" -> 8;
                    default -> prec <= 9 ? 5 : prec <= 19 ? 9 : prec <= 28 ? 13 : 17; // DECIMALN
                };
                scale[c] = Math.min(prec, m.getScale(c + 1));
                b(type[c]);
                switch (type[c]) {
                    case 0x26, 0x68, 0x6D -> b(len[c]);
                    case 0x6A -> b(len[c]).b(prec).b(scale[c]);
                    case 0xE7 -> le(8000, 2).b(0x09).b(0x04).b(0xD0).b(0x00).b(0x34);
                    case 0xA5 -> le(8000, 2);
                    case 0x29, 0x2A -> b(7);
                    default -> { }
                }
                bv(m.getColumnLabel(c + 1));
            }
            long rows = 0;
            LocalDate day0 = LocalDate.of(1, 1, 1);
            for (; rs.next(); rows++) {
                Object[] v = new Object[n];
                byte[] nulls = new byte[(n + 7) / 8];
                boolean anyNull = false;
                for (int c = 0; c < n; c++) {
                    v[c] = rs.getObject(c + 1, VALUE_CLASS.get(type[c]));
                    if (v[c] == null) {
                        nulls[c / 8] |= (byte) (1 << c % 8);
                        anyNull = true;
                    }
                }
                if (anyNull) {
                    b(0xD2).bytes(nulls);
                } else {
                    b(0xD1);
                }
                for (int c = 0; c < n; c++) {
                    Object x = v[c];
                    switch (x == null ? 0 : type[c]) {
                        case 0 -> { }
                        case 0x26 -> b(len[c]).le((Long) x, len[c]);
                        case 0x68 -> b(1).b((Boolean) x ? 1 : 0);
                        case 0x6D -> b(len[c]).le(len[c] == 4 ? Float.floatToIntBits(((Double) x).floatValue())
                                : Double.doubleToLongBits((Double) x), len[c]);
                        case 0x6A -> {
                            BigDecimal d = ((BigDecimal) x).setScale(scale[c], RoundingMode.HALF_UP);
                            byte[] mag = d.unscaledValue().abs().toByteArray();
                            b(len[c]).b(d.signum() < 0 ? 0 : 1);
                            for (int k = 0; k < len[c] - 1; k++) {
                                b(k < mag.length ? mag[mag.length - 1 - k] : 0);
                            }
                        }
                        case 0xE7 -> le(((String) x).length() * 2, 2).bytes(((String) x).getBytes(UTF_16LE));
                        case 0xA5 -> le(((byte[]) x).length, 2).bytes((byte[]) x);
                        case 0x28 -> b(3).le(day0.until((LocalDate) x, DAYS), 3);
                        case 0x29 -> b(5).le(((LocalTime) x).toNanoOfDay() / 100, 5);
                        default -> {
                            LocalDateTime ts = (LocalDateTime) x;
                            b(8).le(ts.toLocalTime().toNanoOfDay() / 100, 5)
                                    .le(day0.until(ts.toLocalDate(), DAYS), 3);
                        }
                    }
                }
            }
            return rows;
        }
    }
}
