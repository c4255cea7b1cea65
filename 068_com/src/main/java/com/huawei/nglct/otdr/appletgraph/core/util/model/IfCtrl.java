/*
 * Describes one table column: its display name, the TableCellEditor that edits it, the ASN
 * attribute ID it maps to, and per-column flags. The integer constants classify columns for the
 * type field. Each constructor sets only the name and editor, plus either an attribute ID or
 * combo-box items, and leaves every other field at its default.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.model;

import java.util.ArrayList;

import javax.swing.DefaultCellEditor;
import javax.swing.table.TableCellEditor;

/**
 * 用于构造列标识和列编辑器
 *
 */

public class IfCtrl
{
  // 列编辑器类型
  public static final int COMBOBOX  = 0;

  public static final int INTEGER   = 1;

  public static final int FLOAT     = 2;

  public static final int STRING    = 3;

  public static final int SLOTSTR   = 4;

  public static final int MACTEXT   = 5;

  public static final int COMBOBOXEX = 6;
  public static final int LONG      = 7;
  public static final int CHECKBOX  = 8;

  public static final int UNKNOWN_TYPE = 255;

  /*- public fields */
  public int              type      = -1;  // type of column
  public int              attrID    = -1;  // ASN OID attribute
  public String           name      = null;
  public String           identifier= null;// identifier for Column
  public TableCellEditor  editor    = null; // during edit the DefaultCellEditor for the current column
  public Object[]         itemData  = null; // store items for onscreen edit of type 0 ( combobox )
  /**
   * TETableModel.isCellEditable returns this flag directly, and setAccessRight stores its canWrite
   * argument here, so a value of true is what makes the column editable.
   */
  public boolean          bReadOnly = false; //readonly attribute
  public boolean          useAsGenAttribute = false; //use as attribute for node ?
  public boolean          bSortable = false;
  public int              filter    = -1;
  public int              position  = -1;
  public int              width     = 0;

  public IfCtrl(String name, DefaultCellEditor editor)
  {
    this.name = name;
    this.editor = editor;
  }

  public IfCtrl(String name, DefaultCellEditor editor, int id)
  {
    this.name = name;
    this.editor = editor;
    attrID = id;
  }

  public IfCtrl(String name, DefaultCellEditor editor, ArrayList ar)
  {
    this.name = name;
    this.editor = editor;
    // Copies the list into a new array, so later changes to the list are not seen; a null list
    // throws NullPointerException.
    itemData = ar.toArray();
  }
   
  public IfCtrl(String name, TableCellEditor editor)
  {
    this.name = name;
    this.editor = editor;
  }

  public IfCtrl(String name, TableCellEditor editor, int id)
  {
    this.name = name;
    this.editor = editor;
    attrID = id;
  }

  public IfCtrl(String name, TableCellEditor editor, ArrayList ar)
  {
    this.name = name;
    this.editor = editor;
    itemData = ar.toArray();
  }
   
  /**
   * Returns the display name, which is null if the constructor was given null.
   */
  public String toString()
  {
    return name;
  }
}
