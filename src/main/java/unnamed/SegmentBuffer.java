/*
 * Generates random 36-character strings, with each character drawn independently from an allowed
 * set using SecureRandom. The default set is A–Z, a–z and 0–9, 62 characters in all. generate
 * overwrites one char array held by the instance before copying it into a new String.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.Locale;

public final class SegmentBuffer {
    public final static String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toLowerCase(Locale.ROOT) + "0123456789";
    public final char[] allowed;
    public final char[] buffer;
    public final SecureRandom random;

    public SegmentBuffer() {
        this(new SecureRandom(), ALPHABET);
    }

    public SegmentBuffer(SecureRandom random, String allowed) {
        // At least two characters are required. Each position takes nextInt(length), so each
        // character has probability 1/length, which is 1/62 with the default set.
        if (allowed.length() < 2) {
            throw new IllegalArgumentException("allowed characters must include at least 2 characters");
        }

        this.allowed = allowed.toCharArray();
        this.buffer = new char[36];
        this.random = random;
    }

    public final String generate() {
        for (int i = 0; i < this.buffer.length; i++) {
            char[] chars = this.allowed;
            this.buffer[i] = chars[this.random.nextInt(chars.length)];
        }

        return new String(this.buffer);
    }
}
