package com.huawei.nglct.otdr.appletgraph.core.util.table;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmTable;

import java.awt.Component;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;
import javax.swing.table.TableModel;

public class TECustomTable extends InmTable
{
  /**
   * Set by every setValueAt through this table, programmatic calls included, even when the write
   * fails. Only clearDirty resets it.
   */
  private boolean            isDataDirty = false;

  /**
   * Only KEY_PRESSED events navigate. Tab, Up and Down events of other types are consumed further
   * down.
   */
  public static final int    keyType     = java.awt.event.KeyEvent.KEY_PRESSED;

  public TECustomTable()
  {
    super();
  }

  public TECustomTable(TableModel model)
  {
    super(model);
  }

  public boolean isDirty()
  {
    return isDataDirty;
  }

  public void clearDirty()
  {
    isDataDirty = false;
  }

  public void setValueAt(Object aValue, int row, int column)
  {
    isDataDirty = true;
    super.setValueAt(aValue, row, column);
  }

  /**
   * Key handling while editing:
   * <ul>
   * <li>1. enables users to move to next cell (right) on the grid using the \t (tab) key</li>
   * <li>2. enable users to move to the cell above using the UP arrow key</li>
   * <li>3. enable users to move to the cell below using the DOWN arrow key</li>
   * </ul>
   * 
   * Other keys are passed on to the default key binding processing.
   * 
   * @param ks - KeyStroke
   * @param e - KeyEvent
   * @param condition - conditions for the type of binding that will be used. Choices are WHEN_IN_FOCUSED_WINDOW,
   *            WHEN_FOCUSED and WHEN_ANCESTOR_OF_FOCUSED_COMPONENT.
   * @param pressed - whether the event is detected by keyPressed, it's false for keyReleased and keyTyped.
   * @return boolean - returns true if a KeyStroke has a corresponding binding for the event that occurred, false
   *         otherwise.
   */
  protected boolean processKeyBinding(javax.swing.KeyStroke ks,
                                      KeyEvent e,
                                      int condition,
                                      boolean pressed)
  {
    // count records how many times the search has moved to another row. Once it exceeds
    // getRowCount() without finding an editable cell, the key returns false.
    int Row = 0, Column = 0;
    int nextEditableRow = 0;
    int count = 0;

    if (e.getKeyChar() == '\t' && e.getID() == keyType)// TAB键处理
    {
      count = 0;

      Row = getEditingRow();
      Column = getEditingColumn();

      // No cell is being edited, so the key gets default handling.
      if (Row < 0 || Column < 0)
      {
        return super.processKeyBinding(ks, e, condition, pressed);
      }

      // Tab moves right, wrapping to column 0 of the next row and from the last row back to row 0.
      if (Column == getColumnCount() - 1)
      {
        Column = 0;

        if (Row == getRowCount() - 1)
        {
          Row = 0;
          count++;
        }
        else
        {
          Row = Row + 1;
          count++;
        }
      }
      else
      {
        Column = Column + 1;
      }

      // E.g. with 3 rows and no editable cell, count reaches 4, which is greater than 3, and the
      // search stops.
      while (count <= getRowCount() && !isCellEditable(Row, Column))
      {
        if (Column == getColumnCount() - 1)
        {
          Column = 0;

          if (Row == getRowCount() - 1)
          {
            Row = 0;
            count++;
          }
          else
          {
            Row = Row + 1;
            count++;
          }
        }
        else
        {
          Column = Column + 1;
        }
      }

      if (count > getRowCount()) // No editable cell
      {
        return false;
      }

      if (false == editCellAt(Row, Column, e))
      {
        return false;
      }

      Component com1 = getEditorComponent();
      // Focus moves into the editor so typing goes to it at once.
      com1.requestFocus();

      return true;
    }

    else if (e.getKeyCode() == KeyEvent.VK_UP && e.getID() == keyType)
    {
      count = 0;

      Row = getEditingRow();

      // From row 0, Row becomes getRowCount() so that Row - 1 targets the last row.
      if (Row == 0)
      {
        Row = getRowCount();
      }

      Column = getEditingColumn();

      if (Row < 0 || Column < 0)
      {
        return super.processKeyBinding(ks, e, condition, pressed);
      }

      // Get the row number of the cell above
      nextEditableRow = Row - 1;

      // If the cell is not editable,
      // move to next cell till to a editable one.
      if (!isCellEditable(nextEditableRow, Column))
      {
        // Wraps from the top to the last row while searching upward.
        if (nextEditableRow <= 0) // Reach the top
        {
          nextEditableRow = getRowCount() - 1; // Get last row
          count++;
        }
        else
        {
          nextEditableRow--;
          count++;
        }

        while (count <= getRowCount() && !isCellEditable(nextEditableRow, Column))
        {
          if (nextEditableRow == 0) // Reach the top
          {
            nextEditableRow = getRowCount() - 1; // Get last row
            count++;
          }
          else
          {
            nextEditableRow--;
            count++;
          }
        }

        if (count > getRowCount()) // No editable cell
        {
          return false;
        }

        // Stored one below the target because editCellAt below uses Row - 1.
        Row = nextEditableRow + 1;
      }

      if (false == editCellAt(Row - 1, Column, e))
      {
        return false;
      }

      Component com1 = getEditorComponent();
      com1.requestFocus();

      return true;
    }

    else if (e.getKeyCode() == KeyEvent.VK_DOWN && e.getID() == keyType)
    {
      count = 0;

      Row = getEditingRow();

      if (Row == getRowCount() - 1)
      {
        Row = -1;
      }

      Column = getEditingColumn();

      if (Row < 0 || Column < 0)
      {
        return super.processKeyBinding(ks, e, condition, pressed);
      }

      // Get the row number of the underlying cell
      nextEditableRow = Row + 1;

      // If the underlying cell is not editable,
      // move to next cell till to a editable one.
      if (!isCellEditable(nextEditableRow, Column))
      {
        // Wraps from the bottom to row 0 while searching downward.
        if (nextEditableRow == getRowCount() - 1) // Reach the bottom
        {
          nextEditableRow = 0; // Get first row
          count++;
        }
        else
        {
          nextEditableRow++;
          count++;
        }

        while (count <= getRowCount() && !isCellEditable(nextEditableRow, Column))
        {
          if (nextEditableRow == getRowCount() - 1) // Reach the bottom
          {
            nextEditableRow = 0; // Get first row
            count++;
          }
          else
          {
            nextEditableRow++;
            count++;
          }
        }

        if (count > getRowCount()) // No editable cell
        {
          return false;
        }

        // Stored one above the target because editCellAt below uses Row + 1.
        Row = nextEditableRow - 1;
      }

      if (false == editCellAt(Row + 1, Column, e))
      {
        return false;
      }

      Component com1 = getEditorComponent();
      com1.requestFocus();

      return true;
    }

    // "\t"  - tab key, 9
    if (e.getKeyChar() == '\t')
    {
      return true;
    }

    // arrow key up, 38
    else if (e.getKeyCode() == KeyEvent.VK_UP)
    {
      return true;
    }

    // arrow key down, 40
    else if (e.getKeyCode() == KeyEvent.VK_DOWN)
    {
      return true;
    }

    return super.processKeyBinding(ks, e, condition, pressed);
  }

}
