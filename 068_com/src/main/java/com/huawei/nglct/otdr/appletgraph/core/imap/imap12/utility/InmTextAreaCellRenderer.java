/*
 * Table cell renderer that draws a cell's text as word-wrapped lines. One instance is reused for
 * every cell, so each call resets the text and colours.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a cell as wrapped, multi-line text.
 */
public class InmTextAreaCellRenderer extends JTextArea implements TableCellRenderer
{
    private static final long serialVersionUID = 1L;

    public InmTextAreaCellRenderer()
    {
        setLineWrap(true);
        setWrapStyleWord(true);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
        boolean hasFocus, int row, int column)
    {
        // A null value shows as empty text rather than the word "null".
        setText(null == value ? "" : value.toString());
        // Colours are set on every call so the shared instance does not carry the previous cell's
        // selection look.
        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
        return this;
    }
}
