package com.huawei.nglct.otdr.appletgraph.core.imap.beans.sort;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * Static helpers that sort a Vector in place. A table is a Vector of row Vectors ordered by one
 * column, and a plain Vector is ordered by its elements. Every comparison goes through
 * comp(Object, Object, int).
 */
public class DataSortor {

    public DataSortor()
    {

    }

    /**
     * Only SORT_STATE_DESCEND changes the order. Any other value, NONE included, sorts ascending.
     * These values differ from SortButtonRenderer's states, where ASCENT is 2.
     */
    public static final byte SORT_STATE_NONE = (byte) 0;
    public static final byte SORT_STATE_ASCEND = (byte) 1;
    public static final byte SORT_STATE_DESCEND = (byte) - 1;

    /**
     * 快速排序
     * @param dataVector Vector
     * @param low int
     * @param high int
     * @param nCol int
     * @param sortState int
     */
    public static void quickSortTableData(Vector dataVector, int low, int high, int nCol, int sortState)
    {
        // A range of zero or one row ends the recursion. k + 1 > high and low > k - 1 also land
        // here.
        if (low >= high)
        {
            return;
        }

        int k = low;
        for (int i = low + 1; i <= high; i++)
        {
            // A positive result means row i orders before the pivot at low, so it joins the block
            // low+1..k.
            if (comp(dataVector, low, i, nCol, sortState) > 0)
            {
                k++;
                swap(dataVector, k, i);
            }
        }
        // Moving the pivot to k puts it between the two blocks, in its final place.
        swap(dataVector, low, k);

        quickSortTableData(dataVector, k + 1, high, nCol, sortState);
        quickSortTableData(dataVector, low, k - 1, nCol, sortState);
    }

    /**
     * 选择排序
     * @param dataVector Vector
     * @param nCol int
     * @param sortState int
     */
    public static void selectSortTableData(Vector dataVector, int nCol, int sortState)
    {
        int i;
        int k;
        int j;
        for (i = 0; i < dataVector.size() - 1; i++)
        {
            k = i;
            for (j = i + 1; j < dataVector.size(); j++)
            {
                if (comp(dataVector, k, j, nCol, sortState) > 0)
                {
                    k = j;
                }
            }
            if (k != i)
            {
                swap(dataVector, k, i);
            }
        }
    }

    /**
     * 选择排序
     * @param dataVector vector object
     * @param sortState int
     */
    public static void selectSortVector(Vector dataVector, int sortState)
    {
        int i;
        int k;
        int j;
        for (i = 0; i < dataVector.size() - 1; i++)
        {
            k = i;
            for (j = i + 1; j < dataVector.size(); j++)
            {
                if (comp(dataVector, k, j, sortState) > 0)
                {
                    k = j;
                }
            }
            if (k != i)
            {
                swap(dataVector, k, i);
            }
        }
    }

    /**
     *
     * @param list Vector
     * @param anObject Object   普通对象，比如整数 字符串，
     * @param sortState int
     */
    public static void insertToSortedVector(Vector list, Object anObject, int sortState)
    {
        // The search below reads elementAt(mid), so an empty list is handled here.
        if (list.size() == 0)
        {
            list.addElement(anObject);
            return;
        }
        int low = 0;
        int high = list.size() - 1;
        // Division truncates toward zero, so low 0 and high -1 give mid 0 and it stays a valid
        // index.
        int mid = (low + high) / 2;
        int cmpVal = 0;

        while (low < high)
        {
            cmpVal = comp(anObject, list.elementAt(mid), sortState);
            if (cmpVal == 0)
            {
                break;
            }
            if (cmpVal < 0)
            {
                high = mid - 1;
            }
            else
            {
                low = mid + 1;
            }
            mid = (low + high) / 2;
        }
        // The loop can exit with low > high, so mid is compared again. A result of 0 or less
        // inserts before mid.
        cmpVal = comp(anObject, list.elementAt(mid), sortState);
        if (cmpVal > 0)
        {
            if (mid < list.size() - 1)
            {
                list.insertElementAt(anObject, mid + 1);
            }else
            {
                list.addElement(anObject);
            }
        }
        else
        {
            list.insertElementAt(anObject, mid);
        }
    }

    /**
     *
     * @param list Vector
     * @param anObject Object
     */
    public static void insertToSortedVector(Vector list, Object anObject)
    {
        insertToSortedVector(list, anObject, SORT_STATE_ASCEND);   //ASCEND   升序
    }

    /**
     *
     * @param list Vector           table Vector
     * @param i int                 比较元素1 （行）
     * @param j int                 比较元素2 （行）
     * @param sortState int
     * @return int
     *  升序 小于 <0     等于 0     大于 >0    降序相反
     */
    static int comp(Vector list, int i, int j, int sortState)
    {
        Object cmp1 = list.elementAt(i);
        Object cmp2 = list.elementAt(j);
        return comp(cmp1, cmp2, sortState);
    }

    /**
     *
     * @param cmp1 Object
     * @param cmp2 Object
     * @param sortState int
     * @return int
     */
    static int comp(Object cmp1, Object cmp2, int sortState)
    {
        int compareValue = 0;
        if (cmp1 == null)
        {
            compareValue = (cmp2 == null) ? 0 : -1;
        }
        else
        {
            if (cmp2 == null)
            {
                compareValue = 1;
            }
            else
            {
                if ((cmp1 instanceof Comparable) &&
                        (cmp2 instanceof
                         Comparable))
                {
                    // Strings go through the default-locale Collator, so the order follows locale
                    // rules rather than raw char codes.
                    if ((cmp1 instanceof String) && (cmp2 instanceof String)) //按照字符串比较
                    {
                        String s1 = (String) cmp1;
                        String s2 = (String) cmp2;
                        //Compare order with the I18n
                        Collator myCollator = Collator.getInstance();
                        compareValue = myCollator.compare(s1, s2);
                    }
                    else
                    {
                        // Two Comparables of different types, such as Integer and String, reach
                        // here. Integer.compareTo then throws ClassCastException.
                        compareValue = ( (Comparable) cmp1).compareTo(cmp2);
                    }
                }
                else
                {
                    if ((cmp1 instanceof Comparator) && (cmp2 instanceof
                            Comparator))
                    {
                        // The first object serves as the comparator for both values.
                        compareValue = ( (Comparator) cmp1).compare(cmp1, cmp2);
                    }
                    else
                    {
                        // The fallback compares toString text char by char, so "10" sorts before
                        // "9".
                        compareValue = cmp1.toString().compareTo(cmp2.toString());   //不是字符串、也不是数值、类型未知。变成字符串比较
                    }
                }
            }
        }

        // Descending only negates the result of the comparison above.
        if (sortState == SORT_STATE_DESCEND)
        {
            compareValue = -compareValue;
        }

        return compareValue;
    }

    /**
     * 行比较 行为Vector, nCol列的数据比较
     * @param v Vector table
     * @param i int 行
     * @param j int 行1
     * @param nCol int 列号
     * @param sortState int  升降
     * @return int
     */
    public static int comp(Vector v, int i, int j, int nCol, int sortState)
    {
        Vector rowData1 = (Vector) v.elementAt(i);
        Vector rowData2 = (Vector) v.elementAt(j);

        Object cmp1 = rowData1.elementAt(nCol);
        Object cmp2 = rowData2.elementAt(nCol);

        return comp(cmp1, cmp2, sortState);

    }

    /**
     * 使用方法需要直接调用DataSortor.sortTable(dataVector,1,SORT_STATE_ASCEND);
     * 排序
     * @param dataVector Vector table
     * @param nCol int 列号
     * @param sortState int  升降
     */
    public static void sortTable(Vector dataVector, final int nCol, final int sortState)
    {
        Collections.sort(dataVector ,   new Comparator()
                         {
                          public int compare(Object o1, Object o2)
                          {
                              Vector v1 = (Vector) o1;
                              Vector v2 = (Vector) o2;

                              return comp(v1.elementAt(nCol), v2.elementAt(nCol),  sortState);
                          }
                         }
                            );
    }

    /**
     *  i 和 j 行数据交换
     * @param v Vector
     * @param i int
     * @param j int
     */
    public static void swap(Vector v, int i, int j)
    {
        // Swapping an index with itself does nothing.
        if (i == j)
        {
            return;
        }

        Object o = v.elementAt(i);
        v.setElementAt(v.elementAt(j), i);
        v.setElementAt(o, j);
    }

}
