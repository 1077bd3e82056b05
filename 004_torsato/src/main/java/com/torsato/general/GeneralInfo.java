/*
 * Public static settings shared across the app: a default screen size, where the bundled text
 * files are kept with their display titles, list and text layout values, a store link, a device
 * flag, and 14 images. The images are loaded by a static initializer when the class is first used.
 */
package com.torsato.general;

import javax.microedition.lcdui.Image;

public class GeneralInfo
{

    //To refernce screen height and width
    public static int SCREEN_WIDTH = 240;
    public static int SCREEN_HEIGHT = 320;
    public static String CATEGORY_FOLDER_PATH = "/res/txt/";
    /**
     * File names under CATEGORY_FOLDER_PATH, matched by index with JOKE_TITLE.
     */
    public static String[] JOKE_HEADING =
    {
        "0.txt", "1.txt", "2.txt", "3.txt", "4.txt", "5.txt"
    };
    public static String[] JOKE_TITLE =
    {
        "General Tips", "How to Enter", "How to Use the Running Glitch", "Temple Run Cheats",
        "Temple Run 2 Survival Guide ", "Temple Run 2 Top 10 Tips "
    };

    /**
     * Taken from the number of file names, which is 6 here.
     */
    public static int NO_OF_JOKES_CATEGORY = JOKE_HEADING.length;
    public static int LIST_ITEM_HEIGHT = 60;
    public static int MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS = 10;
    public static int MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS = 50;
    public static int mLineSpacing = 5;

    public static String MORE_APPS = "http://store.ovi.com/publisher/SampleStudio";

    /**
     * Checked by the canvases to use a Back command instead of on-screen back or exit buttons.
     */
    public static boolean IS_IT_ASHA_501 = false;
    
    public static Image[] Images = new Image[14];

    /**
     * Runs when the class is initialised, so the first access to any field, such as
     * IS_IT_ASHA_501, loads img/0.jpg through img/13.jpg.
     */
    static
    {
        for (int i = 0; i < Images.length; i++)
        {
            Images[i] = GeneralFunction.createImage("img/" + i + ".jpg");
        }
    }
}
