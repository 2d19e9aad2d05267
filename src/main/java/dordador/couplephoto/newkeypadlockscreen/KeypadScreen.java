/*
 * Runs a full-screen PIN lock screen that shows over the system keyguard and disables it, then
 * finishes once the PIN stored under "PinValue" in the StartActivity.prefsName preferences is
 * typed in. onCreate builds the layout and attaches the lock controller, the battery receiver, the
 * signal listener and a click listener per key, each handed this activity. onDigitPressed and
 * deleteDigit share pinInput and the stored digit fields, and both keep the four step indicators
 * in line with pinInput's length. Status helpers fill the battery, signal, clock and operator
 * views, and onResume refreshes the clock, operator name, keyguard state and sound flags.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

/**
 * Main Locker Screen Activity that will handle the pin input and slide to
 * unlock action.
 *
 */
public class KeypadScreen extends FragmentActivity {

    /**
     * Pager whose adapter and page-change listener are set in onCreate; it opens on page 1, not
     * page 0.
     */
    ViewPager viewPager;

    private ImageView wifiIcon;
    private TextView providerText, nameText, dateText, timeText, amPmText;
    TextView statusText;
    SharedPreferences defaultPrefs;

    LinearLayout pageOneLayout;
    private PhoneStateListener phoneStateListener;
    private SharedPreferences.Editor prefsEditor;
    private SharedPreferences lockPrefs;
    ImageView backgroundView;

    /**
     * soundEnabled comes from the "sound_enable" preference, and silentMode is true in silent or
     * vibrate ringer mode; a correct PIN plays the slide sound only when the first is true and the
     * second false.
     */
    boolean soundEnabled, silentMode;

    /**
     * Created once in onCreate and created again on each correct PIN, just before it is started.
     */
    MediaPlayer slideSound;
    LockController lockController;

    /**
     * Starts out null; nothing shown in this class assigns it.
     */
    Bitmap backgroundBitmap = null;

    /**
     * Keypad digit buttons
     */
    private ImageView digitButton0, digitButton1, digitButton2,
            digitButton3, digitButton4, digitButton5, digitButton6,
            digitButton7, digitButton8, digitButton9;
    /**
     * Pin step indicator buttons
     */
    private ImageView pinIndicator1, pinIndicator2, pinIndicator3,
            pinIndicator4;

    /**
     * Cancel text in layout that acts as either clear or delete button.
     */
    private TextView cancelText;

    private ImageView topImage, bottomImage;

    /**
     * The digits entered so far, one per position. onDigitPressed writes them and deleteDigit
     * reads the first two back, so they must stay in step with pinInput.
     */
    private int firstDigit, secondDigit, thirdDigit, fourthDigit = 0;

    boolean isLocked = true;
    int pinAttempts = 0;

    /**
     * The PIN typed so far, held as a string of 0 to 4 digits; its length picks which indicators
     * are lit and what the cancel text says.
     */
    String pinInput = "";

    /**
     * Background choice parsed from the "imageres" preference: 0 to 6 pick a bundled drawable, and
     * 7 starts the wallpaper loader thread.
     */
    private int imageResource;

    /**
     * Listener that waits for phone signal changes. Will use it to switch
     * signal bar icons.
     */
    SignalStrengthListener signalListener;
    /**
     * Instance of telephonymanager to keep us updated about network state.
     */
    TelephonyManager telephonyManager;

    /**
     * Built with this activity when the instance is created, so it is never null when onDestroy
     * unregisters it.
     */
    private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);

    private AudioManager audioManager;

    /**
     * Defaults used until onCreate overwrites them with the display's pixel size. They are static,
     * so every instance and every helper that reads them sees the last values set.
     */
    public static int screenHeight = 800;
    public static int screenWidth = 480;

    /**
     * use for soft lock activity
     */
    protected static KeyguardManager keyguardManager;

    /**
     * Static, and replaced with a new lock each time onCreate or onResume runs before
     * disableKeyguard is called on it.
     */
    protected static KeyguardManager.KeyguardLock keyguardLock;

    /**
     * Handler built with this activity when the instance is created, so it is bound to the thread
     * that created the instance.
     */
    Handler uiHandler = new ImageLoadHandler(this);

    /**
     * Rebuilds the entered pin from the stored digits (3 keeps two, 2 keeps
     * one, 1 clears it) and updates the step indicators.
     */

    void deleteDigit(int length) {

        // Before the length checks below, the pin is rebuilt from the stored digits. The branch
        // that runs depends on the new length and only updates the indicators.
        if (length == 3)
            pinInput = "" + firstDigit + secondDigit;
        else if (length == 2)
            pinInput = "" + firstDigit;
        else if (length == 1) {
            // clear button pressed
            pinInput = "";
            // The label goes back to the cancel text because there is nothing left to delete.
            cancelText.setText("" + getString(R.string.txt_Cancel));
            cancelText.invalidate();
            pinIndicator1.setBackgroundResource(R.drawable.psmallcircleoff);
            pinIndicator2.setBackgroundResource(R.drawable.psmallcircleoff);
            pinIndicator3.setBackgroundResource(R.drawable.psmallcircleoff);
            pinIndicator4.setBackgroundResource(R.drawable.psmallcircleoff);
        }

        // The branches below repaint all four indicators so exactly pinInput.length() of them are
        // on. Called with 3, pinInput becomes firstDigit and secondDigit, so the length-2 branch
        // turns on the first two. Any other length argument leaves pinInput as it was and only
        // repaints.
        if (pinInput.length() == 1) {
            pinIndicator1.setBackgroundResource(R.drawable.psmallcircleon);
            pinIndicator2.setBackgroundResource(R.drawable.psmallcircleoff);
            pinIndicator3.setBackgroundResource(R.drawable.psmallcircleoff);
            pinIndicator4.setBackgroundResource(R.drawable.psmallcircleoff);

        } else if (pinInput.length() == 2) {

            pinIndicator1.setBackgroundResource(R.drawable.psmallcircleon);
            pinIndicator2.setBackgroundResource(R.drawable.psmallcircleon);
            pinIndicator3.setBackgroundResource(R.drawable.psmallcircleoff);
            pinIndicator4.setBackgroundResource(R.drawable.psmallcircleoff);

        } else if (pinInput.length() == 3) {

            pinIndicator1.setBackgroundResource(R.drawable.psmallcircleon);
            pinIndicator2.setBackgroundResource(R.drawable.psmallcircleon);
            pinIndicator3.setBackgroundResource(R.drawable.psmallcircleon);
            pinIndicator4.setBackgroundResource(R.drawable.psmallcircleoff);

        } else if (pinInput.length() == 4) {
            pinIndicator1.setBackgroundResource(R.drawable.psmallcircleon);
            pinIndicator2.setBackgroundResource(R.drawable.psmallcircleon);
            pinIndicator3.setBackgroundResource(R.drawable.psmallcircleon);
            pinIndicator4.setBackgroundResource(R.drawable.psmallcircleon);
        }
    }

    /**
     * Set the proper icon for battery status.
     */
    final void setBatteryIcon(View v, int level, int status, int scale) {

        // Integer division splits the scale into four bands. With scale 100 the quarter is 25:
        // level 20 shows battery20, 40 shows battery50, 70 shows battery75 and 90 shows
        // battery100. With scale 101 the quarter is still 25.
        int quarter = scale / 4;

        // Only a status of 0 takes the level path; any other status shows the charging icon
        // whatever the level.
        if (status == 0) {
            if (level <= quarter) {
                v.setBackgroundResource(R.drawable.battery20);
            } else if (level <= (quarter * 2) && level > quarter) {
                v.setBackgroundResource(R.drawable.battery50);

            } else if (level <= (quarter * 3) && level > (quarter * 2)) {
                v.setBackgroundResource(R.drawable.battery75);
            } else
                v.setBackgroundResource(R.drawable.battery100);
        } else {
            v.setBackgroundResource(R.drawable.battery_charging);
        }

    }

    void playRandomAnimation(final ImageView view,
                                     final ImageView iView) {

        // rr is 1, 2 or 3 with equal odds, and it picks one of three animation resources.
        Random rn = new Random();
        // rr is 1, 2 or 3, and each of the three animation sets is equally likely.
        int rr = rn.nextInt(3) + 1;

        Animation slideRanAnim = null;

        if (rr == 1) {

            slideRanAnim = AnimationUtils
                    .loadAnimation(this, R.layout.set);
            // The first two sets repeat 4 more times and the third set repeats once.
            slideRanAnim.setRepeatCount(4);
        } else if (rr == 2) {

            slideRanAnim = AnimationUtils.loadAnimation(this,
                    R.layout.set1);
            slideRanAnim.setRepeatCount(4);
        } else if (rr == 3) {

            slideRanAnim = AnimationUtils.loadAnimation(this,
                    R.layout.set2);
            slideRanAnim.setRepeatCount(1);
        }

        // One Animation object drives both views, so they move in step. The listener is given both
        // views.
        slideRanAnim.setAnimationListener(new SlideAnimationListener(this, view, iView));

        view.startAnimation(slideRanAnim);
        iView.startAnimation(slideRanAnim);
    }

    /**
     * Maps the file's EXIF orientation tag to clockwise degrees. Only the 90, 180 and 270 rotation
     * tags give a non-zero angle; normal, flipped or missing tags give 0. An IOException while
     * reading also gives 0.
     */
    private float getExifRotation(String imgPath) {

        float rotate = 0f;

        try {
            ExifInterface exif = new ExifInterface(imgPath);

            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotate = 90f;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotate = 180f;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotate = 270f;
            }

        } catch (IOException e) {
            return 0f;
        }

        return rotate;
    }

    /**
     * Adds a digit to the entered pin. Once four digits are entered the pin
     * is checked; a correct pin finishes the activity.
     */
    void onDigitPressed(int digit) {

        // Appending first means the length checks below count the digit just pressed.
        pinInput += digit;

        // Each branch saves the digit for its position so deleteDigit can later rebuild a shorter
        // PIN from these fields.
        if (pinInput.length() == 1) {
            firstDigit = digit;
            pinIndicator1.setBackgroundResource(R.drawable.psmallcircleon);
            pinIndicator2.setBackgroundResource(R.drawable.psmallcircleoff);
            pinIndicator3.setBackgroundResource(R.drawable.psmallcircleoff);
            pinIndicator4.setBackgroundResource(R.drawable.psmallcircleoff);

        } else if (pinInput.length() == 2) {
            secondDigit = digit;

            pinIndicator1.setBackgroundResource(R.drawable.psmallcircleon);
            pinIndicator2.setBackgroundResource(R.drawable.psmallcircleon);
            pinIndicator3.setBackgroundResource(R.drawable.psmallcircleoff);
            pinIndicator4.setBackgroundResource(R.drawable.psmallcircleoff);

        } else if (pinInput.length() == 3) {
            thirdDigit = digit;

            pinIndicator1.setBackgroundResource(R.drawable.psmallcircleon);
            pinIndicator2.setBackgroundResource(R.drawable.psmallcircleon);
            pinIndicator3.setBackgroundResource(R.drawable.psmallcircleon);
            pinIndicator4.setBackgroundResource(R.drawable.psmallcircleoff);

        } else if (pinInput.length() == 4) {
            fourthDigit = digit;

            pinIndicator1.setBackgroundResource(R.drawable.psmallcircleon);
            pinIndicator2.setBackgroundResource(R.drawable.psmallcircleon);
            pinIndicator3.setBackgroundResource(R.drawable.psmallcircleon);
            pinIndicator4.setBackgroundResource(R.drawable.psmallcircleon);

            // The PIN is checked only when the fourth digit arrives.
            SharedPreferences preferences = getSharedPreferences(
                    StartActivity.prefsName, Context.MODE_PRIVATE);

            String pin = preferences.getString("PinValue", "");

            // An empty stored PIN never matches, so no four-digit input unlocks when none has been
            // saved. Input of 1234 unlocks only when "PinValue" is "1234".
            if (pin.length() > 0 && pinInput.equalsIgnoreCase(pin)) {
                // Will unlock the screen.

                if (soundEnabled && !silentMode) {
                    slideSound = MediaPlayer.create(this, R.raw.slidesound);
                    slideSound.start();
                }

                // Vibration on success depends on the "vbtn" preference, which defaults to on.
                boolean vibrationEnabled = preferences.getBoolean("vbtn", true);

                if (vibrationEnabled) {

                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

                    vibrator.vibrate(200);
                }

                // The lock controller is released before finish so the lock ends before the
                // activity is torn down.
                lockController.release();
                finish();

            } else {
                // Will show an animation and reset the input.

                Animation errorAnimation = AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.errorpasscode);

                View pinGroup = findViewById(R.id.pin_step_group);
                pinGroup.startAnimation(errorAnimation);

                // pinInput is cleared but the digit fields keep their old values; the next digits
                // overwrite them position by position.
                pinInput = "";

                pinIndicator1.setBackgroundResource(R.drawable.psmallcircleoff);
                pinIndicator2.setBackgroundResource(R.drawable.psmallcircleoff);
                pinIndicator3.setBackgroundResource(R.drawable.psmallcircleoff);
                pinIndicator4.setBackgroundResource(R.drawable.psmallcircleoff);

                cancelText.setText("" + getString(R.string.txt_Cancel));

                // This vibration runs on every wrong PIN; it does not check "vbtn".
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

                vibrator.vibrate(200);

            }
        }

        // After a wrong PIN, pinInput is empty, so the cancel label set above stays.
        if (pinInput.length() > 0) {
            cancelText.setText("" + getString(R.string.txt_Delete));
        }
    }

    /**
     * Decodes the file in two passes. The first reads only the image bounds, and the second
     * decodes at a power-of-two sample size, so the longest side ends up at or below screenHeight.
     * The decoded bitmap is then rotated by the file's EXIF angle. The result is null if creating
     * the rotated bitmap throws.
     */
    private Bitmap decodeScaledBitmap(String imgPath) {

        int maxSize = screenHeight;
        int inSampleSize = 1;

        final File file = new File(imgPath);

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream fills outWidth and outHeight without
        // allocating pixels. The stream is then closed and opened again for the real decode.
        options.inJustDecodeBounds = true;

        FileInputStream fis = null;

        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        BitmapFactory.decodeStream(fis, null, options);

        try {
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (options.outHeight > maxSize || options.outWidth > maxSize) {
            // This equals 2 raised to ceil(log2(largest side / maxSize)). For a 3000x2000 image
            // and maxSize 800, the ratio is 3.75, log2 gives about 1.91, the ceiling is 2, and the
            // sample size is 4, which decodes to 750x500.
            inSampleSize = (int) Math.pow(
                    2.0d,
                    (int) Math.ceil(Math.log(maxSize
                            / (double) Math.max(options.outHeight,
                            options.outWidth))
                            / Math.log(0.5)));

        }

        final BitmapFactory.Options options2 = new BitmapFactory.Options();
        options2.inSampleSize = inSampleSize;

        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        Bitmap out = BitmapFactory.decodeStream(fis, null, options2);

        try {
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The rotation is applied with a matrix through createBitmap, so the returned bitmap is
        // already upright. A 90 or 270 degree turn swaps its width and height.
        Matrix rotMat = new Matrix();
        rotMat.postRotate(getExifRotation(imgPath));

        int outWidth = out.getWidth();
        int outHeight = out.getHeight();

        Bitmap result = null;

        try {
            result = Bitmap.createBitmap(out, 0, 0, outWidth, outHeight,
                    rotMat, true);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;


    }

    /**
     * audioManager must already be set, as onCreate does, before this runs from onResume.
     */
    private void loadSoundSettings() {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        soundEnabled = preferences.getBoolean("sound_enable", true);

        // silentMode starts false in onCreate and is set true here in silent or vibrate ringer
        // mode; nothing here sets it back to false.
        if ((audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT)
                || (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE))
            silentMode = true;

    }

    /**
     * Used only for background choice 7. The thread is given this activity and is started here
     * without waiting for it.
     */
    private void startImageLoader() {

        WallpaperLoaderThread loader = new WallpaperLoaderThread(this);
        loader.start();

    }

    /**
     * Uses the backimage.png file under a folder named after the app, decoded through
     * decodeScaledBitmap, so its size is bounded by the static screenHeight. Without the file it
     * decodes the bundled k0 drawable.
     */
    public Bitmap loadBackgroundImage(int screenWidth, int screenHeight) {

        String appName = "" + getString(R.string.app_name);

        Bitmap original;

        String fullPath = Environment.getExternalStorageDirectory() + "/"
                + appName + "/backimage.png";

        File file = new File(fullPath);

        if (file.exists()) {

            original = decodeScaledBitmap(fullPath);

        } else {

            original = BitmapFactory.decodeResource(getResources(), R.drawable.k0);
        }

        return original;
    }

    /**
     * Shrinks only when the bitmap is too big in either direction, and keeps the aspect ratio by
     * scaling from the longer side. A 600x400 bitmap into 160x266 uses ratio 160/600 and becomes
     * 160x107. A bitmap that already fits is returned as the same object.
     */
    public Bitmap scaleBitmap(Bitmap original, int newWidth, int newHeight) {

        Bitmap bitmap = original;

        if (bitmap.getHeight() > newHeight || bitmap.getWidth() > newWidth) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            float ratio = 1;

            if (width > height)
                ratio = (float) newWidth / width;

            else
                ratio = (float) newHeight / height;

            bitmap = Bitmap.createScaledBitmap(bitmap,
                    Math.round(width * ratio),
                    Math.round(height * ratio), true);

        }

        return bitmap;
    }

    public void setSignalIcon(View v, int dbm) {

        // A missing SIM overrides any strength value and shows the no-SIM icon.
        int simState = telephonyManager.getSimState();

        if (simState == TelephonyManager.SIM_STATE_ABSENT) {

            v.setBackgroundResource(R.drawable.nosim);

        } else {

            // The value maps to bars as 15 or more gives five, 10 to 14 four, 7 to 9 three, 5 or 6
            // two, and anything lower one; for example, 8 gives signalbar3.
            if (dbm >= 15)
                v.setBackgroundResource(R.drawable.signalbar5);

            else {

                if (dbm >= 10 && dbm < 15)
                    v.setBackgroundResource(R.drawable.signalbar4);

                else {
                    if (dbm >= 7 && dbm < 10)
                        v.setBackgroundResource(R.drawable.signalbar3);
                    else {
                        if (dbm >= 5 && dbm < 7)
                            v.setBackgroundResource(R.drawable.signalbar2);
                        else
                            v.setBackgroundResource(R.drawable.signalbar1);
                    }
                }
            }
        }

    }

    public void updateClock() {

        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(getBaseContext());
        String prefhour = getString(R.string.preferences_timeformat_key);

        // The preference is stored as a string and parsed, so a non-numeric value makes parseInt
        // throw. 0 selects the 12-hour display and any other number the 24-hour display.
        int n = Integer.parseInt(prefs.getString(prefhour, "0"));

        Date dt = Calendar.getInstance().getTime();

        // The AM/PM marker is computed up front but shown only in 12-hour mode; in 24-hour mode
        // the marker view is cleared.
        String amPmOutput = (String) DateFormat.format("aaa", dt);

        // The date line holds the weekday, month name and two-digit day, with a trailing space, in
        // the default locale.
        String date = new SimpleDateFormat("EEEE, MMMM dd ")
                .format(new Date());

        dateText.setText(date);

        if (n == 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
            Calendar c = Calendar.getInstance();

            timeText.setText("" + sdf.format(c.getTime()));

            amPmText.setText("" + amPmOutput.toUpperCase());

        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Calendar c = Calendar.getInstance();

            timeText.setText("" + sdf.format(c.getTime()));

            amPmText.setText("");
        }
    }

    /**
     * Looks up its own TelephonyManager instead of using the field. An empty operator name leaves
     * the provider text blank.
     */
    public void updateOperatorName() {

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String opName = telephonyManager.getNetworkOperatorName();

        if (opName.length() > 0)
            providerText.setText("" + opName);
        else
            providerText.setText("");
    }

    /**
     * Uses image1.png in a folder named after the package, decoded against the screen size and
     * then shrunk to fit a third of the screen in each direction. Without the file it returns the
     * bundled bottom drawable unscaled.
     */
    public Bitmap loadTopImage() {

        Bitmap original;

        String fullPath = Environment.getExternalStorageDirectory() + "/"
                + getPackageName() + "/image1.png";

        File file = new File(fullPath);

        if (file.exists()) {

            original = ImageDecoder.decodeFile(file, screenWidth,
                    screenHeight);
            Bitmap bitmap = scaleBitmap(original, screenWidth / 3,
                    screenHeight / 3);

            return bitmap;

        } else {

            original = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bottom);
        }

        return original;
    }

    /**
     * Same flow as loadTopImage but for image2.png, with the same bundled fallback.
     */
    public Bitmap loadBottomImage() {

        Bitmap original;

        String fullPath = Environment.getExternalStorageDirectory() + "/"
                + getPackageName() + "/image2.png";

        File file = new File(fullPath);

        if (file.exists()) {

            original = ImageDecoder.decodeFile(file, screenWidth,
                    screenHeight);
            Bitmap bitmap = scaleBitmap(original, screenWidth / 3,
                    screenHeight / 3);

            return bitmap;

        } else {

            original = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bottom);
        }

        return original;

    }

    /**
     * The empty body consumes the back key, so back does not close the lock screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // These two window flags let the activity show over the system lock screen and ask for it
        // to be dismissed. onResume sets them again each time.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,

                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,

                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        keyguardManager = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
        // The older KeyguardLock call turns off the system keyguard while this screen is in use.
        keyguardLock = KeypadScreen.keyguardManager.newKeyguardLock("keyguard");
        keyguardLock.disableKeyguard();

        // attach to Lock Control
        lockController = new LockController();
        lockController.attach(this);

        setContentView(R.layout.gfdlocker);

        this.pageOneLayout = (LinearLayout) findViewById(R.id.page_one);
        this.pageOneLayout.setVisibility(LinearLayout.GONE);

        DisplayMetrics dm = getResources().getDisplayMetrics();

        // These must be set before loadTopImage and loadBottomImage run below, because both read
        // the static sizes.
        KeypadScreen.screenHeight = dm.heightPixels;
        KeypadScreen.screenWidth = dm.widthPixels;

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        backgroundView = (ImageView) findViewById(R.id.surfaceview);
        topImage = (ImageView) findViewById(R.id.dual1);
        bottomImage = (ImageView) findViewById(R.id.dual2);

        topImage.setImageBitmap(loadTopImage());
        bottomImage.setImageBitmap(loadBottomImage());

        playRandomAnimation(topImage, bottomImage);

        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(KeypadScreen.this);

        // The stored string is parsed as an int, so a non-numeric value throws. Values outside 0
        // to 7 leave the background view unset.
        String bg = sp.getString("imageres", "0");

        imageResource = Integer.parseInt(bg);

        if (imageResource == 0)
            backgroundView.setBackgroundResource(R.drawable.k0);
        else if (imageResource == 1)
            backgroundView.setBackgroundResource(R.drawable.k1);
        else if (imageResource == 2)
            backgroundView.setBackgroundResource(R.drawable.k2);
        else if (imageResource == 3)
            backgroundView.setBackgroundResource(R.drawable.k3);
        else if (imageResource == 4)
            backgroundView.setBackgroundResource(R.drawable.k4);
        else if (imageResource == 5)
            backgroundView.setBackgroundResource(R.drawable.k5);
        else if (imageResource == 6)
            backgroundView.setBackgroundResource(R.drawable.k6);
        else if (imageResource == 7) {

            startImageLoader();
        }

        KeypadPagerAdapter adapter = new KeypadPagerAdapter(this);
        viewPager.setAdapter(adapter);
        // The pager opens on its second page, and PagerUnlockListener gets this activity so page
        // changes can act on it.
        viewPager.setCurrentItem(1);
        viewPager.setOnPageChangeListener(new PagerUnlockListener(this));

        this.lockPrefs = getSharedPreferences(StartActivity.prefsName,
                Context.MODE_PRIVATE);

        prefsEditor = lockPrefs.edit();

        // Commits at once that the lock screen is running; onResume writes the same flag again.
        prefsEditor.putBoolean("lockscreenisrunning", true);
        prefsEditor.commit();

        providerText = (TextView) findViewById(R.id.textprovider);
        wifiIcon = (ImageView) findViewById(R.id.imgwifi);

        Typeface myTf = Typeface.createFromAsset(getAssets(), "ubun.ttf");

        dateText = (TextView) findViewById(R.id.date);
        timeText = (TextView) findViewById(R.id.timeDisplay);
        amPmText = (TextView) findViewById(R.id.am_pm);
        nameText = (TextView) findViewById(R.id.txtname);

        dateText.setTypeface(myTf);
        timeText.setTypeface(myTf);
        amPmText.setTypeface(myTf);

        dateText.setTextColor(lockPrefs.getInt("dcolor_Text", Color.WHITE));
        timeText.setTextColor(lockPrefs.getInt("tcolor_Text", Color.WHITE));
        // The AM/PM text uses the time color key, so both always share a color.
        amPmText.setTextColor(lockPrefs.getInt("tcolor_Text", Color.WHITE));
        nameText.setTextColor(lockPrefs.getInt("ncolor_Text", Color.WHITE));

        nameText.setTypeface(myTf);

        String str = "" + PreferenceManager.getDefaultSharedPreferences(
                this).getString("prefUsername",
                "" + getString(R.string.txt_name));

        nameText.setText("" + str);

        SlidemeTextView stm = (SlidemeTextView) this
                .findViewById(R.id.slide);
        stm.setStart(true);

        defaultPrefs = PreferenceManager
                .getDefaultSharedPreferences(getBaseContext());

        // Battery changes arrive through a registered receiver, and onDestroy unregisters it.
        registerReceiver(batteryReceiver, new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED));

        signalListener = new SignalStrengthListener(this);

        telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);

        // Signal updates go to signalListener until onDestroy stops them with LISTEN_NONE.
        telephonyManager.listen(this.signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

        ConnectivityManager connManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // Wi-Fi state is read only here, so the icon shows the state at creation and is not
        // refreshed on resume.
        if (mWifi.isConnected()) {

            wifiIcon.setVisibility(ImageView.VISIBLE);
            wifiIcon.setBackgroundResource(R.drawable.wifi);

        } else {
            wifiIcon.setVisibility(ImageView.GONE);
        }

        this.updateClock();
        this.updateOperatorName();

        this.slideSound = MediaPlayer.create(this, R.raw.slidesound);

        // Must be set before onResume runs loadSoundSettings, which reads the ringer mode from it.
        audioManager = (AudioManager) this.getSystemService(KeypadScreen.AUDIO_SERVICE);

        silentMode = false;

        digitButton0 = (ImageView) findViewById(R.id.pbtn0);
        digitButton1 = (ImageView) findViewById(R.id.pbtn1);
        digitButton2 = (ImageView) findViewById(R.id.pbtn2);
        digitButton3 = (ImageView) findViewById(R.id.pbtn3);
        digitButton4 = (ImageView) findViewById(R.id.pbtn4);
        digitButton5 = (ImageView) findViewById(R.id.pbtn5);
        digitButton6 = (ImageView) findViewById(R.id.pbtn6);
        digitButton7 = (ImageView) findViewById(R.id.pbtn7);
        digitButton8 = (ImageView) findViewById(R.id.pbtn8);
        digitButton9 = (ImageView) findViewById(R.id.pbtn9);

        // The indicators and the cancel text are looked up here, after which onDigitPressed and
        // deleteDigit can repaint them.
        pinIndicator1 = (ImageView) findViewById(R.id.pspbtn1);
        pinIndicator2 = (ImageView) findViewById(R.id.pspbtn2);
        pinIndicator3 = (ImageView) findViewById(R.id.pspbtn3);
        pinIndicator4 = (ImageView) findViewById(R.id.pspbtn4);

        // Each key gets its own listener class, each given this activity.
        digitButton0.setOnClickListener(new KeyZeroListener(this));
        digitButton1.setOnClickListener(new KeyOneListener(this));
        digitButton2.setOnClickListener(new KeyTwoListener(this));
        digitButton3.setOnClickListener(new KeyThreeListener(this));
        digitButton4.setOnClickListener(new KeyFourListener(this));
        digitButton5.setOnClickListener(new KeyFiveListener(this));
        digitButton6.setOnClickListener(new KeySixListener(this));
        digitButton7.setOnClickListener(new KeySevenListener(this));
        digitButton8.setOnClickListener(new KeyEightListener(this));
        digitButton9.setOnClickListener(new KeyNineListener(this));

        this.cancelText = (TextView) findViewById(R.id.cancel);
        cancelText.setOnClickListener(new DeleteKeyListener(this));

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // The receiver field is set at construction, so this check always passes and the receiver
        // registered in onCreate is removed.
        if (batteryReceiver != null)
            unregisterReceiver(batteryReceiver);

        telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_NONE);

        // The null check and reset mean onDestroy releases the controller only once, even though a
        // correct PIN also calls release before finish.
        if (lockController != null) {
            lockController.release();
            lockController = null;
        }

    }

    /**
     * Returning true reports every long key press as handled.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {

        return true;
    }

    @Override
    protected void onPause() {

        super.onPause();

    }

    @Override
    public void onResume() {

        super.onResume();

        this.updateClock();
        this.updateOperatorName();

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,

                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,

                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        // The keyguard is disabled again on each resume, and a second time through a separate
        // KeyguardManager lookup further down.
        keyguardManager = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
        keyguardLock = KeypadScreen.keyguardManager.newKeyguardLock("keyguard");
        keyguardLock.disableKeyguard();

        prefsEditor.putBoolean("lockscreenisrunning", true);
        prefsEditor.commit();

        // From here on lockPrefs refers to the default preferences, while prefsEditor still writes
        // to the StartActivity.prefsName file it came from.
        lockPrefs = PreferenceManager
                .getDefaultSharedPreferences(KeypadScreen.this);

        // Runs on every resume, so changes to the sound preference or ringer mode are read before
        // the next correct PIN.
        this.loadSoundSettings();

        KeyguardManager myKeyguardManager = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
        myKeyguardManager.newKeyguardLock("keyguard").disableKeyguard();

    }

}
