/*
 * Home screen: four app buttons, links that open the options, a banner ad and a rate/share prompt
 * on exit. onBackPressed chooses between closing and showing the dialog from the network state and
 * two values in the prefsName preferences. The dialog's buttons go to listener classes together
 * with the dialog.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class StartActivity extends Activity {

	Button appButton1;

	Button appButton2;
	Button appButton3;
	Button appButton4;
	/**
	 * Private SharedPreferences file name; public and static so other classes, such as
	 * SlidemeTextView for the slide color, open the same file.
	 */
	public static String prefsName = "dordador.couplephoto.newkeypadlockscreen";
	private boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		}
		return false;
	}
	public void showShareDialog() {

		final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
		dialog.setContentView(R.layout.sharesave);

		dialog.setTitle("");

		// Cancelable, so the back key dismisses the dialog without either button.
		dialog.setCancelable(true);
		View ok = dialog.findViewById(R.id.ok);
		ok.setOnClickListener(new RateAppYesClick(this, dialog));
		View no = dialog.findViewById(R.id.no);
		no.setOnClickListener(new RateAppNoClick(this, dialog));

		dialog.show();

	}
	@Override
	public void onBackPressed() {
		// Offline, the activity just closes. Online, the dialog shows on every back press while
		// isFirstt is unset. Once it is true, a counter starting at 1 is raised and saved on each
		// exit, so after 40 exits it reaches 41, and from then on the dialog appears instead of
		// closing.
		if (isNetworkAvailable()) {
			SharedPreferences prefs = getSharedPreferences(prefsName,
					Context.MODE_PRIVATE);
			int rateCount = prefs.getInt("couplekpd_lockerRate", 1);
			if (prefs.getBoolean("isFirstt", false)) {
				if (rateCount > 40) {
					showShareDialog();
				} else {
					rateCount = rateCount + 1;
					SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
					prefsPrivateEditor.putInt("couplekpd_lockerRate", rateCount);
					// commit writes synchronously, so the new count is stored before finish.
					prefsPrivateEditor.commit();
					finish();
				}
			} else {
				showShareDialog();
			}

		} else {
			finish();
		}
	}
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activitystart);

		appButton1 = (Button) findViewById(R.id.btn_app1);

		appButton2 = (Button) findViewById(R.id.btn_app2);
		appButton3 = (Button) findViewById(R.id.btn_app3);
		appButton4 = (Button) findViewById(R.id.btn_app4);
		appButton1.setOnClickListener(new App1ClickListener(this));
		appButton2.setOnClickListener(new App2ClickListener(this));
		appButton3.setOnClickListener(new App3ClickListener(this));
		appButton4.setOnClickListener(new App4ClickListener(this));

		findViewById(R.id.ll_choose1).setOnClickListener(new OpenOptionsLinkClick(this));
		findViewById(R.id.img_choose1).setOnClickListener(new OpenOptionsMenuClick(this));
		findViewById(R.id.btn_setlive).setOnClickListener(new OpenOptionsButtonClick(this));
		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	private AdView adView;
	@Override
	protected void onDestroy() {
		// The banner is destroyed before super.onDestroy, releasing its resources together with
		// the activity.
		adView.destroy();
		super.onDestroy();
	}
}
