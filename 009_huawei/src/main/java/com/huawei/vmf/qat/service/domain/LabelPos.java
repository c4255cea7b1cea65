/*
 * Holds one label for attribute-panel search filtering: its position, text, owning LightMO and
 * whether it can be queried. Only hasQuery has a setter, so the position, label and MO are fixed
 * once the object is constructed.
 */
package com.huawei.vmf.qat.service.domain;

import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

/**
 * 属性界面搜索过滤信息
 */
public class LabelPos
{
    /**
     * 是否可以查询
     */
    private boolean hasQuery;

    /**
     * 标签名称
     */
    private String label;

    /**
     * MO值
     */
    private LightMO mo;

    /**
     * 标签位置
     */
    private int pos;

    /**
     * The argument order is position, label, MO, query flag, which is not the order of the fields.
     */
    public LabelPos(int pos, String label, LightMO mo, boolean hasQuery)
    {
        this.pos = pos;
        this.label = label;
        this.mo = mo;
        this.hasQuery = hasQuery;
    }

    /**
     * @return 是否可以查询
     */
    public boolean getHasQuery()
    {
        return hasQuery;
    }

    /**
     * @return MO值
     */
    public LightMO getMO()
    {
        return mo;
    }

    /**
     * @param hasQuery 是否可以查询
     */
    public void setHasQuery(boolean hasQuery)
    {
        this.hasQuery = hasQuery;
    }

    /**
     * @return the label
     */
    public String getLabel()
    {
        return label;
    }

    /**
     * @return 标签位置
     */
    public int getPos()
    {
        return pos;
    }
}
