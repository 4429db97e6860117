/*
 * Maps a fixed set of keys to product facts in one switch and answers "" for any other key.
 */
package SolriRex;

/**
 * Product facts by key.
 */
public class ProductFacts {
  /** The product's fact, or "" for a key without one. */
  public static String get(String key) {
    switch (key) {
    case "Product": return "Acme JDBC Driver for SQL Server 2026";
    case "Version": return "26.0.9770.0";
    case "Datasource": return "SQL Server";
    case "NodeId":
      try {
        // If either call throws, the key is answered from the fallback call with a fixed argument
        // instead.
        return ijc.f(ijc.f());
      } catch (Exception e) {
        return ijc.f("00000000");
      }
    case "Location": return ProductFacts.class.getProtectionDomain().getCodeSource().getLocation().getPath();
    case "Environment": return "Java " + System.getProperty("java.version") + " (" + System.getProperty("java.vendor") + ")";
    default: return "";
    }
  }
}
