package com.huawei.core.basemo.model;

import com.huawei.core.util.exception.NemgrException;

import java.util.Map;

/**
 * 设备模型插件所要实现的业务
 */
public interface EquipmentModelIF {
    
    /**
     * 获取具体的MO 对象 
     * @param moUrl
     * @return
     */
    public Map<Integer, BaseMO> getMO(String moUrl) throws NemgrException;

    /**
     * 获取模型的名称
     * 
     * @return
     */
    public String getName();
}
