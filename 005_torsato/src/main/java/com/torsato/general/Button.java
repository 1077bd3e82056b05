/*
 * Draws an image as a button at a position and turns pointer presses inside it into a brief
 * sideways nudge plus a click report. A host passes pointer coordinates to pointerPressed and
 * draws the button with paint. The button calls back through Callback to ask for repaints and to
 * name its id when clicked. The click is reported from a separate thread about 200 ms after the
 * press, once the image has moved back.
 */
package com.torsato.general;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Button {

    public interface Callback {

        public void buttonClicked(int aButtonId);

        public void areaToRepaint(int xCordi, int yCordi, int width, int height);
    }

    private Callback mCallBack;
    private Image mImageUnpressed;
    /**
     * Image that paint draws, while mImageUnpressed gives the size used for hit-testing and for
     * getWidth and getHeight.
     */
    private Image mImageTemp;
    private int mButtonXCordi;
    private int mButtonYCordi;
    private int mButtonId;

    public Button(Image aUnPressImage, int aXCordi, int aYcordi, int aButtonId, Callback aCallback) {
        mImageUnpressed = aUnPressImage;

        mButtonXCordi = aXCordi;
        mButtonYCordi = aYcordi;
        mButtonId = aButtonId;
        mCallBack = aCallback;

        mImageTemp = mImageUnpressed;
    }

    public boolean pointerPressed(int xCordi, int yCordi) {
        // Strict comparisons leave out the edges: a button at x=10 that is 40 wide accepts x from
        // 11 to 49 only.
        if (xCordi > mButtonXCordi && xCordi < mButtonXCordi + mImageUnpressed.getWidth()
            && yCordi > mButtonYCordi && yCordi < mButtonYCordi + mImageUnpressed.getHeight()) {
            // Moving the button 5 pixels right gives the pressed look, and only the moved
            // rectangle is sent for repainting.
            mButtonXCordi += 5;
            mCallBack.areaToRepaint(mButtonXCordi, mButtonYCordi, mImageUnpressed.getWidth(), mImageUnpressed.getHeight());
            // Runs on a new thread so pointerPressed returns at once, which means both callbacks
            // below are called from that thread.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        Thread.sleep(200);
                        mButtonXCordi = mButtonXCordi - 5;
                        mCallBack.areaToRepaint(mButtonXCordi, mButtonYCordi, mImageUnpressed.getWidth(), mImageUnpressed.getHeight());
                        mCallBack.buttonClicked(mButtonId);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
            }).start();
            return true;
        } else {
            return false;
        }
    }

    public void paint(Graphics g) {
        g.drawImage(mImageTemp, mButtonXCordi, mButtonYCordi, 0);

    }
    public void SetCordinate(int aXCordi, int aYCordi) {
        mButtonXCordi = aXCordi;
        mButtonYCordi = aYCordi;
    }
    public void setX(int x){
    	mButtonXCordi = x;
    }
    /**
     * 
     * @return gets x component of the button
     */
    public int getX(){
    	return mButtonXCordi;
    }
    public int getY(){
    	return mButtonYCordi;
    }
    public void setImage(Image image){
    	// Sets both images so the drawn image and the hit-test size stay the same.
    	mImageTemp = image;
    	mImageUnpressed = image;
    	
    }
    public Image getImage(){
    	return mImageUnpressed;
    }
    public int getWidth() {
        return mImageUnpressed.getWidth();
    }

    public int getHeight() {
        return mImageUnpressed.getHeight();
    }
}
