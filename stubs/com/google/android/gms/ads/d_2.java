/*
 * Stand-in for the Google Mobile Ads request. It carries nothing: no ad service is reached.
 */
package com.google.android.gms.ads;

public final class d_2 {
}
