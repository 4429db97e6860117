package SolriRex;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The functions registered with SQLConnection.registerFunction, for every connection. */
public class RegisteredFunctions {
  static final List<eob> functions = new CopyOnWriteArrayList<>();

  public static void register(eob function) { functions.add(function); }
}
