// Stand-in for the B4A runtime's Msgbox: the modal question box. It blocks its caller, while the
// main looper keeps running, until a button answers it; onPause closes a box that is open.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog open;

	/** Closes the box that is open; its caller then gets DialogInterface.BUTTON_NEUTRAL. */
	public static void dismiss(boolean pausing) {
		if (open != null) {
			isDismissing = true;
			open.dismiss();
		}
	}

	/**
	 * Shows the box (an empty button text means no such button) and runs the main looper's
	 * messages until it is answered; returns the DialogInterface value of the button.
	 */
	public static int show(Context context, CharSequence text, CharSequence title, String positive, String cancel,
			String negative, Bitmap icon) {
		final int[] answer = new int[1];
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				answer[0] = which;
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(text).setTitle(title);
		if (positive.length() > 0)
			builder.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, click);
		if (icon != null)
			builder.setIcon(new BitmapDrawable(context.getResources(), icon));
		builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				if (answer[0] == 0)
					answer[0] = DialogInterface.BUTTON_NEUTRAL;
			}
		});
		AlertDialog outer = open;
		open = builder.show();
		try {
			MessageQueue queue = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
			next.setAccessible(true);
			recycle.setAccessible(true);
			while (answer[0] == 0) {
				Message msg = (Message) next.invoke(queue);
				if (msg == null)
					break;
				msg.getTarget().dispatchMessage(msg);
				recycle.invoke(msg);
			}
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			open = outer;
		}
		return answer[0];
	}
}
