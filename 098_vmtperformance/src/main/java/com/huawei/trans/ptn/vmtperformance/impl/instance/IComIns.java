package com.huawei.trans.ptn.vmtperformance.impl.instance;

/**
 * Converts between an InstancePara and the instance string of one object type; getSupport returns
 * the template.
 */
public interface IComIns
{  
    /**
     * 实例编码
     * @param para
     * @return
     */
    public String encode(InstancePara para);
    
    /**
     * 实例解码
     * @param ins
     * @return
     */
    public InstancePara decode(String ins);
    
    /**
     * 自身支持的功能
     * @return
     */
    public String getSupport();

}
