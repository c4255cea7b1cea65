/*
 * Table model that sorts by reordering its own row data. sortByColumn passes the data vector to
 * InmDataSort.sortTable with direction 1 for ascending or -1 for descending, then tells listeners
 * that all data changed.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.sortTable;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmDataSort;

import javax.swing.table.DefaultTableModel;

/**
 * 可排序的表格模型
 * 
 */
public class SortableTableModel2 extends DefaultTableModel implements
		TableSortInterface
{

	/**
	 * 按指定列排序 - 重写TableSortInterface方法
	 * 
	 * @param column 排序列
	 * @param isAscent 是否升序
	 */
	public synchronized void sortByColumn(int column, boolean isAscent)
	{
		// 1为升序，-1为降序
		if(isAscent)
		{
	    InmDataSort.sortTable(this.getDataVector(), column, 1);
		}
		else
		{
			InmDataSort.sortTable(this.getDataVector(), column, -1);
		}		
		// Fires a full data change because any row may have moved, so views reread every row.
		this.fireTableDataChanged();
	}

    /**
     * 默认构造函数
     */
    public SortableTableModel2()
    {
    }

    /**
     * <p>构造函数</p>
     * @param columnNames
     * @param numRows
     */
    public SortableTableModel2(Object[] columnNames, int numRows)
    {
        super(columnNames, numRows);
    }

    /**
     * <p>构造函数</p>
     * @param data
     * @param columnNames
     */
    public SortableTableModel2(Object[][] data, Object[] columnNames)
    {
        super(data, columnNames);
    }

}
