// Stand-in for the B4A runtime's B4AActivity: the type that a generated activity implements.
package anywheresoftware.b4a;

public interface B4AActivity {
}
