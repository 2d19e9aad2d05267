/*
 * Settings screen built from the preference XML, with a banner ad and an interstitial ad. onCreate
 * looks up each keyed preference and gives it a click listener class that receives this activity.
 * The passcode screen stays enabled only while the pin checkbox is ticked. startLockService starts
 * the LKDuty service whenever the lock_enable checkbox is ticked, and it runs on create, on pause
 * and on destroy, so leaving the screen starts the service again with the latest setting.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class OptionsSettingsActivity extends PreferenceActivity {

	PreferenceScreen passcodePreference;
	private AdView adView;
	public static Integer lastValue = 0;
	public static int pendingState = 0;
	protected boolean optionEnabled = true;
	InterstitialAd interstitialAd;
	final void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}
	/**
	 * This only starts the service: when the box is unticked, nothing is started and nothing is
	 * stopped here. Starting a service that is already running just delivers another start request
	 * to it.
	 */
	public void startLockService() {
		boolean lockScreenEnabled = ((CheckBoxPreference) findPreference("lock_enable"))
				.isChecked();
		if (lockScreenEnabled) {
			startService(new Intent(this, LKDuty.class));
		}
	}
	int counter = 0;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		// The preferences must be inflated before any findPreference call below. Each key looked
		// up must exist in that XML, or the returned null fails at the listener call.
		addPreferencesFromResource(R.xml.preference);

		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

		loadAd();
		interstitialAd.setAdListener(new SettingsAdListener(this));

		CheckBoxPreference lockPref = (CheckBoxPreference) findPreference("lock_enable");
		// Runs once at creation, so an already ticked lock_enable starts the service at once.
		startLockService();
		lockPref.setOnPreferenceClickListener(new ServiceTogglePreferenceClick(this));

		CheckBoxPreference vibrationPref = (CheckBoxPreference) findPreference("vibration_enable");
		vibrationPref.setOnPreferenceClickListener(new VibrationTogglePreferenceClick(this));

		Preference pviewPref = findPreference("pview");
		pviewPref.setOnPreferenceClickListener(new OpenKeypadScreenPreferenceClick(this));

		Preference photoPref1 = findPreference("photo1");
		photoPref1.setOnPreferenceClickListener(new HeartOnePhotoPreferenceClick(this));

		Preference photoPref2 = findPreference("photo2");
		photoPref2.setOnPreferenceClickListener(new HeartTwoPhotoPreferenceClick(this));
		passcodePreference = (PreferenceScreen) findPreference("passcode");
		CheckBoxPreference pinPref = (CheckBoxPreference) findPreference("pin_enable");
		pinPref.setOnPreferenceClickListener(new PinTogglePreferenceClick(this));
		// The passcode setup is clickable only while the pin checkbox is ticked.
		if (pinPref.isChecked()) {
			passcodePreference.setEnabled(true);
		} else {
			passcodePreference.setEnabled(false);
		}
		passcodePreference.setOnPreferenceClickListener(new OpenPinSetupPreferenceClick(this));
		Preference passwordPref = findPreference("sysscrnlock");
		passwordPref.setOnPreferenceClickListener(new OpenPasswordSettingsPreferenceClick(this));

		Preference rate = findPreference("rate");
		rate.setOnPreferenceClickListener(new RateClickListener(this));
		Preference waterPhotoPref = findPreference("waterphoto");
		waterPhotoPref.setOnPreferenceClickListener(new WaterPhotoClickListener(this));
		Preference piceditor = findPreference("piceditor");
		piceditor.setOnPreferenceClickListener(new PicEditorClickListener(this));
		Preference share = findPreference("share");
		share.setOnPreferenceClickListener(new ShareClickListener(this));
		Preference imguri = findPreference("imageuri");
		imguri.setOnPreferenceClickListener(new ImageUriClickListener(this));

		Preference slidemecoloroption = findPreference("slidecolor");
		slidemecoloroption.setOnPreferenceClickListener(new SlideColorClickListener(this));
		Preference tcolor = findPreference("tcolor");
		tcolor.setOnPreferenceClickListener(new TextColorPreferenceClick(this));
		Preference dtcolor = findPreference("dcolor");
		dtcolor.setOnPreferenceClickListener(new DateColorPreferenceClick(this));

	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		adView.destroy();
		startLockService();
	}
	@Override
	public void onPause() {
		super.onPause();
		adView.pause();
		// Runs on pause as well as on destroy, so the service is started again each time the
		// screen goes to the background with the box ticked.
		startLockService();
	}
	@Override
	protected void onResume() {
		adView.resume();
		super.onResume();
	}

}
