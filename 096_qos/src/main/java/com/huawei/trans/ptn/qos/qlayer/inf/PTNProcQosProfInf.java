package com.huawei.trans.ptn.qos.qlayer.inf;

import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;

/**
 * PTN 根据Profile判断策略应下发到那些节点，数据新增，删除，修改接口
 */
public interface PTNProcQosProfInf
{
    
    /**
     * 将profile处理并下发到网元
     * 
     * @param profile profile信息
     */
    public int processProfileToNE(PTNQosProfileEntity profile);
}
