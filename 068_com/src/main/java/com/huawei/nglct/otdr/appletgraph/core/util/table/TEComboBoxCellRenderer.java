/*
 * Draws a table cell as a combo box holding one item: either the cell value or, when built with an
 * editor combo box, that editor's current selection.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.table;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class TEComboBoxCellRenderer extends DefaultTableCellRenderer
{

    /**
     * One instance is reused for every cell, so it is emptied and refilled on each call.
     */
    private JComboBox rendererComboBox = new JComboBox();

    private JComboBox editorCombBox;

    /**
     * 构造函数
     */
    public TEComboBoxCellRenderer()
    {

    }

    /**
     * 构造函数
     * 
     * @param combBox JComboBox
     */
    public TEComboBoxCellRenderer(JComboBox combBox)
    {
        this();
        editorCombBox = combBox;
    }

    /**
     * getTableCellRendererComponent
     * 
     * @param table JTable
     * @param value Object
     * @param isSelected boolean
     * @param hasFocus boolean
     * @param row int
     * @param column int
     * @return Component Component
     */
    @Override
    public Component getTableCellRendererComponent(JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column)
    {
        boolean enabled = true;
        rendererComboBox.removeAllItems();

        // Without an editor, the cell's own value is shown and enablement follows only the model's
        // isCellEditable. With an editor, the editor's selection is shown and the editor must also
        // be enabled.
        if (editorCombBox == null)
        {
            enabled = table.getModel().isCellEditable(row, column);
            rendererComboBox.insertItemAt(value, 0);
        }
        else
        {
            enabled = table.getModel().isCellEditable(row, column)
                    && editorCombBox.isEnabled();
            rendererComboBox.insertItemAt(editorCombBox.getSelectedItem(), 0);
        }
        // Selecting index 0 makes the single inserted item the one displayed.
        rendererComboBox.setSelectedIndex(0);
        rendererComboBox.setEnabled(enabled);

        return rendererComboBox;
    }
}
