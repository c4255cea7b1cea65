package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.sortTable;

import com.huawei.nglct.otdr.appletgraph.core.imap.beans.sort.TableSorter;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * 可排序表模型
 * 
 */
public class SortableTableModel extends DefaultTableModel implements
		TableSortInterface, SorterInterface
{

	/**
	 * Maps view rows to rows of the data vector. Example: [2,0,1] shows data row 2 first.
	 */
	public int[] indexes; // index numbers sorted by sorter

	private TableSorter sorter;

	/**
	 * When true, the next getIndexes call drops the sort order and goes back to the identity
	 * order.
	 */
	private boolean dirty = false; // true when model is changed
    
    /**
     * 默认构造函数
     */
    public SortableTableModel()
    {
        super();
    }
    
    /**
     * 行列构造函数
     * 
     * @param numRows 行
     * @param numColumns 列
     */
    public SortableTableModel(int numRows, int numColumns)
    {
        super(numRows, numColumns);
    }

    /**
     * 数组构造函数
     * 
     * @param data Aobject[]
     * @param numRows int
     */
    public SortableTableModel(Object[] data, int numRows)
    {
        super(data, numRows);
    }

    /**
     * 数据和列构造函数
     * 
     * @param data Aobject[][]
     * @param columnNames Object[]
     */
    public SortableTableModel(Object[][] data, Object[] columnNames)
    {
        super(data, columnNames);
    }

    /**
     * 
     * @param columnNames
     * @param numRows
     */
    public SortableTableModel(Vector columnNames, int numRows)
    {
        super(columnNames, numRows);
    }

    /**
     * 
     * @param data
     * @param columnNames
     */
    public SortableTableModel(Vector data, Vector columnNames)
    {
        super(data, columnNames);
    }

    /**
     * 获得指定单元值，重写TableModel方法
     * 
     * @param row 行
     * @param col 列
     * @return Object 单元格
     */
    @Override
	public Object getValueAt(int row, int col)
    {
        this.getIndexes();
        int row_ = row;
        if (this.indexes != null)
        {
            // A view row beyond the index array gives null instead of an exception.
            if (row >= this.indexes.length)
            {
                return null;
            } else
            {
                row_ = this.indexes[row];
            }
        }

        return super.getValueAt(row_, col);
    }
    
    /**
     * 设置指定单元值，重写TableModel方法
     * 
     * @param value 待设置数据
     * @param row 行
     * @param col 列
     */
    @Override
	public void setValueAt(Object value, int row, int col)
    {
        this.getIndexes();
        int row_ = row;
        if (indexes != null && indexes.length > 0)
        {
            row_ = indexes[row];
        }

        super.setValueAt(value, row_, col);

        // Clearing dirty keeps the current sorted order after an edit.
        dirty = false;
    }

    /**
     * 获得模型中指定单元值
     * 
     * @param row 行
     * @param column 列
     * @return Object 单元值
     */
    public Object getModelValueAt(int row, int column)
    {
        Vector temp = (Vector) this.getDataVector().elementAt(row);

        return temp.elementAt(column);
    }
    
    /**
     * 设置指定单元值
     * 
     * @param value 待设置数据
     * @param row 行
     * @param col 列
     * @param isAutoSort 是否自动排序
     */
    public void setValueAt(Object value, int row, int col, boolean isAutoSort)
    {
        setValueAt(value, row, col);
        dirty = isAutoSort;
    }
    /**
     * 设置指定单元值
     * 
     * @param value 待设置数据
     * @param row 行
     * @param col 列
     * @param isAutoSort 是否自动排序
     * @param bfireTableCellUpdated 是否触发
     */
    public void setValueAt(Object value, int row, int col, boolean isAutoSort, boolean bfireTableCellUpdated)
    {
        this.getIndexes();
        int row_= row;
        if (indexes != null && indexes.length > 0)
        {// 转换行索引
            row_ = indexes[row];
        }
                
        // Writes straight into the data vector. An event fires only when asked, and it carries the
        // data row index.
        Vector v = (Vector)dataVector.elementAt(row_);
        v.setElementAt(value, col);
        if(bfireTableCellUpdated)
        {
            fireTableCellUpdated(row_, col);
        }
        
        dirty = isAutoSort;
        
    }
    
    /**
     * 增加行,重写DefaultTableModel。并扩展索引
     * 
     * @param rowData 待加入行
     */
    @Override
	public void addRow(Vector rowData)
    {
        this.getIndexes();
        if (this.indexes != null)
        {
            int rowCount = getRowCount();
            // The new row takes the next data index and stays at the bottom of the view. Example:
            // [2,0,1] becomes [2,0,1,3].
            int newIndexes[] = new int[rowCount + 1];
            System.arraycopy(this.indexes, 0, newIndexes, 0,
                this.indexes.length);

            newIndexes[rowCount] = rowCount;
            this.indexes = newIndexes;
        }

        super.addRow(rowData);

    }
    
    /**
     * 移动行
     * 
     * @param startIndex 开始
     * @param endIndex 结束
     * @param toIndex 目标
     */
    public void moveRow(int startIndex, int endIndex, int toIndex)
    {
        super.moveRow(startIndex, endIndex, toIndex);
        dirty = true;
    }
    
    /**
     * 移除行. 并将dirty设为true
     * 
     * @param row
     */
    @Override
	public void removeRow(int row)
    {
        this.getIndexes();
        int row_ = row;
        if (this.indexes != null && this.indexes.length > 0)
        {
            // The view row is mapped to a data row. dirty then resets the order, because the old
            // indexes no longer match the data.
            row_ = this.indexes[row];
        }
        super.removeRow(row_);
        dirty = true;
    }

    /**
     * 设置行数
     * 
     * @param rowCount
     */
    @Override
	public void setRowCount(int rowCount)
    {
        super.setRowCount(rowCount);
        dirty = true;
    }

    /*
     * 按照某一列排序
     * 
     * @param column 排序列
     * 
     * @param isAscent 是否升序
     */
    public void sortByColumn(int column, boolean isAscent)
    {
        if (sorter == null)
            sorter = new TableSorter(this);
        // The sorter writes the new order into indexes; the event then makes the view repaint in
        // that order.
        sorter.sort(column, isAscent);
        fireTableDataChanged();
    }

    /**
     * 获得索引
     * 
     * @return int[] 索引
     */
    public int[] getIndexes()
    {
        if (dirty)
        {
            dirty = false;
            indexes = null;
        }

        int n = getRowCount();
        // A stale array of the wrong length, for example after setRowCount, is rebuilt as the
        // identity order.
        if ((indexes != null) && (indexes.length == n))
        {
            return indexes;
        } else
        {
            indexes = new int[n];
        }
        for (int i = 0; i < n; i++)
        {
            indexes[i] = i;
        }
        return indexes;
    }
    /**
     * 根据表格行索引获取modelIndex
     * 
     * @param tableRowIndex int
     * @return int
     */
    public int convertTableRowIndexToModel(int tableRowIndex)
    {
        return getIndexes()[tableRowIndex];
    }
    /**
     * 根据模式行索引获取表格索引
     * 
     * @param modelRowIndex int
     * @return int
     */
    public int convertModelRowIndexToTable(int modelRowIndex)
    {
        int modelIndexes[] = getIndexes();
        int indexOfTable = modelRowIndex;
        for (int i = 0; i < modelIndexes.length; i++)
        {
            // A linear search. A data row that is not found gives back the input index.
            if (modelIndexes[i] == modelRowIndex)
            {
                indexOfTable = i;
                break;
            }
        }
        return indexOfTable;
    }
}
