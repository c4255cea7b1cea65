/*
 * Declares one void hook that receives a collection of Interface objects to gather L2PT
 * configuration for.
 */
package com.huawei.vmf.adapter.extendpoint.l2pt.util;

import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.Collection;

public interface IL2ptIfConfigInfoExtPoint {
    /**
     * 获取L2pt g配置信息
     * 
     * @param interfaceList
     *            接口列表
     */
    void queryFromDB(Collection<Interface> interfaceList);
}
