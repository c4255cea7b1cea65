package com.huawei.nglct.otdr.appletgraph.core.util.table;

import javax.swing.DefaultCellEditor;

/**
 * Title: TELongCellEditor
 * Description: cell editor that returns the value of its TELongTextField as a string
 */
public class TELongCellEditor extends DefaultCellEditor {
    /**
     * attrID
     */
    public int attrID;

    /**
     *  textField
     */
    public TELongTextField textField = null;

    /**
     * The default constructor
     * 
     */
    public TELongCellEditor(int _attrID, TELongTextField textField) {
        super(textField);
        attrID = _attrID;
        this.textField = textField;
    }

    /**
     * getCellEditorValue
     * 
     * @return a object
     */
    public Object getCellEditorValue() {
        // An empty field counts as an empty value only when the field accepts null; otherwise
        // getValue turns empty text into the field minimum.
        if (textField.getAcceptNull() && textField.getText().equals("")) {
            return "";
        }
        long s = textField.getValue();

        // The value goes back as a String, not a Long, so the table model receives text.
        return String.valueOf(s);
    }
}
