/*
 * Shows a full-screen canvas in one of two modes: a scrolling about page or a single help image,
 * with an exit button that returns to the main menu. The constructor reads the application name,
 * vendor and version properties. showNotify loads the images, builds the exit button and wraps the
 * disclaimer text, so it must run before paint; hideNotify drops those references again. In the
 * about page every line sits at a percentage of the screen height plus a shared scroll offset,
 * which drags and up/down keys change within set bounds.
 */
package com.torsato.general;

import com.torsato.readsms.MainMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AboutORHelp extends Canvas implements Button.Callback {

    private final String mSupportString = "support@samplestudio.example";
    private final String mComURL = "www.samplestudio.example";
    private final String mCopyRightStr = " ©2013 Sample Studio";
    String about = "This software is provided without warranty of any kind.Sample Studio will not be liable for any con-sequential or incidental damages related to your use of this software.All use of this software is sub-ject to the terms and conditions at samplestudio.example.";

    private final String mVersion = "Version ";
    private final String[] mAbout =
    {
        "Developed And Published By",
        "Director",
        "Alex Carter",
        "Executive Producer",
        "Jordan Blake",
        "Programmer",
        "Sam Rivera",
        "Chris Morgan",
        "Graphic Designer",
        "Taylor Reed",
        "QA",
        "Jamie Lee",
        "Robin Hale"
    };
    Image mBackgroundImage = null;
    Image mHelp;

    private Image mCompanyLogoImage = null;
    Button mExitButton = null;

    /**
     * Compared only against ABOUT, so any other value selects the help image.
     */
    private int mSelectHelpORAbout;

    static int ABOUT = 1;
    static int HELP = 2;

    /**
     * Scroll offset in pixels added to every about-page y position: 0 is the rest position,
     * negative values move the content up, and scrolling keeps it below START_Y_CORDI.
     */
    private int mresetYcordinate;
    private final int START_Y_CORDI = 10;
    /**
     * Content height used for the lower scroll bound -(END_Y_CORDI - getHeight()); it is set in
     * showNotify once the wrapped line count is known.
     */
    private int END_Y_CORDI;
    /**
     * Last pointer y, so each drag applies only the movement since the previous event.
     */
    int mTempY;
    String[] mString = null;


    Font smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Font medFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    MainMidlet midlet = MainMidlet.mMidlet;
    public static String mGetMidletName = null;
    public static String mGetMidletVendor = null;
    public static String mGetMidletVersion = null;

    /**
     * Raw key codes compared directly with keyCode, not mapped through game actions.
     */
    public static final int KEY_UP = -1;
    public static final int KEY_DOWN = -2;
    public static final int KEY_LEFT = -3;
    public static final int KEY_RIGHT = -4;
    public static final int KEY_SELECT = -5;
    public static final int KEY_BACK = -7;

    /**
     * Create a new AboutORHelp canvas showing either the about screen (ABOUT)
     * or the help screen (HELP).
     */
    public AboutORHelp(int aSelectHelpORAbout) {
        super();
        this.setFullScreenMode(true);
        // getAppProperty returns the value declared for the application descriptor; these are kept
        // in static fields for drawing.
        mGetMidletName = midlet.getAppProperty("MIDlet-Name");
        mGetMidletVendor = midlet.getAppProperty("MIDlet-Vendor");
        mGetMidletVersion = midlet.getAppProperty("MIDlet-Version");
        mSelectHelpORAbout = aSelectHelpORAbout;
    }

    protected void showNotify() {
        mCompanyLogoImage = GeneralFunction.createImage("appicon.png");
        mBackgroundImage = GeneralFunction.createImage("background.png");

        mHelp = GeneralFunction.createImage("menu/helpimage.png");

        mExitButton = new Button(GeneralFunction.createImage("menu/back.png"), 0, 0, 1, this);
        // Wraps to the screen width minus 10, the same x at which the wrapped lines are drawn.
        mString = drawStringVector(about, smallFont, getWidth()-10);
        // Example: height 320, 5 wrapped lines of 14-pixel font gives 416 + 70 + 156 = 642, so the
        // offset can fall to about -322.
        END_Y_CORDI = getHeight() * 130 / 100 + (mString.length * smallFont.getHeight() + 156);
    }

    protected void hideNotify() {
        mCompanyLogoImage = null;
        mBackgroundImage = null;
        mHelp = null;
        mExitButton = null;
    }

    private int Setheight(int aYCoedi) {
        // Converts a percentage of the screen height into a scrolled y, e.g. height 320, offset
        // -40, 50% gives 160 - 40 = 120.
        return getHeight() * aYCoedi / 100 + mresetYcordinate;
    }

    private int SetWidth(String str) {
        // Centers text horizontally using the small font's width, so it suits only strings drawn
        // in smallFont.
        return (getWidth() - smallFont.stringWidth(str)) / 2;
    }

    /**
     * Split the text into lines that fit the given width.
     */
    private static String[] drawStringVector(String aText, Font font, int aTextWidth) {
        int prev = 0;
        int cur = aText.indexOf(' ');
        Vector vLines = new Vector();
        StringBuffer buffer = new StringBuffer();
        String str = "";
        while (prev != -1) {
            int start = (prev != 0) ? prev + 1 : prev;
            String word;
            if (cur != -1) {
                word = aText.substring(start, cur);
            } else {
                word = aText.substring(start);
            }
            prev = cur;
            cur = aText.indexOf(' ', prev + 1);
            if (word.length() != 0) {
                if (buffer.length() > 0) {
                    buffer.append(' ');
                }
                buffer.append(word);
                // The test covers the line with the new word included, so the stored line (str) is
                // the text before this word.
                if (font.stringWidth(buffer.toString()) > aTextWidth) {
                    // Line is full: keep the previous line and start a new one with this word.
                    if (str.length() > 0) {
                        vLines.addElement(str);
                    }
                    buffer.setLength(0);
                    buffer.append(word);
                }
                str = buffer.toString();
            }
        }
        if (str.length() > 0) {
            vLines.addElement(str);
        }
        String[] strTemp = new String[vLines.size()];
        vLines.copyInto(strTemp);
        return strTemp;
    }

    private void ShowAboutData(Graphics g) {
        g.setFont(medFont);
        // Placed at the bottom-right corner with a 5-pixel margin and without the scroll offset,
        // so it stays fixed while the page scrolls.
        mExitButton.SetCordinate(getWidth() - (mExitButton.getWidth() + 5), getHeight() - (mExitButton.getHeight() + 5));

        if (mSelectHelpORAbout == ABOUT) {
            g.setColor(0);
            // The logo is scaled to 45x45 on every repaint.
            Image image = new ImageScaling().scaleImage(mCompanyLogoImage, 45, 45);
            g.drawImage(image, (getWidth() - image.getWidth()) / 2, Setheight(15), 0);
            g.drawString(mGetMidletName, (getWidth() - medFont.stringWidth(mGetMidletName)) / 2, Setheight(35), 0);

            g.setFont(smallFont);
            g.drawString(mAbout[0], SetWidth(mAbout[0]), Setheight(42), 0);

            g.setFont(medFont);
            g.drawString(mGetMidletVendor, (getWidth() - medFont.stringWidth(mGetMidletVendor)) / 2, Setheight(50), 0);

            g.setFont(smallFont);
            g.drawString(mSupportString, SetWidth(mSupportString), Setheight(57), 0);
            g.drawString(mComURL, SetWidth(mComURL), Setheight(63), 0);
            g.drawString(mCopyRightStr, SetWidth(mCopyRightStr), Setheight(70), 0);
            g.drawString(mVersion + mGetMidletVersion, SetWidth(mVersion + mGetMidletVersion), Setheight(77), 0);

            g.drawString(mAbout[1], SetWidth(mAbout[1]), Setheight(87), 0);
            g.drawString(mAbout[2], SetWidth(mAbout[2]), Setheight(94), 0);
            g.drawString(mAbout[3], SetWidth(mAbout[3]), Setheight(104), 0);
            g.drawString(mAbout[4], SetWidth(mAbout[4]), Setheight(111), 0);
            g.drawString(mAbout[5], SetWidth(mAbout[5]), Setheight(121), 0);
            g.drawString(mAbout[6], SetWidth(mAbout[6]), Setheight(128), 0);
            g.drawString(mAbout[7], SetWidth(mAbout[7]), Setheight(135), 0);
            g.drawString(mAbout[8], SetWidth(mAbout[8]), Setheight(145), 0);
            g.drawString(mAbout[9], SetWidth(mAbout[9]), Setheight(152), 0);
            g.drawString(mAbout[10], SetWidth(mAbout[10]), Setheight(162), 0);
            g.drawString(mAbout[11], SetWidth(mAbout[11]), Setheight(169), 0);
            g.drawString(mAbout[12], SetWidth(mAbout[12]), Setheight(176), 0);


            // The wrapped disclaimer follows the credits, one small-font line height apart.
            for (int i = 0; i < mString.length; i++) {
                g.drawString(mString[i], 10, Setheight(186) + i * smallFont.getHeight(), 0);

            }
        } else {
            // The help image is drawn at the origin without the scroll offset, so scrolling does
            // not move it.
            g.drawImage(mHelp, 0, 0, 0);
        }
        mExitButton.paint(g);
        // Without touch input, a 2-pixel outline marks the exit button as the focused control.
        if (!hasPointerEvents()) {
            g.setColor(GeneralInfo.RECT_DRAW_COLOR);
            g.drawRect(mExitButton.getX() - 2, mExitButton.getY() - 2, mExitButton.getWidth() + 4, mExitButton.getHeight() + 4);
        }
    }

    public void paint(Graphics g) {

        g.drawImage(mBackgroundImage, 0, 0, 0);
        ShowAboutData(g);
    }

    public void pointerPressed(int x, int y) {
        mExitButton.pointerPressed(x, y);
        // Starting point for the deltas computed in pointerDragged.
        mTempY = y;
    }

    protected void pointerDragged(int x, int y) {
        int diff = y - mTempY;
        mTempY = y;
        int y1 = mresetYcordinate + diff;
        System.out.println("y1 " + y1);
        // The new offset is kept only if it stays in (-(END_Y_CORDI - getHeight()),
        // START_Y_CORDI); otherwise the drag step is dropped.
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
        // Select and back both act as pressing the exit button.
        if (keyCode == KEY_SELECT || keyCode == KEY_BACK) {
            buttonClicked(1);
        }
        // The bound is checked before the 20-pixel step, so one press can take the offset up to 20
        // pixels beyond it.
        if (keyCode == KEY_DOWN && mresetYcordinate > -(END_Y_CORDI - getHeight())) {
            mresetYcordinate = mresetYcordinate - 20;
        }
        if (keyCode == KEY_UP && mresetYcordinate < START_Y_CORDI) {
            mresetYcordinate = mresetYcordinate + 20;
        }
        repaint();
    }

    protected void keyRepeated(int keyCode) {
        if (keyCode == KEY_DOWN && mresetYcordinate > -(END_Y_CORDI - getHeight())) {
            mresetYcordinate = mresetYcordinate - 20;
        }
        if (keyCode == KEY_UP && mresetYcordinate < START_Y_CORDI) {
            mresetYcordinate = mresetYcordinate + 20;
        }
        repaint();
    }

    public void buttonClicked(int aButtonClickId) {
        if (aButtonClickId == 1) {
            // Id 1 is the id given to the exit button in showNotify.
            MainMidlet.mMidlet.StartMainMenu();
        }
    }

    public void callRepaint(int xcordi, int ycordi, int width, int height) {
        // Repaints the whole canvas, since content shifts with the scroll offset.
        repaint();
    }

    public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
        repaint();
    }
}
