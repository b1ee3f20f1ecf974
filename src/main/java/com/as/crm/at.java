/*
 * Prompts for a person name, prefilled with the query's name, and sends it as a new bz row against
 * the query's id.
 */
package com.as.crm;

import com.as.client.asui.common.cm;
import com.as.common.messages.bz;
import com.as.common.messages.crm.d;
import com.as.common.messages.ev;

import java.awt.Component;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;

public final class at {

    private String command;
    private Component parent;

    public static at a() {
        return new at();
    }

    public void a(final String command, final Component parent) {
        this.command = command;
        this.parent = parent;
    }

    public void a(final d row) {
        final String name = JOptionPane.showInputDialog(parent, "Person Name", row.h());
        // Cancel returns null and sends nothing; an empty name is still sent.
        if (name != null) {
            final bz person = new bz();
            person.name = name;
            // The command must first be set through a(String, Component).
            cm.v().b(new ev(command, row.a(), new Vector<>(List.of(person))));
        }
    }
}
