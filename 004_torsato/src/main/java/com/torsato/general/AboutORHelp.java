/*
 * Full-screen canvas that shows either an about screen or a single help image, chosen by the mode
 * passed to the constructor. The about screen has a logo, the MIDlet name, vendor and version read
 * from application properties, fixed credit lines and a word-wrapped disclaimer. showNotify loads
 * the images, builds the back control (an on-screen Button, or a Back command when IS_IT_ASHA_501
 * is set) and wraps the disclaimer; hideNotify drops those references, so painting relies on
 * showNotify having run first. Each about-screen line sits at a percentage of screen height plus
 * mresetYcordinate, a scroll offset that pointer drags and up/down keys change within
 * START_Y_CORDI and END_Y_CORDI. Select/back keys, the exit button and the Back command each
 * return to the main menu.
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

public class AboutORHelp extends Canvas implements Button.Callback
{
    //General info
    private String mSupportString = "support@samplestudio.example";
    private String mComURL = "www.samplestudio.example";
    private String mCopyRightStr = " ©2013 SampleStudio";
    /**
     * Wrapped into mString by drawStringVector in showNotify and drawn below the credit lines.
     */
    String about = "This software is provided without warranty of any kind."
            + "Sample Studio will not be liable for any con-sequential or incidental damages related to your use of this software."
            + "All use of this software is sub-ject to the terms and conditions at samplestudio.example.";
    //Version prefix string constant
    private final String mVersion = "Version ";
    //About data array
    private final String[] mAbout =
    {
        "Developed And Published By",
        "Director",
        "Alex Example",
        "Executive Producer",
        "Jordan Sample",
        "Programmer",
        "Casey Demo",
        "Riley Test",
        "Graphic Designer",
        "Taylor Placeholder",
        "QA",
        "Morgan Dummy",
        "Jamie Mock"
    };
    //midlet images used in gui about and help
    Image mBackgroundImage = null;
    /**
     * Drawn at 0,0 in HELP mode in place of all the about content.
     */
    Image mHelp;
    private Image mCompanyLogoImage = null;
    Button mExitButton = null;
    //Selected mode: about or help
    private int mSelectHelpORAbout;
    //integer constant about and help mode state
    static int ABOUT = 1, HELP = 2;
    /**
     * mresetYcordinate is the scroll offset in pixels that Setheight adds to every about-screen y;
     * it starts at 0, and negative values move content up. END_Y_CORDI is the total content
     * height, set in showNotify and used for the lower scroll bound.
     */
    private int mresetYcordinate, END_Y_CORDI;
    /**
     * Upper scroll bound: an up key press adds 20 while the offset is below 10, so from 0 the
     * offset reaches 20 and stops there.
     */
    private final int START_Y_CORDI = 10;
    /**
     * Last pointer y, so each drag moves content by the change since the previous pointer event.
     */
    int mTempY;
    String[] mString = null;
    Font smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Font medFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    //Get info from jad attribute at run time
    public static String mGetMidletName = null, mGetMidletVendor = null, mGetMidletVersion = null;
    //	~Controller key define
    public static final int KEY_UP = -1, KEY_DOWN = -2,
            KEY_LEFT = -3, KEY_RIGHT = -4, KEY_SELECT = -5, KEY_BACK = -7;
    //static referance of mMidlet
    MainMidlet midlet;

    Command BACK;

    /**
     * Method for intialization of variable
     *
     * @param aSelectHelpORAbout
     */
    public AboutORHelp(int aSelectHelpORAbout)
    {
        // Reads the static MainMidlet.mMidlet, which must already be set because the
        // getAppProperty calls below use it.
        midlet = MainMidlet.mMidlet;
        setFullScreenMode(true);
        //intialise midlert value form jad file
        mGetMidletName = midlet.getAppProperty("MIDlet-Name");
        mGetMidletVendor = midlet.getAppProperty("MIDlet-Vendor");
        mGetMidletVersion = midlet.getAppProperty("MIDlet-Version");
        mSelectHelpORAbout = aSelectHelpORAbout;
    }

    /**
     * Method is call when inside canvas is invoke,used for intialization use
     * variable
     */
    protected void showNotify()
    {
        // Resources are loaded here rather than in the constructor so they come back each time the
        // canvas is shown after hideNotify cleared them.
        mCompanyLogoImage = GeneralFunction.createImage("appicon.png");
        if (!GeneralInfo.IS_IT_ASHA_501)
        {
            // Id 1 matches the id that buttonClicked treats as "go to main menu"; this canvas
            // receives the callback.
            mExitButton = new Button(GeneralFunction.createImage("menu/back.png"), 0, 0, 1, this);
        }
        else
        {
            // On Asha a Back softkey command replaces the on-screen button and also returns to the
            // main menu.
            BACK = new Command("Back", Command.BACK, 2);
            addCommand(BACK);
            setCommandListener(new CommandListener()
            {
                public void commandAction(Command c, Displayable d)
                {
                    MainMidlet.mMidlet.StartMainMenu();
                }
            });
        }

        mHelp = GeneralFunction.createImage("menu/helpimage.png");
        mBackgroundImage = GeneralFunction.createImage("background.png");
        // Wrap width is the screen width minus 10, and the lines are drawn from x=10.
        mString = drawStringVector(about, smallFont, getWidth() - 10);
        // Content ends 130% of the screen height down (the wrapped text starts at 129%), plus the
        // text height, plus a 156 px margin. Example: height 320 and 8 lines of 14 px give 416 +
        // 112 + 156 = 684, so scrolling down stops at -(684 - 320) = -364.
        END_Y_CORDI = getHeight() * 130 / 100 + (mString.length * smallFont.getHeight() + 156);
    }

    /**
     * Method is called when the canvas is hidden; releases the images and
     * the button.
     *
     */
    protected void hideNotify()
    {
        //release all images and buttons
        mCompanyLogoImage = null;
        mBackgroundImage = null;
        mHelp = null;
        mExitButton = null;
    }

    /**
     * Method returns the y pixel for a percentage of the screen height,
     * shifted by the scroll offset.
     *
     * @param aYCoedi
     * @return
     */
    private int Setheight(int aYCoedi)
    {
        // Example: with a screen height of 320, a percentage of 42 and an offset of -40, the
        // result is 134 - 40 = 94; percentages above 100 start below the first screen and are
        // reached by scrolling.
        return (getHeight() * aYCoedi) / 100 + mresetYcordinate;
    }

    /**
     * Method is use to set the x start pixel
     *
     * @param text
     * @return
     */
    private int SetWidth(String text)
    {
        // Centres the text using smallFont widths, which matches the font that ShowAboutData sets.
        return (getWidth() - smallFont.stringWidth(text)) / 2;
    }

    /**
     * Splits the text at spaces into lines no wider than aTextWidth.
     *
     * @param text
     * @param font
     * @param aTextWidth
     * @return
     */
    private static String[] drawStringVector(String text, Font font, int aTextWidth)
    {
        // Greedy wrap: each space-separated word is appended to buffer, and when buffer grows
        // wider than aTextWidth the last line that fit is emitted and buffer restarts with that
        // word. A single word wider than the limit stays alone on its line and is not split.
        int prevSpace = 0;
        int nextSpace = text.indexOf(' ');
        Vector lines = new Vector();
        StringBuffer buffer = new StringBuffer();
        String currentLine = "";
        while (prevSpace != -1)
        {
            String word;
            // The first word starts at index 0; later words start one past the space that ended
            // the previous word.
            int wordStart = prevSpace == 0 ? prevSpace : prevSpace + 1;
            if (nextSpace != -1)
            {
                word = text.substring(wordStart, nextSpace);
            }
            else
            {
                word = text.substring(wordStart);
            }
            prevSpace = nextSpace;
            // After the last word nextSpace is -1, so prevSpace becomes -1 on the next pass and
            // the loop ends.
            nextSpace = text.indexOf(' ', prevSpace + 1);
            // Empty words produced by consecutive spaces are skipped.
            if (word.length() != 0)
            {
                if (buffer.length() > 0)
                {
                    buffer.append(' ');
                }
                buffer.append(word);
                // Example: with width 100, if "aa bb" measures 90 px and "aa bb cc" measures 120
                // px, then "aa bb" is stored as a line and buffer restarts as "cc".
                if (font.stringWidth(buffer.toString()) > aTextWidth)
                {

                    if (currentLine.length() > 0)
                    {
                        lines.addElement(currentLine);
                    }
                    buffer.setLength(0);
                    buffer.append(word);
                }
                // currentLine always holds the text that still fits, or a lone over-wide word.
                currentLine = buffer.toString();
            }
        }
        // Flushes the final partial line, which the loop never emits.
        if (currentLine.length() > 0)
        {
            lines.addElement(currentLine);
        }
        // Copied into an array because the paint code indexes the lines and uses length.
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    /**
     * Method is called from paint to draw about and help.
     *
     * @param g
     */
    private void ShowAboutData(Graphics g)
    {
        g.setFont(smallFont);
        //draw background
        g.drawImage(mBackgroundImage, 0, 0, 0);
        // Repositioned on every paint to the bottom-right corner with a 5 px margin; it is not
        // shifted by the scroll offset.
        if (!GeneralInfo.IS_IT_ASHA_501)
        mExitButton.SetCordinate(getWidth() - (mExitButton.getWidth() + 5), getHeight() - (mExitButton.getHeight() + 5));
        if (mSelectHelpORAbout == ABOUT)
        {
            g.setColor(0xFFFFFF);

            // Each item below is horizontally centred and placed by Setheight, so the whole block
            // scrolls together.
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
            // Disclaimer lines run downward from 129% of the height, one font height apart, at
            // x=10.
            for (int i = 0; i < mString.length; i++)
            {
                g.drawString(mString[i], 10, Setheight(129) + i * smallFont.getHeight(), 0);
            }
        }
        else
        {
            // The help image ignores mresetYcordinate, so scrolling has no visible effect in HELP
            // mode.
            g.drawImage(mHelp, 0, 0, 0);
        }
        // On devices without touch, a white border 2 px outside the exit button marks it as the
        // key focus.
        if (!hasPointerEvents())
        {
            g.setColor(0xFFFFFF);
            g.drawRect(mExitButton.getX() - 2, mExitButton.getY() - 2, mExitButton.getWidth() + 4, mExitButton.getHeight() + 4);
        }

       // Painted last so the button stays on top of the scrolled content.
       if (!GeneralInfo.IS_IT_ASHA_501)
       mExitButton.paint(g);
    }

    public void paint(Graphics g)
    {
        //Show data method is called inorder to draw about or help screen 
        ShowAboutData(g);
    }

    /**
     * This method is called whenever pointer is pressed
     *
     * @param x
     * @param y
     */
    public void pointerPressed(int x, int y)
    {
       if (!GeneralInfo.IS_IT_ASHA_501)
        mExitButton.pointerPressed(x, y);
        // Records the start y for the pointerDragged deltas that follow.
        mTempY = y;
    }

    /**
     * Whenever pointer is dragged this method is called
     *
     * @param x
     * @param y
     */
    protected void pointerDragged(int x, int y)
    {
        int diff = y - mTempY;
        mTempY = y;
        int newY = mresetYcordinate + diff;
        // A new offset is kept only if it lies strictly between 0 and START_Y_CORDI, or strictly
        // between 0 and the negative bound below; otherwise the offset stays unchanged. Example:
        // offset 5 plus a drag of +8 gives 13, which is rejected.
        if (newY > 0 && newY < START_Y_CORDI)
        {
            mresetYcordinate = newY;
        }
        if (newY < 0 && newY > -(END_Y_CORDI - getHeight()))
        {
            mresetYcordinate = newY;
        }
        repaint();
    }

    protected void keyPressed(int keyCode)
    {

        super.keyPressed(keyCode);
            // Select (-5) and back (-7) both leave for the main menu through buttonClicked(1).
            if (keyCode == KEY_SELECT || (keyCode == KEY_BACK))
            {
                   buttonClicked(1);
            }

        if (keyCode == KEY_DOWN)
        {
            // The bound is checked before the 20 px step, so the offset can pass the bound by up
            // to 20 px.
            if (mresetYcordinate > -(END_Y_CORDI - getHeight()))
            {
                mresetYcordinate -= 20;
            }
        }
        if (keyCode == KEY_UP)
        {
            if (mresetYcordinate < START_Y_CORDI)
            {
                mresetYcordinate += 20;
            }
        }
        repaint();

    }

    /**
     * Holding up or down keeps scrolling in 20 px steps with the same bounds; select and back are
     * not handled here.
     */
    protected void keyRepeated(int keyCode)
    {
        if (keyCode == KEY_DOWN)
        {
            if (mresetYcordinate > -(END_Y_CORDI - getHeight()))
            {
                mresetYcordinate -= 20;
            }
        }
        if (keyCode == KEY_UP)
        {
            if (mresetYcordinate < START_Y_CORDI)
            {
                mresetYcordinate += 20;
            }
        }
        repaint();

    }

    public void buttonClicked(int aButtonClickId)
    {
        // Id 1 comes from the exit button and from the select/back keys.
        if (aButtonClickId == 1)
        {
            MainMidlet.mMidlet.StartMainMenu();
        }
    }

    /**
     * Repaints the whole canvas and ignores the given rectangle.
     */
    public void callRepaint(int xcordi, int ycordi, int width, int height)
    {
        repaint();
    }

    public void areaToRepaint(int xcordi, int ycordi, int width, int height)
    {
        repaint();
    }
}
