/*
 * Shows two splash images in turn and then opens the main menu. A background thread times this: it
 * waits, advances the image index, repaints, waits again and then starts the menu.
 */
package com.torsato.general;

import com.torsato.readsms.MainMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class SplashScreen extends GameCanvas {

	Image[] mSplash = new Image[2];
	private int mlongDelayTime;
	private Thread mSplashThread = null;
	private boolean mExecutedThread = true;
	private short mSplashIndex = 0;

	public SplashScreen(int alongtime) {
		super(true);
		this.setFullScreenMode(true);
		mlongDelayTime = alongtime;
		mSplash[0] = GeneralFunction.createImage("splashscreen/splash1.jpg");
		mSplash[1] = GeneralFunction.createImage("splashscreen/splash2.png");
	}

	public void paint(Graphics g) {
		
		for (int i = 0; i < mSplash.length; i++) {
			
			// Every pass of this loop draws the same image, the one at mSplashIndex.
			g.drawImage(mSplash[mSplashIndex], 0, 0, 0);

		}

	}

	protected void pointerPressed(int x, int y) {
	}

	protected void showNotify() {
		mExecutedThread = true;
		SplashDelay();
	}

	protected void hideNotify() {
		// Clearing the flag keeps the loop from starting another pass, and resetting the index
		// starts the next showing from the first image.
		mExecutedThread = false;
		mSplashIndex = 0;
	}

	private void SplashDelay() {
		// Keeps a second thread from starting while one is still running.
		if (mSplashThread != null && mSplashThread.isAlive())
			return;
		mSplashThread = new Thread(new Runnable() {
			public void run() {
				while (mExecutedThread) {
					GeneralFunction.sleepThread(mlongDelayTime);
					mSplashIndex++;
					repaint();

					GeneralFunction.sleepThread(mlongDelayTime);

					MainMidlet.mMainMidlet.StartMainMenu();
					System.out.println("hello thread");
					// Clearing the flag here ends the loop after a single pass.
					mExecutedThread = false;
				}
			}
		});
		mSplashThread.start();
	}
}
