/*
 * Shows either an about screen (logo, application name, vendor, contact lines, a credits list and
 * a word-wrapped disclaimer) or a single full-screen help image, chosen by the constructor
 * argument. Images and the exit button are built in showNotify and dropped in hideNotify, so
 * painting relies on showNotify having run first. Every about-screen y position comes from
 * Setheight, which adds the shared scroll offset mresetYcordinate. Pointer drags and the up/down
 * keys change that offset within limits derived from END_Y_CORDI. The exit button, select and back
 * all return to the main menu through buttonClicked.
 */
package com.torsato.general;

import com.torsato.readsms.MainMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AboutORHelp extends Canvas  implements Button.Callback{

	/*
	 *  -------------------------------
	 *  User configuration information
	 *  -------------------------------
	 */

	private final String mSupportString="support@acmesoft.example";
	private final String mComURL="www.acmesoft.example";
	private final String mCopyRightStr=" \u00A92013 AcmeSoft";


	String about="This software is provided without warranty of any kind." +
	"AcmeSoft will not be liable for any con-sequential or incidental damages related to your use of this software." +
	"All use of this software is sub-ject to the terms and conditions at acmesoft.example.";
	
	private final String mVersion="Version ";


	private final String[] mAbout= { "Developed And Published By", "Director", "Alex Morgan", "Executive" +
	" Producer", "Jordan Lee", "Programmer", "Sam Taylor", "Chris Walker", "Graphic Designer",
	 "Pat Evans", "QA","Robin Hayes","Casey Brooks"};



	Image mBackgroundImage=null;
	Image mHelp;
	private Image mCompanyLogoImage=null;
	Button mExitButton=null;

	/**
	 * Compared against ABOUT in ShowAboutData; any other value shows the help image.
	 */
	private int mSelectHelpORAbout;
	static int ABOUT=1;
	static int HELP=2;
	/**
	 * Scroll offset in pixels added to every about-screen y; negative values move the content up.
	 */
	private int mresetYcordinate;
	/**
	 * Upper limit for the scroll offset, so the content can be pulled down by at most this many
	 * pixels.
	 */
	private final int START_Y_CORDI=10;
	private int END_Y_CORDI;
	/**
	 * Last pointer y, used by pointerDragged to compute the movement since the previous event.
	 */
	int mTempY;
	String[] mString=null;
	Font smallFont=Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	Font medFont=Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

	public static String mGetMidletName=null;
	public static String mGetMidletVendor=null;
	public static String mGetMidletVersion=null;
	MainMidlet midlet;
	public static final int KEY_UP=-1;
	public static final int KEY_DOWN=-2;
	public static final int KEY_LEFT=-3;
	public static final int KEY_RIGHT=-4;
	public static final int KEY_SELECT=-5;
	public static final int KEY_BACK=-7;
	/**
	 * Reads the JAD/manifest properties into static fields that ShowAboutData draws as the name,
	 * vendor and version lines.
	 */
	public AboutORHelp(int aSelectHelpORAbout) {

		midlet=MainMidlet.mMidlet;
		setFullScreenMode(true);
		mGetMidletName=midlet.getAppProperty("MIDlet-Name");
		mGetMidletVendor=midlet.getAppProperty("MIDlet-Vendor");
		mGetMidletVersion=midlet.getAppProperty("MIDlet-Version");
		mSelectHelpORAbout=aSelectHelpORAbout;


	}

	/**
	 * Reloads all images on each show because hideNotify nulls them; the disclaimer is wrapped to
	 * the screen width minus a 10 pixel margin before the scroll limit is derived from its line
	 * count.
	 */
	protected void showNotify() {

		mCompanyLogoImage=GeneralFunction.createImage("appicon.png");
		mBackgroundImage=GeneralFunction.createImage("background.png");
		mHelp=GeneralFunction.createImage("menu/helpimage.png");
		mExitButton=new Button(GeneralFunction.createImage("menu/back.png"), 0, 0,1, this);
	    mString=drawStringVector(about, smallFont,getWidth()-10);
		// Bottom of the scrollable content: for a 320 pixel screen with 5 wrapped lines of a 12
		// pixel font this is 416 + 156 + 60 = 632, allowing an offset down to about -312.
		END_Y_CORDI=( 130* getHeight()/100)+((260-104)+mString.length*smallFont.getHeight());
	}

	protected void hideNotify() {

		mCompanyLogoImage=null;
		mBackgroundImage=null;
		mHelp=null;
		mExitButton=null;
	}

	//calculate y coordinate  according to screen size 
	private int Setheight(int aYCoedi)
	{
		// Converts a percentage of screen height to pixels and applies the scroll offset: with
		// height 320 and offset -40, 35 gives 112 - 40 = 72.
		return ((aYCoedi* getHeight()/100)+mresetYcordinate);
	}
	//calculate x coordinate  according to screen size
	private int SetWidth(String str)
	{
		// Centres horizontally by the small font's width of str, whatever font is currently set on
		// the Graphics.
		return ((getWidth()-smallFont.stringWidth(str))/2);
	}
	// implement text wrap
	private static String[] drawStringVector(String aTextToDraw,Font aFont,int aTextWidth)
	{
		int previousIndex = 0,
		nextIndex = 0,
		nextSpaceIndex;
		nextSpaceIndex = aTextToDraw.indexOf(' ');

		Vector mStringBufferVector=new Vector();

		// Buffer for saving the current text string temporarly.
		StringBuffer sb = new StringBuffer();
		String line = "";

		// Do it until end of text
		while (nextIndex != -1) {

			String s;
			// After the first word, skips the space that ended the previous word.
			previousIndex = (nextIndex == 0) ? nextIndex : nextIndex + 1;

			if (nextSpaceIndex != -1) {
				s = aTextToDraw.substring(previousIndex, nextSpaceIndex);
			} else {
				s = aTextToDraw.substring(previousIndex);
			}

			nextIndex = nextSpaceIndex;
			nextSpaceIndex = aTextToDraw.indexOf(' ', nextIndex + 1);

			// Consecutive spaces produce empty tokens, which are ignored.
			if (s.length() == 0) {
				;   // if not of at least one char do nothing
			} else {
				// Store the current case to temporal buffer line
				if (sb.length() > 0) {
					sb.append(' ');
				}

				sb.append(s);

				// Check if we exeeded the textwidth and need to make a new line?
				if (aFont.stringWidth(sb.toString()) > aTextWidth) {

					// make new line only if there is already some text in current one
					if (line.length() > 0) {
						mStringBufferVector.addElement(line);
					}

					// start a new line with the current word as content
					sb.setLength(0);
					sb.append(s);
				}

				// Update the new text as current text for next iteration
				line = sb.toString();
			}
		}

		// Don't forget the last line
		if (line.length() > 0) {
			mStringBufferVector.addElement(line);
		}

		// Create an string array of the buffered lines and return it
		String[] result = new String[mStringBufferVector.size()];
		mStringBufferVector.copyInto(result);
		return result;
	}

	private void ShowAboutData(Graphics g)
	{
		g.setFont(medFont);
		// Pins the exit button to the bottom-right corner with a 5 pixel margin; it does not
		// scroll.
		mExitButton.SetCordinate(getWidth()-(mExitButton.getWidth()+5),getHeight()-(mExitButton.getHeight()+5));
		if(mSelectHelpORAbout==ABOUT)
		{

			
			GeneralFunction.SetColor(g);
			Image image =new ImageScaling().scaleImage(mCompanyLogoImage,45,45);
			g.drawImage(image, (getWidth()-image.getWidth())/2, Setheight(15), 0);
			g.drawString(mGetMidletName, (getWidth()-medFont.stringWidth(mGetMidletName))/2, Setheight(35),0);

			//About  data
		
			
			
			g.setFont(smallFont);
			g.drawString(mAbout[0], SetWidth(mAbout[0]), Setheight(42),0);
			g.setFont(medFont);
			g.drawString(mGetMidletVendor, (getWidth()-medFont.stringWidth(mGetMidletVendor))/2, Setheight(50),0);
			g.setFont(smallFont);
			g.drawString(mSupportString, SetWidth(mSupportString), Setheight(57),0);
			g.drawString(mComURL, SetWidth(mComURL), Setheight(63),0);
			g.drawString(mCopyRightStr, SetWidth(mCopyRightStr), Setheight(70),0);
			g.drawString(mVersion+mGetMidletVersion, SetWidth(mVersion+mGetMidletVersion), Setheight(77),0);

			g.drawString(mAbout[1], SetWidth(mAbout[1]), Setheight(87),0);
			g.drawString( mAbout[2], SetWidth(mAbout[2]), Setheight(94),0);

			g.drawString(mAbout[3], SetWidth(mAbout[3]), Setheight(104),0);
			g.drawString( mAbout[4], SetWidth(mAbout[4]), Setheight(111),0);

			g.drawString( mAbout[5], SetWidth(mAbout[5]), Setheight(121),0);
			g.drawString( mAbout[6], SetWidth(mAbout[6]), Setheight(128),0);
			g.drawString( mAbout[7], SetWidth(mAbout[7]), Setheight(135),0);

			g.drawString( mAbout[8], SetWidth(mAbout[8]), Setheight(145),0);
			g.drawString( mAbout[9], SetWidth(mAbout[9]), Setheight(152),0);

			g.drawString( mAbout[10], SetWidth(mAbout[10]), Setheight(162),0);
			g.drawString( mAbout[11], SetWidth(mAbout[11]), Setheight(169),0);
			g.drawString( mAbout[12], SetWidth(mAbout[12]), Setheight(176),0);

			// The wrapped disclaimer starts below the credits at 186% of the screen height, which
			// is why the screen must scroll.
			for(int i=0;i<mString.length;i++)
			{
				g.drawString( mString[i], 10, (Setheight(186) + i*smallFont.getHeight()),0);
			}



		}
		else {
			// The help image is drawn at the origin without the scroll offset.
			g.drawImage(mHelp, 0, 0, 0);
		}

		mExitButton.paint(g);
		// On devices without touch, a frame around the exit button shows it as the key target.
		if(!hasPointerEvents())
		{
			g.setColor(GeneralInfo.RECT_DRAW_COLOR);
			g.drawRect(mExitButton.getX()-2,mExitButton.getY()-2,mExitButton.getWidth()+4,mExitButton.getHeight()+4);
		}
	}
	public void paint(Graphics g) {

		g.drawImage(mBackgroundImage, 0, 0, 0);
		ShowAboutData(g);

	}

	public void pointerPressed(int x, int y) {
		mExitButton.pointerPressed(x, y);
		mTempY=y;

	}

	protected void pointerDragged(int x, int y) {

		int diff=y-mTempY;
		mTempY=y;
		int y1 = mresetYcordinate +diff;
		System.out.println("y1 "+y1);
		 // Accepts the new offset only while it stays between the lower limit -(END_Y_CORDI -
		 // height) and START_Y_CORDI; otherwise the drag is ignored.
		 if( y1>=0 && y1<START_Y_CORDI ){
		     mresetYcordinate =  y1;
		}
		if(y1<0 &&y1>-(END_Y_CORDI-getHeight()) )
		{
			mresetYcordinate = y1;
		}
		repaint();

	}
	protected void keyPressed(int keyCode) {

		super.keyPressed(keyCode);
		// Select and back use the same id as the exit button, so they also return to the main
		// menu.
		if (keyCode == KEY_SELECT || keyCode == KEY_BACK ) {
			buttonClicked(1);
		}
		if(keyCode==KEY_DOWN){
		 // Moves 20 pixels per press; the limit is checked before subtracting, so the offset can
		 // pass the lower limit by up to 19 pixels.
		 if( (mresetYcordinate>-(END_Y_CORDI-getHeight())) ){
				mresetYcordinate -= 20;
		}
		}
		if(keyCode==KEY_UP){
	  if((mresetYcordinate < START_Y_CORDI)){
				mresetYcordinate += 20;
		}
		}
		repaint();
	}
	/**
	 * Held keys scroll the same way as presses but do not trigger select or back.
	 */
	protected void keyRepeated(int keyCode) {

	  if(keyCode==KEY_DOWN){
		 if( (mresetYcordinate>-(END_Y_CORDI-getHeight())) ){
				mresetYcordinate -= 20;
		}
		}
		if(keyCode==KEY_UP){
	  if((mresetYcordinate < START_Y_CORDI)){
				mresetYcordinate += 20;
		}}
		repaint();
	}
	

	public void buttonClicked(int aButtonClickId) {
		if(aButtonClickId==1){
			MainMidlet.mMidlet.StartMainMenu();
		}
		}

	/**
	 * Both repaint callbacks ignore the given area and redraw the whole canvas.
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
