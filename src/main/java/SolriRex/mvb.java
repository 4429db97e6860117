package SolriRex;

public class mvb {
  public static mvb a() { throw new UnsupportedOperationException("Data sources, JNDI, pooled connections and the driver's pool (J9, J10, J11)"); }

  public void b(String connectionString) { throw new UnsupportedOperationException("Data sources, JNDI, pooled connections and the driver's pool (J9, J10, J11)"); }

  public void b() { throw new UnsupportedOperationException("Data sources, JNDI, pooled connections and the driver's pool (J9, J10, J11)"); }
}
