/*
 * Sorts rows in ascending order by the integer value of the param named params[0], using the param
 * named params[1] as a tie-breaker. Any lookup or parse failure is logged, and the two rows are
 * then treated as equal.
 */
package com.huawei.nglct.common.datainterface;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 对RowParams列表按照params中前两个参数的整数值进行排序，取值小的优先，
 * 第一个参数相同时再比较第二个参数.
 * 
 */
public class SortRowParamsComparator implements Comparator<RowParams>, Serializable {
    private String[] params;

    public SortRowParamsComparator(String[] params) {
        this.params = params;
    }

    @Override
    public int compare(final RowParams o1, final RowParams o2) {
        int slotid1 = 0, portid1 = 0;
        int slotid2 = 0, portid2 = 0;
        try {
            // Needs at least two names in params, and both rows must hold both params with integer
            // text. A short array, a missing param, or non-numeric text all land in the catch.
            slotid1 = Integer.valueOf(o1.getParam(params[0]).getValue());
            portid1 = Integer.valueOf(o1.getParam(params[1]).getValue());
            slotid2 = Integer.valueOf(o2.getParam(params[0]).getValue());
            portid2 = Integer.valueOf(o2.getParam(params[1]).getValue());
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("SortRowParamsComparator.compare error:\n", e);
            return 0;
        }
        // Example: first values 1 and 1, second values 7 and 3 give 7 - 3 = 4, so the second row
        // sorts first.
        if (slotid1 == slotid2) {
            return portid1 - portid2;
        } else {
            return slotid1 - slotid2;
        }

    }
}
