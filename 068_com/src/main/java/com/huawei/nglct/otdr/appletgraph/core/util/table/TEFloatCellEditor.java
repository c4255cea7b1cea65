/*
 * Text-field cell editor for a float attribute, tagged with its ASN attribute ID. Its value is the
 * field's text cast to String, not a number.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.table;

import com.huawei.nglct.otdr.appletgraph.core.util.TEFloatTextField;

import javax.swing.DefaultCellEditor;

public class TEFloatCellEditor extends DefaultCellEditor
{
  /*- Attribute ID in ASN structure*/
  public int        attrID;

  public TEFloatCellEditor(int attrID, TEFloatTextField textField)
  {
    super(textField);
    this.attrID = attrID;
  }

  public Object getCellEditorValue()
  {
    String s = (String) super.getCellEditorValue();
    return s;
  }

}
