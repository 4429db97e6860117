/*
 * Collection encoded as a constructed SET: every item is encoded in list order into a separate
 * buffer, which is then tagged and appended to the caller's buffer.
 */
package GalviVia;

class AttributeSet extends AsnCollection {
    public AttributeSet() {
        super();
        tag = (0x20 | 17); // constructed SET
    }

    @Override
    public void encode(DerBuffer buf) throws CoreException {
        DerBuffer attrs = new DerBuffer();

        for (int i = 0; i < items.size(); i++) {
            // Items are checked while the separate buffer fills, so a non-AsnObject item throws
            // before anything reaches buf.
            if (!(items.get(i) instanceof AsnObject))
                throw new CoreException(222, "Type validation error in SetOfAttributeValues.");

            ((AsnObject) items.get(i)).encode(attrs);
        }

        attrs.setTag(tag);
        buf.append(attrs.toByteArray());
    }

    @Override
    protected AsnObject newElement() {
        return new AsnObject();
    }

}
