/*
 * A table-cell widget that pairs a read-only text field showing a value with a "..." button that
 * asks a TETextButtonSelectAction for a new value. When the action returns a non-null value, the
 * panel stores and displays it, then notifies its select listeners with an ActionEvent. When the
 * action returns null, the listeners are notified with a null event instead, so they must handle
 * null.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.table;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmButton;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class TETextButtonPanel extends JPanel {
    private static final Color disableColor = new Color(204, 204, 204);

    /**
     * This is the default background of a fresh JTextField, read once when the class loads; the
     * text field goes back to it when re-enabled.
     */
    private static final Color enableColor = new JTextField().getBackground();

    private List listeners = new ArrayList();

    /**
     * The override swaps the background on each enable change, so a disabled field shows the grey
     * 204,204,204 fill.
     */
    private JTextField text = new JTextField() {
        public void setEnabled(boolean flag) {
            super.setEnabled(flag);
            if (flag)
                setBackground(enableColor);
            else
                setBackground(disableColor);
        }
    };

    private InmButton selectBtn = new InmButton("...");

    private Object value = null;

    public TETextButtonPanel(final TETextButtonSelectAction action) {
        uiInit();
        selectBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The selector's result decides which notification path runs: stored and
                // announced, or announced as null.
                Object valueTmp = action.doSelect();
                if (valueTmp == null) {
                    fireObjectSelected(null);
                } else {
                    setValue(valueTmp);
                    fireObjectSelected(new ActionEvent(TETextButtonPanel.this,
                            0, ""));
                }
            }
        });
    }

    private void uiInit() {
        text.setEditable(false);
        setLayout(new GridBagLayout());
        // The text field has weightx 1.0 and takes all spare width, while the button has weightx 0
        // and keeps its preferred width, stretching only vertically.
        add(text, new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));
        add(selectBtn, new GridBagConstraints(1, 0, 1, 1, 0.0D, 1.0D,
                GridBagConstraints.EAST, GridBagConstraints.VERTICAL,
                new Insets(0, 0, 0, 0), 0, 0));
    }

    public Object getValue() {
        return this.value;
    }

    public void setValue(Object obj) {
        this.value = obj;
        // A null value displays as an empty string.
        this.text.setText(obj == null ? "" : obj.toString());
    }

    public void addSelectListener(ActionListener lis) {
        this.listeners.add(lis);
    }

    /**
     * Listeners are called in the order they were added, and each receives the same event object,
     * which may be null.
     */
    public void fireObjectSelected(ActionEvent action) {
        Iterator iter = this.listeners.iterator();
        while (iter.hasNext())
            ((ActionListener) iter.next()).actionPerformed(action);
    }

    public JTextField getTextField() {
        return this.text;
    }

    public void setButtonEnable(boolean isEnable) {
        this.text.setEnabled(isEnable);
        this.selectBtn.setEnabled(isEnable);
    }

    /**
     * This changes only the text field; typing never updates value, which changes only through
     * setValue.
     */
    public void setEditable(boolean isEditable) {
        this.text.setEditable(isEditable);
    }
}
