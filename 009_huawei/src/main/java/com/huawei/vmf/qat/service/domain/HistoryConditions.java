/*
 * Stores a list of filter conditions, each a string-to-string map, with how they combine (AND by
 * default), a feature name, a filter view type (NORMAL by default) and a method xpath. Equality
 * and hash code depend only on the conditions list. So two objects with equal maps in the same
 * order are equal even if conditionType, featureName, filterViewType or methodXpath differ.
 * toString prints every field except featureName. The constructors that take a list, and
 * setConditions, keep the caller's list, so addCondition writes into that same list.
 */
package com.huawei.vmf.qat.service.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用于保存历史过滤条件对应的值
 */
public class HistoryConditions
{
    /*
     * 各个过滤条件
     */
    private List<Map<String, String>> conditions = new ArrayList<Map<String, String>>();

    /*
     * 过滤条件之间的关系
     */
    private HisConditionType conditionType = HisConditionType.AND;

    /**
     * 方法中文名
     */
    private String featureName;

    /**
     * 过滤项查询方法类型
     */
    private FilterViewType filterViewType = FilterViewType.NORMAL;

    /**
     * 方法xpath
     */
    private String methodXpath;

    /**
     * Keeps the given list itself; a null argument leaves conditions null, and addCondition would
     * then throw NullPointerException.
     */
    public HistoryConditions(List<Map<String, String>> conditions)
    {
        this.conditions = conditions;
    }

    public HistoryConditions(List<Map<String, String>> conditions, HisConditionType conditionType)
    {
        this.conditions = conditions;
        this.conditionType = conditionType;
    }

    /**
     * 添加一个过滤条件
     * 
     * @param condition 过滤条件
     */
    public void addCondition(Map<String, String> condition)
    {
        // Appends to whichever list is held, which may be the caller's own list.
        this.conditions.add(condition);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (null == obj)
        {
            return false;
        }
        // Exact class match, so an instance of a subclass is never equal to a plain
        // HistoryConditions.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        HistoryConditions historyConditions = (HistoryConditions)obj;
        // Two null lists count as equal. Otherwise List.equals compares the maps one by one in
        // order, so [{a=1},{b=2}] and [{b=2},{a=1}] are not equal.
        if (null == this.conditions)
        {
            if (historyConditions.conditions != null)
            {
                return false;
            }
        }
        else if (!this.conditions.equals(historyConditions.conditions))
        {
            return false;
        }
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Hashes only conditions so that objects equal under equals get the same hash; a null list
        // gives 31 * 1 + 0 = 31.
        result = prime * result + ((conditions == null) ? 0 : conditions.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        // featureName is not printed.
        StringBuffer sb = new StringBuffer("{");
        sb.append("conditionType=").append(conditionType);
        sb.append(",filterViewType=").append(filterViewType);
        sb.append(",methodXpath=").append(methodXpath);
        sb.append(",conditions=").append(conditions);
        sb.append('}');
        return sb.toString();
    }

    /**
     * 缺省构造函数
     */
    public HistoryConditions()
    {
        // Keeps the field initializers: an empty ArrayList, AND and NORMAL.
        super();
    }

    /**
     * @return the conditions
     */
    public List<Map<String, String>> getConditions()
    {
        return conditions;
    }

    /**
     * @return the conditionType
     */
    public HisConditionType getConditionType()
    {
        return conditionType;
    }

    /**
     * @return the featureName
     */
    public String getFeatureName()
    {
        return featureName;
    }

    /**
     * @return the filterViewType
     */
    public FilterViewType getFilterViewType()
    {
        return filterViewType;
    }

    /**
     * @return the methodXpath
     */
    public String getMethodXpath()
    {
        return methodXpath;
    }

    /**
     * @param conditions 要设置的 conditions
     */
    public void setConditions(List<Map<String, String>> conditions)
    {
        this.conditions = conditions;
    }

    /**
     * @param conditionType 要设置的 conditionType
     */
    public void setConditionType(HisConditionType conditionType)
    {
        this.conditionType = conditionType;
    }

    /**
     * @param featureName 要设置的 featureName
     */
    public void setFeatureName(String featureName)
    {
        this.featureName = featureName;
    }

    /**
     * @param filterViewType 要设置的 filterViewType
     */
    public void setFilterViewType(FilterViewType filterViewType)
    {
        this.filterViewType = filterViewType;
    }

    /**
     * @param methodXpath 要设置的 methodXpath
     */
    public void setMethodXpath(String methodXpath)
    {
        this.methodXpath = methodXpath;
    }

}
