package unnamed;

public class CodePoints {

	public static int countCodePoints(String s) {
		char[] chars = s.toCharArray();
		int length = chars.length;
		int highSurrogates = 0;
		for (int i = 0; i < length; ++i) {
			char c = chars[i];
			// a high surrogate and its low surrogate form a single code point
			if (55296 <= c && c < 56320) {
				++highSurrogates;
			}
		}

		// For example, "a" followed by one emoji is 3 chars with one high surrogate, giving 2.
		return length - highSurrogates;
	}
}
