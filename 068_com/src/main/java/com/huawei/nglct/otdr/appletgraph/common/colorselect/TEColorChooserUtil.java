/*
 * Opens the color selection dialog for a component and reports the color picked in it. The dialog
 * is held in a static field, so getColor on any instance reads from the dialog most recently
 * created by createDialog. getColor returns null before any dialog exists or while nothing is
 * selected.
 */
package com.huawei.nglct.otdr.appletgraph.common.colorselect;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmScreenToolKit;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class TEColorChooserUtil {

    private static TEColorSelectedDlg dlg = null;

    /**
     * 创建ColorChooser GUI
     * 
     * @param c
     * @param title
     * @param modal
     * @param okListener
     * @return
     * @throws HeadlessException
     */
    public static JDialog createDialog(Component c, String title, boolean modal, ActionListener okListener)
        throws HeadlessException {

        // JOptionPane.getFrameForComponent falls back to a shared root frame when c is null or has
        // no frame ancestor; the dialog is then centered on the screen rather than over c.
        Frame frame = JOptionPane.getFrameForComponent(c);
        dlg = new TEColorSelectedDlg(frame, title, modal, okListener);
        InmScreenToolKit.centerLocateToScreen(dlg);
        return dlg;
    }

    public Color getColor() {
        if (null == dlg) {
            return null;
        }
        return dlg.getColor();
    }
}
