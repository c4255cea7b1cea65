package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * The graph's message and confirm dialogs: JOptionPane's, plus the window lookup of a component.
 */
public class InmOptionPane extends JOptionPane
{
    private static final long serialVersionUID = 1L;

    /**
     * Title of hint dialogs.
     */
    public static final String HINT_TXT_TITLE = "Hint";

    /**
     * A yes/no/cancel confirm dialog centred on the screen.
     *
     * @return the option chosen
     */
    public static int showConfirmDialog(Object message)
    {
        // A null parent makes JOptionPane centre the dialog on the screen and use a default frame.
        return showConfirmDialog(null, message);
    }

    /**
     * @param component a component, may be null
     * @return the window holding the component, null when it has none
     */
    public static Window getWindowForComponent(Component component)
    {
        // A Window is returned as itself; the ancestor lookup is only for other components.
        if (null == component || component instanceof Window)
        {
            return (Window) component;
        }
        return SwingUtilities.getWindowAncestor(component);
    }
}
