package com.huawei.trans.ptn.vmtperformance.impl.task.common.addzero;

/**
 * Substantive content interface specification
 * 
 * 
 */
public interface IContent
{
    /**
     * Implementers are expected to define content equality explicitly.
     */
    public boolean equals(Object obj);

}
