/*
 * Stand-in for the Google Mobile Ads request builder; a() builds the request.
 */
package com.google.android.gms.ads;

public final class f_2 {

    public d_2 a() {
        return new d_2();
    }
}
