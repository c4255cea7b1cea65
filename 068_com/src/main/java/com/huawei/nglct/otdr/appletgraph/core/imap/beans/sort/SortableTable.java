/*
 * A JTable whose header sorts on click. The constructor attaches a HeaderListener that shares one
 * SortButtonRenderer. A column shows the sort button only after addColumnSortAction installs that
 * renderer, because the listener ignores columns with any other header renderer. sortByColumn lets
 * code mark and sort a column the same way a click does.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.beans.sort;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * 支持表头排序的
 * JTable
 *
 */
public class SortableTable
    extends JTable
{

    private SortButtonRenderer renderer = new SortButtonRenderer();
    private HeaderListener headListener = null;

    public SortableTable()
    {
        this(new SortableTableModel());
    }

    /**
     * The no-argument constructor passes a SortableTableModel, whose sortByColumn then receives
     * header clicks.
     */
    public SortableTable(DefaultTableModel model)
    {
        super(model);
        JTableHeader header = getTableHeader();
        headListener = new HeaderListener(header, renderer);
        header.addMouseListener(headListener);
    }

    /**
     * Covers only the columns present now. Columns added later need another call.
     */
    public void addColumnSortAction()
    {
        TableColumnModel columnModel = getColumnModel();
        for (int i = 0; i < getColumnCount(); i++)
        {
            columnModel.getColumn(i).setHeaderRenderer(renderer);
        }
    }

    public void addColumnSortAction(int column)
    {
        TableColumnModel columnModel = getColumnModel();
        columnModel.getColumn(column).setHeaderRenderer(renderer);
    }
    public void clearSortFlag()
    {
        renderer.clearSortFlag();
        getTableHeader().repaint();
    }

    public void sortByColumn(int column, boolean ascent)
    {
        int sortState = ascent ? SortButtonRenderer.ASCENT :
            SortButtonRenderer.DESCENT;
        // Only the renderer's state changes here. clearSortFlag removes the arrow again.
        renderer.setSortState(column, sortState);
        // The listener built by this class has no TableSortInterface of its own, so this branch
        // runs only if one is set on it elsewhere in the package.
        if (headListener.sortInterface != null)
        {
            headListener.sortInterface.sortByColumn(column, ascent);
        }
        else
        {
            TableModel model = getModel();
            if (model instanceof TableSortInterface)
            {
                ( (TableSortInterface) model).sortByColumn(column, ascent);
            }
        }
    }
}
