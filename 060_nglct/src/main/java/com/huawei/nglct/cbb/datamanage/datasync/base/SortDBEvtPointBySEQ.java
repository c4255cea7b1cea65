/*
 * Orders DBCHGEvent or TENEDBCHGEvent objects by sequence number, both as a boolean less-than for
 * CompareFunc and as a Comparator for sorting.
 */
package com.huawei.nglct.cbb.datamanage.datasync.base;

import com.huawei.nglct.cbb.datamanage.datasync.CompareFunc;
import com.huawei.nglct.po.TENEDBCHGEvent;

import java.util.Comparator;

/**
 * 根据数据同步事件SEQ排序
 */
public class SortDBEvtPointBySEQ implements CompareFunc, Comparator {

    /**
     * 比较两个对象的SEQ大小
     *
     * @param x
     *            比较对象1
     * @param y
     *            比较对象2
     * @return 比较对象1的SEQ小于比较对象2的返回为true, 否则为false
     */
    @Override
    public boolean operator(Object x, Object y) {
    	// The DBCHGEvent branch is taken only when both arguments are DBCHGEvent; any mix goes to
    	// the TENEDBCHGEvent casts, which throw ClassCastException for a DBCHGEvent.
    	if (x instanceof DBCHGEvent && y instanceof DBCHGEvent) {
            return ((DBCHGEvent) x).getDBCHGSEQ() < ((DBCHGEvent) y).getDBCHGSEQ();
    	} else {
            return ((TENEDBCHGEvent) x).getDBCHGSEQ() < ((TENEDBCHGEvent) y).getDBCHGSEQ();
    	}
    	
    }

    /**
     * 比较两个对象的SEQ大小
     *
     * @param a
     *            比较对象1
     * @param b
     *            比较对象2
     * @return 比较对象1的SEQ减去比较对象2的SEQ的差值
     */
    @Override
    public int compare(Object a, Object b) {
    	if (a instanceof DBCHGEvent && b instanceof DBCHGEvent) {
            // The sign of the difference gives the order: sequences 3 and 7 give -4, so 3 sorts
            // first, and equal sequences give 0.
            return ((DBCHGEvent) a).getDBCHGSEQ() - ((DBCHGEvent) b).getDBCHGSEQ();
    	} else {
            return ((TENEDBCHGEvent) a).getDBCHGSEQ() - ((TENEDBCHGEvent) b).getDBCHGSEQ();
    	}
    }
}
