package com.daltavel.camerapro;

/**
 * Extends the Google Mobile Ads AdListener with empty handlers for a, b, c, d and
 * onAdFailedToLoad, so each event does nothing.
 */
public class DefaultAdListener extends com.google.android.gms.ads.AdListener {
    @Override
    public void a() {
    }

    /**
     * errorCode is accepted and dropped; subclasses that call super get no extra work.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

}
