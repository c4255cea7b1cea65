package com.huawei.nglct.otdr.appletgraph.core.util.table;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * the celleditor for the TENormalColumn
 */
public class TENormalColumnCellEditor extends DefaultCellEditor implements TableCellEditor {
    /**
     * editor
     */
    private TableCellEditor editor = null;

    /**
     * create a cell editor that delegates to the given editor
     * 
     * @param editor
     *            the wrapped editor
     */
    public TENormalColumnCellEditor(TableCellEditor editor) {
        // The text field only satisfies the superclass constructor; all editing goes through the
        // wrapped editor.
        super(new JTextField());
        this.editor = editor;
    }

    /**
     * get the cell value
     * 
     * @return cell Value
     */
    public Object getCellEditorValue() {
        // The result always has NORMAL_STATE, so any created or modified flag on the old cell is
        // not carried over by the editor.
        return new TENormalColumn(editor.getCellEditorValue());
    }

    /**
     * get table 's cell editor component
     * 
     * @param table
     *            table
     * @param value
     *            value of table
     * @param isSelected
     *            whether editor is selected
     * @param row
     *            row number
     * @param column
     *            column number
     * @return cell editor
     */
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
            int row, int column) {
        // A cell whose value is not a TENormalColumn throws ClassCastException; a null value
        // throws NullPointerException.
        return editor.getTableCellEditorComponent(table, ((TENormalColumn) value).getValue(),
                isSelected, row, column);
    }
}
