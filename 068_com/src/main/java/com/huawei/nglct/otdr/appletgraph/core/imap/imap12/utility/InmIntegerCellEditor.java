/*
 * A JTable cell editor that edits integers through an InmIntegerTextField; the min/max and
 * min-only constructors build that field with the given bounds.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class InmIntegerCellEditor extends InmCellEditor 
	implements TableCellEditor
{

  protected InmIntegerTextField integerText;

  public InmIntegerCellEditor(InmIntegerTextField iTextField)
  {
    integerText = iTextField;
  }

  public InmIntegerCellEditor(int min , int max)
  {
	integerText = new InmIntegerTextField(min,max);
  } 
  
  public InmIntegerCellEditor(int min)
  {
	 integerText = new InmIntegerTextField(min);
  }  
  
	public InmIntegerCellEditor() {
		integerText = new InmIntegerTextField();
	}
  
  public Component getTableCellEditorComponent(JTable table, Object value,
											   boolean isSelected,
											   int row, int column)
  {
    
    if(value != null)
    {
      try
      {
        // A value whose text is not a plain integer, such as "3.5", shows as an empty field
        // instead of failing.
        Integer f = Integer.valueOf(value.toString());

        integerText.setText(f.toString());
      }
      catch(NumberFormatException ex)
      {
        integerText.setText("");
      }
    }
    else
    {
      integerText.setText("");
    }
    return(integerText);
  }

  public Object getCellEditorValue()
  {
    // The result comes from the text field's getValue, not from parsing the text here.
    return( new Integer( integerText.getValue() ));
  }

  /**
   * 设置数据.
   * @param value Object 数据
   */
  public void setCellEditorValue(Object value)
  {
    if(value != null)
    {
        // Unlike the method above, a non-integer value is not caught here, so the
        // NumberFormatException reaches the caller.
        Integer f = Integer.valueOf(value.toString   ());
        
        integerText.setText(f.toString());
    }
    else
    {
      integerText.setText("");
    }
  }
}
