/*
 * Value holder for five text slots plus a count and a timestamp; each slot is a TextValue created
 * in the constructor, so getters and setters never meet a null slot and simply delegate to it.
 */
package GalviVia;

public class Fingerprint implements Cloneable {

    private TextValue nameSlot;
    private TextValue valueSlot;
    private TextValue typeSlot;
    private TextValue formatSlot;
    private TextValue sourceSlot;
    /**
     * Count and timestamp stay 0 until set.
     */
    private int count;
    private long timestamp;

    public Fingerprint() {
        nameSlot = new TextValue();
        valueSlot = new TextValue();
        typeSlot = new TextValue();
        formatSlot = new TextValue();
        sourceSlot = new TextValue();
    }

    public String getNameSlot() {
        return nameSlot.get();
    }

    public String getValueSlot() {
        return valueSlot.get();
    }

    public String getTypeSlot() {
        return typeSlot.get();
    }

    public String getFormatSlot() {
        return formatSlot.get();
    }

    public String getSourceSlot() {
        return sourceSlot.get();
    }

    public int getCount() {
        return count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setNameSlot(String s) {
        nameSlot.set(s);
    }

    public void setValueSlot(String s) {
        valueSlot.set(s);
    }

    public void setTypeSlot(String s) {
        typeSlot.set(s);
    }

    public void setFormatSlot(String s) {
        formatSlot.set(s);
    }

    public void setSourceSlot(String s) {
        sourceSlot.set(s);
    }

    public void setCount(int i) {
        count = i;
    }

    public void setTimestamp(long l) {
        timestamp = l;
    }

    /**
     * The clone gets its own five TextValue objects holding the same texts, so a slot set through
     * either is not seen by the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        Fingerprint copy = (Fingerprint) super.clone();
        copy.nameSlot = new TextValue();
        copy.valueSlot = new TextValue();
        copy.typeSlot = new TextValue();
        copy.formatSlot = new TextValue();
        copy.sourceSlot = new TextValue();
        copy.setNameSlot(getNameSlot());
        copy.setValueSlot(getValueSlot());
        copy.setTypeSlot(getTypeSlot());
        copy.setFormatSlot(getFormatSlot());
        copy.setSourceSlot(getSourceSlot());
        return copy;
    }

}
