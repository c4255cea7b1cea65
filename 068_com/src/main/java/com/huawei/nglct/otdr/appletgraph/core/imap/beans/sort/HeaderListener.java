/*
 * Turns a left-button press on a table header into a column sort. It ignores the press when the
 * renderer is disabled, when the cursor shows a column border, or when the column has no
 * SortButtonRenderer. Otherwise it flips the shared renderer's sort state and passes the model
 * column index to an explicit TableSortInterface, or else to the table model if the model
 * implements one. The release handler clears the pressed look set during the press, so press and
 * release must act on the same renderer.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.beans.sort;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class HeaderListener
    extends MouseAdapter
{

    protected JTableHeader header;
    protected SortButtonRenderer renderer;
    /**
     * Package-visible so SortableTable can send its own sorts to the same target. When it is null,
     * the table model is used instead.
     */
    TableSortInterface sortInterface;

    public HeaderListener(JTableHeader header, SortButtonRenderer renderer)
    {
        this.header = header;
        this.renderer = renderer;
    }

    public HeaderListener(JTableHeader header, SortButtonRenderer renderer,
                          TableSortInterface sortI)
    {
        this.header = header;
        this.renderer = renderer;
        this.sortInterface = sortI;
    }

    /**
     * @param e MouseEvent
     */
    public void mousePressed(MouseEvent e)
    {
        TableCellRenderer hr;

        if (!renderer.isEnabled())
        {
            return;
        }

        int type = header.getCursor().getType();
        // A resize cursor means the press is on a column border, so it starts a width drag and not
        // a sort.
        if (type == Cursor.E_RESIZE_CURSOR || type == Cursor.W_RESIZE_CURSOR)
        {
            return;
        }

        if ( (e.getModifiers() & MouseEvent.BUTTON1_MASK) != 0)
        {
            int col = header.columnAtPoint(e.getPoint());
            // The view index drives the renderer and header painting, while the model index goes
            // to the sorter, because the user can reorder columns.
            int sortCol = header.getTable().convertColumnIndexToModel(col);

            if (col < 0 || sortCol < 0)
            {
                return;
            }

            hr = header.getTable().getColumnModel().getColumn(col).
                getHeaderRenderer();
            if (! (hr instanceof SortButtonRenderer))
            {
                return;
            }

            renderer.setPressedColumn(col);
            renderer.setSortedColumn(col);

            header.repaint();

            // Commits the value in the open editor before the rows are reordered.
            if (header.getTable().isEditing())
            {
                header.getTable().getCellEditor().stopCellEditing();
            }
            boolean isAscent = false;

            // Any state other than ascending, including NONE for a column not yet sorted, makes
            // this press sort ascending. A second press on an ascending column sorts descending.
            if (renderer.getSortState(col) != renderer.ASCENT)
            {
                isAscent = true;
            }

            renderer.setSortState( (isAscent ? renderer.ASCENT : renderer.DESCENT));

            if (sortInterface != null)
            {
                sortInterface.sortByColumn(sortCol, isAscent);
            }
            else
            {
                TableModel m = header.getTable().getModel();
                if (m instanceof TableSortInterface)
                {
                    ( (TableSortInterface) m).sortByColumn(sortCol, isAscent);
                }

            }
        }
    }

    /**
     * @param e MouseEvent
     */
    public void mouseReleased(MouseEvent e)
    {
        // Undoes setPressedColumn from the press so the header cell is drawn raised again.
        renderer.setPressedColumn( -1);
        header.repaint();
    }
}
