/*
 * Combo-box cell editor tagged with an ASN attribute ID. Its value is the selected item cast to
 * TENameValuePair, so non-null items of any other type throw ClassCastException.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.table;

import com.huawei.nglct.otdr.appletgraph.core.util.TENameValuePair;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

public class TEComboCellEditor extends DefaultCellEditor
{
  /*- Attribute ID in ASN structure*/
  public int                     attrID;

  public TEComboCellEditor(int attrID, JComboBox combo)
  {
    super(combo);
    this.attrID = attrID;
  }

  public Object getCellEditorValue()
  {
    TENameValuePair s = (TENameValuePair) super.getCellEditorValue();
    return s;
  }

}
