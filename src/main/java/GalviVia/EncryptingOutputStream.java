/*
 * Buffers written bytes in an 8192-byte block and encrypts them with a CBC cipher that uses PKCS7
 * padding and includes the IV, writing the ciphertext to the wrapped stream. Writes fill the
 * buffer. A full buffer is encrypted only when another byte arrives, so at most one block is held
 * back. flush encrypts whatever is pending as a non-final block. close encrypts the remainder as
 * the last block and then closes the wrapped stream.
 */
package GalviVia;

import java.io.IOException;
import java.io.OutputStream;

class EncryptingOutputStream extends OutputStream {

  private CipherEngine cipher;
  private OutputStream out;
  private byte[] buffer;
  private int bufferCount;

  public EncryptingOutputStream(OutputStream out, byte[] key) {
    this.out = out;
    this.cipher = new CipherEngine();
    this.cipher.setMode("CBC");
    this.cipher.setPadding("PKCS7");
    this.cipher.setKey(key);
    this.cipher.configure("IncludeIV=true");
    this.buffer = new byte[8192];	
    this.bufferCount = 0;
  }
  
  private void flushBlock(boolean lastBlock) throws IOException {
 
    byte[] encryptedData = null;
    
    // A partial buffer is copied to an array of exact length, so only the bytes actually written
    // are encrypted; for example, 100 pending bytes become a 100-byte input.
    if (bufferCount < buffer.length) {
      byte[] intermediateData = new byte[bufferCount];
      System.arraycopy(buffer, 0, intermediateData, 0, bufferCount);
      encryptedData = this.cipher.encrypt(intermediateData, lastBlock);	
    } else {
      encryptedData = this.cipher.encrypt(buffer, lastBlock);	
    }
    
    out.write(encryptedData, 0, encryptedData.length);
    bufferCount = 0;
  }
  
  @Override
  public void write(byte[] data, int offset, int length) throws IOException {
    
    int copyIndex = 0;
    int copySize = 0;

    while (copyIndex < length) {

      if (bufferCount == buffer.length) {
        flushBlock(false);
      }

      copySize = Math.min(buffer.length - bufferCount, length - copyIndex);
      System.arraycopy(data, offset + copyIndex, buffer, bufferCount, copySize);
      bufferCount += copySize;
      copyIndex += copySize;
    }
  }

  
  @Override
  public void flush() throws IOException {
    flushBlock(false);
    out.flush();    
    super.flush();
  }

  @Override
  public void close() throws IOException {
    flushBlock(true);
    out.close();
    super.close();
  }

  @Override
  public void write(int b) throws IOException {
    byte[] data = new byte[1];
    data[0] = (byte)b;
    write(data, 0, 1);
  }
}
