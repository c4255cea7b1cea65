package com.huawei.vmf.adapter.fservice.ptnperformance.service;

import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;
import java.util.Map;

/**
 * 性能资源变更通知：插件说明跟踪哪些MO，以及MO对应的性能资源ID和名称
 */
public interface IPmsNotifyService
{
    /**
     * 跟踪的MO类型
     * @return MO类型
     */
    Collection<Class<? extends VmfMO>> getTrackMos();

    /**
     * MO对应的性能资源ID
     * @param mos MO列表
     * @return MO到资源ID
     */
    Map<? extends VmfMO, String> getResIdMap(Collection<? extends VmfMO> mos);

    /**
     * MO对应的性能资源名称
     * @param mos MO列表
     * @return MO到资源名称，可为null
     */
    Map<? extends VmfMO, String> getPmsResNameMap(Collection<? extends VmfMO> mos);
}
