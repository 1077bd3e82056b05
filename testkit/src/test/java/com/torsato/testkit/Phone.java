package com.torsato.testkit;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;
import org.microemu.device.ui.CommandUI;

/**
 * The one test helper of every part: starts the part's MIDlet in MicroEmulator headless, in-process, from the part's
 * jad, and acts on it as a user of the phone would.
 */
public final class Phone {

    private static final String URL_PREFIX = "MIDlet requests that the device handle the following URL: ";
    private static final long TIMEOUT = 10000;
    /**
     * Standard output is copied here as well as to the console, and printed(), count() and
     * output() read it.
     */
    private static final StringBuffer OUTPUT = new StringBuffer();
    private static final List<String> URLS = new Vector<String>();
    private static MIDlet midlet;

    private Phone() {
    }

    /** Starts target/midlet.jad on a phone of the part's screen size, once per JVM; returns once the MIDlet runs. */
    public static void start(int width, int height) {
        // Runs only once per JVM: later calls return at once, so the screen size of the first call
        // applies to every test.
        if (midlet != null) {
            return;
        }
        final PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                // Each byte becomes one char, so searches match only single-byte output as
                // written.
                OUTPUT.append((char) b);
                console.write(b);
            }
        }, true));
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                // A message starting with URL_PREFIX carries a URL the MIDlet asked the phone to
                // handle, and only the rest of the text is kept.
                if (text != null && text.startsWith(URL_PREFIX)) {
                    URLS.add(text.substring(URL_PREFIX.length()));
                }
            }
        });
        // The tests read and set the MIDlet's static fields, which requires the MIDlet to be
        // loaded through the system class loader.
        Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "" + width, "" + height,
            "--propertiesjad", "target/midlet.jad", "com.torsato.readsms.MainMidlet"});
        // The condition also stores the MIDlet in midlet once MicroEmulator reports it as current.
        within(TIMEOUT, () -> (midlet = MIDletBridge.getCurrentMIDlet()) != null);
    }

    /** Starts the part as start() does and leaves its privacy form, shown after the splash, by its Back command. */
    public static void startPastThePrivacyForm(int width, int height) {
        start(width, height);
        await(Form.class);
        command("Back");
    }

    /** The colour of a point of the screen shown, as the phone paints it. */
    public static int rgb(int x, int y) {
        Displayable shown = current();
        // Paints the whole display into an image the size of the shown screen and reads one pixel
        // from it.
        Image screen = Image.createImage(shown.getWidth(), shown.getHeight());
        display().paint(screen.getGraphics());
        int[] pixel = new int[1];
        screen.getRGB(pixel, 0, 1, x, y, 1, 1);
        // The alpha byte is masked off, so white reads as 0xffffff.
        return pixel[0] & 0xffffff;
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    public static Displayable current() {
        return display().getCurrent();
    }

    /** Waits until the phone shows a screen of the given class, and returns it. */
    public static <T> T await(Class<T> screen) {
        // On timeout, the error names both the expected screen and the screen shown.
        if (!within(TIMEOUT, () -> screen.isInstance(current()))) {
            throw new AssertionError("expected " + screen.getName() + ", the phone shows " + current());
        }
        // The screen is returned only after a further 100 ms.
        sleep(100);
        return screen.cast(current());
    }

    /** Pauses the MIDlet and starts it again, as the phone does around a call. */
    public static void pauseAndResume() {
        try {
            MIDletBridge.getMIDletAccess(midlet).pauseApp();
            MIDletBridge.getMIDletAccess(midlet).startApp();
        } catch (MIDletStateChangeException e) {
            throw new AssertionError(e);
        }
        sleep(400);
    }

    /** Waits until the condition holds, such as an ad that arrives on the ad thread's schedule. */
    public static void until(BooleanSupplier condition) {
        // Three times TIMEOUT, that is 30 s, because ads arrive on their own schedule.
        if (!within(3 * TIMEOUT, condition)) {
            throw new AssertionError("waited in vain");
        }
    }

    /** Whether the condition holds within that time, asking again every 50 ms. */
    private static boolean within(long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        // The condition is checked before the deadline, so a condition that already holds returns
        // true even for 0 ms.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            sleep(50);
        }
        return true;
    }

    public static void tap(int x, int y) {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
        // Each action is followed by a pause, so the next step sees the MIDlet's reaction.
        sleep(400);
    }

    /** Presses at the first point, moves in ten steps to the second, and lets go there. */
    public static void drag(int fromX, int fromY, int toX, int toY) {
        display().pointerPressed(fromX, fromY);
        for (int i = 1; i <= 10; i++) {
            // From (120, 200) to (120, 120) the steps are y 192, 184, and so on down to 120. The
            // last step always lands exactly on the end point.
            display().pointerDragged(fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10);
            sleep(20);
        }
        display().pointerReleased(toX, toY);
        sleep(400);
    }

    public static void key(int keyCode) {
        display().keyPressed(keyCode);
        display().keyReleased(keyCode);
        sleep(400);
    }

    /** Chooses the command of that label on the screen shown. */
    public static void command(String label) {
        Displayable shown = current();
        // Only the commands of the current screen are searched. The first one with an equal label
        // is chosen and sent together with the screen shown.
        Vector commands = display().getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); i++) {
            Command command = ((CommandUI) commands.elementAt(i)).getCommand();
            if (command.getLabel().equals(label)) {
                display().commandAction(command, shown);
                sleep(400);
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + shown);
    }

    /** Whether the text has been printed on standard output since the last call to forget(). */
    public static boolean printed(String text) {
        // Waits up to TIMEOUT, because output can come from another thread.
        return within(TIMEOUT, () -> OUTPUT.indexOf(text) >= 0);
    }

    /** The URLs the MIDlet asked the phone to handle since the last call to forget(). */
    public static List<String> urls() {
        // Waits 300 ms for requests still on their way, then returns a copy that later requests do
        // not change.
        sleep(300);
        return new Vector<String>(URLS);
    }

    /** What has been printed on standard output since the last call to forget(). */
    public static String output() {
        return OUTPUT.toString();
    }

    /** How often the text has been printed since the last call to forget(). */
    public static int count(String text) {
        sleep(300);
        int count = 0;
        // Matches may overlap: searching on from at + 1 finds "aa" twice in "aaa".
        for (int at = OUTPUT.indexOf(text); at >= 0; at = OUTPUT.indexOf(text, at + 1)) {
            count++;
        }
        return count;
    }

    /** The value of a field of the screen that the user sees but no getter gives, such as a scroll offset. */
    public static Object field(Object screen, String name) {
        try {
            java.lang.reflect.Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void forget() {
        OUTPUT.setLength(0);
        URLS.clear();
    }

    /** Whether the MIDlet has ended (the phone went back to its launcher). */
    public static boolean ended() {
        // True once a different MIDlet, or none, is current in place of the one started.
        return within(TIMEOUT, () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
