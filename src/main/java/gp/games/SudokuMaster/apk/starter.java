/*
 * Holds one sub, _process_globals, which sets nothing and returns an empty string.
 */
package gp.games.SudokuMaster.apk;

/**
 * The Starter module. Its process globals run once per process, from main's
 * initializeProcessGlobals; it declares none.
 */
public class starter {
public static String  _process_globals() throws Exception{
return "";
}
}
