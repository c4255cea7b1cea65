package com.huawei.nglct.otdr.appletgraph.core.imap.beans.sort;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Sorts a table model's view-to-model row map by one column; the model's rows stay where they are.
 */
public class TableSorter
{
    private SorterInterface model;

    public TableSorter(SorterInterface model)
    {
        this.model = model;
    }

    /**
     * Reorders the model's index array in place (a stable sort).
     *
     * @param column model column to sort by
     * @param isAscent true for ascending order
     */
    public void sort(final int column, final boolean isAscent)
    {
        int[] indexes = model.getIndexes();
        // The boxed copy allows the Comparator overload, which is stable, so equal rows keep their
        // current order.
        Integer[] rows = new Integer[indexes.length];
        for (int i = 0; i < indexes.length; i++)
        {
            rows[i] = indexes[i];
        }
        Arrays.sort(rows, new Comparator<Integer>()
        {
            public int compare(Integer row1, Integer row2)
            {
                return DataSortor.comp(model.getModelValueAt(row1, column), model.getModelValueAt(row2, column),
                    isAscent ? DataSortor.SORT_STATE_ASCEND : DataSortor.SORT_STATE_DESCEND);
            }
        });
        // Writes back into the same array the model returned; that is how the model gets the new
        // order.
        for (int i = 0; i < indexes.length; i++)
        {
            indexes[i] = rows[i];
        }
    }
}
