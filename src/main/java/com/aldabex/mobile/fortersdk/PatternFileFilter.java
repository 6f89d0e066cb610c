/*
 * Accepts a file only when its whole name, not just part of it, matches the pattern; a null file
 * is rejected.
 */
package com.aldabex.mobile.fortersdk;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class PatternFileFilter implements FileFilter {
    public final Pattern pattern;

    public PatternFileFilter(Pattern pattern) { this.pattern = pattern; }

    @Override
    public boolean accept(File file) {
        return file != null && pattern.matcher(file.getName()).matches();
    }
}
