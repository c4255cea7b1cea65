package com.huawei.vmf.qat.common.domain.tab;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a filter type and a list of condition groups, each group itself a list of
 * TabFilterCondition.
 */
public class TabFilterCondInfo {
    private FilterType filterType;

    private List<List<TabFilterCondition>> conditions = new ArrayList<List<TabFilterCondition>>();

    /**
     * Appends one whole group; the list is non-null only from construction, so after
     * setConditions(null) this call throws NullPointerException.
     */
    public void addCondition(List<TabFilterCondition> condition) {
        this.conditions.add(condition);
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public List<List<TabFilterCondition>> getConditions() {
        return conditions;
    }

    public void setFilterType(FilterType filterType) {
        this.filterType = filterType;
    }

    public void setConditions(List<List<TabFilterCondition>> conditions) {
        this.conditions = conditions;
    }
}
