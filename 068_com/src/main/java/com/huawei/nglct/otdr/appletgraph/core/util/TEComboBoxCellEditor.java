/*
 * Supplies a JTable cell editor whose editable combo box edits through the integer text field of a
 * TEIntegerComboBoxEditor bounded by the given min and max. A cell value enters through
 * getTableCellEditorComponent as text and leaves through getCellEditorValue as an Integer, or as
 * "" when acceptNull is set and the field is blank; the other methods forward item and selection
 * calls to the combo box.
 */
package com.huawei.nglct.otdr.appletgraph.core.util;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmIntegerTextField;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

/**
 * Need a editable combo box that 
 * accepts only integer value in its edit area....
 * <p>
 */
public class TEComboBoxCellEditor extends DefaultCellEditor
{
    // Whether an empty editor yields "" instead of an integer value
    private boolean acceptNull = false;

    /**
     * The value and editor-component methods cast the combo's editor to TEIntegerComboBoxEditor,
     * so a combo passed here must already use that editor or they throw ClassCastException.
     */
    public TEComboBoxCellEditor(JComboBox comboBox) {
        super(comboBox);
    }

    public TEComboBoxCellEditor(int min, int max) {
        super(new JComboBox() {
            // Index -1, which JComboBox uses to clear the selection, does nothing here, so the
            // current selection stays; any other index outside 0..size-1 throws.
            public void setSelectedIndex(int anIndex) {
                int size = dataModel.getSize();
                if( anIndex == -1 )
                	anIndex = -1;
                else if ( anIndex < -1 || anIndex >= size ) {
                    throw new 
                    IllegalArgumentException("setSelectedIndex: "+anIndex+" out of bounds");
                } else {
                    setSelectedItem(dataModel.getElementAt(anIndex));
                }
            }
        });

        JComboBox jcb = (JComboBox)editorComponent;
        jcb.setEditable(true);
        jcb.setEditor(new TEIntegerComboBoxEditor(min, max));
    }
    
    /**
     * Builds the same combo as the two-bound constructor; acceptNull only changes what
     * getCellEditorValue returns for a blank field.
     */
    public TEComboBoxCellEditor(int min, int max, boolean acceptNull) {
        super(new JComboBox() {
            public void setSelectedIndex(int anIndex) {
                int size = dataModel.getSize();
                if( anIndex == -1 )
                	return;
                else if ( anIndex < -1 || anIndex >= size ) {
                    throw new 
                    IllegalArgumentException("setSelectedIndex: "+anIndex+" out of bounds");
                } else {
                    setSelectedItem(dataModel.getElementAt(anIndex));
                }
            }
        });

        this.acceptNull = acceptNull;
    
        JComboBox jcb = (JComboBox)editorComponent;
        jcb.setEditable(true);
        jcb.setEditor(new TEIntegerComboBoxEditor(min, max));
    }
    
    public void addItem(Object item)
    {
        JComboBox jcb = (JComboBox)editorComponent;
        jcb.addItem(item);
    }

    public Object getCellEditorValue()
    {
        JComboBox jcb = (JComboBox)editorComponent;
        TEIntegerComboBoxEditor jcbEditor = 
            (TEIntegerComboBoxEditor)jcb.getEditor();
        InmIntegerTextField editor = (InmIntegerTextField)jcbEditor.getEditor();

        // A blank field still yields an Integer from getValue unless acceptNull is true; with
        // acceptNull true, text "" gives "" and text "12" gives Integer 12.
        if( (editor.getText() != null && !editor.getText().equals("")) || 
        	!this.acceptNull )
            return new Integer(editor.getValue());
        else
            return "";
    }
    
    public void setCellEditorValue(Object value)
    {
        JComboBox jcb = (JComboBox)editorComponent;
        TEIntegerComboBoxEditor jcbEditor = 
            (TEIntegerComboBoxEditor)jcb.getEditor();
        InmIntegerTextField editor = (InmIntegerTextField)jcbEditor.getEditor();

        if( value != null ){
        	// Unlike getTableCellEditorComponent, a value whose text is not an integer, such as
        	// "1.5", raises NumberFormatException here instead of blanking the field.
        	Integer f = Integer.valueOf( value.toString() );
        	editor.setText(f.toString());
        }
        else{
            editor.setText("");
        }
    }

    public Component getTableCellEditorComponent(JTable table, Object value, 
                                                 boolean isSelected, 
                                                 int row, int column)
    {

        JComboBox jcb = (JComboBox)editorComponent;
        TEIntegerComboBoxEditor jcbEditor = 
            (TEIntegerComboBoxEditor)jcb.getEditor();
        InmIntegerTextField editor = (InmIntegerTextField)jcbEditor.getEditor();
        
        // Passing through Integer normalises the text, so "007" shows as 7; the table, selection,
        // row and column arguments are not used.
        if( value != null ){
        	// Values that are not integers leave the editor empty
        	try{
	        	Integer f = Integer.valueOf( value.toString() );
	        	editor.setText(f.toString());
        	}
        	catch(NumberFormatException ex)
        	{
        		  editor.setText("");
        	}
        }
        else{
            editor.setText("");
        }

        return jcb;
    }

    public void setSelectedItem(Object anObject)
    {
        JComboBox jcb = (JComboBox)editorComponent;
        jcb.setSelectedItem(anObject);
    }
    
    public void removeAllItems()
    {
        JComboBox jcb = (JComboBox)editorComponent;
        // Cancelling first ends any edit in progress without committing its text, before the items
        // behind it are removed.
        this.cancelCellEditing();
        jcb.removeAllItems();
    }
}
