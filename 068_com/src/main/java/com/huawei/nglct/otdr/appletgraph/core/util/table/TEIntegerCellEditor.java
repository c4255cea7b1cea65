/*
 * An editor for table cells that uses an InmIntegerTextField and stores a caller-given attribute
 * id in attrID.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.table;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmIntegerTextField;

import javax.swing.DefaultCellEditor;

public class TEIntegerCellEditor extends DefaultCellEditor {
    /**
     * attrID
     */
    public int attrID;

    /**
     * TEIntegerCellEditor constructor
     * 
     */
    public TEIntegerCellEditor(int _attrID, InmIntegerTextField textField) {
        super(textField);
        attrID = _attrID;
    }

    /**
     * CellEditorValue
     */
    public Object getCellEditorValue() {
        // The editor is built on a text field, so the inherited value is the field's text. It is
        // returned as a String, not parsed into a number.
        String s = (String) super.getCellEditorValue();
        return s;
    }
}
