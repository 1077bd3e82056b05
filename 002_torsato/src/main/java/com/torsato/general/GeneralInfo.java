/*
 * Holds public static settings shared by the rest of the app: screen size, a resource folder path,
 * category headings, layout measurements and a link string. None of the fields are final, so any
 * class can change them at runtime.
 */
package com.torsato.general;

public class GeneralInfo {

   public static int SCREEN_WIDTH = 360;
   public static int SCREEN_HEIGHT = 640;
   public static String CATEGORY_FOLDER_PATH = "/res/sms/";
   public static String[]  JOKE_HEADING = {"Santa Banta 1",
                                           "Santa Banta 2",
                                           "Santa Banta 3",
                                           "Santa Banta 4",
                                           "Santa Banta 5",
                                           "Santa Banta 6",
                                           "Santa Banta 7"
                                          };
   /**
    * Set once, when the class initializes, from the seven headings, so it is 7. Assigning a new
    * array to JOKE_HEADING later does not update this count.
    */
   public static int NO_OF_JOKES_CATEGORY = JOKE_HEADING.length;
   
   public static int LIST_ITEM_HEIGHT = 112;
   
   public static int MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS = 15;
   public static int MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS = 50;
   public static int mLineSpacing = 5;
   
   public static String MORE_APPS = "http://store.ovi.com/publisher/AppMaker";
}
