/*
 * Static helpers that pack booleans into a bit field and map raw integer values onto small codes,
 * with 0 for any value that is not listed.
 */
package unnamed;

public abstract class Codec {
	/**
	 * Each input shifts the result left by one bit, so the first input lands in the highest bit.
	 * For example, (true, false, true) gives binary 101, which is 5. Past 64 inputs, the earliest
	 * bits fall off the top.
	 */
	public static long packBits(boolean... inputs) {
		long result = 0L;
		for (boolean input : inputs) {
			result = result << 1L;
			result += input ? 1L : 0L;
		}
		return result;
	}

	/**
	 * Only exact matches are mapped. For example, 0x00004002 gives 5, while 0x00004003 gives 0.
	 * Note that input 0 maps to 17, not 0.
	 */
	public static int toTypeCode(final int value) {
		switch (value) {
			case 0x00000000:
				return 17;
			case 0x00000001:
				return 20;
			case 0x00000002:
				return 16;
			case 0x00000004:
				return 14;
			case 0x00000008:
				return 15;
			case 0x00000010:
				return 19;
			case 0x000000ff:
				return 18;
			case 0x00000101:
				return 9;
			case 0x00000201:
				return 13;
			case 0x00000401:
				return 12;
			case 0x00001002:
				return 2;
			case 0x00002002:
				return 8;
			case 0x00004002:
				return 5;
			case 0x0000c002:
				return 21;
			case 0x00010004:
				return 1;
			case 0x00020004:
				return 7;
			case 0x00100008:
				return 3;
			case 0x00200000:
				return 4;
			case 0x00400000:
				return 6;
			case 0x01000010:
				return 10;
			case 0x02000001:
				return 11;
			case 0xffffff00:
				return 22;
		}
		return 0;
	}

	/**
	 * Levels 1 to 4 pass through unchanged, and every other value, including negatives, becomes 0.
	 */
	public static int normalizeLevel(int level) {
		switch (level) {
			case 1:
				return 1;
			case 2:
				return 2;
			case 3:
				return 3;
			case 4:
				return 4;
		}
		return 0;
	}
}
