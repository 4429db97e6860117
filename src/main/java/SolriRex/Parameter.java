package SolriRex;

import java.math.BigDecimal;
import java.util.HexFormat;

/**
 * One parameter: its value and JDBC type. Its literal puts the value into SQL text so that the value
 * can never change the statement.
 */
public class Parameter {
  final Object value;
  final int type;

  Parameter(Object value, int type) {
    this.value = value;
    this.type = type;
  }

  String literal() {
    if (value == null)
      return "NULL";
    if (value instanceof Boolean)
      return (Boolean) value ? "1" : "0";
    if (value instanceof byte[])
      return "0x" + HexFormat.of().formatHex((byte[]) value);
    if (value instanceof Number && Double.isFinite(((Number) value).doubleValue())) {
      String number = value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value.toString();
      return number.startsWith("-") ? " " + number : number; // so that a minus before the marker does not make a comment
    }
    return (value instanceof String ? "N'" : "'") + value.toString().replace("'", "''") + "'";
  }
}
