/*
 * Wraps FingerprintManager so that one listener gets the outcome of a scan. The constructor looks
 * the service up only on API 23 and later; on older devices manager stays null and every check
 * returns false. startAuthenticate reports whether a scan began, and the framework callbacks then
 * forward a success, a non-matching finger or an error. cancellationSignal is set while a scan
 * runs and cleared on success, on error or by cancelAuthenticate; isAuthenticating reports its
 * state. Set the listener before starting, or the results are dropped.
 */
package com.dornetor.ui.core;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

/**
 * Fingerprint scanning through the system's FingerprintManager (Android 6 and later). Without that
 * service or without a sensor, isSupport() is false.
 */
public class FingerprintCore {

    public interface IFingerprintResultListener {
        void onAuthenticateSuccess();

        void onAuthenticateFailed(int helpId);

        void onAuthenticateError(int errMsgId);

        void onStartAuthenticateResult(boolean isSuccess);
    }

    private FingerprintManager manager;
    private IFingerprintResultListener listener;
    private CancellationSignal cancellationSignal;

    public FingerprintCore(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        }
    }

    /**
     * The listener may stay null; every callback checks for it before calling.
     */
    public void setFingerprintManager(IFingerprintResultListener listener) {
        this.listener = listener;
    }

    public boolean isSupport() {
        return manager != null && manager.isHardwareDetected();
    }

    public boolean isHasEnrolledFingerprints() {
        return manager != null && manager.hasEnrolledFingerprints();
    }

    public boolean isAuthenticating() {
        return cancellationSignal != null;
    }

    /**
     * Only the sensor is checked here. Enrolled fingerprints are checked only by
     * isHasEnrolledFingerprints.
     */
    public void startAuthenticate() {
        if (!isSupport()) {
            if (listener != null) {
                listener.onStartAuthenticateResult(false);
            }
            return;
        }
        cancellationSignal = new CancellationSignal();
        // No CryptoObject and flags 0 are passed. With a null handler, the framework delivers the
        // callbacks on the main thread.
        manager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                cancellationSignal = null;
                if (listener != null) {
                    listener.onAuthenticateSuccess();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                if (listener != null) {
                    listener.onAuthenticateFailed(0);
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                cancellationSignal = null;
                if (listener != null) {
                    listener.onAuthenticateError(errorCode);
                }
            }
        }, null);
        // True is reported as soon as authenticate returns, before any scan result.
        if (listener != null) {
            listener.onStartAuthenticateResult(true);
        }
    }

    /**
     * Does nothing when no scan is running. Otherwise it cancels the scan and clears the signal,
     * so isAuthenticating becomes false.
     */
    public void cancelAuthenticate() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
