/*
 * Wraps a byte stream and rewrites its line endings one byte at a time. pendingEol holds the
 * second half of an emitted pair, and skipLf swallows the LF of a source CRLF; the bulk read is
 * built on the single-byte read.
 */
package GalviVia;

import java.io.IOException;
import java.io.InputStream;

// turns CR, LF and CRLF line endings into CRLF
class CrLfInputStream extends InputStream {
    private InputStream source = null;
    private int pendingEol = -1;
    private boolean skipLf = false;

    CrLfInputStream(InputStream is) throws IOException {
        source = is;
    }

    @Override
    public int read() throws IOException {
        // Trace for the source "a\r\nb": 'a'; then '\r' with pendingEol 13; then '\n' with skipLf
        // set; then the source LF is dropped by the recursive read and 'b' follows. A lone LF
        // yields the same CR LF pair.
        if (pendingEol != -1) {
            if (pendingEol == 13)
                skipLf = true;

            pendingEol = -1;
            return '\n';
        }

        int ch = source.read();

        if (skipLf) {
            skipLf = false;
            if (ch == '\n')
                return read();
        }

        if (ch == '\r' || ch == '\n') {
            pendingEol = ch;
            return '\r';
        }

        return ch;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int ch;
        int i = off;
        int n = 0;

        // Stops after len bytes or at the end of b, and returns -1 only when the stream ends
        // before any byte is stored.
        for (n = 0; n < len && i < b.length; n++, i++) {
            ch = read();
            if (ch == -1) {
                if (i == off)
                    return -1;
                break;
            }

            b[i] = (byte) ch;
        }

        return i - off;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

}
