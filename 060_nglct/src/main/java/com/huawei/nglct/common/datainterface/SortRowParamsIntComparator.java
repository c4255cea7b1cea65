/*
 * Sorts rows in ascending order by the integer value of one named param; a missing param or
 * unparsable value is logged and the pair is treated as equal.
 */
package com.huawei.nglct.common.datainterface;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 对RowParams列表按照指定param的整数值进行排序，值升序.
 * 
 */
public class SortRowParamsIntComparator implements Comparator<RowParams>, Serializable {
    private String param;

    public SortRowParamsIntComparator(String param) {
        this.param = param;
    }

    @Override
    public int compare(final RowParams o1, final RowParams o2) {
        int int1 = 0, int2 = 0;
        try {
            // A null result from getParam or non-numeric text throws, and the catch below handles
            // it.
            int1 = Integer.valueOf(o1.getParam(param).getValue());
            int2 = Integer.valueOf(o2.getParam(param).getValue());
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("SortRowParamsIntComparator.compare error:\n", e);
            return 0;
        }
        // Example: values 12 and 5 give 7, so the row holding 5 sorts first.
        return int1 - int2;
    }
}
