/*
 * Full-screen canvas that shows either an about page or a single help image, picked by the ABOUT
 * or HELP value given to the constructor, with a back button that returns to the main menu.
 * Images, the button and the wrapped disclaimer lines are built in showNotify and released in
 * hideNotify, so paint relies on the canvas having been shown first. Every about-page y position
 * goes through Setheight, which adds the shared scroll offset mresetYcordinate. Keys and pointer
 * drags change that offset within limits set by START_Y_CORDI and END_Y_CORDI, then repaint.
 */
package com.torsato.general;

import com.torsato.readsms.MainMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AboutORHelp extends Canvas implements Button.Callback {

   private String mSupportString = "support@appmaker.example";
   private String mComURL = "www.appmaker.example";
   private String mCopyRightStr = " \u00a9" + "2013 AppMaker";
   String about = "This software is provided without warranty of any kind."
         + "AppMaker will not be liable for any con-sequential or incidental "
         + "damages related to your use of this software."
         + "All use of this software is sub-ject to the terms and conditions at appmaker.example.";
   private final String mVersion = "Version ";
   /**
    * Indexes 0 to 12 are each drawn by a separate call in ShowAboutData, so adding or removing
    * entries needs matching draw calls there.
    */
   private final String[] mAbout = { "Developed And Published By", "Director",
         "Alex Moore", "Executive Producer", "Jamie Lane", "Programmer",
         "Sam Ortiz", "Robin Hale", "Graphic Designer",
         "Casey Ford", "QA", "Taylor Reed", "Jordan Pike" };

   Image mBackgroundImage = null;
   Image mHelp;

   private Image mCompanyLogoImage = null;
   Button mExitButton = null;

   /**
    * Compared only with ABOUT; any other value, HELP included, shows the help image.
    */
   private int mSelectHelpORAbout;
   static int ABOUT = 1;
   static int HELP = 2;

   /**
    * Scroll offset in pixels added to every about-page y coordinate; it starts at 0 and goes
    * negative as the content moves up.
    */
   private int mresetYcordinate;
   private final int START_Y_CORDI = 10;
   /**
    * Estimated content height, set in showNotify; the lowest scroll offset allowed is
    * -(END_Y_CORDI - getHeight()).
    */
   private int END_Y_CORDI;
   /**
    * Last pointer y, so each drag step is measured as the change since the previous event.
    */
   int mTempY;
   String[] mString = null;
   Font smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
         Font.SIZE_SMALL);
   Font medFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
         Font.SIZE_MEDIUM);

   /**
    * Static fields that each constructor call fills from the application descriptor properties.
    */
   public static String mGetMidletName = null;
   public static String mGetMidletVendor = null;
   public static String mGetMidletVersion = null;

   /**
    * Raw key codes compared directly with the keyCode passed to keyPressed and keyRepeated, not
    * game actions.
    */
   public static final int KEY_UP = -1;
   public static final int KEY_DOWN = -2;
   public static final int KEY_LEFT = -3;
   public static final int KEY_RIGHT = -4;
   public static final int KEY_SELECT = -5;
   public static final int KEY_BACK = -6;

   /**
    * Read when the instance is created, so MainMidlet.mMainMidlet must already be set by then.
    */
   MainMidlet midlet = MainMidlet.mMainMidlet;

   public AboutORHelp(int aSelectHelpORAbout) {
      setFullScreenMode(true);
      mGetMidletName = midlet.getAppProperty("MIDlet-Name");
      mGetMidletVendor = midlet.getAppProperty("MIDlet-Vendor");
      mGetMidletVersion = midlet.getAppProperty("MIDlet-Version");
      mSelectHelpORAbout = aSelectHelpORAbout;
   }

   protected void showNotify() {
      // Loaded again each time the canvas is shown, because hideNotify drops these references.
      mCompanyLogoImage = GeneralFunction.createImage("appicon.png");
      mBackgroundImage = GeneralFunction.createImage("background.png");
      mHelp = GeneralFunction.createImage("menu/helpimage.png");
      // The button is created at 0,0 and moved to the bottom-right corner on every paint.
      mExitButton = new Button(GeneralFunction
            .createImage("menu/back.png"), 0, 0, 1, this);
      // Wraps the disclaimer to the screen width minus 10, which matches the 10-pixel left edge it
      // is drawn at.
      mString = GeneralFunction.drawStringVector(about, smallFont, getWidth() - 10);
      // Example: height 320 and 10 wrapped lines of 14 pixels give 416 + 156 + 140 = 712, so
      // scrolling can reach an offset of about -392.
      END_Y_CORDI = (getHeight() * 130) / 100 + (156 + (mString.length * smallFont
                  .getHeight()));
   }

   protected void hideNotify() {
      mCompanyLogoImage = null;
      mBackgroundImage = null;
      mHelp = null;
      mExitButton = null;
   }

   /**
    * Turns a percentage of screen height into a y position and adds the scroll offset; for height
    * 320, 35 percent gives 112 plus the offset. Values above 100 place content below the first
    * screen.
    */
   private int Setheight(int yPercent) {
      return mresetYcordinate + (getHeight() * yPercent) / 100;
   }

   /**
    * Centres text measured in smallFont, so it suits small-font lines; medium-font lines are
    * centred inline with medFont.
    */
   private int SetWidth(String text) {
      return (getWidth() - smallFont.stringWidth(text)) / 2;
   }

   private void ShowAboutData(Graphics g) {
      g.setFont(medFont);
      g.drawImage(mBackgroundImage, 0, 0, 0);

      // Placed 5 pixels in from the bottom-right corner without the scroll offset, so the button
      // stays put while the content scrolls.
      mExitButton.SetCordinate(getWidth() - (mExitButton.getWidth() + 5),
            getHeight() - (mExitButton.getHeight() + 5));

      if (mSelectHelpORAbout == ABOUT) {
         g.setColor(0x000000);
         g.drawImage(mCompanyLogoImage, (getWidth() - mCompanyLogoImage
               .getWidth()) / 2, Setheight(15), 0);
         g.drawString(mGetMidletName, (getWidth() - medFont
               .stringWidth(mGetMidletName)) / 2, Setheight(35),
               0);

         g.setFont(smallFont);
         g.drawString(mAbout[0], SetWidth(mAbout[0]), Setheight(42),
               0);
         g.setFont(medFont);
         g.drawString(mGetMidletVendor, (getWidth() - medFont
               .stringWidth(mGetMidletVendor)) / 2, Setheight(47),
               0);

         g.setFont(smallFont);
         g.drawString(mSupportString, SetWidth(mSupportString), Setheight(52),
               0);
         g.drawString(mComURL, SetWidth(mComURL), Setheight(56),
               0);
         g.drawString(mCopyRightStr, SetWidth(mCopyRightStr), Setheight(60),
               0);
         g.drawString(mVersion + mGetMidletVersion, SetWidth(mVersion + mGetMidletVersion),
               Setheight(64), 0);
         g.drawString(mAbout[1], SetWidth(mAbout[1]), Setheight(70),
               0);
         g.drawString(mAbout[2], SetWidth(mAbout[2]), Setheight(74),
               0);
         g.drawString(mAbout[3], SetWidth(mAbout[3]), Setheight(80),
               0);
         g.drawString(mAbout[4], SetWidth(mAbout[4]), Setheight(84),
               0);
         g.drawString(mAbout[5], SetWidth(mAbout[5]), Setheight(90),
               0);
         g.drawString(mAbout[6], SetWidth(mAbout[6]), Setheight(94),
               0);
         g.drawString(mAbout[7], SetWidth(mAbout[7]), Setheight(98),
               0);
         g.drawString(mAbout[8], SetWidth(mAbout[8]), Setheight(104),
               0);
         g.drawString(mAbout[9], SetWidth(mAbout[9]), Setheight(108),
               0);
         g.drawString(mAbout[10], SetWidth(mAbout[10]), Setheight(114),
               0);
         g.drawString(mAbout[11], SetWidth(mAbout[11]), Setheight(118),
               0);
         g.drawString(mAbout[12], SetWidth(mAbout[12]), Setheight(122),
               0);

         // Disclaimer lines start at 129 percent of the height, and each is one small-font line
         // lower than the last.
         for (int i = 0; i < mString.length; i++) {

            g.drawString(mString[i], 10, Setheight(129) + i
                  * smallFont.getHeight(), 0);
         }
      }

      else {
         // The help image is drawn at a fixed 0,0 without the scroll offset, though keys and drags
         // still change that offset.
         g.drawImage(mHelp, 0, 0, 0);
      }
      // On devices without touch, a frame around the back button is the only focus cue.
      if (!hasPointerEvents()) {
         g.drawRect(mExitButton.getX() - 2, mExitButton.getY() - 2, mExitButton.getWidth() + 4, mExitButton
               .getHeight() + 4);
      }
      mExitButton.paint(g);

   }

   public void paint(Graphics g) {
      ShowAboutData(g);
   }

   public void pointerPressed(int x, int y) {
      mExitButton.pointerPressed(x, y);
      // Stored so the first drag step is measured from the press point.
      mTempY = y;
   }

   protected void pointerDragged(int x, int y) {
      // Adds the movement since the last event to the offset. It keeps the result only if it lies
      // above the lowest limit and below START_Y_CORDI; otherwise the offset is unchanged, but
      // mTempY still advances.
      int y1 = y - mTempY;
      mTempY = y;

      y1 = mresetYcordinate + y1;
      System.out.println("y1 " + y1);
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

      // Select and back both leave the screen by the same path as tapping the back button, id 1.
      if ((keyCode == KEY_SELECT) || (keyCode == KEY_BACK)) {
         buttonClicked(1);
      }

      // The limit is checked before the 20-pixel step, so the offset can pass it by less than 20.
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

   /**
    * Held keys scroll like repeated presses but do not trigger select or back.
    */
   protected void keyRepeated(int keyCode) {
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

   /**
    * Only id 1, the one given to the back button, is handled.
    */
   public void buttonClicked(int aButtonClickId) {

      if (aButtonClickId == 1) {
         MainMidlet.mMainMidlet.StartMainMenu();
      }

   }

   /**
    * Both repaint callbacks ignore the rectangle and redraw the whole canvas.
    */
   public void callRepaint(int xcordi, int ycordi, int width, int height) {
      repaint();

   }

   public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
      repaint();
   }

}
