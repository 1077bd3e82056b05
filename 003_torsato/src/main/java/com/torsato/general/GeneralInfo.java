/*
 * Groups static settings for screen size, text layout, list rows and joke categories in one place;
 * most fields are not final, so any class may reassign them globally.
 */
package com.torsato.general;


public class GeneralInfo
{
	public static int SCREEN_WIDTH= 320;
	public static int SCREEN_HEIGHT=240;
	public static final int RECT_DRAW_COLOR=0xffffff;
	public static String CATEGORY_FOLDER_PATH="/res/sms/";
	public static String[] JOKE_HEADING=new String[]{"Yo Kejriwal So Honest"};
	/**
	 * Set once from the heading array's length when the class loads, giving one; reassigning the
	 * array later leaves this count unchanged.
	 */
	public static int NO_OF_JOKES_CATEGORY=JOKE_HEADING.length;
	public static int LIST_ITEM_HEIGHT=42;
	public static int MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS =10;
	public static int MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS =50;
	public static int mLineSpacing = 5;
	public static String MORE_APPS="http://store.ovi.com/publisher/AcmeSoft";
	public static boolean IS_IT_ASHA_501=false;
}
