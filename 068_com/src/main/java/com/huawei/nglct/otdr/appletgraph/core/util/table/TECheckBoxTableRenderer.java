/*
 * Renders a cell as a centred check box. It is ticked when the value's text parses as true,
 * ignoring case, so Boolean.TRUE and "TRUE" tick it, while null or any other text does not.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.table;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a Boolean cell (or the text "true") as a check box.
 */
public class TECheckBoxTableRenderer extends JCheckBox implements TableCellRenderer
{
    private static final long serialVersionUID = 1L;

    public TECheckBoxTableRenderer()
    {
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
        boolean hasFocus, int row, int column)
    {
        setSelected(null != value && Boolean.parseBoolean(value.toString()));
        // Only the background follows the selection state; the foreground is left unchanged.
        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        return this;
    }
}
