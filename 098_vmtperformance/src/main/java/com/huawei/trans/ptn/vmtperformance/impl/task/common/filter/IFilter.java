package com.huawei.trans.ptn.vmtperformance.impl.task.common.filter;

import com.huawei.trans.ptn.vmtperformance.impl.task.common.addzero.ComContent;

/**
 * filter interface
 * 
 * 
 */
public interface IFilter
{
    
    /**
     * Determine whether indicators can be achieved
     * 
     * @param content
     *        indicator content
     * @return true - ignore,false - collected
     */
    public boolean isDiscard(ComContent content);
    
}
