/*
 * A DefaultTableModel that reads and writes rows through an int array mapping each table row to a
 * row of the stored data vector. getIndexes rebuilds this map as the identity when dirty is set or
 * the row count no longer matches the array length. The row accessors call it before turning a
 * table row into a storage row; getModelValueAt does not. Removing, moving and recounting rows set
 * dirty. sortByColumn hands the work to a TableSorter created on first use and then reports a full
 * data change.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.beans.sort;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * 可排序的TableModel模型
 *
 */
public class SortableTableModel
    extends DefaultTableModel implements TableSortInterface, SorterInterface
{

    /**
     * Entry i is the storage row shown at table row i. It is null until the first getIndexes call.
     */
    private int[] indexes;
    private TableSorter sorter;
    /**
     * When true, the next getIndexes call throws the map away and starts again from the identity.
     */
    private boolean dirty = false;

    public SortableTableModel()
    {
    }

    public SortableTableModel(int numRows, int numColumns)
    {
        super(numRows, numColumns);
    }

    public SortableTableModel(Object[] data, int numRows)
    {
        super(data, numRows);
    }

    public SortableTableModel(Object[][] data, Object[] columnNames)
    {
        super(data, columnNames);
    }

    public SortableTableModel(Vector columnNames, int numRows)
    {
        super(columnNames, numRows);
    }

    public SortableTableModel(Vector data, Vector columnNames)
    {
        super(data, columnNames);
    }

    public Object getValueAt(int row, int col)
    {
        getIndexes();
        int rowIndex = row;
        if (indexes != null)
        {
            rowIndex = indexes[row];
        }
        return super.getValueAt(rowIndex, col);
    }

    public void setValueAt(Object value, int row, int col)
    {
        // Refreshes the map first, so a pending structural change is applied before lookup.
        getIndexes();
        int rowIndex = row;
        if (indexes != null)
        {
            rowIndex = indexes[row];
        }
        super.setValueAt(value, rowIndex, col);
        // A plain edit leaves the current map in place.
        dirty = false;
    }

    /**
     * 按模型行号取值，不经过排序索引
     */
    public Object getModelValueAt(int row, int column)
    {
        // Reads the storage row directly. Pair it with indexes from convertTableRowIndexToModel.
        Vector rowData = (Vector) this.getDataVector().elementAt(row);
        return rowData.elementAt(column);
    }
    /**
     * 设置数据是否立即排序
     * @param value Object 值
     * @param row int      行
     * @param col int      列
     * @param isAutoSort boolean 值改变时，是否需要重新排序
     */
    public void setValueAt(Object value, int row, int col, boolean isAutoSort)
    {
        setValueAt(value, row, col);
        // Passing true makes the next getIndexes call reset the map to the identity.
        dirty = isAutoSort;
    }

    /**
     * 直接修改数据，可选择是否通知单元格更新
     * @param value Object 值
     * @param row int      行
     * @param col int      列
     * @param isAutoSort boolean 值改变时，是否需要重新排序
     * @param bfireTableCellUpdated boolean 是否触发单元格更新事件
     */
    public void setValueAt(Object value, int row, int col, boolean isAutoSort, boolean bfireTableCellUpdated)
    {
        getIndexes();
        int rowIndex = row;
        if (indexes != null)
        {
            rowIndex = indexes[row];
        }
        // Writes straight into the row vector, so no event fires unless bfireTableCellUpdated is
        // true. That event names the storage row, not the table row.
        Vector rowVector = (Vector) dataVector.elementAt(rowIndex);
        rowVector.setElementAt(value, col);
        if (bfireTableCellUpdated)
        {
            fireTableCellUpdated(rowIndex, col);
        }
        dirty = isAutoSort;
    }

    /**
     * @param startIndex int
     * @param endIndex int
     * @param toIndex int
     */
    public void moveRow(int startIndex, int endIndex, int toIndex)
    {
        super.moveRow(startIndex, endIndex, toIndex);
        dirty = true;
    }

    public void removeRow(int row)
    {
        getIndexes();
        int rowIndex = row;
        if (indexes != null)
        {
            // The row is looked up through the map before dirty discards it, so the row shown at
            // the given position is the one removed.
            rowIndex = indexes[row];
        }
        super.removeRow(rowIndex);
        dirty = true;
    }

    public void setRowCount(int rowCount)
    {
        super.setRowCount(rowCount);
        dirty = true;
    }

    public void sortByColumn(int column, boolean isAscent)
    {
        if (sorter == null)
        {
            sorter = new TableSorter(this);
        }
        sorter.sort(column, isAscent);
        // Tells listeners that every row may have changed after the sort.
        fireTableDataChanged();
    }

    public int[] getIndexes()
    {
        if (dirty)
        {
            dirty = false;
            indexes = null;
        }

        // The count comes from the data vector, not from the map.
        int n = getRowCount();
        // Example: after removeRow on a five-row model, n is 4 and dirty has already cleared the
        // map, so a new identity [0,1,2,3] is built.
        if (indexes != null && indexes.length == n)
        {
            return indexes;
        }
        
        indexes = new int[n];

        for (int i = 0; i < n; i++)
        {
            indexes[i] = i;
        }
        return indexes;
    }

    public int convertTableRowIndexToModel(int tableRowIndex)
    {
        // A table row at or past the row count throws ArrayIndexOutOfBoundsException.
        return getIndexes()[tableRowIndex];
    }

    public int convertModelRowIndexToTable(int modelRowIndex)
    {
        int[] indexes = getIndexes();
        int tableIndex = modelRowIndex;
        // Linear search. A model row not found comes back unchanged. Example: the map [2,0,1]
        // turns model row 0 into table row 1.
        for (int i = 0; i < indexes.length; i++)
        {
            if (indexes[i] == modelRowIndex)
            {
                tableIndex = i;
                break;
            }
        }
        return tableIndex;
    }
}
