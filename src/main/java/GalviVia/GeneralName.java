/*
 * Encodes and decodes one alternative-name entry whose kind is carried in the low four bits of a
 * context-specific tag, with text holding the readable form on both sides. encode turns text into
 * the tagged content bytes. decode picks an element type from the tag, lets it parse the bytes,
 * then turns its content back into text and records the element's start and end.
 */
package GalviVia;

class GeneralName extends AsnObject {
    String text = "";
    int tagNumber = 0;

    public GeneralName() {
        tag = 0xA0; // context-specific, constructed
    }

    @Override
    public void encode(DerBuffer buf) throws CoreException {
        DerBuffer general = new DerBuffer();
        general.setTag(tag);
        // Only the low four bits pick the kind, so tags 0x82 and 0xA2 both take the DNS branch.
        tagNumber = tag & 0xF;

        // [0] otherName      SEQUENCE { type-id OBJECT IDENTIFIER, value [0] EXPLICIT ANY DEFINED BY type-id }
        // [1] rfc822Name      IA5String
        // [2] dNSName         IA5String
        // [4] directoryName   Name
        // [6] uniformResourceIdentifier IA5String
        // [7] iPAddress       OCTET STRING
        // only 1, 2, 6 and 7 can be encoded
        switch (tag & 0x0F) {
            case 1: // RFC822
            case 2: // DNS
            // Tag 6 shares the ASCII path with 1 and 2: the text's ASCII bytes become the content.
            case 6: {
                general.writeBytes(AsnUtil.toAscii(text));
                break;
            }
            case 7: // IP
            {
                // text is a dotted IPv4 address
                String[] parts = AsnUtil.split(text, ".");
                if (parts.length != 4)
                    throw new CoreException(text + " not supported");

                byte[] b = new byte[4];
                b[0] = (byte) (Integer.parseInt(parts[0]) & 0xFF);
                b[1] = (byte) (Integer.parseInt(parts[1]) & 0xFF);
                b[2] = (byte) (Integer.parseInt(parts[2]) & 0xFF);
                b[3] = (byte) (Integer.parseInt(parts[3]) & 0xFF);

                general.writeBytes(b);
                break;
            }
            default:
                throw new CoreException("SubjectAltName:" + tag + " not supported.");
        }

        // The whole tagged element is appended in one step, so buf gets nothing when an
        // unsupported tag or a bad address throws first.
        buf.append(general.toByteArray());
    }

    @Override
    public int decode(byte[] buf, int pos) {
        // Nothing left to read, so pos comes back unchanged.
        if (pos >= buf.length)
            return pos;

        int org = pos;

        AsnObject name = null;

        tagNumber = readTag(buf, pos) & 0xF;

        // [0] otherName      SEQUENCE { type-id OBJECT IDENTIFIER, value [0] EXPLICIT ANY DEFINED BY type-id }
        // [1] rfc822Name      IA5String
        // [2] dNSName         IA5String
        // [4] directoryName   Name
        // [6] uniformResourceIdentifier IA5String
        // [7] iPAddress       OCTET STRING
        switch (tagNumber) {
            case 0:
                name = new OtherName();
                break;
            case 1:
                name = new Ia5String();
                break;
            case 2:
                name = new Ia5String();
                break;
            case 6:
                name = new Ia5String();
                break;
            // other kinds (3, 4, 5, 8) are read as raw content, so the entry is still consumed
            default:
            case 7:
                name = new OctetString();
                break;
        }

        // The rebuilt tag keeps the name kind and sets the context-specific class bit.
        tag = tagNumber | 0x80;
        // The inner element is told to expect the context tag actually present, because that tag
        // replaces its usual universal tag; this is why it decodes from the same position as this
        // entry.
        name.expectTag(readTag(buf, pos));
        pos = name.decode(buf, pos);

        // An element that did not decode returns the starting position, so the caller sees no
        // bytes consumed.
        if (!name.valid)
            return org;

        if (tagNumber == 0 && ((OtherName) name).typeId.oid.equals("1.3.6.1.4.1.311.20.2.3")) {
            //microsoft UPN name
            byte[] utf = ((OtherName) name).value.content.data;
            // the name ends at the first zero byte
            int i = 0;
            for (i = 0; i < utf.length; i++)
                if (utf[i] == 0)
                    break;

            text = AsnUtil.decodeUtf8(utf, 0, i);
        } else if (tagNumber == 7) {
            // Bytes are masked before printing so values of 128 and up read as unsigned, e.g. byte
            // 0xC0 prints as 192; 16 bytes are formatted as IPv6, and any other length throws.
            if (name.data.length == 4)
                text = (name.data[0] & 0xFF)
                        + "." + (name.data[1] & 0xFF)
                        + "." + (name.data[2] & 0xFF)
                        + "." + (name.data[3] & 0xFF);
            else if (name.data.length == 16) {
                text = AsnUtil.formatIpv6(name.data);
            } else
                throw new CoreException(446, "Error decoding.");
        } else {
            text = AsnUtil.toText(name.data);
        }
        start = name.start;
        end = name.end;

        return nextPosition(buf, pos);
    }

}
