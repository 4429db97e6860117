package GalviVia;

/**
 * A failure of a catalog operation, with a message for the caller.
 */
public class ExecutionException extends Exception {
  ExecutionException(String message) {
    super(message);
  }
}
