/*
 * Window listener that exits the whole program when the frame closes; the ar argument is not used.
 */
package com.as.crm;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class as extends WindowAdapter {

    public as(final ar module) {
    }

    @Override
    public void windowClosing(final WindowEvent event) {
        System.exit(0);
    }
}
