/*
 * Colours every cell in a row by the edit state held in that row's first model column. A
 * TENormalColumn in CREATE_STATE gets a darkened CREATE_COLOR background with brightened text, and
 * MODIFY_STATE gets MODIFY_COLOR. All other rows get READONLYBACKCOLOR in cells the table reports
 * as not editable, and the table background elsewhere. The colours are set on this renderer first,
 * and the DefaultTableCellRenderer call at the end then fills in the value.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * the cell renderer for the TENormalColumn
 */
public class TENormalColumnCellRenderer extends DefaultTableCellRenderer {
    /**
     * READONLYBACKCOLOR
     */
    public static final Color READONLYBACKCOLOR = new Color(204, 204, 204);

    /**
     * CREATE_COLOR
     */
    public static final Color CREATE_COLOR = Color.green;

    /**
     * MODIFY_COLOR
     */
    public static final Color MODIFY_COLOR = new Color(173, 173, 209);

    /**
     * create CellRenderer
     * 
     */
    public TENormalColumnCellRenderer(boolean bReadOnly) {
    }

    /**
     * getTable's Cell
     * 
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // The state comes from model column 0, looked up with the row index as passed in. Every
        // cell in the row therefore takes its colour from the row's first model cell, whichever
        // column is being drawn.
        Object obj = table.getModel().getValueAt(row, 0);
        if (obj instanceof TENormalColumn) {
            TENormalColumn firstCol = (TENormalColumn) obj;
            switch (firstCol.getFlag()) {
            case TENormalColumn.CREATE_STATE: // create state
                // text set forground
                super.setForeground(table.getForeground().brighter());
                // backgound set color
                super.setBackground(CREATE_COLOR.darker());
                break;
            case TENormalColumn.MODIFY_STATE: // modify state
                setBackground(MODIFY_COLOR);
                break;
            default: // unmodify
                // Rows with no create or modify flag are grey only in cells the table reports as
                // not editable.
                if (!table.isCellEditable(row, column)) // read only,uneditable
                {
                    setBackground(READONLYBACKCOLOR);
                } else {
                    setBackground(table.getBackground());
                }
                break;
            }
        } else {
            // Rows whose first cell is not a TENormalColumn get the same read-only or editable
            // background, with no state colours.
            if (!table.isCellEditable(row, column)) {
                setBackground(READONLYBACKCOLOR);
            } else {
                setBackground(table.getBackground());
            }
        }
        // DefaultTableCellRenderer keeps the colours set above as its unselected colours and
        // applies them here. A selected cell still shows the table's selection colours.
        return (super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column));
    }
}
