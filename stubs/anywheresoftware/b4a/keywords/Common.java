// Stand-in for the B4A runtime's Common: the keywords that generated code calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/** The display's scale, which BALayout.setDeviceScale sets. */
	public static float Density = 1;
	private static final Random random = new Random();
	private static ProgressDialog progressDialog;

	public static class Colors {
		public static final int Black = Color.BLACK;
		public static final int White = Color.WHITE;
		public static final int Red = Color.RED;
		public static final int Green = Color.GREEN;
		public static final int Blue = Color.BLUE;
		public static final int Magenta = Color.MAGENTA;
		public static final int LightGray = Color.LTGRAY;
		public static final int Transparent = Color.TRANSPARENT;
	}

	public static class Gravity {
		public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
		public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
		public static final int LEFT = android.view.Gravity.LEFT;
	}

	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}
	}

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
		public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	}

	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static class File {
		public static String getDirAssets() {
			return "AssetsDir";
		}

		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		public static boolean Exists(String dir, String fileName) {
			// The path is looked up only as a plain file, so with File.DirAssets no asset is
			// found; B4A's File.Exists also finds files among the assets.
			return new java.io.File(dir, fileName).exists();
		}

		static InputStream openInput(String dir, String fileName) throws IOException {
			if (dir.equals(getDirAssets()))
				return BA.applicationContext.getAssets().open(fileName);
			return new FileInputStream(new java.io.File(dir, fileName));
		}

		/** Reads the key=value lines that WriteMap writes, in their order; values are strings. */
		public static Map ReadMap(String dir, String fileName) throws IOException {
			Map map = new Map();
			map.Initialize();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(openInput(dir, fileName), StandardCharsets.UTF_8))) {
				String line;
				while ((line = reader.readLine()) != null) {
					int eq = line.indexOf('=');
					// A blank line or a '#' comment line makes this throw, while B4A's ReadMap
					// reads a Java properties file and skips such lines.
					if (eq < 0)
						throw new IOException("Not a key=value line: " + line);
					map.Put(line.substring(0, eq), line.substring(eq + 1));
				}
			}
			return map;
		}

		public static void WriteMap(String dir, String fileName, Map map) throws IOException {
			try (Writer writer = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8)) {
				for (int i = 0; i < map.getSize(); i++)
					writer.write(map.GetKeyAt(i) + "=" + map.GetValueAt(i) + "\n");
			}
		}
	}

	public static class LayoutValues {
		public int Width;
		public int Height;
		public float Scale;

		/** The diagonal in inches. */
		public double getApproximateScreenSize() {
			return Math.hypot(Width, Height) / (160 * Scale);
		}
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		LayoutValues values = new LayoutValues();
		values.Width = ba.context.getResources().getDisplayMetrics().widthPixels;
		values.Height = ba.context.getResources().getDisplayMetrics().heightPixels;
		values.Scale = Density;
		return values;
	}

	/** Percent of the activity's width in pixels. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	/** Percent of the activity's height in pixels. */
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static void Msgbox(CharSequence text, CharSequence title, BA ba) {
		anywheresoftware.b4a.Msgbox.show(ba.context, text, title, "OK", "", "", null);
	}

	/** Modal: returns the DialogResponse of the button pressed. */
	public static int Msgbox2(CharSequence text, CharSequence title, String positive, String cancel, String negative,
			Bitmap icon, BA ba) {
		return anywheresoftware.b4a.Msgbox.show(ba.context, text, title, positive, cancel, negative, icon);
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		progressDialog = ProgressDialog.show(ba.context, "", text);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		try (InputStream in = File.openInput(dir, fileName)) {
			return new BitmapWrapper(BitmapFactory.decodeStream(in));
		}
	}

	/** Resumes the sub on the main looper after ms milliseconds. */
	public static void Sleep(final BA ba, final BA.ResumableSub sub, int ms) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					sub.resume(ba, null);
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, ms);
	}

	/** The object whose event is running. */
	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	/** A random int from min to max, max excluded. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions,
			boolean groupingUsed) {
		NumberFormat format = NumberFormat.getInstance(BA.cul);
		format.setMinimumIntegerDigits(minimumIntegers);
		format.setMaximumFractionDigits(maximumFractions);
		format.setMinimumFractionDigits(minimumFractions);
		format.setGroupingUsed(groupingUsed);
		return format.format(number);
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	/** Finishes the activity and ends the process. */
	public static void ExitApplication() {
		Activity activity = BA.lastActivity == null ? null : BA.lastActivity.get();
		if (activity != null)
			activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
