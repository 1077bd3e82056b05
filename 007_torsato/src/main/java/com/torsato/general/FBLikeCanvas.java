/*
 * Shows a full-screen banner with two buttons: one asks the platform to open mLikeURL and the
 * other exits the MIDlet. showNotify creates the banner and buttons and stacks them centred at the
 * bottom. hideNotify releases them, so paint and the input handlers need showNotify to have run.
 * Touch input goes to the buttons, while keypad input moves mCurrentButtonSelected and feeds it to
 * buttonClicked. When GeneralInfo.IS_IT_ASHA_501 is set, a Back command exits and the cancel
 * button is neither drawn nor pressed.
 */
package com.torsato.general;

import com.torsato.readsms.MainMidlet;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FBLikeCanvas extends Canvas implements Button.Callback {

    Image mImage;
    Button mLikeButton;
    Button mCancelButton;
    final int LIKE_BUTTON = 1;
    final int CANCEL_BUTTON = 2;
    final int mMargin = 10;
    /**
     * Keypad focus index: 0 is the like button and 1 is the cancel button; adding 1 gives the
     * matching button id.
     */
    int mCurrentButtonSelected = 0;
    /**
     * Raw key codes handled by this canvas.
     */
    public static final int KEY_UP = -1;
    public static final int KEY_DOWN = -2;
    public static final int KEY_LEFT = -3;
    public static final int KEY_RIGHT = -4;
    public static final int KEY_SELECT = -5;
    public static final int KEY_BACK = -6;
    Command mback = new Command("Back", Command.BACK, 2);
    public static final String mLikeURL = "https://social.example/pages/SampleSoft/000000000000000";

    public FBLikeCanvas() {
        if (GeneralInfo.IS_IT_ASHA_501) {
            addCommand(mback);
            setCommandListener(new CommandListener() {

                public void commandAction(Command c, Displayable d) {
                    MainMidlet.mMainMidlet.exitMIDlet();
                }
            });
        }
        setFullScreenMode(true);
    }

    /**
     * Used to load Images in memory
     */
    protected void showNotify() {
        mImage = GeneralFunction.createImage("fbimage/banner.png");
        mLikeButton = new Button(GeneralFunction.createImage("fbimage/like.png"), mMargin, mMargin, LIKE_BUTTON, this);
        mCancelButton = new Button(GeneralFunction.createImage("fbimage/exit.png"), mMargin, mMargin, CANCEL_BUTTON, this);
        // Both buttons are centred using the like button's width. With a height of 320 and buttons
        // 40 pixels high, cancel sits at y 270 and like at y 220.
        int x = (getWidth() - mLikeButton.getWidth())/2;
        int y = getHeight() - (mLikeButton.getHeight() + mMargin);
        mCancelButton.SetCordinate(x, y);
        mLikeButton.SetCordinate(x, y - (mLikeButton.getHeight() + mMargin));
    }

    /**
     * Used to nullify the image from memory
     */
    protected void hideNotify() {
        mImage = null;
        mCancelButton = null;
        mLikeButton = null;
    }

    protected void paint(Graphics g) {
        g.drawImage(mImage, 0, 0, 0);
        if (!GeneralInfo.IS_IT_ASHA_501) {
            mCancelButton.paint(g);
        }
        mLikeButton.paint(g);
        // The focus rectangle is drawn only on devices without pointer events, 2 pixels outside
        // the focused button.
        if (!hasPointerEvents()) {
            if (mCurrentButtonSelected == 0) {
                g.drawRect(mLikeButton.getX() - 2, mLikeButton.getY() - 2, mLikeButton.getWidth() + 4,
                        mLikeButton.getHeight() + 4);
            } else {
                g.drawRect(mCancelButton.getX() - 2, mCancelButton.getY() - 2, mCancelButton.getWidth() + 4,
                        mCancelButton.getHeight() + 4);
            }
        }
    }

    protected void pointerPressed(int x, int y) {
        if (!GeneralInfo.IS_IT_ASHA_501) {
            mCancelButton.pointerPressed(x, y);
        }
        mLikeButton.pointerPressed(x, y);
    }

    protected void keyPressed(int KeyCode) {
        super.keyPressed(KeyCode);
        if (KeyCode == KEY_UP) {
            // Up and down wrap the focus between the two buttons, so from 0 up gives 1 and from 1
            // down gives 0.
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
            // Maps focus 0 to LIKE_BUTTON and focus 1 to CANCEL_BUTTON.
            buttonClicked(mCurrentButtonSelected + 1);
        }
        repaint();
    }

    public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
        repaint(xcordi, ycordi, width, height);
    }

    public void buttonClicked(int buttonId) {
        switch (buttonId) {
            case LIKE_BUTTON: {
                try {
                    // platformRequest hands the URL to the device; if that fails, the exception is
                    // only printed and the canvas stays shown.
                    MainMidlet.mMainMidlet.platformRequest(mLikeURL);
                } catch (ConnectionNotFoundException ex) {
                    ex.printStackTrace();
                }
            }
            break;
            case CANCEL_BUTTON: {
                MainMidlet.mMainMidlet.exitMIDlet();
            }
            break;
        }
        repaint();
    }
     public void areaToBeRepaint(int xcordi, int ycordi, int width, int height) {
        repaint(xcordi, ycordi, width, height);

    }

   
}
