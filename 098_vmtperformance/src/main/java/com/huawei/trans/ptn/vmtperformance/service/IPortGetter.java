package com.huawei.trans.ptn.vmtperformance.service;

import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.List;

/**
 * 性能端口提供者接口
 */
public interface IPortGetter {

    /**
     * 获取该网元下所有逻辑端口
     * 
     * @param devId 网元id
     * @param slotId 槽位
     * @param cpType 功能类型
     * @return 逻辑端口list
     */
    List<TETransPort> getAllLogicPort(int devId, int slotId, int cpType);

    /**
     * 是否属于此业务模型
     * @param fun 功能名
     * @return 结果
     */
    boolean isSupportMode(String fun);
}
