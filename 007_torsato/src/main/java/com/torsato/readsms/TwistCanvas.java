/*
 * Shows a full-screen, scrollable list of joke categories with a header image, a back control and
 * an ad strip. Touch input goes to the list container, the back button and the ad. Keypad input
 * moves a selection index instead: -1 is the back button, 0 to n-1 are the categories, and n is
 * the ad strip. Choosing a category reads its text file into the shared static reader, then shows
 * a single reused DrawMessage screen. Back returns to the main menu through MainMidlet.
 */
package com.torsato.readsms;

import com.torsato.general.Button;
import com.torsato.general.GeneralFunction;
import com.torsato.general.GeneralInfo;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TwistCanvas extends Canvas implements Button.Callback, ListItem.Callback {

    Image mUnpressed;
    /**
     * Each item's id is its array index, so ids passed back to listItemPressed index JOKE_HEADING
     * directly.
     */
    ListItem mJokesCategory[] = new ListItem[GeneralInfo.NO_OF_JOKES_CATEGORY];
    ListItemContainer mJokesContainer;
    /**
     * Static, so every instance shares one reader; listItemPressed fills it before switching
     * screens.
     */
    static ReadStringfromTextFile mReadStringfromTextFile = new ReadStringfromTextFile();
    public DrawMessage mDrawMessage;
    Image mTextDraw = GeneralFunction.createImage("list/text.png");
    Button mBackButton;

    /**
     * Compared against raw keyCode values as they are, with no getGameAction mapping.
     */
    static final int KEY_UP = -1;
    static final int KEY_DOWN = -2;
    static final int KEY_SELECT = -5;
    Command mback = new Command("Back", Command.BACK, 2);

    public TwistCanvas() {
        setFullScreenMode(true);

        // The soft Back command exists only when this flag is set; otherwise the on-screen back
        // button is painted and hit-tested instead.
        if (GeneralInfo.IS_IT_ASHA_501) {
            addCommand(mback);
        }

        // The listener ignores which command fired, so any command returns to the main menu.
        setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable d) {
                MainMidlet.mMainMidlet.StartMainMenu();
            }
        });
        mUnpressed = GeneralFunction.createImage("button/home.png");
        mBackButton = new Button(GeneralFunction.createImage("menu/back.png"), 200, 5, 1, this);

        // The list starts at y=50, below the header image; the same 50 is restored whenever keypad
        // selection wraps back to the back button.
        mJokesContainer = new ListItemContainer(0, 50);
        for (int i = 0; i < mJokesCategory.length; i++) {
            mJokesCategory[i] = new ListItem(GeneralInfo.CATEGORY_FOLDER_PATH + GeneralInfo.JOKE_HEADING[i] + ".txt",
                    GeneralInfo.JOKE_HEADING[i], i, this);
            mJokesContainer.addListItem(mJokesCategory[i]);
        }

    }

    protected void showNotify() {
        super.showNotify();
        // Swaps the ad callbacks on show, so ad updates repaint the whole canvas rather than only
        // the reported region.
        MainMidlet.mMainMidlet.unregisterUp();

        MainMidlet.mMainMidlet.registerForDown(new MainMidlet.Callback() {
            public void callRepaint(int x, int y, int width, int height) {
                TwistCanvas.this.repaint();
            }

        });

    }

    protected void hideNotify() {
        super.hideNotify();
        Runtime.getRuntime().gc();
    }

    protected void paint(Graphics g) {

        // The list is drawn before the header image so scrolled items pass beneath it, and the ad
        // is painted last, on top of everything.
        mJokesContainer.paint(g);
        g.drawImage(mTextDraw, 0, 0, 0);
        if (!GeneralInfo.IS_IT_ASHA_501) {
            mBackButton.paint(g);
        }
        g.setColor(255, 0, 0);
        if (!hasPointerEvents()) {
            drawingForKeypad(g);

        }
        MainMidlet.mMainMidlet.paintAd(g);
    }

    private void drawingForKeypad(Graphics g) {

        // -1 outlines the back button, inset 5 px top and bottom. Index n fills a bottom strip
        // sized to the ad image, or a fixed 45 px when there is none. Any other index outlines
        // that item across the full width.
        if (mCurrentItemSelected == -1) {
            g.drawRect(mBackButton.getX(), mBackButton.getY() + 5, mBackButton.getWidth(), mBackButton.getHeight() - 10);
        } else {

            if (mCurrentItemSelected == GeneralInfo.NO_OF_JOKES_CATEGORY) {
                if (MainMidlet.mAdUpImage != null) {
                    g.fillRect(0, getHeight() - MainMidlet.mAdUpImage.getHeight() - 5, getWidth(), MainMidlet.mAdUpImage.getHeight());
                } else {
                    g.fillRect(0, getHeight() - 40, getWidth(), 45);
                }
            } else {
                g.drawRect(mJokesCategory[mCurrentItemSelected].getXCordi(), mJokesCategory[mCurrentItemSelected].getYCordi(), getWidth() - 2,
                        ListItem.ITEM_HEIGHT);
            }
        }

    }

    protected void pointerPressed(int x, int y) {
        mJokesContainer.pointerPressed(x, y);
        if (!GeneralInfo.IS_IT_ASHA_501) {
            mBackButton.pointerPressed(x, y);
        }
        MainMidlet.mMainMidlet.adClicked(x, y);
        repaint();
    }
    /**
     * Starts at -1, so the back button is selected first on keypad devices.
     */
    int mCurrentItemSelected = -1;

    protected void keyPressed(int keyCode) {
        super.keyPressed(keyCode);
        switch (keyCode) {
            case TwistCanvas.KEY_SELECT:

                if (mCurrentItemSelected == -1) {
                    buttonClicked(1);
                } else if (mCurrentItemSelected < mJokesContainer.getSize()) {
                    listItemPressed(mCurrentItemSelected);
                } else if (mCurrentItemSelected == mJokesContainer.getSize()) {
                    MainMidlet.mMainMidlet.adDownClicked();
                }
                break;
            case TwistCanvas.KEY_DOWN:
                // From the ad index, selection wraps to the back button and the scroll resets.
                // From the last category it steps to the ad without scrolling. Otherwise the list
                // scrolls up one item height once the new item sits three or more item heights
                // below the container's y.
                if (mCurrentItemSelected == mJokesCategory.length) {
                    mCurrentItemSelected = -1;
                    mJokesContainer.setYCordi(50);
                } else if (mCurrentItemSelected == mJokesCategory.length - 1) {
                    mCurrentItemSelected++;
                } else {

                    mCurrentItemSelected++;

                    if (-mJokesContainer.mYCordi + mJokesCategory[mCurrentItemSelected].getYCordi() >= 3 * ListItem.ITEM_HEIGHT) {
                        mJokesContainer.setYCordi(mJokesContainer.getYCordi() - ListItem.ITEM_HEIGHT);
                    }
                }
                break;
            case TwistCanvas.KEY_UP:
                if (mCurrentItemSelected == -1) {
                    mCurrentItemSelected = mJokesContainer.getSize();
                    // Scrolls so the list bottom sits 40 px above the screen bottom: y = height -
                    // ITEM_HEIGHT*size - 40.
                    mJokesContainer.setYCordi(getHeight() - ListItem.ITEM_HEIGHT * mJokesContainer.getSize() - 40);

                } else if (mCurrentItemSelected == 0) {
                    mCurrentItemSelected = -1;
                    mJokesContainer.setYCordi(50);
                } else {
                    mCurrentItemSelected--;
                    // Scrolls down one item height when the selected item lies more than two item
                    // heights above the container's last y.
                    if (-mJokesCategory[mCurrentItemSelected].getYCordi() + mJokesContainer.getLastYCordi() > 2 * ListItem.ITEM_HEIGHT) {
                        mJokesContainer.setYCordi(mJokesContainer.getYCordi() + ListItem.ITEM_HEIGHT);
                    }
                }
                break;
            default:
                break;
        }
        // Repaints after every key, including unhandled ones.
        repaint();

    }

    protected void pointerDragged(int x, int y) {
        super.pointerDragged(x, y);
        mJokesContainer.pointerDragged(x, y);
        repaint();

    }

    protected void pointerReleased(int x, int y) {
        super.pointerReleased(x, y);
        mJokesContainer.pointerReleased(x, y);
        repaint();

    }

    public void callRepaint() {
        repaint();
    }

    public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
        repaint(xcordi, ycordi, width, height);
    }

    /**
     * The id is ignored, so any button leads back to the main menu.
     */
    public void buttonClicked(int buttonId) {
        MainMidlet.mMainMidlet.StartMainMenu();
    }

    public void listItemPressed(int listItemId) {

        // Builds the same folder + heading + ".txt" path used when the item was created, and loads
        // it before the message screen is shown.
        mReadStringfromTextFile.ReadStringfromTextFile(GeneralInfo.CATEGORY_FOLDER_PATH + GeneralInfo.JOKE_HEADING[listItemId] + ".txt");
        // Created on first use and then reused; only its category is updated on each press.
        if (mDrawMessage == null) {
            mDrawMessage = new DrawMessage();
        }
        mDrawMessage.setJokeCategory(listItemId);
        MainMidlet.mDisplay.setCurrent(mDrawMessage);
    }

    /**
     * The image argument is unused; it simply triggers a full repaint.
     */
    public void callRepaint(Image mCurrentAdImage) {
        repaint();
    }

}
