/*
 * Shows a full-screen banner with two image buttons, like above cancel, centred at the bottom. The
 * images and buttons are built in showNotify and dropped in hideNotify, so painting and input rely
 * on the canvas being shown. Touch goes to each Button, which calls back buttonClicked or
 * areaToRepaint. Keys move a 0/1 selection index that paint outlines.
 */
package com.torsato.general;

import com.torsato.readsms.MainMidlet;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FBLikeCanvas extends Canvas implements Button.ButtonCallback {

    Image mImage;
    Button mLikeButton, mCancelButton;
    final int LIKE_BUTTON = 1;
    final int CANCEL_BUTTON = 2;
    final int mMargin = 10;
    /**
     * Selection index: 0 is the like button and 1 is cancel. Adding 1 gives the matching button
     * id.
     */
    int mCurrentButtonSelected = 0;

    /**
     * Raw key codes compared directly against keyPressed's argument.
     */
    public static final int KEY_UP = -1;
    public static final int KEY_DOWN = -2;
    public static final int KEY_LEFT = -3;
    public static final int KEY_RIGHT = -4;
    public static final int KEY_SELECT = -5;
    public static final int KEY_BACK = -6;
    public static final String mLikeURL = "https://www.facebook.com/pages/SamplePage/000000000000000";

    public FBLikeCanvas() {
        setFullScreenMode(true);

    }

    protected void showNotify() {
        mImage = GeneralFunction.createImage("fbimage/banner.png");
        Image m = GeneralFunction.createImage("fbimage/like.png");

        mLikeButton = new Button(m, m, mMargin, mMargin, LIKE_BUTTON, this);
        m = GeneralFunction.createImage("fbimage/exit.png");
        mCancelButton = new Button(m, m, mMargin, mMargin, CANCEL_BUTTON, this);

        // Both buttons share x, centred on the like button's width. With width 240, height 400 and
        // a 100x50 button, x is 70, cancel y is 340 and like y is 280.
        int x = (getWidth() - mLikeButton.getWidth()) / 2;
        int y = getHeight() - (mLikeButton.getHeight() + mMargin);
        mCancelButton.SetCordinate(x, y);
        mLikeButton.SetCordinate(x, y - (mLikeButton.getHeight() + mMargin));
    }

    protected void hideNotify() {
        mImage = null;
        mCancelButton = mLikeButton = null;
    }

    protected void paint(Graphics g) {
        g.drawImage(mImage, 0, 0, 0);
        mCancelButton.paint(g);
        mLikeButton.paint(g);

        // Without pointer events, a rectangle 2 pixels outside the selected button shows keyboard
        // focus.
        if (!hasPointerEvents()) {
            if (mCurrentButtonSelected == 0) {
                g.drawRect(mLikeButton.getX() - 2, mLikeButton.getY() - 2, mLikeButton.getWidth() + 4, mLikeButton.getHeight() + 4);
            } else {
                g.drawRect(mCancelButton.getX() - 2, mCancelButton.getY() - 2, mCancelButton.getWidth() + 4, mCancelButton.getHeight() + 4);
            }
        }
    }

    protected void pointerPressed(int x, int y) {
        mCancelButton.pointerPressed(x, y);
        mLikeButton.pointerPressed(x, y);
    }

    protected void keyPressed(int KeyCode) {
        super.keyPressed(KeyCode);

        // Up and down wrap between 0 and 1, so up from 0 selects cancel.
        if (KeyCode == KEY_UP) {
            mCurrentButtonSelected--;
            if (mCurrentButtonSelected < 0) {
                mCurrentButtonSelected = 1;
            }
        }

        if (KeyCode == KEY_DOWN) {
            mCurrentButtonSelected++;
            if (mCurrentButtonSelected > 1) {
                mCurrentButtonSelected = 0;
            }
        }

        if (KeyCode == KEY_SELECT) {
            buttonClicked(mCurrentButtonSelected + 1);
        }

        repaint();
    }

    /**
     * Button callback that repaints only the given region.
     */
    public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
        repaint(xcordi, ycordi, width, height);
    }

    public void buttonClicked(int aButtonClickId) {
        switch (aButtonClickId) {
            case LIKE_BUTTON:
                try {
                    // A ConnectionNotFoundException is only printed, and the canvas stays open.
                    MainMidlet.mMainMidlet.platformRequest(mLikeURL);
                } catch (ConnectionNotFoundException ex) {
                    ex.printStackTrace();
                }
                break;
            case CANCEL_BUTTON:
                MainMidlet.mMainMidlet.Close();
                break;
        }
        repaint();
    }
}
