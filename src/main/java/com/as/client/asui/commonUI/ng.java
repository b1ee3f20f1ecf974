/*
 * Main CRM frame: a date-range bar that asks the server for the sale query report, above a tab
 * pane for report views. The button only sends the request through dn; results appear when a
 * caller later passes a view to a(title, view).
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.az;
import com.as.common.messages.ev;
import com.as.interfaces.dn;

import java.awt.BorderLayout;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SpinnerDateModel;

public final class ng extends JFrame {

    private final JTabbedPane tabs = new JTabbedPane();

    public ng(final dn client) {
        super("CRM");
        final JSpinner from = new JSpinner(new SpinnerDateModel());
        final JSpinner to = new JSpinner(new SpinnerDateModel());
        from.setEditor(new JSpinner.DateEditor(from, "dd-MM-yyyy"));
        to.setEditor(new JSpinner.DateEditor(to, "dd-MM-yyyy"));
        final JButton report = new JButton("Sale Query Report");
        report.addActionListener(event -> {
            // Built with id 0 and no rows; the spinner dates are then attached as the range.
            final ev request = new ev("GET_SALE_QUERY_REPORT", 0, null);
            request.from = (Date) from.getValue();
            request.to = (Date) to.getValue();
            client.a(request);
        });
        final JPanel period = new JPanel();
        period.add(new JLabel("From"));
        period.add(from);
        period.add(new JLabel("To"));
        period.add(to);
        period.add(report);
        add(period, BorderLayout.NORTH);
        add(tabs);
        setSize(1100, 600);
    }

    public void a(final String title, final az view) {
        // Views are matched by identity, so reusing an az instance retitles its existing tab
        // instead of adding a second one.
        final int index = tabs.indexOfComponent(view);
        if (index < 0) {
            tabs.addTab(title, view);
        } else {
            tabs.setTitleAt(index, title);
        }
        // Brings the added or updated view to the front.
        tabs.setSelectedComponent(view);
    }
}
