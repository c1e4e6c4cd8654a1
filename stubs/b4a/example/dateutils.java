// Stand-in for B4A's DateUtils library module. main only runs its process globals, which hold
// nothing that main reads.
package b4a.example;

public class dateutils {
	public static String _process_globals() throws Exception {
		return "";
	}
}
