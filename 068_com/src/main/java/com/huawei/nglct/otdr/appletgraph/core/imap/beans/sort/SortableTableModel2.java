/*
 * Sorts its row vectors in place by one column with DataSortor.sortTable, then tells listeners
 * that all data changed. No index map is kept, so table rows and model rows stay equal.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.beans.sort;

import javax.swing.table.DefaultTableModel;

public class SortableTableModel2
    extends DefaultTableModel implements TableSortInterface
{

    /**
     * 排序
     * @param column int
     * @param isAscent boolean
     */
    public synchronized void sortByColumn(int column, boolean isAscent)
    {
        // Null cells sort before any value when ascending, and after every value when descending.
        if (isAscent)
        {
            DataSortor.sortTable(this.getDataVector(), column,
                                 DataSortor.SORT_STATE_ASCEND);
        }
        else
        {
            DataSortor.sortTable(this.getDataVector(), column,
                                 DataSortor.SORT_STATE_DESCEND);
        }
        fireTableDataChanged();

    }

    public SortableTableModel2()
    {
        super();
    }

    public SortableTableModel2(Object[] data, int count)
    {
        super(data, count);
    }

    public SortableTableModel2(Object[][] data, Object[] columnNames)
    {
        super(data, columnNames);
    }
}
