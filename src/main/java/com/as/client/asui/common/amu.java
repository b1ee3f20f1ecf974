/*
 * Singleton that fills a popup with items named by the master list "menu.<number>", each item
 * wired to the same listener.
 */
package com.as.client.asui.common;

import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public final class amu {

    private static final amu INSTANCE = new amu();

    public static amu a() {
        return INSTANCE;
    }

    public void a(final int menu, final JPopupMenu popup, final ActionListener listener) {
        final String[] commands = cm.v().c("menu." + menu);
        for (int i = 0; i < commands.length; i++) {
            final JMenuItem item = new JMenuItem(commands[i]);
            item.addActionListener(listener);
            // Inserting at index i puts the new items first, in list order, ahead of any entries
            // already in the popup.
            popup.insert(item, i);
        }
    }
}
