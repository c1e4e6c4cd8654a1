// Stand-in for the AdMob wrapper library. There is no ad service here: the banner is a blank
// view, LoadAd raises <event>_receivead on the main looper, and the interstitial shows nothing.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	public static final String SIZE_SMART_BANNER = "SMART_BANNER";
	private BA ba;
	private String eventName;

	public void Initialize2(BA ba, String eventName, String adUnitId, String adSize) {
		View banner = new View(ba.context);
		banner.setBackgroundColor(Color.DKGRAY);
		setObject(banner);
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void LoadAd() {
		ba.raiseEventFromUI(this, eventName + "_receivead");
	}

	public static class InterstitialAdWrapper {
		private BA ba;
		private String eventName;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		public void LoadAd() {
			ba.raiseEventFromUI(this, eventName + "_receivead");
		}

		public void Show() {
			BA.LogInfo("Interstitial ad stand-in: no ad to show.");
		}
	}
}
