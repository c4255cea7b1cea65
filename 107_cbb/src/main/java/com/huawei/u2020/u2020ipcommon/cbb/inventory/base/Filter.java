/*
 * Query filter tree: logOp joins the single-field tests in simple with the nested filters in
 * complex. The buildSimple factories fill only simple and leave complex null. The map form makes
 * one SingleFilter per entry, all with the same operator.
 */
package com.huawei.u2020.u2020ipcommon.cbb.inventory.base;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Filter {
    private String logOp;
    private List<SingleFilter> simple;
    private List<Filter> complex;

    public String getLogOp() {
        return logOp;
    }

    public void setLogOp(String logOp) {
        this.logOp = logOp;
    }

    public List<SingleFilter> getSimple() {
        return simple;
    }

    public void setSimple(List<SingleFilter> simple) {
        this.simple = simple;
    }

    public List<Filter> getComplex() {
        return complex;
    }

    public void setComplex(List<Filter> complex) {
        this.complex = complex;
    }

    public static Filter buildSimple(String logicOp, List<SingleFilter> filterContents) {
        Filter ret = new Filter();
        ret.logOp = logicOp;
        ret.simple = filterContents;
        return ret;
    }

    /**
     * Tests follow the iteration order of props, ignoreCase chooses buildIgnoreCase for every
     * entry, and an empty map gives an empty simple list.
     */
    public static Filter buildSimple(String logicOp, String operator, Map<String, Object> props, boolean ignoreCase) {
        List<SingleFilter> filterContents = new ArrayList<>(props.size());
        props.forEach((name, value) -> {
            filterContents.add(ignoreCase ? SingleFilter.buildIgnoreCase(name, operator, value) :
                    SingleFilter.buildCase(name, operator, value));
        });
        return buildSimple(logicOp, filterContents);
    }
}
