/*
 * Vector of operation results that skips repeats when single structs are added or inserted. Each
 * method locks the list itself, like Vector's own methods, so callers share one lock.
 */
package com.huawei.nglct.nemgr.necommon.infconfig;

import java.util.Vector;

/**
 * 内部接口操作结果的数据列表
 */
public class InmOperResultVector extends Vector<Object>
{

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = -121125791159886717L;

    /**
     * 构造函数
     */
    public InmOperResultVector()
    {
        // 空的构造函数
    }

    /**
     * <一句话功能简述>向内部接口中添加内部接口
     * 
     * @param obj 需要添加的对象
     */
    public synchronized void addElement(InmOperResultStruct obj)
    {
        // contains uses equals, and InmOperResultStruct does not override it, so only the same
        // instance counts as a repeat; two structs with equal fields are both kept.
        if (!this.contains(obj))
        {
            super.addElement(obj);
        }

    }

    /**
     * <一句话功能简述>向内部接口中插入内部接口结果数据
     * @param obj 需要插入的内部接口结果数据
     * @param index 需要插入的内部接口结果数据在列表中的索引
     */
    public synchronized void insertElementAt(InmOperResultStruct obj, int index)
    {
        // When obj is already present nothing is inserted, and the index is not checked.
        if (!this.contains(obj))
        {
            super.insertElementAt(obj, index);
        }
    }

    /**
     * <一句话功能简述>向内部接口列表中添加操作结果
     * @param operVector 操作结果列表
     */
    public synchronized void addVector(InmOperResultVector operVector)
    {
        // A null or empty list does nothing.
        if ((null == operVector) || (0 == operVector.size()))
        {
            return;
        }
        int size = operVector.size();
        for (int i = 0; i < size; ++i)
        {
            this.addElement(operVector.get(i));
        }
    }
}
