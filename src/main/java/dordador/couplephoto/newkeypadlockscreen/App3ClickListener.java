/*
 * Click handler that reads the current text of StartActivity's third app button and opens an
 * app-store search for that text through a market: URI.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class App3ClickListener implements View.OnClickListener {
    final StartActivity activity;

    App3ClickListener(StartActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the store's search for the label of appButton3.
     */
    public void onClick(View v) {
        String label = this.activity.appButton3.getText().toString();
        try {
            // Uri.encode escapes spaces and symbols so the label stays one query value; if no
            // store app handles the intent, the exception is only logged.
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode(label))));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
