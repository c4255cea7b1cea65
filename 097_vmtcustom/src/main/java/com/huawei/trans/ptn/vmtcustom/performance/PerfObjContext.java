/*
 * Holds the state of one performance object query: the key rows of the selected table rows given
 * at construction, plus an attachment and a converted resource that callers set and read through
 * the Context overrides. The getSelectRowKey readers all walk the same rows and take only the
 * element at index 1 of each row as the key node, skipping rows shorter than two. They differ only
 * in whether they return that node, its first attribute, its first attribute's value, or its whole
 * attribute list.
 */
package com.huawei.trans.ptn.vmtcustom.performance;

import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.NodeContent;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * 性能对象查询上下文
 *
 */
public class PerfObjContext implements Context
{
    private Object exAttach; // 上下文中的附加值

    private Object convertedRes; // 转换后的原生资源对象

    /**
     * One inner list per selected row; may be null, in which case every reader sees no rows.
     */
    private List<List<NodeContent>> keys;

    /**
     * 根据已选行的关键字构造
     */
    public PerfObjContext(List<List<NodeContent>> selectRowKeys)
    {
        this.keys = selectRowKeys;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getAttach()
    {
        return exAttach;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAttach(Object attach)
    {
        exAttach = attach;
    }

    /**
     * 获取已选行的关键字
     * 
     */
    public List<List<NodeContent>> getSelectRowKeys()
    {
        if (null == keys)
        {
            return Collections.emptyList();
        }
        // Read-only view over the caller's list, so later changes the caller makes to it still
        // show through here.
        return Collections.unmodifiableList(keys);
    }

    /**
     * 获取已选行的关键字节点
     * 
     */
    public List<NodeContent> getSelectRowKeyData()
    {
        List<List<NodeContent>> dataList = getSelectRowKeys();
        List<NodeContent> result = new LinkedList<NodeContent>();

        for (List<NodeContent> data : dataList)
        {
            // A row like [n0, n1, n2] yields n1; a row of one element contributes nothing, so the
            // result can be shorter than the number of selected rows.
            if (data.size() >= 2)
            {
                result.add(data.get(1));
            }
        }

        return Collections.unmodifiableList(result);
    }

    /**
     * 获取已选行的关键字属性
     * 
     */
    public List<Attribute> getSelectRowKeyAttr()
    {
        List<List<NodeContent>> dataList = getSelectRowKeys();
        List<Attribute> result = new LinkedList<Attribute>();

        for (List<NodeContent> data : dataList)
        {
            if (data.size() >= 2)
            {
                NodeContent keyNode = data.get(1);
                List<Attribute> attrList = keyNode.getAttributes();

                // The loop ends after its first pass, so only the first attribute is kept; a key
                // node with no attributes adds nothing.
                for (Attribute attr : attrList)
                {
                    result.add(attr);
                    break;
                }
            }
        }

        return Collections.unmodifiableList(result);
    }

    /**
     * 只获取已选中关键字的关键字属性的值的集合
     * 
     */
    public Set<String> getSelectRowKeyFirstAttrValue()
    {
        List<List<NodeContent>> dataList = getSelectRowKeys();
        // A HashSet, so two rows whose first attribute values are equal give one entry, and the
        // order of the rows is lost.
        Set<String> result = new HashSet<String>();

        for (List<NodeContent> data : dataList)
        {
            if (data.size() >= 2)
            {
                NodeContent keyNode = data.get(1);
                List<Attribute> attrList = keyNode.getAttributes();

                for (Attribute attr : attrList)
                {
                    result.add(attr.getValue());
                    break;
                }
            }
        }

        return Collections.unmodifiableSet(result);
    }

    /**
     * 只获取已选中关键字的关键字属性集合
     * 
     */
    public Set<List<Attribute>> getSelectRowKeyAttrSet()
    {
        List<List<NodeContent>> dataList = getSelectRowKeys();
        // Attribute lists are deduplicated by List equality, which compares the lists element by
        // element.
        Set<List<Attribute>> result = new HashSet<List<Attribute>>();

        for (List<NodeContent> data : dataList)
        {
            if (data.size() >= 2)
            {
                NodeContent keyNode = data.get(1);
                List<Attribute> attrList = keyNode.getAttributes();
                result.add(attrList);
            }
        }

        return Collections.unmodifiableSet(result);
    }

    /**
     * 默认无参构造
     */
    public PerfObjContext()
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getConvertedRes()
    {
        return convertedRes;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setConvertedRes(Object convertedRes)
    {
        this.convertedRes = convertedRes;
    }

}
