/*
 * Sort request from header listeners and SortableTable, by model column.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.beans.sort;

public interface TableSortInterface
{
    public abstract void sortByColumn(int column, boolean isAscent);
}
