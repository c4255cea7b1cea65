/*
 * Builds a hardware-spec index from an NEHardSpecIndex. The constructor copies the source's bind
 * type, bind xpath (stored as entityXpath), parent xpath and schema name into fields, creates a
 * fresh HardSpecElement carrying the element xpath, and keeps the source as ehsIndex. After
 * construction the copied fields and the source are separate values: setters here leave ehsIndex
 * unchanged, and later changes to ehsIndex do not show through the copied getters. relationType is
 * not set by the constructor and stays 0 until setRelationType is called.
 */
package com.huawei.vmf.qat.service.domain;

import com.huawei.vmf.qat.capabilitymgr.domain.NEHardSpecIndex;

/**
 * 硬件规格索引
 */
public class HardSpecIndex
{
    /**
     * 绑定类型，has（一对多）或者is(一对一)
     */
    private String bindType;

    /**
     * Created by the constructor with only its xpath filled; its node type, enum flag and default
     * diff data stay at their defaults.
     */
    private HardSpecElement element;

    /**
     * 该硬件规格索引所属的属性或者操作的xpath。 当bindType为has时，这里填qat_specsetting_is_manual的值。 当bindType为ishas时，这里填属性或者操作的xpath。
     */
    private String entityXpath;

    /**
     * 用于挂在树上时查询所用的parent的xpath
     */
    private String parentXpath;

    /**
     * 关系类型。
     */
    private int relationType;

    /**
     * schema名称:对于属性,此名称为enum类型名;对于操作,此名称为property的名称
     */
    private String schemaName;

    private NEHardSpecIndex ehsIndex;

    /**
     * The argument must not be null, because its getters are called without a check.
     */
    public HardSpecIndex(NEHardSpecIndex neHardSpecIndex)
    {
        this.ehsIndex = neHardSpecIndex;
        // Each index gets its own new element, so two indexes built from the same source do not
        // share one.
        this.element = new HardSpecElement();
        element.setXpath(neHardSpecIndex.getElementXpath());
        this.bindType = neHardSpecIndex.getBindType();
        // The source's bind xpath is stored under the name entityXpath.
        this.entityXpath = neHardSpecIndex.getBindXpath();
        this.parentXpath = neHardSpecIndex.getParentXpath();
        this.schemaName = neHardSpecIndex.getSchemaName();
    }

    public String getBindType()
    {
        return bindType;
    }

    public HardSpecElement getElement()
    {
        return element;
    }

    public String getEntityXpath()
    {
        return entityXpath;
    }

    public String getParentXpath()
    {
        return parentXpath;
    }

    public int getRelationType()
    {
        return relationType;
    }

    public String getSchemaName()
    {
        return schemaName;
    }

    /**
     * Returns the source object given to the constructor or to setEhsIndex.
     */
    public NEHardSpecIndex getEhsIndex()
    {
        return ehsIndex;
    }

    public void setBindType(String bindType)
    {
        this.bindType = bindType;
    }

    public void setElement(HardSpecElement element)
    {
        this.element = element;
    }

    public void setEntityXpath(String entityXpath)
    {
        this.entityXpath = entityXpath;
    }

    public void setParentXpath(String parentXpath)
    {
        this.parentXpath = parentXpath;
    }

    public void setRelationType(int relationType)
    {
        this.relationType = relationType;
    }

    public void setSchemaName(String schemaName)
    {
        this.schemaName = schemaName;
    }

    public void setEhsIndex(NEHardSpecIndex ehsIndex)
    {
        this.ehsIndex = ehsIndex;
    }
}
