package com.huawei.nglct.otdr.appletgraph.core.util.table;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Cell editor that hands editing to a TETextButtonPanel and ends the edit when the panel reports a
 * selection.
 */
public class TETextButtonCellEditor extends AbstractCellEditor implements TableCellEditor,
        ActionListener {

    // Instance Variables
    private TETextButtonPanel editorComp;

    /**
     * The number of clicks needed to start editing.
     */
    protected int clickCountToStart = 1;

    public TETextButtonCellEditor(TETextButtonPanel textBtnPnl) {

        editorComp = textBtnPnl;

        // Registers this editor as the panel's select listener, so panel actions reach
        // actionPerformed.
        editorComp.addSelectListener(this);
    }

    public Object getCellEditorValue() {
        return editorComp.getValue();
    }

    public Component getTableCellEditorComponent(JTable table, Object value,
            boolean isSelected, int row, int column) {
    	editorComp.setValue(value);
    	return editorComp;
    }
    
    /**
     * A null event cancels the edit and any other event commits it; both notify the table's editor
     * listeners.
     */
    public void actionPerformed(ActionEvent e) {
        if(e==null)
        {
        	cancelCellEditing();
        }else
        {
        	stopCellEditing();
        }
    }

    // 获取编辑器组件
    public Component getEditorComponent() {
        return editorComp;
    }

    /**
     * Returns whether editing may start: mouse events need at least clickCountToStart clicks,
     * other events always start editing.
     * 
     * @param anEvent
     *            the event that may start editing
     * @return true if editing can start
     */
    public boolean isCellEditable(EventObject anEvent) {
        // Mouse events must reach the click threshold; keyboard and programmatic starts are always
        // allowed.
        if (anEvent instanceof MouseEvent) {
            return ((MouseEvent) anEvent).getClickCount() >= clickCountToStart;
        }
        return true;
    }

    /**
     * Specifies the number of clicks needed to start editing.
     * 
     * @param count
     *            an int specifying the number of clicks needed to start editing
     * @see #getClickCountToStart
     */
    public void setClickCountToStart(int count) {
        clickCountToStart = count;
    }

    /**
     * Returns the number of clicks needed to start editing.
     * 
     * @return int the number of clicks needed to start editing
     */
    public int getClickCountToStart() {
        return clickCountToStart;
    }

}
