/*
 * Collects the object type codes to filter in a changeable list that getSupportObjectType hands
 * out directly, so later addFilterObjectType calls and changes by callers are both seen through
 * it.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse.binfile;

import java.util.ArrayList;
import java.util.List;

/**
 * RTN的过滤对象类.
 * 
 * 
 */
public class RtnObjectTypeFilter implements ObjectFilter
{
    /**
     * 过滤对象的类型.
     */
    private List filterObjectType;

    /**
     * 构建RtnObjectTypeFilter的构造函数.
     */
    public RtnObjectTypeFilter()
    {
        filterObjectType = new ArrayList();
    }

    /**
     * 得到所过滤的对象.
     * 
     * @return List 所支持的对象过滤
     */
    public List getSupportObjectType()
    {
        return filterObjectType;
    }

    /**
     * 添加支持类型的函数.
     * 
     * @param objectType
     *            对象类型
     */
    public void addFilterObjectType(int objectType)
    {

        // The int is autoboxed into the raw list, and a repeated type is stored again.
        filterObjectType.add(objectType);
    }
}
