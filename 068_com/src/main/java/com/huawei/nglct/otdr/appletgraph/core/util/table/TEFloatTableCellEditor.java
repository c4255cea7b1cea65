/*
 * Edits a float through one TEFloatTextField. The constructor sets the field's bounds, each edit
 * loads the cell value's string form into the field, and the committed value is read back from the
 * field as a Float.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.table;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmCellEditor;
import com.huawei.nglct.otdr.appletgraph.core.util.TEFloatTextField;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class TEFloatTableCellEditor extends InmCellEditor implements TableCellEditor
{

  protected TEFloatTextField floatText;
  /**
   * Column width applied at the start of every edit; 0 leaves the field's width unchanged.
   */
  protected int textLen = 0;

  public TEFloatTableCellEditor()
  {
    floatText = new TEFloatTextField();
  }

  public TEFloatTableCellEditor(float min, float max, int textCol)
  {
    floatText = new TEFloatTextField(min, max);
    if (textCol > 0)
    {
      floatText.setColumns(textCol);
    }
  }

  public TEFloatTableCellEditor(float min)
  {
    floatText = new TEFloatTextField(min);
  }

  public TEFloatTableCellEditor(float min, float max)
  {
    floatText = new TEFloatTextField(min, max);
  }

  /**
   * Non-positive widths are ignored, so the previous setting stays in force.
   */
  public void setTextColumn(int n)
  {
    if (n > 0)
    {
      textLen = n;
    }
  }

  public Component getTableCellEditorComponent(JTable table,
                                               Object value,
                                               boolean isSelected,
                                               int row,
                                               int column)
  {
    if (textLen > 0)
    {
      floatText.setColumns(textLen);
    }
    // The value must be non-null, since toString is called on it.
    floatText.setText(value.toString());
    return floatText;
  }

  public Object getCellEditorValue()
  {
    // Returns a new Float built from the field's getValue result.
    Float f = new Float(floatText.getValue());
    return f;
  }

  public void setCellEditorValue(Object value)
  {
    // Throws ClassCastException unless the value is a Float, and NullPointerException if it is
    // null.
    Float f = (Float) value;
    floatText.setText(f.toString());
  }

  /**
   * @param decBitlen number of decimal digits of the text field
   */
  public void setDecBitlen(int decBitlen)
  {
    floatText.setDecBitLen(decBitlen);
  }
}
