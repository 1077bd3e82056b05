/*
 * Full-screen canvas that shows one message from the shared message list through MessageClass,
 * with a strip of bottom buttons, keypad arrows and ads. Pointer events go to the buttons, the
 * message view (for drag scrolling) and the ad area. Key events either move a selection index
 * across buttons and ads or scroll the message. Both input paths end in buttonClicked, which steps
 * through messages, opens a Facebook page, starts the send-SMS form, or returns to the menu or
 * gallery.
 */
package com.torsato.readsms;

import com.torsato.general.Button;
import com.torsato.general.GeneralFunction;
import com.torsato.general.GeneralInfo;
import com.torsato.sendmessage.SendSMSForm;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DrawMessage extends Canvas implements MessageClass.Callback, Button.Callback {

    Image mBackground = GeneralFunction.createImage("background.png");
    SendSMSForm mSendSMSForm;
    Image mUnpressed;
    MessageClass mMessageClass;
    /**
     * Bottom buttons in mButtonstring order, with ids 1 to 4; on the alternate device branch the
     * fourth slot stays empty.
     */
    Button[] mLowerButton = new Button[4];
    String[] mButtonstring = {"fb", "msg", "home", "back"};
    private int mMargin = 7;//there is gap between two button
    Image mButtonStrip = GeneralFunction.createImage("button/button_strip.png");
    final static int KEY_UP = -1;
    final static int KEY_DOWN = -2;
    final static int KEY_LEFT = -3;
    final static int KEY_RIGHT = -4;
    final static int KEY_SELECT = -5;
    /**
     * Keypad selection index: 0 is the previous arrow, 1 to 4 are the bottom buttons, 5 is the
     * next arrow, and 6 is the top ad strip. These values match the button ids passed to
     * buttonClicked.
     */
    int mCurrentButtonSelected = 0;
    Button mLeftButton;
    Button mRightButton;
    Command mback = new Command("Back", Command.BACK, 2);

    /**
     * Lays out the bottom buttons and creates the message view for the first message.
     */
    public DrawMessage() {
        setFullScreenMode(true);
        int y = 0;
        int xCordi = 0;
        int x = 0;
        // The alternate device branch uses a Back command to the gallery instead of the fourth
        // on-screen back button.
        if (GeneralInfo.IS_IT_ASHA_501) {
            addCommand(mback);
            this.setCommandListener(new CommandListener() {

                public void commandAction(Command c, Displayable d) {
                    MainMidlet.mDisplay.setCurrent(new TwistCanvas());
                }
            });
        }
        if (!GeneralInfo.IS_IT_ASHA_501) {
            for (int i = 0; i < mLowerButton.length; i++) {
                mLowerButton[i] = new Button(GeneralFunction.createImage("button/" + mButtonstring[i] + ".png"), 10, 10, i + 1, this);
                // Centres four buttons and three gaps horizontally. For example, 240 px width with
                // 40 px buttons gives (240 - (160 + 21)) / 2 = 29, and button index 2 sits at 29 +
                // 80 + 14 = 123.
                xCordi = (getWidth() - ((mLowerButton[0].getWidth() * mLowerButton.length) + (mMargin * (mLowerButton.length - 1)))) / 2;
                x = xCordi + mLowerButton[0].getWidth() * i + mMargin * i;
                // Buttons sit 2 px above the bottom of the configured screen height, not the
                // canvas height.
                y = GeneralInfo.SCREEN_HEIGHT - mLowerButton[0].getHeight() - 2;
                mLowerButton[i].SetCordinate(x, y);
            }
        } else {
            for (int i = 0; i < mLowerButton.length - 1; i++) {
                mLowerButton[i] = new Button(GeneralFunction.createImage("button/" + mButtonstring[i] + ".png"), 10, 10, i + 1, this);
                // Three buttons and two gaps are centred, then shifted 15 px left, with gaps
                // widened by 20 px. With the numbers above, the start is (240 - 127) / 2 - 15 =
                // 41, and index 1 sits at 41 + 40 + 27 = 108.
                xCordi = (getWidth() - ((mLowerButton[0].getWidth() * (mLowerButton.length - 1)) + (mMargin * (mLowerButton.length - 2)))) / 2;
                xCordi = xCordi - 15;
                x = xCordi + mLowerButton[0].getWidth() * i + (mMargin + 20) * i;
                y = GeneralInfo.SCREEN_HEIGHT - mLowerButton[0].getHeight() - 2;
                mLowerButton[i].SetCordinate(x, y);
            }
        }
        // Arrow buttons exist only without pointer input and use the y of the last bottom button
        // laid out; their ids 0 and 5 match the keypad indexes.
        if (!hasPointerEvents()) {
            mLeftButton = new Button(GeneralFunction.createImage("button/bak.png"), 2, y, 0, this);
            mRightButton = new Button(GeneralFunction.createImage("button/nxt.png"), 205, y, 5, this);
        }
        // Starts on the first entry of the shared message vector, which must be non-empty before
        // this canvas is built.
        mMessageClass = new MessageClass((String) ReadStringfromTextFile.mMessageVector.elementAt(0), this);
    }

    protected void hideNotify() {
        super.hideNotify();
        // The current message index is reset whenever the canvas is shown or hidden, so returning
        // always starts at the first message.
        MessageClass.mCurrentJokeNo = 0;
        Runtime.getRuntime().gc();
    }

    protected void showNotify() {
        super.showNotify();
        MessageClass.mCurrentJokeNo = 0;
        // Stores the last valid index (size - 1), not the count.
        MessageClass.mTotalNoOfJokes = TwistCanvas.mReadStringfromTextFile.mMessageVector.size() - 1;
        // Drops the lower ad callback and keeps only the upper one, which repaints this canvas.
        MainMidlet.mMainMidlet.unregisterDown();
        MainMidlet.mMainMidlet.registerForUP(new MainMidlet.Callback() {

            public void callRepaint(int xcordi, int ycordi, int width, int height) {
                DrawMessage.this.repaint();
            }
        });
    }

    public void setJokeCategory(int categoryno) {
        // Reloads the first message at the configured drawing origin.
        mMessageClass.loadData(GeneralInfo.MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS, GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS, (String) ReadStringfromTextFile.mMessageVector.elementAt(0));
    }

    /**
     * this method is using for paint the canvas
     *
     * @param g represent the graphics object of the canvas
     */
    protected void paint(Graphics g) {
        // Drawing order matters: background, message, button strip, buttons, keypad focus, then
        // ads on top.
        GeneralFunction.SetColor(g);
        g.drawImage(mBackground, 0, 0, 0);
        mMessageClass.paint(g);
        // The strip is placed 5 px lower than flush with the bottom edge.
        g.drawImage(mButtonStrip, 0, getHeight() - mButtonStrip.getHeight() + 5, 0);
        g.setColor(255, 0, 0);
        if (!GeneralInfo.IS_IT_ASHA_501) {

            for (int i = 0; i < mLowerButton.length; i++) {
                mLowerButton[i].paint(g);
            }
        } else {
            for (int i = 0; i < mLowerButton.length - 1; i++) {
                mLowerButton[i].paint(g);
            }
        }
        if (!hasPointerEvents()) {
            drawingForKeypad(g);
        }
        MainMidlet.mMainMidlet.paintAd(g);
    }

    /**
     * Draws the focus outline for the selected index, or fills the top 40 px for the ad strip, and
     * then paints both arrow buttons over it.
     */
    private void drawingForKeypad(Graphics g) {
        if (mCurrentButtonSelected == 0) {
            g.drawRect(mLeftButton.getX() - 2, mLeftButton.getY() - 2, mLeftButton.getWidth() + 2, mLeftButton.getHeight() + 2);
        } else if (mCurrentButtonSelected == 5) {
            g.drawRect(mRightButton.getX() - 2, mRightButton.getY() - 2, mRightButton.getWidth() + 2, mRightButton.getHeight() + 2);
        } else if (mCurrentButtonSelected == 6) {
            g.fillRect(0, 0, getWidth(), 40);
        } else {
            // Indexes 1 to 4 map to mLowerButton[index - 1].
            g.drawRect(mLowerButton[mCurrentButtonSelected - 1].getX() - 2, mLowerButton[mCurrentButtonSelected - 1].getY() - 2, mLowerButton[mCurrentButtonSelected - 1].getWidth() + 1, mLowerButton[mCurrentButtonSelected - 1].getHeight() + 1);
        }
        mLeftButton.paint(g);
        mRightButton.paint(g);
    }

    /**
     * this method is to invoked when someone pressed at the canvas
     *
     * @param x represent the x cordinate of pointerpressed
     * @param y represent the y cordinate of pointerpressed
     */
    protected void pointerPressed(int x, int y) {
        if (!GeneralInfo.IS_IT_ASHA_501) {
            for (int i = 0; i < mLowerButton.length; i++) {
                mLowerButton[i].pointerPressed(x, y);
            }
        } else {
            for (int i = 0; i < mLowerButton.length - 1; i++) {
                mLowerButton[i].pointerPressed(x, y);
            }
        }
        // The arrow buttons exist only when the device lacks pointer events.
        if (!hasPointerEvents()) {
            mLeftButton.pointerPressed(x, y);
            mRightButton.pointerPressed(x, y);
        }
        // The message view gets every press so it can start tracking a drag.
        mMessageClass.pointerPressed(x, y);
        MainMidlet.mMainMidlet.adClicked(x, y);
        repaint();
    }

    /**
     * this method is to invoked when someone dragged the pointer the canvas
     *
     * @param x represent the x cordinate of pointerpressed
     * @param y represent the y cordinate of pointerpressed
     */
    protected void pointerDragged(int x, int y) {
        super.pointerDragged(x, y);
        mMessageClass.pointerDragged(x, y);
        repaint();
    }

    /**
     * this method is to invoked when someone released the pointer from the canvas
     *
     * @param x represent the x cordinate of pointerpressed
     * @param y represent the y cordinate of pointerpressed
     */
    protected void pointerReleased(int x, int y) {
        super.pointerReleased(x, y);
        mMessageClass.pointerReleased(x, y);
    }

    protected void keyPressed(int keyCode) {
        super.keyPressed(keyCode);
        // Left and right move the selection with wrap-around over 0 to 6; up and down scroll the
        // message by 10 px; select triggers the highlighted item.
        switch (keyCode) {
            case KEY_SELECT:
                buttonClicked(mCurrentButtonSelected);
                break;
            case KEY_RIGHT:
                mCurrentButtonSelected++;
                if (mCurrentButtonSelected > 6) {
                    mCurrentButtonSelected = 0;
                }
                break;
            case KEY_LEFT:
                mCurrentButtonSelected--;
                if (mCurrentButtonSelected < 0) {
                    mCurrentButtonSelected = 6;
                }
                break;
            case KEY_UP:
                // Scrolling up stops once the top of the text is back at the starting y
                // coordinate.
                if (mMessageClass.mCurrentYCordi < GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS) {
                    mMessageClass.mCurrentYCordi += 10;
                }
                break;
            case KEY_DOWN:
                // Scrolling down stops when the text end reaches the screen bottom. For example, a
                // drag extent of 500 with a 320 px screen allows scrolling to -180.
                if (mMessageClass.mCurrentYCordi > -(MessageClass.y_drag - GeneralInfo.SCREEN_HEIGHT)) {
                    mMessageClass.mCurrentYCordi -= 10;
                }

        }
        repaint();
    }

    /**
     * this method is used to invoked for which button is clicked
     *
     * @param buttonId Represent the id of the button which is clicked
     */
    public void buttonClicked(int buttonId) {
        // Ids 0 and 5 come from the arrows, 1 to 4 from the bottom buttons in mButtonstring order,
        // and 6 from keypad select on the top ad strip.
        switch (buttonId) {
            case 0:
                mMessageClass.showPreviousMessage();
                break;
            case 1:
                try {
                    MainMidlet.mMainMidlet.platformRequest("http://m.facebook.com/pages/ExamplePage/000000000000000");
                } catch (ConnectionNotFoundException ex) {
                    ex.printStackTrace();
                }
                break;
            case 2:
                // The message text is stored statically on the form before it is created and
                // shown.
                SendSMSForm.SetMessageSring(mMessageClass.getContentString());
                mSendSMSForm = new SendSMSForm();
                mSendSMSForm.showMain();
                break;
            case 3:
                Runtime.getRuntime().gc();
                MainMidlet.mMainMidlet.StartMainMenu();
                break;
            case 4:
                Runtime.getRuntime().gc();
                MainMidlet.mDisplay.setCurrent(new TwistCanvas());
                break;
            case 5:
                mMessageClass.showNextMessage();
                break;
            case 6:
                MainMidlet.mMainMidlet.adUpClicked();
                break;
        }
    }

    public void callRepaint() {
        repaint();
    }

    public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
        // Repaints only the region reported by the button or message view.
        repaint(xcordi, ycordi, width, height);
    }
}
