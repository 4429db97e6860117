/*
 * Listing filter that accepts only regular files, not directories or missing entries, whose names
 * match the pattern through StringUtil.matches; the pattern defaults to "*".
 */
package GalviVia;

import java.io.File;
import java.io.FilenameFilter;

class PatternFileFilter implements FilenameFilter {
    private String pattern = "*";

    public PatternFileFilter() {
        super();
    }

    public PatternFileFilter(String pattern) {
        super();
        this.pattern = pattern;
    }

    @Override
    public boolean accept(final File dir, final String name) {
        File f = new File(dir.getAbsolutePath(), name);

        return (f.isFile() && StringUtil.matches(name, this.pattern));
    }

}
