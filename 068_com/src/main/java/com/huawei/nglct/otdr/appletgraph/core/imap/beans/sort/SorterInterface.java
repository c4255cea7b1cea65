/*
 * Model access a sorter needs: stored values, the row map and column types.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.beans.sort;

public interface SorterInterface
{
    public Object getModelValueAt(int row, int column);
    public int[] getIndexes();
    public Class getColumnClass(int column);
}
