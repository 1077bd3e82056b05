/*
 * Holds shared static settings: screen size, the focus-outline color, the resource folder and
 * names for each content category, layout spacing values and a store link.
 */
package com.torsato.general;

public class GeneralInfo {
    
    //Mobile Screen Information

    public static int SCREEN_WIDTH = 320;
    /**
     * Default values only; they are public and not final, so other code can overwrite them.
     */
    public static int SCREEN_HEIGHT = 240;
    /**
     * Black, used by the canvases for the outline around the focused button.
     */
    public static final int RECT_DRAW_COLOR = 0x000000;
    
    
/** Jokes specific information */
    
    //Resource folder holding the category files.
    public static String CATEGORY_FOLDER_PATH = "/res/sms/";
    /**
     * Category names indexed in parallel with JOKE_TITLE and NO_OF_IMAGES; all three hold 11
     * entries, and any change must keep them aligned.
     */
    public static String[] JOKE_HEADING = {"9Tips","Blockers","Boosters",
                    "Wheel",
                    "SagaChoco",
                    "TipsnTricks",
                    "ExtraLives",
                    "howtplay",
                    "JellyTips",
                    "Reshuffle",
                    "TheBestWays" 
                    
    };
    
    public static String[] JOKE_TITLE = {"9 Candy Crush Tips You Should Know",
                    "Candy Crush Blockers",
                    "Candy Crush Boosters",
                    "Candy Crush Daily Booster Wheel",
                    "Candy Crush Saga Chocolates",
                    "Candy Crush Tips and Tricks",
                    "How to get Extra Lives in Candy Crush Using Facebook",
                    "How To Play Candy Crush",
                    "Jelly Square Level Tips",
                    "Reshuffle A Bad Candy Crush Level",
                    "The Best Ways to Win Candy Crush" 
                    
    };
    
  
    /**
     * Derived once from JOKE_HEADING, so it equals 11 here.
     */
    public static int NO_OF_JOKES_CATEGORY = JOKE_HEADING.length;
    public static int LIST_ITEM_HEIGHT = 42;
    public static int MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS = 10;
    public static int MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS = 50;
    public static int mLineSpacing = 5;
    
    public static String MORE_APPS = "http://store.example/publisher/SampleStudio";
    
    public static boolean IS_IT_ASHA_501 = false;
    /**
     * Image count per category, by the same index as JOKE_HEADING; 0 means none.
     */
    public static int[] NO_OF_IMAGES = {0, 9, 11, 2, 2,3,1,0,1,1,0};
    

    
}
