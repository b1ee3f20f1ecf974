/*
 * Static helpers that show modal message dialogs over the given parent: a shows information and c
 * shows an error.
 */
package com.as.client.asui.common;

import java.awt.Component;

import javax.swing.JOptionPane;

public final class l {

    public static void a(final Component parent, final String text) {
        JOptionPane.showMessageDialog(parent, text, "Information", JOptionPane.INFORMATION_MESSAGE);
    }

    public static void c(final Component parent, final String text) {
        JOptionPane.showMessageDialog(parent, text, "Error", JOptionPane.ERROR_MESSAGE);
    }
}
