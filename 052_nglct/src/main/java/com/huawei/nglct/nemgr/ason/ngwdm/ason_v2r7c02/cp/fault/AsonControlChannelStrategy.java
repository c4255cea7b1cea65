/*
 * A control-channel strategy that reuses the OSPF control-link handling unchanged and only passes
 * the object type up.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.fault;

/**
 * 控制信道
 * 
 *
 */
public class AsonControlChannelStrategy extends AsonOspfControlLinkStrategy
{
    
    /**
     * 构造函数
     * @param objtype 对象编号
     */
    public AsonControlChannelStrategy(String objtype)
    {
        super(objtype);
    }

}
