/*
 * Edits integer table cells with a TEIntegerTextField whose range is fixed when the editor is
 * built. When editing starts, getTableCellEditorComponent rewrites the cell value into the field's
 * text. getCellEditorValue turns the field's value back into an Integer.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.table;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmCellEditor;
import com.huawei.nglct.otdr.appletgraph.core.util.TEIntegerTextField;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class TEIntegerTableCellEditor extends InmCellEditor implements TableCellEditor {

    //整数仿真中文本框
    private TEIntegerTextField integerText;

    /**
     * Creates new instance of
     * class TEIntegerTableCellEditor.整数表格的编辑器，采用特殊的JTableCellEditor文本框（TEIntegerTextField）
     * @param min    文本框失去焦点时, 自动判断内容值是否正确的范围的MIN VALUE
     * @param max    文本框失去焦点时, 自动判断内容值是否正确的范围的MAX VALUE
     * 
     */
    public TEIntegerTableCellEditor(int min, int max) {
        integerText = new TEIntegerTextField(min, max);
    }

    public TEIntegerTableCellEditor(int min) {
        integerText = new TEIntegerTextField(min);
    }

    public TEIntegerTableCellEditor() {
        integerText = new TEIntegerTextField();
    }

    //取TableCellEditor
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
            int row, int column) {
        if (value != null) {
            try {
                // Parsing through Integer normalises the text, so "007" shows as "7". A value that
                // is not a decimal int, such as "1.5" or a number beyond Integer range, leaves the
                // field blank.
                Integer f = Integer.valueOf(value.toString());
                integerText.setText(f.toString());
            } catch (NumberFormatException ex) {
                integerText.setText("");
            }
        } else {
            integerText.setText("");
        }
        return integerText;
    }

    //取编辑后值
    public Object getCellEditorValue() {
        // The result is boxed from TEIntegerTextField.getValue, so what an empty field yields is
        // decided there.
        return new Integer(integerText.getValue());
    }

    //设置编辑值
    public void setCellEditorValue(Object value) {
        if (value != null) {
            // Unlike getTableCellEditorComponent, a non-integer value here throws
            // NumberFormatException to the caller instead of blanking the field.
            Integer f = Integer.valueOf(value.toString());
            integerText.setText(f.toString());
        } else {
            integerText.setText("");
        }
    }
}
