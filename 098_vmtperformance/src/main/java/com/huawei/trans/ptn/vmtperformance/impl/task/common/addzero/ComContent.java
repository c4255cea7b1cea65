/*
 * Pairs an InstancePara with an integer indicator ID. The pair is built from another content, from
 * a PerformData record, or from the two values directly. The record path decodes the instance and
 * looks up the ID from the record's instance type and indicator names. Equality and ordering both
 * compare the instance first and then the indicator ID, so sorted and hashed collections treat the
 * same pairs as equal.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.common.addzero;

import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceConvert;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.model.PerformData;

/**
 * Common Object
 * 
 * 
 */
public class ComContent implements IContent, Comparable<Object>
{
    public InstancePara obj;
    
    // ID of the indicator
    public int indicatorID;
    
    /**
     * Copies the references only, so the new content and src share one InstancePara object.
     */
    public ComContent(final ComContent src)
    {
        obj = src.obj;
        indicatorID = src.indicatorID;
    }
    
    public ComContent(final PerformData mo)
    {
        // Both steps read from the same record: the instance comes from its decoded fields, and
        // the ID comes from its instance type name plus indicator name.
        this.obj = InstanceConvert.decode(mo);
        this.indicatorID =
                IndicatorParser.getIndicatorIDByName(mo.getInstanceTypeName(),
                        mo.getIndicatorName());
        
    }
    
    /**
     * Requires obj to be set; a content made by the no-argument constructor throws
     * NullPointerException here until setObj is called.
     */
    public int getBoardObj()
    {
        return this.obj.slotID;
    }
    
    
    /**
     * Two instances are equal when they hold equal instances and the same indicator ID.
     */
    @Override
    public boolean equals(final Object obj)
    {
        // 如果是同一个对象返回true
        if (this == obj) return true;
        // 判断是否为空
        if (null == obj) return false;
        // 判断是否同一个类
        if (null != obj && getClass() != obj.getClass()) return false;
        ComContent objKey = (ComContent) obj;
        
        // Compares this.obj against the obj field of the ComContent argument.
        if ((!this.obj.equals(objKey.obj)) || (indicatorID != objKey.indicatorID))
        {
            return false;
        }
        return true;
    }
    
    @Override
    public int compareTo(final Object o)
    {
        ComContent content = (ComContent) o;
        if (!this.obj.equals(content.obj))
        {
            // Only reached when the instances differ, so the instance's own ordering decides and
            // the indicator ID is ignored.
            return this.obj.compareTo(content.obj);
        }
        else if (this.indicatorID != content.indicatorID)
        {
            // With equal instances, IDs 5 and 3 give 2, so the lower indicator ID sorts first.
            return this.indicatorID - content.indicatorID;
        }
        
        return 0;
    }
    
    /**
     * Uses the indicator ID, which stays consistent with equals since equal contents share it.
     */
    @Override
    public int hashCode()
    {
        int result = indicatorID;
        return result;
    }
    
    /**
     * Leaves obj null and indicatorID 0, so setObj must run before equals, compareTo or
     * getBoardObj is used.
     */
    public ComContent()
    {
    }
    
    public ComContent(final InstancePara obj, final int indicatorID)
    {
        super();
        this.obj = obj;
        this.indicatorID = indicatorID;
    }
    
    public InstancePara getObj()
    {
        return obj;
    }
    
    public int getIndicatorID()
    {
        return indicatorID;
    }
    
    public void setObj(InstancePara obj)
    {
        this.obj = obj;
    }
    
    public void setIndicatorID(int indicatorID)
    {
        this.indicatorID = indicatorID;
    }
    
    
}
