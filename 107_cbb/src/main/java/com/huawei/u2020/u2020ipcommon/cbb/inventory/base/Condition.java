/*
 * Holds the single Filter that InvQuerParaBuilder marshals to JSON as the query condition.
 */
package com.huawei.u2020.u2020ipcommon.cbb.inventory.base;

import java.util.Map;

public class Condition {
    private Filter filter;

    public Filter getFilter() {
        return filter;
    }

    public Condition setFilter(Filter filter) {
        this.filter = filter;
        return this;
    }

    /**
     * A null logOp falls back to OR and a null operator to EQUAL, so newInstance(null, null,
     * {name: a}, false) gives an or-filter with one case-sensitive equal test.
     */
    public static Condition newInstance(LogOp logOp, Operator operator, Map<String, Object> props, boolean ignoreCase) {
        LogOp lOp = null == logOp ? LogOp.OR : logOp;
        Operator oper = null == operator ? Operator.EQUAL : operator;

        Condition cnd = new Condition();
        cnd.filter = Filter.buildSimple(lOp.getValue(), oper.getValue(), props, ignoreCase);
        return cnd;
    }
}
