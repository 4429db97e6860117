package SolriRex;

public class fgd {
  public fgd(Object oauthTokenRefresh) { throw new UnsupportedOperationException("Sign-in with Kerberos and OAuth, testConnection, setConnectionProperty (J16, J17, J18, J20)"); }
}
