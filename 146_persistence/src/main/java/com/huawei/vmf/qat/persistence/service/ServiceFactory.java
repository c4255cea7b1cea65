package com.huawei.vmf.qat.persistence.service;

/**
 * 获取持久层功能接口
 * 
 */
public interface ServiceFactory {

    
    /**
     * 设备动态信息服务
     * 
     * @return DevChange  DevChange
     */
    DevChange getDevChangeService();

    
    /**
     * 策略查询服务
     * 
     * @return PolicyQuery   PolicyQuery
     */
    PolicyQuery getPolicyQueryService();
}
