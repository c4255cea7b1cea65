/*
 * Adds double-click auto-fit and press-to-sort to a table header and keeps the two apart. A double
 * click within three pixels of a column edge sets the column on that side of the edge to the
 * widest preferred width of its cells and header, plus two pixels. A press anywhere else sorts by
 * the clicked column through the table model's TableSortInterface. The isResizingArea flag,
 * written by the edge hit test, lets mouseReleased leave the header alone after a press on an
 * edge.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.beans.sort;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * 点击表头排序的鼠标监听器
 *
 */
public class ResizeableHeaderListener extends MouseAdapter
{
    private JTableHeader header = null;
    private SortButtonRenderer renderer = null;
    private JTable table = null;
    /**
     * Set by getResizingColumn and then read by getCurMaxLength, so on a double click they must
     * run in that order.
     */
    private int resizingColumnIndex = 0;
    /**
     * Result of the last edge hit test. mousePressed also resets it to false after it starts a
     * sort.
     */
    private boolean isResizingArea = false;

    public ResizeableHeaderListener(JTableHeader header, SortButtonRenderer renderer, JTable table)
    {
        this.header = header;
        this.renderer = renderer;
        this.table = table;
    }

    /* (non-Api)
     * @see java.awt.event.MouseAdapter#mouseClicked(java.awt.event.MouseEvent)
     */
    public void mouseClicked(MouseEvent e)
    {
        Point p = e.getPoint();
        int clickCount = e.getClickCount();

        if (2 == clickCount)
        {
            TableColumnModel columnModel = header.getColumnModel();
            // -1 when the x position lies past every column.
            int index = columnModel.getColumnIndexAtX(p.x);

            if (index != -1)
            {
                TableColumn resizingColumn = getResizingColumn(p, index);
                if (canResize(resizingColumn))
                {
                    int curMaxLength = getCurMaxLength();
                    // The column's maximum width caps auto-fit. A fit wider than that leaves the
                    // column unchanged; it is not clamped.
                    if (curMaxLength <= resizingColumn.getMaxWidth())//如果大于最大宽度，不处理
                    {
                        resizingColumn.setPreferredWidth(curMaxLength);
                        // -1 tells the table that no single column caused the adjustment, so all
                        // columns are refitted to the table width.
                        table.sizeColumnsToFit(-1);
                    }
                }
            }
        }
    }

    /**
     * 计算列中的内容的最大宽度, 与列头部分的宽度进行比较
     *
     * @return 宽度(像素个数)
     */
    private int getCurMaxLength()
    {
        int curMaxLength = 0;
        // Runs every row's value through its cell renderer to measure the preferred width, so the
        // cost grows with the row count. Example: cells of 40 and 55 px and a 60 px header give
        // 62.
        for (int i = 0; i < table.getRowCount(); i++)
        {
            TableCellRenderer cellRenderer = table.getCellRenderer(i,
                    resizingColumnIndex);
            Component comp = cellRenderer.getTableCellRendererComponent(table,
                    table.getValueAt(i, resizingColumnIndex), false, false, i,
                    resizingColumnIndex);
            int compLength = comp.getPreferredSize().width;
            if (compLength > curMaxLength)
            {
                curMaxLength = compLength;
            }
        }
        //与列头的宽度做比较
        TableColumn column = table.getColumnModel().getColumn(
            resizingColumnIndex);
        TableCellRenderer headerRenderer = column.getHeaderRenderer();
        // Columns without their own header renderer skip this check, so only cell widths count for
        // them.
        if (headerRenderer != null)
        {
            // Called with a null table and row and column 0. Only the returned component's
            // preferred width is used.
            Component headerComp = headerRenderer
                .getTableCellRendererComponent(null, column.getHeaderValue(),
                    false, false, 0, 0);
            int headerWidth = headerComp.getPreferredSize().width;
            if (headerWidth > curMaxLength)
            {
                curMaxLength = headerWidth;
            }
        }
        // Adds two pixels of slack to the widest width found.
        return curMaxLength + 2;
    }

    /**
     * 当前列是否可以调整大小
     *
     * @param column
     * @return  是/否
     */
    private boolean canResize(TableColumn column)
    {
        return (column != null) && header.getResizingAllowed()
            && column.getResizable();
    }

    /**
     * Return the column to be resized
     */
    private TableColumn getResizingColumn(Point p, int column)
    {
        if (!isResizingArea(p, column))
        {
            return null;
        }
        Rectangle r = header.getHeaderRect(column);
        int midPoint = r.x + (r.width / 2);
        // Chooses which side of the edge to resize. With a header rect at x=100 and width 80 the
        // midpoint is 140. A click at x=101 targets the left neighbour, whose right edge it is on;
        // a click at x=178 targets this column.
        int columnIndex = (p.x < midPoint) ? (column - 1) : column;
        // A click near the left edge of the first column has no column to its left, so nothing is
        // resized.
        if (columnIndex == -1)
        {
            return null;
        }
        resizingColumnIndex = columnIndex;
        return header.getColumnModel().getColumn(columnIndex);
    }

    /**
     * 是否在调整大小区域
     *
     * @param p
     * @param column
     * @return 是/否
     */
    private boolean isResizingArea(Point p, int column)
    {

        if (column == -1)
        {
            return false;
        }
        Rectangle r = header.getHeaderRect(column);

        // Shrinking by 3 px on each side leaves a 3-pixel band at both edges. A point outside the
        // shrunk rectangle counts as on an edge.
        r.grow(-3, 0);

        isResizingArea = (!r.contains(p));
        return isResizingArea;
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseAdapter#mousePressed(java.awt.event.MouseEvent)
     */
    public void mousePressed(MouseEvent e)
    {
        TableCellRenderer hr;
        Point p = e.getPoint();
        TableColumnModel columnModel = header.getColumnModel();
        // index comes from the x position only and feeds the edge test, while col from
        // columnAtPoint chooses the column to sort.
        int index = columnModel.getColumnIndexAtX(p.x);
        int col = header.columnAtPoint(e.getPoint());
        int sortCol = header.getTable().convertColumnIndexToModel(col);

        if (col < 0 || sortCol < 0)
        {
            return;
        }

        if (!isResizingArea(p, index))
        {
            hr = header.getTable().getColumnModel().getColumn(col)
                .getHeaderRenderer();
            if (!(hr instanceof SortButtonRenderer))
            {
                return;
            }

            renderer.setPressedColumn(col);
            renderer.setSortedColumn(col);

            header.repaint();

            if (header.getTable().isEditing())
            {
                header.getTable().getCellEditor().stopCellEditing();
            }

            // True only when the renderer marks this column DESCENT. A column marked ASCENT or
            // NONE gives a descending request.
            boolean isAscent = (SortButtonRenderer.DESCENT == renderer
                .getSortState(col));
            TableModel m = header.getTable().getModel();
            if (m instanceof TableSortInterface)
            {
                ((TableSortInterface) m).sortByColumn(sortCol, isAscent);
            }

            // Reset so that the following release clears the pressed look.
            isResizingArea = false;
        }
    }

    /* (non-Api)
     * 需要防止在改变列大小之后出发排序事件
     * @see java.awt.event.MouseAdapter#mouseReleased(java.awt.event.MouseEvent)
     */
    public void mouseReleased(MouseEvent e)
    {
        // A press on an edge never set a pressed column, so the release leaves the header as it
        // is.
        if (!isResizingArea)
        {
            renderer.setPressedColumn(-1);
            header.repaint();
        }
    }
}
