/*
 * Panel placing a title, a hidden filter checkbox and Add and Refresh buttons above an ay table.
 * Each control forwards to the table's model, which must be an aw.
 */
package com.as.client.asui.common;

import com.as.interfaces.UiFiles.aw;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public final class az extends JPanel {

    private final JLabel title = new JLabel();
    private final JCheckBox filter = new JCheckBox();
    private final ay table = new ay();

    public az() {
        super(new BorderLayout());
        final JButton add = new JButton("Add");
        final JButton refresh = new JButton("Refresh");
        // Stays hidden until a caller shows it through b().
        filter.setVisible(false);
        // The cast runs at click time, so an aw model must already be set on the table through
        // a(dg) before any control is used.
        filter.addActionListener(event -> ((aw) table.model).a(filter.isSelected()));
        add.addActionListener(event -> ((aw) table.model).getAddBtnAction());
        refresh.addActionListener(event -> ((aw) table.model).refreshTable());
        final JPanel top = new JPanel();
        top.add(title);
        top.add(filter);
        top.add(add);
        top.add(refresh);
        add(top, BorderLayout.NORTH);
        add(table);
    }

    public void b(final String text) {
        title.setText(text);
    }

    public JCheckBox b() {
        return filter;
    }

    public ay e() {
        return table;
    }
}
