/*
 * Follows the message path at 240x400. It opens the first poem, taps the message button at x 91
 * and fills the number field of the form. Send must show an alert after printing the number and
 * the poem's text. Dismissing the alert returns to the form, and its Back command returns to the
 * poem.
 */
package com.torsato.sendmessage;

import static org.junit.Assert.assertTrue;

import com.torsato.general.MainMenu;
import com.torsato.readsms.DrawMessage;
import com.torsato.readsms.MainMidlet;
import com.torsato.readsms.TwistCanvas;
import com.torsato.testkit.Phone;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class SendSMSFormTest {

    @Test
    public void msgButtonOpensTheFormThatSendsThePoemAndBackReturns() {
        Phone.start(240, 400);
        Phone.await(MainMenu.class);
        MainMidlet.mMainMidlet.StartTwistCanvas();
        Phone.await(TwistCanvas.class);
        Phone.tap(120, 85);
        Phone.await(DrawMessage.class);
        Phone.tap(91, 378);
        SendSMSForm form = Phone.await(SendSMSForm.class);
        ((TextField) form.get(0)).setString("5550123");
        Phone.command("Send");
        Phone.await(Alert.class);
        // The printed text is the whole poem, ending in its newline.
        assertTrue(Phone.printed("SMS to 5550123: For All, poem 1\n"));
        Phone.command(Alert.DISMISS_COMMAND.getLabel());
        Phone.await(SendSMSForm.class);
        Phone.command("Back");
        Phone.await(DrawMessage.class);
    }
}
