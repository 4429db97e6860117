package SolriRex;

public class hgd {
  public hgd(Object tokenStoreFactory) { throw new UnsupportedOperationException("Sign-in with Kerberos and OAuth, testConnection, setConnectionProperty (J16, J17, J18, J20)"); }
}
