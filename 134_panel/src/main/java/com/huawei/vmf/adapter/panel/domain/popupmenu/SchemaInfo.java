package com.huawei.vmf.adapter.panel.domain.popupmenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Identifies an entity by XPath and type, with attribute conditions attached.
 */
public class SchemaInfo
{
    private String objXpath;

    private String entityType;

    /**
     * Starts as an empty list so callers can add conditions directly; setConditions can replace
     * it, including with null.
     */
    private List<Condition> conditions = new ArrayList<Condition>();

    /**
     * @return the objXpath
     */
    public String getObjXpath()
    {
        return objXpath;
    }

    /**
     * @return the entityType
     */
    public String getEntityType()
    {
        return entityType;
    }

    /**
     * @return the conditions
     */
    public List<Condition> getConditions()
    {
        return conditions;
    }

    /**
     * @param objXpath the objXpath to set
     */
    public void setObjXpath(String objXpath)
    {
        this.objXpath = objXpath;
    }

    /**
     * @param entityType the entityType to set
     */
    public void setEntityType(String entityType)
    {
        this.entityType = entityType;
    }

    /**
     * @param conditions the conditions to set
     */
    public void setConditions(List<Condition> conditions)
    {
        // Stores the given list itself, so later changes to it show through here.
        this.conditions = conditions;
    }
}
