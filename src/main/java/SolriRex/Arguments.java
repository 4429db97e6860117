package SolriRex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The parsed command line: the flags given (with the value after --console) and the other arguments.
 */
public class Arguments {
  final Map<String, String> flags = new HashMap<>();
  public final List<String> plain = new ArrayList<>();

  public boolean has(String flag) { return flags.containsKey(flag); }

  public String value(String flag) { return flags.get(flag); }
}
