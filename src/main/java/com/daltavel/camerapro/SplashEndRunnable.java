package com.daltavel.camerapro;

/**
 * Runnable wrapper that calls endSplash on the given SplashActivity each time it runs.
 */
class SplashEndRunnable implements Runnable {
    final SplashActivity activity;

    SplashEndRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.endSplash();
    }
}
