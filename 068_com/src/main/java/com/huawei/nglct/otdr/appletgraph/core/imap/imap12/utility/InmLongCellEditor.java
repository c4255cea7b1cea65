/*
 * Table cell editor that edits through one InmLongTextField. Loading a cell shows its value as a
 * long, or blank text when the value is null or not a number, and the edited value is read back
 * through the field's getValue.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class InmLongCellEditor extends InmCellEditor implements TableCellEditor {
    protected InmLongTextField longText;

    public InmLongCellEditor(InmLongTextField iTextField) {
        longText = iTextField;
    }

    public InmLongCellEditor(long min, long max) {
        longText = new InmLongTextField(min, max);
    }

    public InmLongCellEditor(long min) {
        longText = new InmLongTextField(min);
    }

    public InmLongCellEditor() {
        longText = new InmLongTextField();
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {

        if (value != null) {
            try {
                // Going through Long normalises the text; for example, "007" is shown as "7".
                Long f = Long.valueOf(value.toString());
                longText.setText(f.toString());
            } catch (NumberFormatException ex) {
                longText.setText("");
            }
        } else {
            longText.setText("");
        }
        return longText;
    }

    /**
     * The number comes from the field's getValue and is boxed as a Long.
     */
    public Object getCellEditorValue() {
        return new Long(longText.getValue());
    }

    public void setCellEditorValue(Object value) {
        // Unlike getTableCellEditorComponent, a non-numeric value here throws
        // NumberFormatException to the caller.
        if (value != null) {
            Long f = Long.valueOf(value.toString());
            longText.setText(f.toString());
        } else {
            longText.setText("");
        }
    }

    public void setRange(long min, long max) {
        longText.setRange(min, max);
    }
}
