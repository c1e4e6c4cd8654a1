// Stand-in for the B4A runtime's ViewWrapper: holds one view; a click raises <event>_click with
// the view as the sender.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> {
	/** The id that the next initialised view takes, counted from 1 per activity. */
	public static int lastId;
	private T view;

	protected void innerInitialize(final BA ba, String eventName, final T v) {
		final String event = eventName.toLowerCase(BA.cul) + "_click";
		v.setId(++lastId);
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View clicked) {
				ba.raiseEvent(v, event);
			}
		});
		view = v;
	}

	public void setObject(T v) {
		view = v;
	}

	public T getObject() {
		return view;
	}

	/** The colour becomes the whole background: the padding of the old background goes with it. */
	public void setColor(int color) {
		view.setBackgroundColor(color);
		view.setPadding(0, 0, 0, 0);
	}

	public void setEnabled(boolean enabled) {
		view.setEnabled(enabled);
	}

	public void setTag(Object tag) {
		view.setTag(tag);
	}

	public Object getTag() {
		return view.getTag();
	}

	public void BringToFront() {
		view.bringToFront();
	}
}
