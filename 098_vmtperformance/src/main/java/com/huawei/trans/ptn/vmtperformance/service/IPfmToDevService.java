package com.huawei.trans.ptn.vmtperformance.service;

/**
 * 性能告警提供注册获取性能通道和性能端口接口
 */
public interface IPfmToDevService {

    /**
     * 注册性能通道获取方法
     * @param getter  getter
     */
    void registerGetFbList(IPathGetter getter);

    /**
     * 去注册性能通道
     * @param getter  getter
     */
    void unregisterGetFbList(IPathGetter getter);

    /**
     * 注册性能端口获取方法
     * @param getter  getter
     */
    void registerGetLogicPortList(IPortGetter getter);

    /**
     * 去注册性能端口获取方法
     * @param getter  getter
     */
    void unregisterGetLogicPortList(IPortGetter getter);
}
