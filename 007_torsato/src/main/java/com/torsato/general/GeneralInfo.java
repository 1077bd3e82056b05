package com.torsato.general;

/**
 * Static, app-wide settings: the screen size, the category folder path and headings, list and
 * message layout values, the store link, and the device flag that the canvases check.
 */
public class GeneralInfo {

    public static int SCREEN_WIDTH = 240;
    public static int SCREEN_HEIGHT = 320;
    public static String CATEGORY_FOLDER_PATH = "/res/sms/";
    public static String JOKE_HEADING[] = {"BATS FACTS", "BEARS FACTS", "BIRDS FACTS", "CATS FACTS", "DINASOURS FACTS",
        "DOGS FACTS", "DOLPHINS FACTS", "FISH FACTS", "HORSES FACTS", "JELLYFISH FACTS", "MONKEYS FACTS",
        "PANDAS FACTS", "PENGUINS FACTS", "SHARKS FACTS", "WHALES FACTS", "WOLVES FACTS"
    };
    /**
     * Computed once when the class loads, so it does not follow later changes to JOKE_HEADING.
     */
    public static int NO_OF_JOKES_CATEGORY = JOKE_HEADING.length;
    public static int LIST_ITEM_HEIGHT = 70;
    public static int MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS = 10;
    public static int MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS = 50;
    public static int mLineSpacing = 5;
    public static String MORE_APPS = "http://appstore.example/publisher/SampleSoft";
    /**
     * Set to true to use a Back command in place of the drawn back or cancel buttons.
     */
    public static boolean IS_IT_ASHA_501 = false;

}
