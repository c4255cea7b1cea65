package com.huawei.nglct.otdr.appletgraph.core.util.model;

import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmFileDescObject;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.sortTable.SortableTableModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultCellEditor;

public class TETableModel extends SortableTableModel
{
  /*- public fields*/
  public ArrayList allColList = new ArrayList();

  /*- protected fields */
  protected ArrayList changedRows = new ArrayList();
  
  // Removing a table row index here also drops the matching changed model row
  private ArrayList changedTableRows = new ArrayList()
  {
      // Removing an Integer first drops that table row from changedRows and shifts the entries
      // above it. remove(int index) is a different overload and skips this step.
      public boolean remove(Object o)
      {
          if(o instanceof Integer)
          {
              int tableRow = (Integer)o;
              deleteTableModelRow(tableRow);
          }          
          return super.remove(o);
      }
  };
  
  /**
   * Rebuilds the list on every call, mapping each changed model row to its current table row so
   * the result follows the current sort. Every call returns the same list instance, cleared and
   * refilled.
   */
  public ArrayList getChangedRows()
  {
      changedTableRows.clear();
      
      int size = changedRows.size();
      for(int i = 0; i < size; i++)
      {
          Integer modelRow = (Integer)changedRows.get(i);
          int row = convertModelRowIndexToTable(modelRow);
          Integer tableRow = Integer.valueOf(String.valueOf(row));
          changedTableRows.add(tableRow);
      }
      
      return changedTableRows;
  }

  public TETableModel()
  {
    super();
  }

  public TETableModel(Object[] editColNames, int editRowCount)
  {
    super(editColNames, editRowCount);
  }

  /**
   * Returns whether the column of the cell is writable.
   * 
   * @param row
   *            the row whose value is to be queried
   * @param col
   *            the column whose value is to be queried
   * @return true if the column is writable
   * @see #setValueAt
   */
  public boolean isCellEditable(int row, int col)
  {
    // 可写为true
    return getColumnIdentifiers(col).bReadOnly;
  }

  /**
   * Returns false without parsing when file is null or paramName is empty. A null paramName throws
   * NullPointerException.
   */
  public boolean initCellEditor(InmFileDescObject file, String paramName)
  {
    if ((file == null) || (paramName.equals("")))
    {
      return false;
    }

    TEModelUtility.parseINI(paramName, allColList, file);
    // The columns get a copy of allColList, so later additions to allColList do not change the
    // columns shown. Column indices follow the order of allColList at this moment.
    Vector temp = new Vector(allColList);
    setColumnIdentifiers(temp);
    return true;
  }

  /**
   * Get column identifier (1st row : column header) for the table. 1 columnidentifier per column
   * 
   * @param col
   *            - column index to get column identifier from. The column index in the table, and the index stored in
   *            columnIdentifiers matches one by one.
   */
  public IfCtrl getColumnIdentifiers(int col)
  {
    // Throws ArrayIndexOutOfBoundsException when col is out of range. Throws ClassCastException
    // when the identifiers are not IfCtrl objects.
    return (IfCtrl) columnIdentifiers.elementAt(col);
  }

  /*------------------------------------------------------------*/
  /** Gets the first cell editor having a given attribute ID */
  /*------------------------------------------------------------*/
  public IfCtrl getIfCtrl(int attrID)
  {
    // Scans allColList, not only the shown columns, and returns the first match or null.
    IfCtrl ifCtrl = null;
    Iterator it = allColList.iterator();
    while (it.hasNext())
    {
      ifCtrl = (IfCtrl) it.next();
      if (ifCtrl.attrID == attrID)
      {
        return ifCtrl;
      }
    }
    return null;
  }

  /**
   * Sets the cell editor.
   * 
   * @param columnIndex
   *            the column index of editor
   * @param cellEditor
   *            the cell editor
   */
  public void setCellEditor(int columnIndex, DefaultCellEditor cellEditor)
  {
    IfCtrl temp = (IfCtrl) columnIdentifiers.elementAt(columnIndex);
    temp.editor = cellEditor;
  }

  /**
   * Sets the column access right.
   */
  public void setAccessRight(int columnIndex, boolean canWrite)
  {
    IfCtrl temp = (IfCtrl) columnIdentifiers.elementAt(columnIndex);
    temp.bReadOnly = canWrite;
  }


  /**
   * Sets the value in the cell at <code>column</code> and <code>row</code> to <code>aValue</code>.
   * 
   * @param aValue
   *            the new value
   * @param row
   *            the row whose value is to be changed
   * @param column
   *            the column whose value is to be changed
   */
  public void setValueAt(Object aValue, int row, int column)
  {
    /*- Copy data values into dataVector */
    try
    {
      // A failed write is only logged; the row is still recorded as changed below.
      super.setValueAt(aValue, row, column);
    }
    catch (Exception ex)
    {
      TEAppletLogMgr.error("TETableModel.setValueAt() fail!", ex);
    }

    // The row is stored as a model index so the entry survives re-sorting. getChangedRows maps it
    // back to a table index.
    int modelRow = convertTableRowIndexToModel(row);
    if (!changedRows.contains(Integer.valueOf(String.valueOf(modelRow))))
    {
      changedRows.add(Integer.valueOf(String.valueOf(modelRow)));
    }
  }

  public void removeRows(int[] rows)
  {
    int modelRow = -1;

    int[] modelRows = new int[rows.length];

    for (int i = 0; i < rows.length; i++)
    {
      modelRow = convertTableRowIndexToModel(rows[i]);
      modelRows[i] = modelRow;
    }

    // Rows are removed from the highest model index down, so each removal leaves the pending lower
    // indices valid. Each is converted back to a table index just before removal. E.g. table rows
    // {0,2} mapping to model {5,1} sort to {1,5}; model row 5 is removed first, then 1.
    Arrays.sort(modelRows);

    for (int i = modelRows.length - 1; i >= 0; i--)
    {
      super.removeRow(convertModelRowIndexToTable(modelRows[i]));
    }
  }

  /**
   * Drops the model index of the given table row from changedRows and decrements every higher
   * entry, matching the shift that follows removing that model row. E.g. changed {2,5,7} with
   * model row 5 deleted becomes {2,6}. If the conversion fails, changedRows is left unchanged.
   */
  private void deleteTableModelRow(int row)
  {
      int modelRow = -1;

      try
      {
        modelRow = convertTableRowIndexToModel(row);
      }
      catch (Exception e)
      {
        TEAppletLogMgr.error("TETableModel.deleteTableModelRow() fail!", e);

        return;
      }

      // Removes by value (an Integer), not by position.
      changedRows.remove(Integer.valueOf(String.valueOf(modelRow)));

      int changedModelRow = -1;

      int size = changedRows.size();
      for (int j = 0; j < size; j++)
      {
        changedModelRow = (Integer) changedRows.get(j);

        if (changedModelRow > modelRow)
        {
          changedRows.set(j, new Integer(changedModelRow - 1));
        }
      }    
  }
  public void clearChangedRows()
  {
    changedRows.clear();
  }
  
  
}
