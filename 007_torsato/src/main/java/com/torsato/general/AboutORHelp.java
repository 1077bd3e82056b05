/*
 * Draws a scrollable About or Help screen on a full-screen canvas and returns to the main menu
 * when its back control is used. The constructor reads the MIDlet name, vendor and version from
 * the application properties and picks the back control: a Back command when
 * GeneralInfo.IS_IT_ASHA_501 is set, otherwise an on-screen Button. showNotify loads the images,
 * wraps the disclaimer into lines and sets the scroll limit; hideNotify drops them again, so paint
 * relies on showNotify having run first. Pointer drags and up/down keys change one shared vertical
 * offset that Setheight adds to every row.
 */
package com.torsato.general;

import com.torsato.readsms.MainMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AboutORHelp
        extends Canvas
        implements Button.Callback {

    private String mSupportString = "support@samplesoft.example";
    private String mComURL = "www.samplesoft.example";
    private String mCopyRightStr = " \u00a92013 SampleSoft";
    /**
     * Back Command used on Asha 501 devices to go back to the Main menu.
     */
    private Command mBack = new Command("Back", Command.BACK, 0);
    /**
     * Disclaimer text that showNotify wraps into mString and that is drawn below the credits.
     */
    String about = "This software is provided without warranty of any kind."
            + "SampleSoft will not be liable for any con-sequential or incidental damages related to "
            + "your use of this software.All use of this software is sub-ject to the "
            + "terms and conditions at samplesoft.example.";
    private final String mVersion = "Version ";
    /**
     * Credits drawn one per row by fixed index 0 to 12 in ShowAboutData, so adding or removing
     * entries needs matching draw calls there.
     */
    private final String mAbout[] = {"Developed And Published By", "Director", "Alex Morgan", "Executive Producer",
        "Jamie Lee", "Programmer", "Chris Park", "Sam Rivera", "Graphic Designer",
        "Taylor Brooks", "QA", "Jordan Hale", "Casey Quinn"};
    Image mBackgroundImage = null;
    Image mHelp;
    private Image mCompanyLogoImage = null;
    Button mExitButton = null;
    /**
     * Compared only with ABOUT; any other value, HELP included, shows the full-screen help image
     * instead.
     */
    private int mSelectHelpORAbout;
    static int ABOUT = 1;
    static int HELP = 2;
    /**
     * Vertical scroll offset in pixels, added by Setheight to every row; negative values move the
     * content up.
     */
    private int mresetYcordinate = 0;
    private final int START_Y_CORDI = 10;
    /**
     * Estimated bottom of the content, set in showNotify; scrolling down stops once the offset
     * reaches -(END_Y_CORDI - screen height).
     */
    private int END_Y_CORDI;
    /**
     * Pointer y from the previous press or drag, used to turn each drag into a relative step.
     */
    int mTempY;
    String mString[] = null;
    Font smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Font medFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    /**
     * Filled from the MIDlet-Name, MIDlet-Vendor and MIDlet-Version application properties each
     * time the constructor runs.
     */
    public static String mGetMidletName = null; //Gets Midlet Name
    public static String mGetMidletVendor = null; //Gets Midlet Vendor
    public static String mGetMidletVersion = null; // Gets Midlet Version
    /**
     * Raw key codes handled by this canvas.
     */
    public static final int KEY_UP = -1;
    public static final int KEY_DOWN = -2;
    public static final int KEY_LEFT = -3;
    public static final int KEY_RIGHT = -4;
    public static final int KEY_SELECT = -5;
    public static final int KEY_BACK = -7;
    MainMidlet midlet;

    /**
     * Constructor for ABOUTORHELP
     * @param aSelectHelpORAbout
     */
    public AboutORHelp(int aSelectHelpORAbout) {
        // MainMidlet.mMainMidlet must already be set, because the property reads below go through
        // it.
        midlet = MainMidlet.mMainMidlet;
        setFullScreenMode(true);
        mGetMidletName = midlet.getAppProperty("MIDlet-Name");
        mGetMidletVendor = midlet.getAppProperty("MIDlet-Vendor");
        mGetMidletVersion = midlet.getAppProperty("MIDlet-Version");
        mSelectHelpORAbout = aSelectHelpORAbout;
        // Only one back control exists: the Back command when the flag is set, otherwise the
        // on-screen button, which paint and pointerPressed then use.
        if (GeneralInfo.IS_IT_ASHA_501) {
            addCommand(mBack);
            setCommandListener(new CommandListener() {

                public void commandAction(Command c, Displayable d) {
                    MainMidlet.mMainMidlet.StartMainMenu();
                }
            });
        } else {
            mExitButton = new Button(GeneralFunction.createImage("menu/back.png"), 0, 0, 1, this);
        }
    }

    /**
     * Used to load Images in memory
     */
    protected void showNotify() {
        mCompanyLogoImage = GeneralFunction.createImage("appicon.png");
        mBackgroundImage = GeneralFunction.createImage("background.png");
        mHelp = GeneralFunction.createImage("menu/helpimage.png");
        // hideNotify clears the button, so it is rebuilt here when the screen is shown again.
        if (!GeneralInfo.IS_IT_ASHA_501 && mExitButton == null) {
            mExitButton = new Button(GeneralFunction.createImage("menu/back.png"), 0, 0, 1, this);
        }
        // A wrap width of getWidth() - 10 matches the x of 10 used when the lines are drawn.
        mString = drawStringVector(about, smallFont, getWidth() - 10);
        // With a height of 320, 5 wrapped lines and a font height of 14, this gives 416 + 70 + 156
        // = 642, so the offset can go down to about -322.
        END_Y_CORDI = ((getHeight() * 130) / 100) + ((mString.length * smallFont.getHeight()) + 156);
    }

    /**
     * Used to nullify the image from memory
     */
    protected void hideNotify() {
        mCompanyLogoImage = null;
        mBackgroundImage = null;
        mHelp = null;
        mExitButton = null;
    }

    /**
     * Turns a percentage of the screen height into a y position and adds the scroll offset; a
     * height of 320 at 35 with offset -40 gives 112 - 40 = 72.
     */
    private int Setheight(int aYCoedi) {
        return ((getHeight() * aYCoedi) / 100) + mresetYcordinate;
    }

    /**
     * Centres str horizontally using the small font's width, whatever font is set on the Graphics.
     */
    private int SetWidth(String str) {
        return (getWidth() - smallFont.stringWidth(str)) / 2;
    }

    /**
     * Splits the text at spaces into lines that fit within the given width.
     */
    private static String[] drawStringVector(String text, Font font, int aTextWidth) {
        int prevIndex = 0;
        int spaceIndex = text.indexOf(' ');
        Vector vector = new Vector();
        StringBuffer stringbuffer = new StringBuffer();
        String lastLine = "";
        while (prevIndex != -1) {
            int wordStart = (prevIndex == 0) ? prevIndex : prevIndex + 1;
            String word;
            if (spaceIndex != -1) {
                word = text.substring(wordStart, spaceIndex);
            } else {
                word = text.substring(wordStart);
            }
            prevIndex = spaceIndex;
            spaceIndex = text.indexOf(' ', prevIndex + 1);
            if (word.length() != 0) {
                if (stringbuffer.length() > 0) {
                    stringbuffer.append(' ');
                }
                stringbuffer.append(word);
                // On overflow, the line built before this word is saved and the word starts the
                // next line.
                if (font.stringWidth(stringbuffer.toString()) > aTextWidth) {
                    if (lastLine.length() > 0) {
                        vector.addElement(lastLine);
                    }
                    stringbuffer.setLength(0);
                    stringbuffer.append(word);
                }
                lastLine = stringbuffer.toString();
            }
        }
        // Adds the final partial line, which the loop never saves itself.
        if (lastLine.length() > 0) {
            vector.addElement(lastLine);
        }
        String result[] = new String[vector.size()];
        vector.copyInto(result);
        return result;
    }

    private void ShowAboutData(Graphics g) {
        g.setFont(smallFont);
        g.drawImage(mBackgroundImage, 0, 0, 0);
        if (!GeneralInfo.IS_IT_ASHA_501) {
            // Keeps the button 5 pixels in from the bottom-right corner on every paint, so it does
            // not move when the content scrolls.
            mExitButton.SetCordinate((getWidth() - (mExitButton.getWidth() + 5)), (getHeight() - (mExitButton.getHeight() + 5)));
        }
        if (mSelectHelpORAbout == ABOUT) {
            g.setColor(0x00000);
            // Rows 15 to 122 percent of the height run past the screen bottom and are reached only
            // by scrolling.
            g.drawImage(mCompanyLogoImage, (getWidth() - mCompanyLogoImage.getWidth()) / 2, Setheight(15), 0);
            g.drawString(mGetMidletName, (getWidth() - smallFont.stringWidth(mGetMidletName)) / 2, Setheight(35), 0);
            g.setFont(smallFont);
            g.drawString(mAbout[0], SetWidth(mAbout[0]), Setheight(42), 0);
            g.drawString(mGetMidletVendor, SetWidth(mGetMidletVendor), Setheight(47), 0);
            g.setFont(smallFont);
            g.drawString(mSupportString, SetWidth(mSupportString), Setheight(52), 0);
            g.drawString(mComURL, SetWidth(mComURL), Setheight(56), 0);
            g.drawString(mCopyRightStr, SetWidth(mCopyRightStr), Setheight(60), 0);
            g.drawString(mVersion + mGetMidletVersion, SetWidth(mVersion + mGetMidletVersion), Setheight(64), 0);
            g.drawString(mAbout[1], SetWidth(mAbout[1]), Setheight(70), 0);
            g.drawString(mAbout[2], SetWidth(mAbout[2]), Setheight(74), 0);
            g.drawString(mAbout[3], SetWidth(mAbout[3]), Setheight(80), 0);
            g.drawString(mAbout[4], SetWidth(mAbout[4]), Setheight(84), 0);
            g.drawString(mAbout[5], SetWidth(mAbout[5]), Setheight(90), 0);
            g.drawString(mAbout[6], SetWidth(mAbout[6]), Setheight(94), 0);
            g.drawString(mAbout[7], SetWidth(mAbout[7]), Setheight(98), 0);
            g.drawString(mAbout[8], SetWidth(mAbout[8]), Setheight(104), 0);
            g.drawString(mAbout[9], SetWidth(mAbout[9]), Setheight(108), 0);
            g.drawString(mAbout[10], SetWidth(mAbout[10]), Setheight(114), 0);
            g.drawString(mAbout[11], SetWidth(mAbout[11]), Setheight(118), 0);
            g.drawString(mAbout[12], SetWidth(mAbout[12]), Setheight(122), 0);
            for (int i = 0; i < mString.length; i++) {
                // Disclaimer lines start at 129 percent of the height and are spaced by the font
                // height.
                g.drawString(mString[i], 10, Setheight(129) + (i * smallFont.getHeight()), 0);
            }
        } else {
            g.drawImage(mHelp, 0, 0, 0);
        }
        // Without pointer support, a rectangle 2 pixels outside the back button shows it as the
        // keypad target.
        if (!hasPointerEvents()) {
            g.setColor(0x000000);
            g.drawRect(mExitButton.getX() - 2, mExitButton.getY() - 2, mExitButton.getWidth() + 4,
                    mExitButton.getHeight() + 4);
        }
        if (!GeneralInfo.IS_IT_ASHA_501) {
            mExitButton.paint(g);
        }
    }

    public void paint(Graphics g) {
        ShowAboutData(g);
    }

    public void pointerPressed(int x, int y) {
        if (!GeneralInfo.IS_IT_ASHA_501) {
            mExitButton.pointerPressed(x, y);
        }
        mTempY = y;
    }

    protected void pointerDragged(int x, int y) {
        // Applies the change since the last pointer event, so a drag moves the content by the
        // distance the finger moved.
        int diff = y - mTempY;
        mTempY = y;
        int y1 = mresetYcordinate + diff;
        System.out.println("y1 " + y1);
        // A new offset is accepted only within [0, 10) or strictly between -(END_Y_CORDI - height)
        // and 0; otherwise the drag step is dropped and the offset stays.
        if (y1 >= 0 && y1 < START_Y_CORDI) {
            mresetYcordinate = y1;
        }
        if (y1 < 0 && y1 > -(END_Y_CORDI - getHeight())) {
            mresetYcordinate = y1;
        }
        repaint();
    }

    protected void keyPressed(int keyCode) {
        super.keyPressed(keyCode);
        // Both select and back keys act like the back button's id 1.
        if (keyCode == KEY_SELECT || keyCode == KEY_BACK) {
            buttonClicked(1);
        }
        if (keyCode == KEY_DOWN) {
            // Each press moves 20 pixels; the limit is checked before the step is applied.
            if (mresetYcordinate > -(END_Y_CORDI - getHeight())) {
                mresetYcordinate -= 20;
            }
        }
        if (keyCode == KEY_UP) {
            if (mresetYcordinate < START_Y_CORDI) {
                mresetYcordinate += 20;
            }
        }
        repaint();
    }

    protected void keyRepeated(int keyCode) {
        // Holding a key repeats the same 20-pixel scrolling as keyPressed, but without the
        // select/back handling.
        if (keyCode == KEY_DOWN) {
            if (mresetYcordinate > -(END_Y_CORDI - getHeight())) {
                mresetYcordinate -= 20;
            }
        }
        if (keyCode == KEY_UP) {
            if (mresetYcordinate < START_Y_CORDI) {
                mresetYcordinate += 20;
            }
        }
        repaint();
    }

    public void buttonClicked(int aButtonClickId) {
        switch (aButtonClickId) {
            // Id 1 is the id given to the on-screen back button.
            case 1:
                MainMidlet.mMainMidlet.StartMainMenu();
                break;
            default:
                break;
        }
    }

    /**
     * Both repaint callbacks ignore the given area and repaint the whole canvas.
     */
    public void callRepaint(int xcordi, int ycordi, int width, int height) {
        repaint();
    }

    public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
        repaint();
    }
}
