package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.sortTable;

/**
 * 表格排序接口
 * 
 */
public interface SorterInterface extends com.huawei.nglct.otdr.appletgraph.core.imap.beans.sort.SorterInterface
{

	/**
	 * 获得行索引
	 * 
	 * @return int[]
	 */
	int[] getIndexes();

    /**
     * 获得列值
     *
     * @param row int
     * @param column int
     * @return Object
     */
    public Object getModelValueAt(int row, int column);

    /**
     * 获得列对象类型
     *
     * @param column int
     * @return Class
     */
    public Class getColumnClass(int column);
}
