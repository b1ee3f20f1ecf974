/*
 * Dialog that asks for a latitude and longitude, applies them to every given sale query, and sends
 * all the rows under the configured command.
 */
package com.as.crm;

import com.as.client.asui.common.cm;
import com.as.common.messages.crm.d;
import com.as.common.messages.ev;

import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

public final class aq {

    private String command;

    public static aq a() {
        return new aq();
    }

    public void a(final String command) {
        this.command = command;
    }

    public void a(final Vector<d> rows) {
        final JTextField latitude = new JTextField(10);
        final JTextField longitude = new JTextField(10);
        final Object[] fields = {"Latitude", latitude, "Longitude", longitude};
        // The command also serves as the dialog title; set it with a(String) first, or both stay
        // null.
        if (JOptionPane.showConfirmDialog(cm.v().m(), fields, command, JOptionPane.OK_CANCEL_OPTION)
                == JOptionPane.OK_OPTION) {
            for (final d row : rows) {
                // The same text is parsed for each row. Empty or non-numeric input throws
                // NumberFormatException before anything is sent.
                row.latitude = Double.parseDouble(latitude.getText());
                row.longitude = Double.parseDouble(longitude.getText());
            }
            cm.v().b(new ev(command, 0, rows));
        }
    }
}
