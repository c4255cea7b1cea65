package com.huawei.vmf.adapter.fservice.ptnperformance.service;

import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;

/**
 * 资源的新增，删除和名称修改
 */
public interface IPmsResourceChange
{
    /**
     * 资源新增的时候调用
     * @param vmfMos 资源列表
     */
    default void notifyPmsResourceAdd(Collection<? extends VmfMO> vmfMos) {};

    /**
     * 资源删除的调用
     * @param vmfMos 资源列表
     */
    void notifyPmsResourceRemove(Collection<? extends VmfMO> vmfMos);

    /**
     * 名字变更的时候调用
     * @param vmfMos 资源列表
     */
    void notifyPmsResourceNameChange(Collection<? extends VmfMO> vmfMos);
}
