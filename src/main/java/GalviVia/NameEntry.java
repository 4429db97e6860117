/*
 * Holds a label and text fixed at construction, plus an identifier and an enabled flag that are
 * set afterwards and start as null and false.
 */
package GalviVia;

class NameEntry {
    private String identifier;
    private boolean enabled;
    private String label;
    private String text;

    public String getLabel() {
        return label;
    }

    public String getText() {
        return text;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The first argument becomes the label and the second the text.
     */
    public NameEntry(String displayname, String name) {
        this.label = displayname;
        this.text = name;
    }
}
