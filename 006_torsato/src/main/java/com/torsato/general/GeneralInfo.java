package com.torsato.general;

/**
 * GeneralInfo To rap up of some general info needed? Like Screen Width, Screen
 * Height, No of Top Categories, Category Folder Path...
 */
public class GeneralInfo {

    static public int SCREEN_WIDTH = 240;
    static public int SCREEN_HEIGHT = 400;
    static public String CATEGORY_FOLDER_PATH = "/res/sms/";
   public static String[] JOKE_HEADING = {"For All", "For My Daughter", "Love Poems", "My Mother", "Poem for Dad", "Sweet Wife", "Heart Touching"};
    //Number of joke categories
    static public int NO_OF_JOKES_CATEGORY = JOKE_HEADING.length;
    //List Item Height in mainMenu...
    static public int LIST_ITEM_HEIGHT = 70;
    //Message Drawing on Canvas, Y and X cordinate
    static public int MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS = 10;
    static public int MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS = 20;
    //Spacing between lines while drawing
    static public int mLineSpacing=5;

    public GeneralInfo() {
    }
}
