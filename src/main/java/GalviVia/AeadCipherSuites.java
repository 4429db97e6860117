/*
 * TLS extension whose description lists the preferred AEAD cipher suites held in its data, or
 * shows a hex dump when the data cannot be split into two-byte suite codes.
 */
package GalviVia;

class AeadCipherSuites extends TlsExtension {
    public AeadCipherSuites() {
        init(39, 4, false);
        limit = 3;
    }

    @Override
    public String toString() {
        // The returned string is discarded; the text handed back is built in output.
        super.toString();

        byte[] data = getData();
        int size = data.length;

        // An odd length cannot hold whole two-byte codes, whereas 6 bytes give three suites.
        if ((size % 2) != 0) {
            output.append("\r\n\t\t\tInvalid data: ");
            TlsFormat.appendHex(data, size, output);
        } else {
            output.append("\r\n\t\t\tPreferred AEAD cipher suites: ");
            output.append(TlsFormat.describeCipherSuites(39, data));
        }

        return output.getText();
    }
}
