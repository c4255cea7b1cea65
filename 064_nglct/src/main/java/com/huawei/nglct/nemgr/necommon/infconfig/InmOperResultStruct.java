/*
 * Holds the object, result and reason of one operation as public fields, and orders instances by
 * the object text.
 */
package com.huawei.nglct.nemgr.necommon.infconfig;

/**
 * 内部接口操作详情结构
 */
public class InmOperResultStruct implements Comparable<Object>
{

    /**
     * 操作对象
     */
    public String operObj = null;

    /**
     * 操作结果
     */
    public String operResult = null;

    /**
     * 操作详细原因
     */
    public String operReason = null;

    /**
     * 构造函数
     * @param operationObj 操作对象
     * @param operationResult 操作结果
     * @param operationReason 操作原因
     */
    public InmOperResultStruct(String operationObj, String operationResult, String operationReason)
    {
        this.operObj = operationObj;
        this.operResult = operationResult;
        this.operReason = operationReason;
    }

    /**
     * 无参数构造函数
     */
    public InmOperResultStruct()
    {
        //空构造函数，不做任何操作
    }

    /**
     * 按操作对象比较，操作对象为空的排在前面
     */
    @Override
    public int compareTo(Object obj)
    {
        // The cast throws ClassCastException for any other type, and a null obj throws
        // NullPointerException at o.operObj.
        InmOperResultStruct o = (InmOperResultStruct)obj;
        if (o.operObj == null)
        {
            return 1;
        }
        else if (this.operObj == null)
        {
            return -1;
        }
        else
        {
            // Entries with a null operObj sort before the others. Two non-null values compare by
            // String.compareTo, so "a" comes before "b".
            return this.operObj.compareTo(o.operObj);
        }
    }

}
