/*
 * Keeps ad banners fresh for one registered callback. registerCanvas stores the callback, sets the
 * fetch flag and starts a worker thread if none is alive. Every 30 seconds run requests a banner,
 * keeps the latest one and its image, notifies the listener, and passes the image to the callback.
 * stopAdFetching only clears the flag, so the loop ends after its current sleep.
 */
package com.torsato.advertisement;

import InneractiveSDK.IADBanner;
import InneractiveSDK.InneractiveAdEventsListener;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Fetches Inneractive banners off the UI thread while a canvas that shows them is registered.
 */
public class InneractiveAdSample implements Runnable {

	public static Image CURRENT_AD_IMAGE;

	private static final int REFRESH_TIME = 30000;

	private MIDlet mMidlet;
	private InneractiveAdEventsListener mListener;
	private CallBackForNewImage mCallBack;
	private IADBanner mBanner;
	private Thread mAdThread;
	private boolean mFetching;

	public interface CallBackForNewImage {
		public void callRepaint(Image aAdImage);
	}

	public InneractiveAdSample(MIDlet aMidlet, InneractiveAdEventsListener aListener) {
		mMidlet = aMidlet;
		mListener = aListener;
	}

	public void registerCanvas(CallBackForNewImage aCallBack) {
		mCallBack = aCallBack;
		mFetching = true;
		// Registering again while the thread is alive only swaps the callback, so at most one
		// fetch loop runs.
		if (mAdThread == null || !mAdThread.isAlive()) {
			mAdThread = new Thread(this);
			mAdThread.start();
		}
	}

	public void stopAdFetching() {
		mFetching = false;
	}

	public void bannerClicked() {
		if (mBanner != null) {
			mListener.inneractiveOnClickAd();
			mBanner.click();
		}
	}

	public void run() {
		while (mFetching) {
			IADBanner banner = IADBanner.request(mMidlet);
			if (banner != null) {
				mBanner = banner;
				CURRENT_AD_IMAGE = banner.getImage();
				mListener.inneractiveOnReceiveAd();
			} else {
				mListener.inneractiveOnFailedToReceiveAd();
			}
			// Runs even after a failed request, passing the previous image, which is null until a
			// request succeeds.
			mCallBack.callRepaint(CURRENT_AD_IMAGE);
			try {
				Thread.sleep(REFRESH_TIME);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}
	}
}
