/*
 * Shows a splash image for a set delay on a background thread, then the privacy policy form, and
 * after that draws a vertical column of image buttons over a background, with ads painted on top.
 * Each time the canvas is shown, its images are created again, and each time it is hidden they are
 * dropped, so painting relies on showNotify having run first. Touch input goes to the buttons,
 * which call back into buttonClicked. Keypad input moves a selection index across the buttons and
 * the ad strips above and below them. A flag set by the splash thread gates all menu painting and
 * input.
 */
package com.torsato.general;

import com.torsato.readsms.MainMidlet;
import com.torsato.readsms.TwistCanvas;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainMenu extends Canvas implements Button.Callback {

    Image mImage = null;
    //for menu button
    Button mFirstButton = null;
    /**
     * Slots hold the six menu buttons in the order of mButtonString; each button gets id index +
     * 1, which is the number buttonClicked switches on.
     */
    Button mButtonArray[] = new Button[6];
    private String mButtonString[] = {"gallery", "about", "help", "more", "privacy", "exit"};
    private final int mButtonMargin = 10;//there is gap between two button
    private AboutORHelp mAboutORHelp = null;
    /**
     * Keypad selection index: 0 is the top ad strip, 1 to 6 are the buttons (matching their ids),
     * and 7 is the bottom ad strip. It starts on the first button.
     */
    int mCurrentButtonSelected = 1;
    /**
     * Raw key codes compared directly in keyPressed rather than mapped through game actions.
     */
    public final static int KEY_UP = -1;
    public final static int KEY_DOWN = -2;
    public final static int KEY_LEFT = -3;
    public final static int KEY_RIGHT = -4;
    public final static int KEY_SELECT = -5;
    public final static int KEY_BACK = -6;
    private Image mBackgroundImage;
    private Image mSplashImage;
    private Thread mSplashThread;
    /**
     * Stays false until the splash thread has shown the privacy form; until then paint draws only
     * the splash and key or pointer input is ignored.
     */
    private boolean Is_menuImageload = false;
    /**
     * Loop guard for the splash thread, which clears it after the first pass so the body runs
     * once.
     */
    private boolean mExecutedThread = true;
    private int mDelayTime;

    /**
     * Switches to full screen mode and loads the splash image.
     *
     * @param aDelayTime the time which we have to display on the splash Screen
     */
    public MainMenu(int aDelayTime) {
        // Full screen mode must be set before loadImage reads getWidth and getHeight, because the
        // layout is centred on the full canvas size.
        setFullScreenMode(true);
        mDelayTime = aDelayTime;
        // Only the splash image is created here; the background and buttons are created in
        // showNotify.
        mSplashImage = GeneralFunction.createImage("menu/splash.png");
    }

    /**
     * Rebuilds the background and buttons and centres the column on the current canvas size. On
     * the alternate device branch, the last slot is left empty, and a Back command is added
     * instead.
     */
    void loadImage() {
        int XCordi = 0;
        int YCordi = 0;
        int temp = 0;
        mBackgroundImage = GeneralFunction.createImage("background.png");
        if (!GeneralInfo.IS_IT_ASHA_501) {
            for (int i = 0; i < mButtonArray.length; i++) {
                mButtonArray[i] = new Button(GeneralFunction.createImage("menu/" + mButtonString[i] + ".png"), 10, 10, i + 1, this);
                XCordi = (getWidth() - mButtonArray[0].getWidth()) / 2;
                // The top offset centres the combined height of all six buttons and five gaps. For
                // example, a 320 px canvas with 40 px buttons gives (320 - (240 + 50)) / 2 = 15,
                // then 25 after the extra 10 px shift.
                YCordi = (getHeight() - ((mButtonArray[0].getHeight() * mButtonArray.length) + (mButtonMargin * (mButtonArray.length - 1)))) / 2;
                YCordi += 10;
                // Each button sits one button height plus one margin below the previous. With the
                // numbers above, button index 2 lands at 25 + 80 + 20 = 125.
                temp = YCordi + mButtonArray[0].getHeight() * i + mButtonMargin * i;
                mButtonArray[i].SetCordinate((getWidth() - mButtonArray[0].getWidth()) / 2, temp);
            }
        } else {
            // Only five buttons are built here, but the centring below still counts six slots, and
            // there is no extra 10 px shift.
            for (int i = 0; i < mButtonArray.length - 1; i++) {
                mButtonArray[i] = new Button(GeneralFunction.createImage("menu/" + mButtonString[i] + ".png"), 10, 10, i + 1, this);
                XCordi = (getWidth() - mButtonArray[0].getWidth()) / 2;
                YCordi = (getHeight() - ((mButtonArray[0].getHeight() * mButtonArray.length) + (mButtonMargin * (mButtonArray.length - 1)))) / 2;
                temp = YCordi + mButtonArray[0].getHeight() * i + mButtonMargin * i;
                mButtonArray[i].SetCordinate((getWidth() - mButtonArray[0].getWidth()) / 2, temp);
            }
            // The mback field is initialised along with the other field initialisers before the
            // constructor runs, so it is ready here.
            addCommand(mback);
            this.setCommandListener(new CommandListener() {

                public void commandAction(Command c, Displayable d) {
                    // The Back command leads to the same screen as the sixth menu button.
                    MainMidlet.mDisplay.setCurrent(new FBLikeCanvas());

                }
            });
        }

    }

    /**
     * Drops the image references when the canvas is hidden; they are created again by loadImage on
     * the next showNotify.
     */
    private void removeLoadImage() {
        mBackgroundImage = null;
        for (int i = 0; i < mButtonArray.length; i++) {
            mButtonArray[i] = null;
        }
    }

    protected void showNotify() {
        super.showNotify();
        // Images are reloaded on every show because hideNotify discards them.
        loadImage();
        // On the first show the splash thread starts. On later shows the ad callbacks are
        // registered so that ad changes repaint this canvas.
        if (!Is_menuImageload) {
            splashImageLoad();
        } else {
            MainMidlet.mMainMidlet.registerForUP(new MainMidlet.Callback() {

                public void callRepaint(int xcordi, int ycordi, int width, int height) {
                    MainMenu.this.repaint();
                }
            });
            MainMidlet.mMainMidlet.registerForDown(new MainMidlet.Callback() {

                public void callRepaint(int xcordi, int ycordi, int width, int height) {
                    MainMenu.this.repaint();
                }
            });
        }
    }

    protected void hideNotify() {
        super.hideNotify();
        // Showing the privacy form or any other screen hides this canvas and so clears its images.
        removeLoadImage();
    }

    /**
     * Runs the splash delay off the UI thread: it sleeps for mDelayTime, clears the splash image,
     * shows the privacy form, and only then marks the menu as loaded.
     */
    private void splashImageLoad() {
        mSplashThread = new Thread(new Runnable() {

            public void run() {
                while (mExecutedThread) {
                    GeneralFunction.sleepThread(mDelayTime);
                    // Clearing the image stops paint from drawing the splash on any later repaint.
                    mSplashImage = null;
                    mExecutedThread = false;
                }
                new PrivacyPolicyForm().displayPrivacyPolicyForm();
                // The flag is set after the form is made current, so the menu only becomes active
                // once the user comes back from that form.
                Is_menuImageload = true;
            }
        });
        mSplashThread.start();
    }

    /**
     * this method is using for paint the canvas
     *
     * @param g represent the graphics object of the canvas
     */
    protected void paint(Graphics g) {
        // The splash is drawn while it exists; the menu layer below is drawn only after the loaded
        // flag is set.
        if (mSplashImage != null) {
            g.drawImage(mSplashImage, 0, 0, 0);
        }
        if (Is_menuImageload) {
            g.drawImage(mBackgroundImage, 0, 0, 0);
            if (!GeneralInfo.IS_IT_ASHA_501) {
                for (int i = 0; i < mButtonArray.length; i++) {
                    mButtonArray[i].paint(g);
                }
            } else {
                // One fewer button is painted on the alternate device branch because its last slot
                // was never filled.
                for (int i = 0; i < mButtonArray.length - 1; i++) {
                    mButtonArray[i].paint(g);
                }
            }
            // The focus rectangle is drawn only on devices without pointer input, where the keypad
            // drives the selection.
            if (!hasPointerEvents()) {
                // Index 7 outlines a 40 px strip at the bottom (the lower ad area), index 0
                // outlines one at the top, and any other index outlines its button with 2 px of
                // padding on each side.
                if (mCurrentButtonSelected == 7) {
                    g.setColor(0, 0, 0);
                    g.drawRect(0, getHeight() - 40, getWidth() - 2, 40);
                } else if (mCurrentButtonSelected == 0) {
                    g.setColor(0, 0, 0);
                    g.drawRect(0, 0, getWidth() - 2, 40);
                } else {
                    g.setColor(0, 0, 0);
                    g.drawRect(mButtonArray[mCurrentButtonSelected - 1].getX() - 2, mButtonArray[mCurrentButtonSelected - 1].getY() - 2, mButtonArray[mCurrentButtonSelected - 1].getWidth() + 4, mButtonArray[mCurrentButtonSelected - 1].getHeight() + 4);
                }
            }
            // Ads are painted last so they sit above the menu.
            MainMidlet.mMainMidlet.paintAd(g);
        }
    }

    protected void keyPressed(int keyCode) {
        super.keyPressed(keyCode);
        // Keys are ignored until the splash and privacy form have finished.
        if (Is_menuImageload) {
            if (keyCode == KEY_UP) {
                mCurrentButtonSelected--;
                // Selection wraps, so moving up from index 0 goes to 7 and moving down from 7 goes
                // to 0, giving eight positions in all.
                if (mCurrentButtonSelected < 0) {
                    mCurrentButtonSelected = 7;
                }
            }
            if (keyCode == KEY_DOWN) {
                mCurrentButtonSelected++;
                if (mCurrentButtonSelected > 7) {
                    mCurrentButtonSelected = 0;
                }
            }
            if (keyCode == KEY_SELECT) {
                // Indexes 1 to 6 map directly to button ids; 0 clicks the top ad and 7 the bottom
                // ad.
                if (mCurrentButtonSelected < 7 && mCurrentButtonSelected > 0) {
                    buttonClicked(mCurrentButtonSelected);
                } else if (mCurrentButtonSelected == 0) {
                    MainMidlet.mMainMidlet.adUpClicked();
                } else {
                    MainMidlet.mMainMidlet.adDownClicked();
                }

            }
        }
        // The repaint sits outside the loaded check, so it also runs during the splash.
        repaint();

    }

    /**
     * this method is to invoked when someone pressed at the canvas
     *
     * @param x represent the x cordinate of pointerpressed
     * @param y represent the y cordinate of pointerpressed
     */
    protected void pointerPressed(int x, int y) {
        if (Is_menuImageload) {
            if (!GeneralInfo.IS_IT_ASHA_501) {
                // Each button is handed the press and decides for itself whether the point hits
                // it; the ad area is checked afterwards.
                for (int i = 0; i < mButtonArray.length; i++) {
                    mButtonArray[i].pointerPressed(x, y);
                    repaint();
                }
            } else {
                for (int i = 0; i < mButtonArray.length - 1; i++) {
                    mButtonArray[i].pointerPressed(x, y);
                    repaint();
                }
            }
            MainMidlet.mMainMidlet.adClicked(x, y);
        }
    }

    /**
     * Callback from the button class; repaints the whole canvas.
     *
     * @param xcordi represent the x cordinate of the area to repaint
     * @param ycordi represent the y cordinate of the area to repaint
     * @param width  represent the Width the area to repaint
     * @param height represent the height the area to repaint
     */
    public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
        repaint();
    }

    /**
     * this method is used to invoked for which button is clicked
     *
     * @param aButtonId Represent the id of the button which is clicked
     */
    public void buttonClicked(int aButtonId) {
        // Ids follow the mButtonString order: gallery, about, help, more, privacy, exit.
        switch (aButtonId) {
            case 1:
                MainMidlet.mDisplay.setCurrent(new TwistCanvas());
                break;
            case 2:
                mAboutORHelp = new AboutORHelp(AboutORHelp.ABOUT);
                MainMidlet.mDisplay.setCurrent(mAboutORHelp);
                break;
            case 3:
                mAboutORHelp = new AboutORHelp(AboutORHelp.HELP);
                MainMidlet.mDisplay.setCurrent(mAboutORHelp);
                break;
            case 4:
                try {
                    // Opens the more-apps address through the platform. A missing handler is only
                    // logged.
                    MainMidlet.mMainMidlet.platformRequest(GeneralInfo.MORE_APPS);
                } catch (ConnectionNotFoundException ex) {
                    ex.printStackTrace();
                }
                break;
            case 5:
                // Clearing this flag makes the form's Back command return to the main menu instead
                // of the gallery canvas it uses after the splash.
                PrivacyPolicyForm.mAfterSplash = false;
                new PrivacyPolicyForm().displayPrivacyPolicyForm();
                break;
            case 6:
                MainMidlet.mDisplay.setCurrent(new FBLikeCanvas());
                break;
        }
    }

    public void callRepaint(Image mCurrentAdImage) {
        repaint();
    }
    Command mback = new Command("Back", Command.BACK, 2);

    public void callRepaint() {
        repaint();
    }

    public void callRepaint(int xcordi, int ycordi, int width, int height) {
       // Repaints only the rectangle reported by the caller, unlike areaToRepaint, which repaints
       // everything.
       repaint(xcordi,ycordi,width, height);
    }

    public void areaToBeRepaint(int xcordi, int ycordi, int width, int height) {
// Widens the area 20 px to the left. For example, (100, 50, 30, 20) becomes (80, 50, 50, 20).
repaint(xcordi - 20, ycordi, width + 20, height);
    }
}
