/*
 * Stand-in for the Google Mobile Ads request and its builder. It carries nothing: no ad service is
 * reached.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
