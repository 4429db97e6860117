/*
 * Wraps a client-side TlsEngine so that TLS traffic can be carried over a ServerConnection, and
 * uses a small state machine to drive the handshake. The constructor configures the engine from
 * ConnectionProperties. handshake() starts it, and the engine then calls back into this object as
 * its TlsEventListener. onDataOut sends each outgoing handshake flight through settings.exchange
 * and feeds the reply back to the engine, moving state from initial to hello to ready. Once ready,
 * send encrypts through the engine and receive decrypts, with plaintext reaching the
 * DataDispatcher through onDataIn, so the dispatcher must be set first.
 */
package GalviVia;

class TlsConnection
  implements SecureChannel, TlsEventListener
{
  /**
   * This object is passed as both arguments, so the callbacks below are the only way encrypted
   * output and decrypted input leave the engine.
   */
  private final TlsEngine engine;

  private static int STATE_INITIAL = 0;
  private static int STATE_HELLO = 1;
  private static int STATE_FINISHING = 2;
  private static int STATE_READY = 3;

  private final ServerConnection settings;
  private final TraceLogger logger;
  private final CertificateValidator certValidator;
  private String logTag;
  private DataDispatcher dispatcher;
  /**
   * Holds one of the STATE_ values. send, receive and onDataIn refuse to run until it reaches
   * STATE_READY, and only onDataOut advances it.
   */
  private int state;
  private String trustStore;
  /**
   * Last description reported by onError. onDataOut prefers it to the raw exception when the
   * second handshake exchange fails.
   */
  private String errorMessage = null;


  public TlsConnection(ServerConnection settings, ConnectionProperties existingSsl)
    throws Exception
  {
    this.settings = settings;
    logTag = settings.logTag;

    this.logger = settings.logger;
    this.certValidator = settings.certValidator;

    engine = new TlsEngine(this, this);

    engine.setClientMode(true);
    // A positive protocol mask from the properties wins; zero or a negative value falls back to
    // the built-in mask.
    if (existingSsl.sslEnabledProtocols > 0)
      engine.setEnabledProtocols(existingSsl.sslEnabledProtocols);
    else {
      engine.setEnabledProtocols(4032);
    }

    engine.config("HostName=" + existingSsl.server);
    engine.config("SSLIncludeCertChain=True");

    engine.config("ReuseSSLSession=False");
    // Engine debugging turns on only at verbosity five or above, the same level at which raw bytes
    // are logged below.
    if (existingSsl.logVerbosity >= 5)
    {
      engine.config("DebugEnabled=True");
    }

    if (!Strings.isNullOrEmpty(existingSsl.sslClientCert)) {
      engine.setClientCertificate(existingSsl.sslClientCertStoreType, existingSsl.sslClientCert, existingSsl.sslClientCertPassword, existingSsl.sslClientCertSubject);
    }

    // Kept so onSslServerAuthentication can resolve it as a path when it verifies the server
    // certificate.
    trustStore = existingSsl.sslServerCert;
    TrustHelper.configure(trustStore, engine, logger, logTag);

    state = STATE_INITIAL;
  }

  @Override
  public void handshake()
  {
    // Only starts the exchange; the engine's handshake output then arrives through onDataOut,
    // which drives the rest.
    engine.startHandshake();
  }

  @Override
  public void send(byte[] buf, int offset, int length)
  {
    if (state != STATE_READY) {
      throw new RuntimeException("The Tls handshake process has not been finished.");
    }

    if (logger != null)
    {
      logger.log(4, LogCategory.SEND.tag(logTag), "Send Begin - Length: " + length);

      logger.logBytes(5, LogCategory.SEND.tag(logTag), buf, offset, length);
    }
    // The engine encrypts the plaintext and hands the resulting records back through onDataOut,
    // which in ready state writes them to the server.
    engine.write(buf, offset, length, 1);
    if (logger != null)
    {
      logger.log(3, LogCategory.SEND.tag(logTag), "Send End.");
    }
  }

  @Override
  public void receive(byte[] buf, int offset, int length)
  {
    if (state != STATE_READY) {
      throw new RuntimeException("The Tls handshake process has not been finished.");
    }

    // Encrypted bytes go into the engine, and any decrypted application data comes back out
    // through onDataIn.
    engine.processIncoming(buf, offset, length);
  }

  @Override
  public void setDispatcher(DataDispatcher dispatcher)
  {
    this.dispatcher = dispatcher;
  }

  @Override
  public void onDataIn(byte[] buf, int offset, int length)
  {
    if (state != STATE_READY) {
      throw new RuntimeException("The Tls handshake process has not been finished.");
    }
    if (dispatcher == null) {
      throw new RuntimeException("The Dispatcher has not been set.");
    }
    if (logger != null)
    {
      logger.log(3, LogCategory.RECEIVE.tag(logTag), "DataIn, Length: " + length);

      logger.logBytes(5, LogCategory.RECEIVE.tag(logTag), buf, offset, length);
    }

    dispatcher.dispatch(buf, offset, length);
  }

  @Override
  public void onError(int errCode, String description)
  {
    if (logger != null)
    {
      logger.log(0, LogCategory.SSL.tag(logTag), "SSL|Tls error with code " + errCode + ", " + description);
    }

    // The error is only recorded here; it surfaces when the handshake exchange in the hello state
    // fails.
    errorMessage = description;
  }

  @Override
  public void onSslClientAuthentication(byte[] certEncoded, String certSubject, String certIssuer, String status, boolean[] accept)
  {
  }

  @Override
  public void onConnected()
  {
  }

  @Override
  public void onDataOut(byte[] buf, int offset, int length)
  {
    // Handshake records are exchanged with the server until the handshake completes;
    // afterwards outgoing data is written straight to the server connection.
    if (state == STATE_INITIAL)
    {
      // Copies just the given slice, because exchange takes a whole array.
      byte[] clientHello = new byte[length];
      System.arraycopy(buf, offset, clientHello, 0, length);
      byte[] serverHello = null;
      try
      {
        serverHello = settings.exchange(clientHello, (short)18);
      }
      catch (Exception e)
      {
        if (logger != null) {
          logger.log(0, LogCategory.SSL.tag(logTag), Strings.describe(e));
        }
        throw new RuntimeException(e);
      }

      // State is advanced before processIncoming, so output the engine emits while it handles the
      // reply goes to the hello branch instead of being sent as another first flight.
      state = STATE_HELLO;
      engine.processIncoming(serverHello, 0, serverHello.length);
    }
    else if (state == STATE_HELLO)
    {
      byte[] handShake = new byte[length];
      System.arraycopy(buf, offset, handShake, 0, length);
      byte[] handShakeResponse = null;

      try
      {
        handShakeResponse = settings.exchange(handShake, (short)18);
        // Set only after the exchange succeeds; while the state is STATE_FINISHING, engine output
        // matches no branch and is ignored.
        state = STATE_FINISHING;
      }
      catch (Exception e)
      {
        if (logger != null) {
          logger.log(0, LogCategory.SSL.tag(logTag), Strings.describe(e));
        }
        if (errorMessage != null) {
          throw new RuntimeException(errorMessage);
        }
        throw new RuntimeException(e);
      }
      engine.processIncoming(handShakeResponse, 0, handShakeResponse.length);
      // Application data is allowed only after the engine has consumed the server's final
      // handshake reply.
      state = STATE_READY;
    }
    else if (state == STATE_READY) {
      try
      {
        // The method declares no checked exceptions, so write failures are rethrown unchecked.
        settings.write(buf, offset, length);
      }
      catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
  }

  @Override
  public void onDisconnected()
  {
  }

  @Override
  public void onSslServerAuthentication(byte[] certEncoded, String certSubject, String certIssuer, String status, boolean[] accept)
  {
    try
    {
      // Trust-store verification runs only when the validator does not take over validation and
      // the engine has not already accepted the certificate.
      if ((!certValidator.overridesDefaultValidation()) && (!accept[0]))
      {
        // If verification throws, the failure is logged and accept[0] keeps its earlier value.
        accept[0] = TrustHelper.verify(Strings.resolvePath(trustStore), logger, status, certEncoded, accept[0]);
      }
    }
    catch (ExecutionException e)
    {
      if (logger != null) {
        logger.log(0, LogCategory.SSL.tag(logTag), Errors.messageOf(e));
      }
    }
    // Always called with the same accept array, so the validator sees the current decision and may
    // change it.
    certValidator.validate(logger, certEncoded, engine, accept);

    if (logger != null)
    {
      logger.log(2, LogCategory.SSL.tag(logTag), "SSLServerAuthentication");
      logger.log(3, LogCategory.SSL.tag(logTag), "CertEncoded: ");
      logger.logBytes(3, LogCategory.SSL.tag(logTag), certEncoded, 0, certEncoded.length);
      logger.log(3, LogCategory.SSL.tag(logTag), "Subject: " + certSubject);
      logger.log(3, LogCategory.SSL.tag(logTag), "Issuer: " + certIssuer);
      logger.log(3, LogCategory.SSL.tag(logTag), "Status: " + status);
      logger.log(3, LogCategory.SSL.tag(logTag), "Accept: " + (accept[0] ? "true" : "false"));
    }
  }

  @Override
  public void onSslStatus(String status)
  {
    if (logger != null)
      logger.log(4, LogCategory.SSL.tag(logTag), "fireSSLStatus:" + status);
  }
}
