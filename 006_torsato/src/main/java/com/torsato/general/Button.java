/*
 * Image button that swaps between a released and a pressed picture and reports clicks through
 * ButtonCallback. The owner forwards pointer presses to pointerPressed and calls paint from its
 * own paint. A hit shows the pressed picture, asks for a repaint, and then a short-lived thread
 * restores it after 200 ms and calls buttonClicked.
 */
package com.torsato.general;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Button Class take care creating Button, And their event.
 *
 */
public class Button {

    private Image mImageUnpressed;
    private Image mImagePressed;
    /**
     * Image currently drawn by paint; it is either the released or the pressed picture.
     */
    private Image mImageTemp;
    private int mButtonId;
    private ButtonCallback mCallBack;
    private int mButtonXCordi;
    private int mButtonYCordi;

    int getX() {
        return mButtonXCordi;
    }

    int getY() {
        return mButtonYCordi;
    }

    public interface ButtonCallback {

        public void buttonClicked(int aButtonClickId);

        public void areaToRepaint(int xcordi, int ycordi, int width, int height);
    }

    public Button(Image unpressImage, Image pressed, int xCordi, int ycordi, int buttonId, ButtonCallback callback) {
        mImageUnpressed = unpressImage;
        mImagePressed = pressed;
        mButtonXCordi = xCordi;
        mButtonYCordi = ycordi;
        mButtonId = buttonId;
        mCallBack = callback;

        mImageTemp = mImageUnpressed;

    }

    /**
     * The hit test uses strict comparisons against the released image's size, so a press on the
     * exact edge pixel does not count. Returns true when the press was on the button.
     */
    public boolean pointerPressed(int xCordi, int yCordi) {
        if (xCordi > mButtonXCordi && xCordi < (mButtonXCordi + mImageUnpressed.getWidth()) && yCordi > mButtonYCordi && yCordi < mButtonYCordi + mImageUnpressed.getHeight()) {
            mImageTemp = mImagePressed;
            mCallBack.areaToRepaint(mButtonXCordi, mButtonYCordi, mImageUnpressed.getWidth(), mImageUnpressed.getHeight());
            // Show the pressed image briefly, then restore it and report the click
            new Thread(new Runnable() {
                public void run() {
                    System.err.println("new Thread");
                    try {
                        Thread.sleep(200);
                        mImageTemp = mImageUnpressed;
                        mCallBack.areaToRepaint(mButtonXCordi, mButtonYCordi, mImageUnpressed.getWidth(), mImageUnpressed.getHeight());
                        mCallBack.buttonClicked(mButtonId);
                        System.err.println("Thread dead");
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
            }).start();
            return true;
        }
        return false;
    }

    public void paint(Graphics g) {
        g.drawImage(mImageTemp, mButtonXCordi, mButtonYCordi, 0);
    }

    public void SetCordinate(int aXCordi, int aYCordi) {
        mButtonXCordi = aXCordi;
        mButtonYCordi = aYCordi;
    }

    public int getWidth() {
        return mImagePressed.getWidth();
    }

    public int getHeight() {
        return mImagePressed.getHeight();
    }
}
