/*
 * Edits double values in table cells through one InmDoubleTextField. Editing copies the cell's
 * text into the field, and the value returned to the table is a String the field builds from its
 * double, not a Double.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class InmDoubleCellEditor extends InmCellEditor implements TableCellEditor
{
    /**
     * Built once per editor and returned for every cell it edits.
     */
    private InmDoubleTextField DoubleText;
    
    public InmDoubleCellEditor()
    {
        super();
        DoubleText = new InmDoubleTextField();
    }
    
    /**
     * 生成该编辑器
     * @param min double
     * @param max double
     * @param nMaxFraction int
     */
    public InmDoubleCellEditor(double min, double max, int nMaxFraction)
    {
        super();
        // Range and fraction limits go straight to the field.
        DoubleText = new InmDoubleTextField(min, max, nMaxFraction);
    }
    
    /**
     * 生成该编辑器
     * @param min double
     * @param max double
     * @param nMaxFraction int
     * @param defaultV double
     */
    public InmDoubleCellEditor(double min, double max, int nMaxFraction, double defaultV)
    {
        super();
        DoubleText = new InmDoubleTextField(min, max, nMaxFraction, defaultV);
    }

    public Component getTableCellEditorComponent(
        JTable table,
        Object value,
        boolean isSelected,
        int row,
        int column)
    {
        // A null cell clears the field rather than showing the text null; setCellEditorValue
        // follows the same rule.
        if ( value != null )
        {
        	DoubleText.setText(value.toString());
        }
        else
        {
            DoubleText.setText(null);
        }
        
        return DoubleText;
    }
    
    /**
     * 返回该编辑器中填入的double值的字符串形式
     * @return Object
     */

    public Object getCellEditorValue()
    {
        // Boxes the field's current double before passing it to getStringFromDouble.
        String value = DoubleText.getStringFromDouble(new Double(DoubleText.getValue()));
        return value;
    }
    
    /**
     * 设置编辑的value
     * @param value Object
     */
    public void setCellEditorValue(Object value)
    {
    	if ( value != null )
        {
    		DoubleText.setText(value.toString());
        }
        else
        {
        	DoubleText.setText(null);
        }
    }
}
