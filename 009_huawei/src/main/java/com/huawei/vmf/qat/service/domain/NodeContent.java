/*
 * Holds one row of a node's content: a row id, an operation string, a list of Attribute values, a
 * linkage-hidden flag and a free extension object. The attributes list belongs to this object.
 * setAttributes copies the given elements into it rather than keeping the caller's list, ignores
 * null, and never replaces the field, so attributes is never null. equals and hashCode cover
 * operation, rowId, attributes and the hidden flag but not extendObj. The two setAttributesValueby
 * methods pass the same number on to every attribute in list order.
 */
package com.huawei.vmf.qat.service.domain;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 节点内容信息构造类。
 * 
 */
public class NodeContent
{
    /**
     * 节点当前各属性值。
     */
    private List<Attribute> attributes = new ArrayList<Attribute>();

    /**
     * 是否由于联动导致隐藏。缺省不隐藏。
     */
    private boolean isLinkageHide;

    /**
     * 建预取数据库时数据的操作类型。
     */
    private String operation = "";

    /**
     * 当节点有多组数据时表示第几组的索引。
     */
    private String rowId = "";

    /**
     * 扩展对象。此对象可以放置任意对象
     */
    private Object extendObj;

    public NodeContent(String rowId, String operation, List<Attribute> attributes)
    {
        // Delegates with the hidden flag set to false.
        this(rowId, operation, attributes, false);
    }

    public NodeContent(String rowId, String operation, List<Attribute> attributes, boolean isLinkageHide)
    {
        // Goes through the final setters, so a null attributes argument leaves the initial empty
        // list in place.
        this.setRowId(rowId);
        this.setOperation(operation);
        this.setAttributes(attributes);
        this.setIsLinkageHide(isLinkageHide);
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
        // Uses instanceof, so a subclass instance can compare equal to a NodeContent.
        if (!(obj instanceof NodeContent))
        {
            return false;
        }
        NodeContent nodeContent = (NodeContent)obj;
        // StringUtils.equals treats two nulls as equal. attributes can be used directly because it
        // is never null.
        return StringUtils.equals(this.operation, nodeContent.operation)
            && StringUtils.equals(this.rowId, nodeContent.rowId) && this.attributes.equals(nodeContent.attributes)
            && nodeContent.isLinkageHide == this.isLinkageHide;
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
        result = prime * result + ((null == operation) ? 0 : operation.hashCode());
        result = prime * result + ((null == rowId) ? 0 : rowId.hashCode());
        result = prime * result + ((null == attributes) ? 0 : attributes.hashCode());
        // A true flag adds 0, while false adds Boolean.FALSE.hashCode(), which is 1237, so the two
        // flag values still hash differently.
        result = prime * result + ((isLinkageHide) ? 0 : Boolean.valueOf(isLinkageHide).hashCode());
        return result;
    }

    /**
     * @return the isLinkageHide
     */
    public boolean isLinkageHide()
    {
        return isLinkageHide;
    }

    /**
     * 用给定属性替换当前属性集，为null时保持不变
     * 
     * @param attributes 属性集
     */
    public final void setAttributes(List<Attribute> attributes)
    {
        if (null == attributes)
        {
            return;
        }
        // Clearing and then adding keeps the same list object, so references obtained earlier from
        // getAttributes see the new contents.
        this.attributes.clear();
        this.attributes.addAll(attributes);
    }

    /**
     * 设置属性真实值
     * 
     * @param number 序号
     */
    public void setAttributesValuebyPreview(int number)
    {
        // Each attribute gets the same number; what it does with the number is decided by
        // Attribute.
        for (Attribute attribute : attributes)
        {
            attribute.setValuebyPreview(number);
        }
    }

    /**
     * 设置属性值
     * 
     * @param number 序号
     */
    public void setAttributesValuebyStrategy(int number)
    {
        for (Attribute attribute : attributes)
        {
            attribute.setValuebyStrategy(number);
        }
    }

    /**
     * @param isLinkageHide 要设置的 isLinkageHide
     */
    public final void setIsLinkageHide(boolean isLinkageHide)
    {
        this.isLinkageHide = isLinkageHide;
    }

    /**
     * @param operation 要设置的 operation
     */
    public final void setOperation(String operation)
    {
        this.operation = operation;
    }

    /**
     * @param rowId 要设置的 rowId
     */
    public final void setRowId(String rowId)
    {
        this.rowId = rowId;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer("{");
        sb.append("attributes=").append(attributes);
        sb.append(", operation=").append(operation);
        sb.append(", rowId=").append(rowId);
        sb.append(", isLinkageHide=").append(isLinkageHide);
        sb.append('}');
        return sb.toString();
    }

    /**
     * 构造函数
     */
    public NodeContent()
    {
        // Leaves attributes empty, operation and rowId empty, the flag false and extendObj null.
        super();
    }

    /**
     * @return the attributes
     */
    public List<Attribute> getAttributes()
    {
        // Returns the internal list, so changes made through it also change what equals and
        // hashCode see.
        return attributes;
    }

    /**
     * @return the operation
     */
    public String getOperation()
    {
        return operation;
    }

    /**
     * @return the rowId
     */
    public String getRowId()
    {
        return rowId;
    }

    /**
     * @return the extendObj
     */
    public Object getExtendObj()
    {
        return extendObj;
    }

    /**
     * @param extendObj 要设置的 extendObj
     */
    public void setExtendObj(Object extendObj)
    {
        // extendObj takes no part in equals, hashCode or toString.
        this.extendObj = extendObj;
    }
}
