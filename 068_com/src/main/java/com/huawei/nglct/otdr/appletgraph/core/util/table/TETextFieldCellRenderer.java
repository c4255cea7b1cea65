/*
 * Renders a table cell as a text field whose enabled state shows whether the cell can be edited.
 * Without an editor field, it shows the cell value and the model's editable flag. With an editor
 * field, it mirrors that editor's text and is enabled only if the model cell, the editor's enabled
 * state and the editor's editable state all allow editing.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;

public class TETextFieldCellRenderer extends DefaultTableCellRenderer {
    private JTextField rendererTextField = new JTextField();

    private JTextField editorTextField;

    public TETextFieldCellRenderer() {
    }

    public TETextFieldCellRenderer(JTextField editor) {
        this();
        this.editorTextField = editor;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        boolean canEdit;
        if (this.editorTextField == null) {
            this.rendererTextField.setText(value == null ? null : value
                    .toString());
            canEdit = table.getModel().isCellEditable(row, column);
        } else {
            // In this branch the cell value is ignored, so every cell drawn by this renderer shows
            // the editor's current text.
            this.rendererTextField.setText(this.editorTextField.getText());
            canEdit = ((table.getModel().isCellEditable(row, column))
                    && (this.editorTextField.isEnabled()) && (this.editorTextField
                    .isEditable()));
        }
        this.rendererTextField.setEnabled(canEdit);
        // One text field instance is reused for every cell this renderer paints.
        return this.rendererTextField;
    }
}
