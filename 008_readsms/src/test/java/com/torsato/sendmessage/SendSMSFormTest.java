/*
 * Opens BATS fact 1, reaches the message form through the bottom button at x 87, sends the fact to
 * a number and expects an alert, then dismisses it and returns to the viewer with Back.
 */
package com.torsato.sendmessage;

import static org.junit.Assert.assertTrue;

import com.torsato.readsms.DrawMessage;
import com.torsato.readsms.TwistCanvas;
import com.torsato.testkit.Phone;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class SendSMSFormTest {

    @Test
    public void msgButtonOpensTheFormThatSendsTheMessageAndBackReturns() {
        Phone.startPastThePrivacyForm(240, 320);
        Phone.await(TwistCanvas.class);
        Phone.tap(120, 85);
        Phone.await(DrawMessage.class);
        Phone.tap(87, 303);
        SendSMSForm form = Phone.await(SendSMSForm.class);
        ((TextField) form.get(0)).setString("5550123");
        Phone.command("Send");
        Phone.await(Alert.class);
        assertTrue(Phone.printed("SMS to 5550123: BATS FACTS 1\n"));
        Phone.command(Alert.DISMISS_COMMAND.getLabel());
        Phone.await(SendSMSForm.class);
        Phone.command("Back");
        Phone.await(DrawMessage.class);
    }
}
