/*
 * Describes one column type read from a reply's column metadata. parse reads the type bytes from
 * the token stream, read decodes one value of that column, and name, precision, scale and
 * className report the type for metadata. jdbcType maps name through ServerMetadata.sqlType. The
 * type code decides nearly every switch; length separates the integer and float widths.
 */
package SolriRex;

import GalviVia.ServerMetadata;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.LocalTime;

/**
 * A column's TDS type (TYPE_INFO): it names the server type and decodes the column's values.
 */
public class TdsType {
  /**
   * Type codes as they appear in the stream; only these are parsed, and any other code makes parse
   * throw.
   */
  static final int INT1 = 0x30, INT2 = 0x34, INT4 = 0x38, INT8 = 0x7F, INTN = 0x26, BITN = 0x68, FLTN = 0x6D,
      DECIMALN = 0x6A, NUMERICN = 0x6C, NVARCHAR = 0xE7, BIGVARCHAR = 0xA7, BIGVARBINARY = 0xA5, DATEN = 0x28,
      TIMEN = 0x29, DATETIME2N = 0x2A;
  /**
   * Date values count days from 0001-01-01.
   */
  private static final LocalDate DAY_ZERO = LocalDate.of(1, 1, 1);

  /**
   * The stream type code; length is a byte size, or the maximum length for text and binary;
   * precision is used only for decimal and numeric; scale is used for decimal, numeric, time and
   * datetime2.
   */
  final int type;
  final int length;
  final int precision;
  final int scale;

  TdsType(int type, int length, int precision, int scale) {
    this.type = type;
    this.length = length;
    this.precision = precision;
    this.scale = scale;
  }

  /** Reads a TYPE_INFO. */
  static TdsType parse(ByteBuffer in) throws SQLException {
    int type = in.get() & 0xFF;
    switch (type) {
    case INT1: return new TdsType(type, 1, 0, 0);
    case INT2: return new TdsType(type, 2, 0, 0);
    case INT4: return new TdsType(type, 4, 0, 0);
    case INT8: return new TdsType(type, 8, 0, 0);
    // These types carry a one-byte maximum size, which read later compares to tell widths apart.
    case INTN: case BITN: case FLTN: return new TdsType(type, in.get() & 0xFF, 0, 0);
    // Size, precision and scale follow in that order.
    case DECIMALN: case NUMERICN: return new TdsType(type, in.get() & 0xFF, in.get() & 0xFF, in.get() & 0xFF);
    case NVARCHAR: case BIGVARCHAR:
      TdsType text = new TdsType(type, in.getShort() & 0xFFFF, 0, 0);
      // Steps over the five bytes after the maximum length; varchar values are decoded as
      // windows-1252 whatever they contain.
      in.position(in.position() + 5);
      return text;
    case BIGVARBINARY: return new TdsType(type, in.getShort() & 0xFFFF, 0, 0);
    case DATEN: return new TdsType(type, 3, 0, 0);
    // Time and datetime2 carry only a scale; the value length comes with each value.
    case TIMEN: case DATETIME2N: return new TdsType(type, 0, 0, in.get() & 0xFF);
    default: throw Errors.create("Unsupported TDS type 0x" + Integer.toHexString(type) + ".");
    }
  }

  /** Reads one value; NULL gives null. */
  Object read(ByteBuffer in) {
    int size;
    switch (type) {
    case INT1: case INT2: case INT4: case INT8: size = length; break;
    // The fixed integer types have no length prefix and can never be null. Variable text and
    // binary use a two-byte length, where 0xFFFF means null; every other type has a one-byte
    // length where 0 means null.
    case NVARCHAR: case BIGVARCHAR: case BIGVARBINARY: size = in.getShort() & 0xFFFF; if (size == 0xFFFF) return null; break;
    default: size = in.get() & 0xFF; if (size == 0) return null;
    }
    byte[] bytes = new byte[size];
    in.get(bytes);
    switch (type) {
    case NVARCHAR: return new String(bytes, StandardCharsets.UTF_16LE);
    case BIGVARCHAR: return new String(bytes, Charset.forName("windows-1252"));
    case BIGVARBINARY: return bytes;
    case BITN: return bytes[0] != 0;
    case FLTN: return size == 4 ? (Object) Float.intBitsToFloat((int) unsigned(bytes, 0, 4)) : (Object) Double.longBitsToDouble(unsigned(bytes, 0, 8));
    case DECIMALN: case NUMERICN:
      // The first byte is the sign (1 for positive) and the rest a little-endian magnitude,
      // reversed here for BigInteger. With scale 2, bytes 1, 0x39, 0x30, 0, 0 give 0x3039 = 12345
      // and so 123.45.
      byte[] magnitude = new byte[size - 1];
      for (int i = 1; i < size; i++)
        magnitude[size - 1 - i] = bytes[i];
      BigDecimal value = new BigDecimal(new BigInteger(1, magnitude), scale);
      return bytes[0] == 1 ? value : value.negate();
    case DATEN: return java.sql.Date.valueOf(date(bytes, 0));
    case TIMEN: return java.sql.Time.valueOf(time(bytes, size));
    // Datetime2 stores the time part first and the 3-byte date after it, so both split at size −
    // 3.
    case DATETIME2N: return java.sql.Timestamp.valueOf(date(bytes, size - 3).atTime(time(bytes, size - 3)));
    default:
      // Size 2 is cast through short so it keeps its sign (0xFFFF gives -1), size 1 stays unsigned
      // (0xFF gives 255), and size 8 is returned as a Long.
      long n = unsigned(bytes, 0, size);
      return size == 8 ? (Object) n : size == 2 ? (int) (short) n : (Object) (int) n;
    }
  }

  /**
   * Assembles size bytes little-endian, starting at from.
   */
  private static long unsigned(byte[] bytes, int from, int size) {
    long n = 0;
    for (int i = size - 1; i >= 0; i--)
      n = (n << 8) | (bytes[from + i] & 0xFF);
    return n;
  }

  private static LocalDate date(byte[] bytes, int from) { return DAY_ZERO.plusDays(unsigned(bytes, from, 3)); }

  private LocalTime time(byte[] bytes, int size) {
    // The value counts units of 10^-scale seconds; with scale 7, a count of 10,000,000 times 100
    // gives 1,000,000,000 ns, which is 00:00:01.
    return LocalTime.ofNanoOfDay(unsigned(bytes, 0, size) * BigInteger.TEN.pow(9 - scale).longValue());
  }

  /** The server's name of the type. */
  public String name() {
    switch (type) {
    case BITN: return "bit";
    case FLTN: return length == 4 ? "real" : "float";
    case DECIMALN: return "decimal";
    case NUMERICN: return "numeric";
    case NVARCHAR: return "nvarchar";
    case BIGVARCHAR: return "varchar";
    case BIGVARBINARY: return "varbinary";
    case DATEN: return "date";
    case TIMEN: return "time";
    case DATETIME2N: return "datetime2";
    // Integer types are told apart by byte size alone.
    default: return length == 1 ? "tinyint" : length == 2 ? "smallint" : length == 4 ? "int" : "bigint";
    }
  }

  /** The java.sql.Types code of the type, from the one mapping of server type names. */
  public int jdbcType() throws SQLException {
    try {
      // Any failure of the mapping, an unsupported name included, becomes a SQLException.
      return ServerMetadata.sqlType(name());
    } catch (Exception e) {
      throw Errors.wrap(e);
    }
  }

  /** Digits for numbers, characters for text and times, bytes for binary. */
  public int precision() {
    switch (type) {
    case BITN: return 1;
    case FLTN: return length == 4 ? 7 : 15;
    case DECIMALN: case NUMERICN: return precision;
    case NVARCHAR: return length / 2;
    case BIGVARCHAR: case BIGVARBINARY: return length;
    case DATEN: return 10;
    // Counts the characters of the text form: hh:mm:ss is 8, and scale 3 adds the point and three
    // digits, 12.
    case TIMEN: return scale == 0 ? 8 : 9 + scale;
    case DATETIME2N: return scale == 0 ? 19 : 20 + scale;
    default: return length == 1 ? 3 : length == 2 ? 5 : length == 4 ? 10 : 19;
    }
  }

  public int scale() { return scale; }

  /**
   * Tinyint is the only integer type reported unsigned; bit and every text, binary and date type
   * count as unsigned.
   */
  boolean signed() { return type == FLTN || type == DECIMALN || type == NUMERICN || name().endsWith("int") && length > 1; }

  /** The class of the values read. */
  public String className() {
    switch (type) {
    case BITN: return Boolean.class.getName();
    case FLTN: return (length == 4 ? Float.class : Double.class).getName();
    case DECIMALN: case NUMERICN: return BigDecimal.class.getName();
    case NVARCHAR: case BIGVARCHAR: return String.class.getName();
    case BIGVARBINARY: return byte[].class.getName();
    case DATEN: return java.sql.Date.class.getName();
    case TIMEN: return java.sql.Time.class.getName();
    case DATETIME2N: return java.sql.Timestamp.class.getName();
    default: return (length == 8 ? Long.class : Integer.class).getName();
    }
  }
}
