/*
 * Sorts a table's rows by one model column, ascending or descending.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.sortTable;

/**
 * 表格按列排序接口
 * 
 */
public interface TableSortInterface
{
    void sortByColumn(int column, boolean isAscent);
}
