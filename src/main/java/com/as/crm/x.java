package com.as.crm;

import com.as.client.asui.common.cm;
import com.as.common.messages.crm.d;
import com.as.common.messages.crm.e;
import com.as.common.messages.ev;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;

/**
 * Work assignment dialog that picks an assignee, a cycle step or closed outcome, an action date
 * and a remark, then sends them as a new e action for the chosen query. The command defaults to
 * ASSIGN_WORK and can be replaced before a(row) is called.
 */
public final class x {

    private String command = "ASSIGN_WORK";

    public static x a() {
        return new x();
    }

    public void a(final String command) {
        this.command = command;
    }

    public void a(final d row) {
        final JComboBox<String> assignee = new JComboBox<>(cm.v().c("user"));
        // row.p() must be non-null, and its assignee must be a valid index into the user list.
        assignee.setSelectedIndex(row.p().g());
        final Vector<String> cycles = new Vector<>(Arrays.asList(cm.v().c("cycle")));
        // Entry 0 is dropped, so combo position p stands for cycle id p+1, and the two closed
        // outcomes are appended after the open steps.
        cycles.remove(0);
        final int open = cycles.size();
        cycles.add(ae.a(-1));
        cycles.add(ae.a(-2));
        final JComboBox<String> cycle = new JComboBox<>(cycles);
        final JSpinner date = new JSpinner(new SpinnerDateModel());
        final JTextField remark = new JTextField(20);
        final Object[] fields = {"Assignee", assignee, "Cycle", cycle, "Action Date", date, "Remark", remark};
        if (JOptionPane.showConfirmDialog(cm.v().m(), fields, command, JOptionPane.OK_CANCEL_OPTION)
                == JOptionPane.OK_OPTION) {
            final e action = new e();
            action.assignee = assignee.getSelectedIndex();
            final int chosen = cycle.getSelectedIndex();
            // With a four-entry cycle list, open is 3: positions 0 to 2 map to ids 1 to 3,
            // position 3 maps to 3-1-3 = -1 (won) and position 4 maps to -2 (lost).
            action.cycle = chosen < open ? chosen + 1 : open - 1 - chosen;
            action.date = (Date) date.getValue();
            action.remark = remark.getText();
            // Only the action is sent; the query is identified by its id.
            cm.v().b(new ev(command, row.a(), new Vector<>(List.of(action))));
        }
    }
}
