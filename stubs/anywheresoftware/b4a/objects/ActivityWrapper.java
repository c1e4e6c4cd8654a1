// Stand-in for the B4A runtime's ActivityWrapper: the activity's root layout, which loads layout
// files and takes views at given places.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper {
	private BALayout layout;

	public ActivityWrapper(BA ba, String eventName) {
		layout = ba.vg;
	}

	/** Inflates res/layout/name into the root. */
	public void LoadLayout(String name, BA ba) {
		int id = ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName());
		LayoutInflater.from(ba.context).inflate(id, layout, true);
	}

	public void setColor(int color) {
		layout.setBackgroundColor(color);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		layout.addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public BALayout getObject() {
		return layout;
	}

	public void reinitializeForShell(BA ba, String eventName) {
		layout = ba.vg;
	}
}
