/*
 * Sale query entry dialog. Its combo boxes are filled from master lists, and their selected
 * indexes are stored directly as the query's ids, so list order and stored ids must stay aligned.
 * a() creates and shows the dialog, and a(row, modify) then fills it, keeping the row id only when
 * modifying. Save builds a fresh d with a new action, sends it as SAVE_SALE_QUERY and closes the
 * dialog.
 */
package com.as.crm;

import com.as.client.asui.common.cm;
import com.as.common.messages.crm.d;
import com.as.common.messages.crm.e;
import com.as.common.messages.ev;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class n extends JDialog {

    private final JTextField name = new JTextField(20);
    private final JTextField mobile = new JTextField();
    private final JTextField email = new JTextField();
    private final JComboBox<String> city = new JComboBox<>(cm.v().c("city"));
    private final JComboBox<String> state = new JComboBox<>(cm.v().c("state"));
    private final JComboBox<String> country = new JComboBox<>(cm.v().c("country"));
    private final JTextField address = new JTextField();
    private final JTextField notes = new JTextField();
    private final JComboBox<String> referrer = new JComboBox<>(cm.v().c("referrer"));
    private final JComboBox<String> assignee = new JComboBox<>(cm.v().c("user"));
    private final JTextField remark = new JTextField();
    private long id;

    private n() {
        // The cast requires cm's window to be a Frame, or null, when the dialog is built.
        super((Frame) cm.v().m(), "Sale Query");
        final String[] labels = {"Name", "Mobile", "Email", "City", "State", "Country", "Address", "Notes",
            "Referred By", "Assignee", "Remark"};
        final JComponent[] fields = {name, mobile, email, city, state, country, address, notes, referrer, assignee,
            remark};
        final JPanel form = new JPanel(new GridLayout(0, 2));
        // Labels and fields are paired by position, so both arrays must keep the same order and
        // length.
        for (int i = 0; i < fields.length; i++) {
            form.add(new JLabel(labels[i]));
            form.add(fields[i]);
        }
        final JButton save = new JButton("Save");
        save.addActionListener(event -> save());
        // A JDialog content pane uses BorderLayout, so the form fills the centre and Save sits
        // below it.
        add(form);
        add(save, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(getOwner());
    }

    public static n a() {
        final n form = new n();
        // The dialog is modeless by default, so this returns at once and callers fill it
        // afterwards with a(row, modify).
        form.setVisible(true);
        return form;
    }

    public void a(final d row, final boolean modify) {
        // With modify false, the fields are copied but saving sends id 0, as for a new query.
        id = modify ? row.a() : 0;
        name.setText(row.h());
        mobile.setText(row.i());
        email.setText(row.l());
        // setSelectedIndex throws IllegalArgumentException for an index outside the list, so
        // stored ids must fall within the master list sizes.
        city.setSelectedIndex(row.hH_());
        state.setSelectedIndex(row.c());
        country.setSelectedIndex(row.d());
        address.setText(row.k());
        notes.setText(row.j());
        referrer.setSelectedIndex(row.e());
        // row.p() must be non-null here.
        assignee.setSelectedIndex(row.p().g());
        remark.setText(row.p().i());
    }

    private void save() {
        final d query = new d();
        query.id = id;
        query.name = name.getText();
        query.mobile = mobile.getText();
        query.email = email.getText();
        // A fresh form starts at index 0, since a non-empty combo box selects its first item.
        query.city = city.getSelectedIndex();
        query.state = state.getSelectedIndex();
        query.country = country.getSelectedIndex();
        query.address = address.getText();
        query.notes = notes.getText();
        query.referrer = referrer.getSelectedIndex();
        // Only the assignee and remark are set on the new action; its date, time and cycle keep
        // their defaults of null and 0.
        query.action = new e();
        query.action.assignee = assignee.getSelectedIndex();
        query.action.remark = remark.getText();
        // Records the local OS login name as the creator.
        query.startedBy = System.getProperty("user.name");
        cm.v().b(new ev("SAVE_SALE_QUERY", 0, new Vector<>(List.of(query))));
        // Closes right after sending, without waiting for a reply.
        dispose();
    }
}
