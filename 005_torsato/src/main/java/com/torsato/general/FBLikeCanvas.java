/*
 * Shows a full-screen banner with two buttons stacked at the bottom center: one opens a web page
 * through the platform, the other closes the application. Images and buttons are created in
 * showNotify and released in hideNotify, and paint also draws the midlet's ad. On devices without
 * touch, up/down keys move a highlight between the two buttons and select activates it; touches go
 * to both buttons and to the ad.
 */
package com.torsato.general;

import com.torsato.readsms.MainMidlet;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDletStateChangeException;

public class FBLikeCanvas extends Canvas implements Button.Callback {
	Image mImage;
	Button mLikeButton, mCancelButton;
	final int LIKE_BUTTON = 1;
	final int CANCEL_BUTTON = 2;
	final int mMargin = 10;
	/**
	 * 0 highlights the like button and 1 the cancel button; keyPressed wraps it within that range.
	 */
	int mCurrentButtonSelected = 0;

	public static final int KEY_UP = -1;
	public static final int KEY_DOWN = -2;
	public static final int KEY_LEFT = -3;
	public static final int KEY_RIGHT = -4;
	public static final int KEY_SELECT = -5;
	public static final int KEY_BACK = -6;
	public static final String mLikeURL = "https://social.example/pages/SampleStudio";

	/**
	 * Constructor
	 */
	public FBLikeCanvas(){
		 setFullScreenMode(true);
	}

	protected void showNotify() {
		mImage = GeneralFunction.createImage("fbimage/banner.png");
		mLikeButton = new Button(GeneralFunction
				.createImage("fbimage/like.png"), mMargin, mMargin, LIKE_BUTTON, this);
		mCancelButton = new Button(GeneralFunction
				.createImage("fbimage/exit.png"), mMargin, mMargin, CANCEL_BUTTON, this);
		int x = (getWidth() - mLikeButton.getWidth()) / 2;
		// Example: height 320, button height 40 gives y = 320 - 50 = 270 for cancel; like goes one
		// button height plus margin above, at 220.
		int y = getHeight() - (mLikeButton.getHeight() + mMargin);

		mCancelButton.SetCordinate(x, y);
		mLikeButton.SetCordinate(x, y
				- (mLikeButton.getHeight() + mMargin));
				
		// Swaps the midlet's registration so it repaints this canvas through the callback.
		MainMidlet.mMidlet.unregisterDown();
		MainMidlet.mMidlet.registerForUP(new MainMidlet.Callback(){
			public void callRepaint(int x, int y, int width, int height) {
				repaint();
			}
		});
		
	}

	protected void hideNotify() {
		mImage = null;
		mCancelButton = null;
		mLikeButton = null;
	}

	protected void paint(Graphics g) {
		g.drawImage(mImage, 0, 0, 0);
		mCancelButton.paint(g);
		mLikeButton.paint(g);
		if (!hasPointerEvents()) {
			g.setColor(GeneralInfo.RECT_DRAW_COLOR);
			if (mCurrentButtonSelected == 0) {
				g.drawRect(mLikeButton.getX() - 2, mLikeButton.getY() - 2,
						mLikeButton.getWidth() + 4, mLikeButton.getHeight() + 4);
			} else {
				g.drawRect(mCancelButton.getX() - 2, mCancelButton.getY() - 2,
						mCancelButton.getWidth() + 4, mCancelButton.getHeight() + 4);
			}

		}
		MainMidlet.mMidlet.paintAd(g);
	}

	protected void pointerPressed(int x, int y) {
		mCancelButton.pointerPressed(x, y);
		mLikeButton.pointerPressed(x, y);
		MainMidlet.mMidlet.adClicked(x, y);
	}

	protected void keyPressed(int keyCode) {
		super.keyPressed(keyCode);

		if (keyCode == KEY_UP) {
			mCurrentButtonSelected--;
			if (mCurrentButtonSelected < 0) {
				mCurrentButtonSelected = 1;
			}
		}
		if (keyCode == KEY_DOWN) {
			mCurrentButtonSelected++;
			if (mCurrentButtonSelected > 1) {
				mCurrentButtonSelected = 0;
			}
		}
		if (keyCode == KEY_SELECT) {
			// Index 0 maps to LIKE_BUTTON (1) and index 1 to CANCEL_BUTTON (2).
			buttonClicked(mCurrentButtonSelected + 1);
		}
		
		repaint();
	}
	
	public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
		// Repaints only the requested rectangle.
		repaint(xcordi, ycordi, width, height);
		
	}

	public void buttonClicked(int buttonId) {
		switch (buttonId) {
		case LIKE_BUTTON:
			try {
				// platformRequest hands the URL to the device; a ConnectionNotFoundException is
				// only printed and the canvas stays shown.
				MainMidlet.mMidlet.platformRequest(mLikeURL);
			} catch (ConnectionNotFoundException ex) {
				ex.printStackTrace();
			}
			break;
		case CANCEL_BUTTON:
			try {
				MainMidlet.mMidlet.Close();
			} catch (MIDletStateChangeException ex) {
				ex.printStackTrace();
			}
			break;
			
		}
		repaint();
	}

	public void areaToBeRepaint(int xcordi, int ycordi, int width, int height) {
		repaint(xcordi, ycordi, width, height);
	}
}
