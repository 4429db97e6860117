package SolriRex;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The functions registered with SQLConnection.registerFunction, for every connection. */
public class RegisteredFunctions {
  static final List<eob> functions = new CopyOnWriteArrayList<>();

  public static void a(eob function) { functions.add(function); }
}
