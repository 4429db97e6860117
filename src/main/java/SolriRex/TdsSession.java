/*
 * Speaks TDS to a SQL Server over one plain socket: the constructor sends PRELOGIN, refuses
 * servers that require encryption, then sends LOGIN7 and reads the reply. After that, run sends
 * one SQL batch and decodes the reply tokens into Result objects. send and receive split messages
 * into packets and join them again. A timer thread may call cancel while run waits; the running
 * and cancelled fields, guarded by the state lock, tell run that an attention was sent and that
 * one more reply must be drained.
 */
package SolriRex;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.sql.SQLTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

/**
 * A TDS 7.4 session with a SQL Server: PRELOGIN without encryption, LOGIN7, SQL batches and the
 * token stream that answers them.
 */
class TdsSession {
  /**
   * Packet types, written as the first header byte of every packet send produces.
   */
  private static final int PRELOGIN = 0x12, LOGIN7 = 0x10, SQL_BATCH = 0x01, ATTENTION = 0x06;

  private final Socket socket;
  private final DataInputStream in;
  private final OutputStream out;
  /**
   * Upper bound for a whole packet, 8-byte header included; an environment-change token of type 4
   * in a reply replaces it, and the new size applies to later sends.
   */
  private int packetSize = 4096;
  /**
   * Incremented for each packet sent and written as one byte, so it wraps from 255 to 0.
   */
  private int packetId;
  /**
   * Lock for running and cancelled, which run and the timer thread's cancel both read and write.
   */
  private final Object state = new Object();
  private boolean running;
  private SQLException cancelled;
  /**
   * The current database, set whenever a reply carries an environment change of type 1.
   */
  String database;

  /** Opens the session; sspi or fedAuthToken, when given, sign in in place of the user and password. */
  TdsSession(ConnectionSettings settings, byte[] sspi, String fedAuthToken) throws SQLException {
    try {
      // Host and port come from the Server and Port settings; the socket stays open until close.
      socket = new Socket(settings.get("Server"), settings.getInt("Port"));
      in = new DataInputStream(socket.getInputStream());
      out = socket.getOutputStream();
      send(PRELOGIN, new byte[] {0, 0, 11, 0, 6, 1, 0, 17, 0, 1, (byte) 0xFF, 16, 0, 0, 0, 0, 0, 2});
      ByteBuffer prelogin = receive().order(ByteOrder.BIG_ENDIAN);
      // Walks the 5-byte option entries of the PRELOGIN reply up to the 0xFF terminator. For
      // option 1, the big-endian offset at at+1 points to a data byte, and any value there other
      // than 2 ends the session with an error.
      for (int at = 0; prelogin.get(at) != (byte) 0xFF; at += 5)
        if (prelogin.get(at) == 1 && (prelogin.get(prelogin.getShort(at + 1)) & 0xFF) != 2) {
          socket.close();
          throw Errors.create("The server requires encryption, which the driver does not support.");
        }
      // LOGIN7 may only follow the PRELOGIN exchange; results then throws on error tokens and
      // takes in the database and packet size the server reports.
      send(LOGIN7, login7(settings, sspi, fedAuthToken));
      results(receive());
    } catch (SQLException e) {
      // Closes the socket before rethrowing, so a failed sign-in does not leave the connection
      // open.
      close();
      throw e;
    } catch (IOException e) {
      throw Errors.wrap(e);
    }
  }

  /**
   * Builds a 94-byte fixed part followed by the variable data. Each field is recorded in the fixed
   * part as an offset counted from the message start, plus a length.
   */
  private byte[] login7(ConnectionSettings settings, byte[] sspi, String fedAuthToken) {
    ByteBuffer fixed = buffer(94);
    ByteArrayOutputStream data = new ByteArrayOutputStream();
    // The first int is a placeholder for the total length, which the last line fills in.
    fixed.putInt(0).putInt(0x74000004).putInt(packetSize).putInt(7).putInt(0).putInt(0);
    fixed.put((byte) 0xE0).put((byte) (sspi != null ? 0x83 : 0x03)).put((byte) 0).put((byte) (fedAuthToken != null ? 0x10 : 0));
    fixed.putInt(0).putInt(0x409);
    // Password bytes are scrambled one by one: the two nibbles swap, then the result is XORed with
    // 0xA5. For example, the UTF-16LE bytes of "a", 0x61 and 0x00, become 0x16^0xA5 = 0xB3 and
    // 0x00^0xA5 = 0xA5.
    byte[] password = text(settings.get("Password"));
    for (int i = 0; i < password.length; i++)
      password[i] = (byte) ((((password[i] & 0x0F) << 4) | ((password[i] & 0xF0) >> 4)) ^ 0xA5);
    // Nine fields, in a fixed order. Index 5 is a 4-byte slot when a federated token is given and
    // empty otherwise.
    byte[][] fields = {text(""), text(settings.get("User")), password, text("SQLDriver"),
        text(settings.get("Server")), new byte[fedAuthToken != null ? 4 : 0], text("JDBC"), text(""),
        text(settings.get("Database"))};
    for (int i = 0; i < fields.length; i++) {
      // Lengths are counted in characters (bytes / 2); a User of "sa", 4 bytes, gets length 2.
      // Only field 5 gives its length in bytes.
      fixed.putShort((short) (94 + data.size())).putShort((short) (i == 5 ? fields[i].length : fields[i].length / 2));
      data.writeBytes(fields[i]);
    }
    // Steps over 6 bytes that stay zero.
    fixed.position(fixed.position() + 6);
    byte[] sspiData = sspi != null ? sspi : new byte[0];
    fixed.putShort((short) (94 + data.size())).putShort((short) sspiData.length);
    data.writeBytes(sspiData);
    // The offsets after the SSPI data point at the end of the data, with zero lengths.
    fixed.putShort((short) (94 + data.size())).putShort((short) 0).putShort((short) (94 + data.size())).putShort((short) 0).putInt(0);
    // The federated extension takes 11 + 2 × token length bytes: two one-byte markers, two ints,
    // the UTF-16LE token and the 0xFF terminator.
    ByteBuffer message = buffer(94 + data.size() + (fedAuthToken != null ? 11 + 2 * fedAuthToken.length() : 0));
    message.put(fixed.array()).put(data.toByteArray());
    if (fedAuthToken != null) {
      // Writes the extension's start position into the 4-byte field-5 slot, whose own offset is 94
      // plus the sizes of fields 0 to 4.
      message.putInt(94 + fields[0].length + fields[1].length + fields[2].length + fields[3].length + fields[4].length, message.position());
      byte[] token = text(fedAuthToken);
      message.put((byte) 2).putInt(5 + token.length).put((byte) 2).putInt(token.length).put(token).put((byte) 0xFF);
    }
    // Fills the total-length placeholder now that the capacity is known.
    return message.putInt(0, message.capacity()).array();
  }

  /** Runs a batch and reads its results; past the timeout (seconds, 0 for none) the batch is cancelled. */
  synchronized List<Result> run(String sql, int timeoutSeconds) throws SQLException {
    byte[] text = text(sql);
    ScheduledFuture<?> timer = null;
    try {
      // running must be true before the batch is sent, or a cancel arriving in between would be
      // ignored; cancelled is cleared so a reason left from an earlier batch does not fail this
      // one.
      synchronized (state) {
        running = true;
        cancelled = null;
      }
      // The UTF-16LE SQL text follows a fixed 22-byte header block.
      send(SQL_BATCH, buffer(22 + text.length).putInt(22).putInt(18).putShort((short) 2).putLong(0).putInt(1).put(text).array());
      // A timeout of 0 or less schedules no timer; otherwise the timer cancels the batch with a
      // SQLTimeoutException.
      if (timeoutSeconds > 0)
        timer = TimeoutTimer.schedule(() -> cancel(new SQLTimeoutException("The statement was cancelled at its timeout of " + timeoutSeconds + " s.")), timeoutSeconds);
      ByteBuffer response = receive();
      // Cleared as soon as the reply is read, so a cancel arriving later does nothing.
      synchronized (state) {
        running = false;
      }
      // Reads the status of the closing done token, which is 13 bytes long (token, 2-byte status,
      // 2-byte command, 8-byte count), so its low status byte sits 12 bytes from the end. When bit
      // 0x20 is clear, the reply to the attention is still waiting and is drained, so the next
      // batch reads its own reply.
      if (cancelled != null && (response.get(response.limit() - 12) & 0x20) == 0)
        receive(); // the answer to the attention
      // A cancelled batch reports the cancel reason, not the results it may have returned.
      if (cancelled != null)
        throw cancelled;
      return results(response);
    } catch (IOException e) {
      throw Errors.wrap(e);
    } finally {
      // Stops a pending timer so that it cannot cancel a later batch run on this session.
      if (timer != null)
        timer.cancel(false);
    }
  }

  /** Asks the server to stop the running batch, which then ends with the given exception. */
  void cancel(SQLException reason) {
    // Acts only while a batch runs, and at most once for each batch.
    synchronized (state) {
      if (!running || cancelled != null)
        return;
      cancelled = reason;
      try {
        // An attention is an empty message, which send still writes as a single header-only
        // packet.
        send(ATTENTION, new byte[0]);
      } catch (IOException e) {
        // If the attention cannot be sent, closing the socket makes run's pending receive fail
        // rather than wait.
        close();
      }
    }
  }

  /**
   * Reads tokens until the buffer is exhausted. columns and rows hold the result set being built,
   * which a done token closes.
   */
  private List<Result> results(ByteBuffer in) throws SQLException {
    List<Result> results = new ArrayList<>();
    ErrorRecords errors = new ErrorRecords();
    Column[] columns = null;
    List<Object[]> rows = null;
    while (in.hasRemaining()) {
      int token = in.get() & 0xFF;
      switch (token) {
      case 0x81:
        // Column count, read as an unsigned short.
        columns = new Column[in.getShort() & 0xFFFF];
        for (int i = 0; i < columns.length; i++) {
          // Skips a 4-byte value in each column entry.
          in.getInt();
          boolean nullable = (in.getShort() & 1) != 0;
          TdsType type = TdsType.parse(in);
          // The column name's length is given in characters.
          columns[i] = new Column(string(in, in.get() & 0xFF), nullable, type);
        }
        rows = new ArrayList<>();
        break;
      case 0xD1: case 0xD2:
        // Rows of token 0xD2 begin with a null bitmap of one bit per column, (n + 7) / 8 bytes; 10
        // columns take 2 bytes. A set bit leaves that value null without reading it.
        byte[] nulls = new byte[token == 0xD2 ? (columns.length + 7) / 8 : 0];
        in.get(nulls);
        Object[] row = new Object[columns.length];
        for (int i = 0; i < row.length; i++)
          if (token == 0xD1 || (nulls[i / 8] & (1 << (i % 8))) == 0)
            row[i] = columns[i].type.read(in);
        rows.add(row);
        break;
      case 0xAA: case 0xAB:
        in.getShort();
        // Message fields in read order: number, two one-byte values, then text, server name and
        // procedure name, each with its length in characters, then an int.
        ErrorRecords.Record record = new ErrorRecords.Record(in.getInt(), in.get() & 0xFF, in.get() & 0xFF, string(in, in.getShort() & 0xFFFF),
            string(in, in.get() & 0xFF), string(in, in.get() & 0xFF), in.getInt());
        // Only token 0xAA records are kept and later thrown; token 0xAB records are read and
        // dropped.
        if (token == 0xAA)
          errors.records.add(record);
        break;
      case 0xE3:
        // The end position is computed first, so types other than 1 and 4 are skipped by length.
        int end = (in.getShort() & 0xFFFF) + in.position();
        int type = in.get();
        if (type == 1)
          database = string(in, in.get() & 0xFF);
        else if (type == 4)
          packetSize = Integer.parseInt(string(in, in.get() & 0xFF));
        in.position(end);
        break;
      case 0xAD:
        // Skipped whole by its two-byte length.
        in.position((in.getShort() & 0xFFFF) + in.position());
        break;
      case 0x79:
        in.getInt();
        break;
      case 0xFD: case 0xFE: case 0xFF:
        // Done tokens carry a status, a command and an 8-byte count. Open column metadata yields a
        // result set with count -1; otherwise status bit 0x10 yields an update count.
        int status = in.getShort();
        in.getShort();
        long count = in.getLong();
        if (columns != null)
          results.add(new Result(columns, rows, -1));
        else if ((status & 0x10) != 0)
          results.add(new Result(null, null, count));
        // Resets columns so that a later done token does not repeat the same result set.
        columns = null;
        break;
      default:
        throw Errors.create("Unexpected TDS token 0x" + Integer.toHexString(token) + ".");
      }
    }
    // Errors are raised only after the whole stream is read, so environment changes in the same
    // reply still take effect.
    if (!errors.records.isEmpty())
      throw Errors.wrap(errors);
    return results;
  }

  /**
   * chars is a character count, so 2 × chars bytes are consumed.
   */
  private static String string(ByteBuffer in, int chars) {
    byte[] bytes = new byte[2 * chars];
    in.get(bytes);
    return new String(bytes, StandardCharsets.UTF_16LE);
  }

  private static byte[] text(String s) { return s.getBytes(StandardCharsets.UTF_16LE); }

  private static ByteBuffer buffer(int size) { return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN); }

  /**
   * Splits the message into packets of at most packetSize bytes, header included: with 4096, a
   * 10000-byte message goes out as 4088, 4088 and 1824 bytes, and only the last has status 1.
   * Locking on out keeps an attention from the timer thread from interleaving with a batch's
   * packets.
   */
  private void send(int type, byte[] message) throws IOException {
    synchronized (out) {
      int from = 0;
      do {
        int size = Math.min(packetSize - 8, message.length - from);
        boolean last = from + size == message.length;
        // The packet length is written big-endian in header bytes 2 and 3 and includes the 8-byte
        // header.
        out.write(new byte[] {(byte) type, (byte) (last ? 1 : 0), (byte) ((size + 8) >> 8), (byte) (size + 8), 0, 0, (byte) ++packetId, 0});
        out.write(message, from, size);
        from += size;
      } while (from < message.length);
      out.flush();
    }
  }

  /**
   * Joins packet bodies until a header with status bit 0 set arrives; the big-endian length in
   * bytes 2 and 3 includes the 8-byte header.
   */
  private ByteBuffer receive() throws IOException {
    ByteArrayOutputStream message = new ByteArrayOutputStream();
    byte[] header = new byte[8];
    do {
      in.readFully(header);
      byte[] body = new byte[(((header[2] & 0xFF) << 8) | (header[3] & 0xFF)) - 8];
      in.readFully(body);
      message.writeBytes(body);
    } while ((header[1] & 1) == 0);
    return ByteBuffer.wrap(message.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
  }

  boolean isClosed() { return socket.isClosed(); }

  void close() {
    try {
      socket.close();
    } catch (IOException e) {
      // the session is gone either way
    }
  }
}
