/*
 * Renders a full-screen About or Help page and returns to the main menu through an image button.
 * The constructor loads the images and picks the page from its argument; each paint positions the
 * button, draws the page, then overlays a title bar. Vertical positions come from Setheight, which
 * adds the scroll offset that pointerDragged changes, so dragging scrolls the About text. Button
 * reports presses back through areaToRepaint and buttonClicked, the latter on a separate thread.
 */
package com.torsato.general;

import com.torsato.readsms.MainMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * About and help info will show
 *
 */
public class AboutORHelp extends Canvas implements Button.ButtonCallback {

    Image mBackgroundImage = null;
    Image mHelp;
    public static boolean mDrawAboutImage = false;
    private Image mCompanyLogoImage = null;
    Button mExitButton = null;
    private int mButtonXCordi;
    private int mButtonYcordi;
    private String mSupportString = "support@samplestudio.example";
    private String mComURL = "www.samplestudio.example";
    private String mCopyRightStr = " \u00a92013 Sample Studio";
    private String mVersion = "Version " + MainMidlet.mGetMidletVersion;
    private String[] mAbout = {"Developed And Published By", "Director", "Alex Morgan", "Executive Producer", "Jamie Lee",
        "Programmer", "Chris Taylor", "Robin Park","Graphic Designer","Sam Rivera", "QA", "Casey Stone", "Jordan Blake"};
    private boolean mExecutedThread = true;
    private Thread mThread = null;
    private String mSelectHelpORAbout;
    /**
     * Vertical scroll offset in pixels that is added to every Setheight result; pointerDragged
     * keeps it between -300 and 60.
     */
    private int mresetYcordinate = 0;
    /**
     * Y of the last pointer press, used by pointerDragged to choose the scroll direction.
     */
    private int mGetYCordinate;
    Font smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Font medFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    String about = "This software is provided without warranty of any kind." +
            "Sample Studio will not be liable for any con-sequential or incidental " +
            "damages related to your use of this software." +
            "All use of this software is sub-ject to the terms and conditions at samplestudio.example.";

    /**
     * Constructor
     * @param aSelectHelpORAbout "About" to show the about page, anything else shows help
     */
    public AboutORHelp(String aSelectHelpORAbout) {

        setFullScreenMode(true);
        mCompanyLogoImage = GeneralFunction.createImage("appicon.png");
        mBackgroundImage = GeneralFunction.createImage("background.png");
        mHelp = GeneralFunction.createImage("menu/help.png");
        mSelectHelpORAbout = aSelectHelpORAbout;
        mExitButton = new Button(GeneralFunction.createImage("button/home.png"), GeneralFunction.createImage("button/homep.png"), 0, 0, 1, this);

    }

    protected void showNotify() {



    }

    /**
     * Converts a percentage of screen height into pixels and shifts it by the scroll offset: on a
     * 320 px screen, 50 gives 160, or 140 after four upward drag steps. Values above 100 land
     * below the screen until the user scrolls up.
     */
    private int Setheight(int aYCoedi) {
        // aY should be in % of height(0 - 100)..
        return ((getHeight() * aYCoedi) / 100) + mresetYcordinate;
    }

    /**
     * Horizontal start that centres the string, measured with smallFont, so it is only exact while
     * smallFont is the current font.
     */
    private int SetWidth(String str) {
        return (getWidth() - smallFont.stringWidth(str)) / 2;
    }

    /**
     * Wraps str into 34-character chunks drawn 20 px apart from x = (width - 200) / 2. An
     * 80-character string gives loopcount 3: chunks start at 0 and 34, and the last one is 80 - 68
     * = 12 characters long.
     */
    private void setfont(Graphics g, String str, int x, int y) {

        int lenght = str.length();
        int w = smallFont.stringWidth(str);
        System.out.println("lenght " + lenght + " width " + w);
        int chlen = 34;
        int loopcount = (lenght / chlen) + 1;
        System.out.println("dds " + loopcount);
        for (int i = 0; i < loopcount; i++) {

            int h = 34 * i;
            if (i == loopcount - 1) {
                chlen = lenght - chlen * i;
            }
            System.out.println("chleb " + chlen);
            g.drawSubstring(str, h, chlen, (getWidth() - 200) / 2, y + (i * 20), 0);
        }
    }

    private void ShowAboutData(Graphics g) {
        g.setFont(medFont);
        // The button sits 5 px in from the bottom-right corner; it is repositioned on every paint,
        // so a new screen size takes effect without further code.
        mButtonXCordi = getWidth() - (mExitButton.getWidth() + 5);
        mButtonYcordi = getHeight() - (mExitButton.getHeight() + 5);
        mExitButton.SetCordinate(mButtonXCordi, mButtonYcordi);

        // Off-screen strip covering the top 10 % of the screen, used as the title bar background.
        Image mTitle = Image.createImage(getWidth(), (getHeight() * 10) / 100);
        Graphics g1 = mTitle.getGraphics();
        GeneralFunction.SetColor(g);
        g1.fillRect(0, 0, getWidth(), (getHeight() * 10) / 100);
        // Only the exact string "About" selects the about page; any other value shows the help
        // image.
        if (mSelectHelpORAbout.equals("About")) {
            g.drawImage(mBackgroundImage, 0, 0, 0);
            GeneralFunction.SetColor(g);
            g.drawImage(mCompanyLogoImage, (getWidth() - mCompanyLogoImage.getWidth()) / 2, Setheight(15), 0);
            g.drawString(MainMidlet.mGetMidletName, (getWidth() - medFont.stringWidth(MainMidlet.mGetMidletName)) / 2, Setheight(33), 0);
            g.setFont(smallFont);
            g.drawString(mAbout[0], SetWidth(mAbout[0]), Setheight(42), 0);
            g.setFont(medFont);
            g.drawString(MainMidlet.mGetMidletVendor, (getWidth() - medFont.stringWidth(MainMidlet.mGetMidletVendor)) / 2, Setheight(47), 0);
            g.setFont(smallFont);
            g.drawString(mSupportString, SetWidth(mSupportString), Setheight(52), 0);
            g.drawString(mComURL, SetWidth(mComURL), Setheight(56), 0);
            g.drawString(mCopyRightStr, SetWidth(mCopyRightStr), Setheight(60), 0);
            g.drawString(mVersion, SetWidth(mVersion), Setheight(64), 0);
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
            setfont(g, about, SetWidth(about), Setheight(129));
           
        } else {
            g.drawImage(mHelp, 0, 0, 0);
        }
        // The button and then the title bar are drawn after the page, so scrolled text passes
        // under them and they stay visible.
        mExitButton.paint(g);
        g.drawImage(mTitle, 0, 0, 0);
        g.setFont(medFont);
        // Centres the page name inside the title bar both horizontally and vertically.
        g.drawString(mSelectHelpORAbout, (getWidth() - medFont.stringWidth(mSelectHelpORAbout)) / 2, ((getHeight() * 10) / 100 - medFont.getHeight()) / 2, 0);

    }

    private int getStringWidth(String str) {
        return smallFont.stringWidth(str);
    }

    public void paint(Graphics g) {

        ShowAboutData(g);

    }

    /**
     * Forwards the press to the button's hit test and stores y as the reference for the drag
     * direction.
     */
    public void pointerPressed(int x, int y) {
        mExitButton.pointerPressed(x, y);
        mGetYCordinate = y;
    }

    /**
     * Compares against the press position, not the previous drag event, so each drag event moves
     * the page by a fixed 5 px in that direction until the limit.
     */
    protected void pointerDragged(int x, int y) {

        if (mGetYCordinate < y)
        {
            if (mresetYcordinate < 60) {
            mresetYcordinate += 5;
            }
        }
        if (mGetYCordinate > y)
        {
            if (mresetYcordinate >-300) {
           
            mresetYcordinate -= 5;
            }
            
        }
        repaint();
    }

    /**
     * Button callback; repaints only the button rectangle when its pressed image changes.
     */
    public void areaToRepaint(int xcordi, int ycordi, int width, int height) {

        repaint(xcordi, ycordi, width, height);

    }

    /**
     * Id 1 is the exit button created in the constructor. This runs on the button's timer thread,
     * after the pressed image has been restored.
     */
    public void buttonClicked(int aButtonClickId) {
        if (aButtonClickId == 1) {
            MainMidlet.mMainMidlet.StartMainMenu();

        }
    }
   
}
