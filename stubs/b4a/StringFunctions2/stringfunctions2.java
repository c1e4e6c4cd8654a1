// Stand-in for the StringFunctions2 library module: its string helpers, counted from 0.
package b4a.StringFunctions2;

public class stringfunctions2 {
	public int _len(String text) {
		return text.length();
	}

	/** count characters of text from index start (0 is the first character). */
	public String _mid(String text, int start, int count) {
		return text.substring(start, start + count);
	}
}
