package com.daltavel.camerapro;

/**
 * Ad listener tied to PhotoActivity whose two overrides only call the DefaultAdListener versions,
 * which are empty.
 */
class PhotoAdListener extends DefaultAdListener {
    final PhotoActivity activity;

    PhotoAdListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) { // called when an ad request failed
        // Delegates to the empty base handler.
        super.onAdFailedToLoad(errorCode);
    }
}
