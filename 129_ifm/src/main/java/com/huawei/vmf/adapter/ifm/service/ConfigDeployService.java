package com.huawei.vmf.adapter.ifm.service;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.service.base.AbstractConfigDeployService;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Queues all changes into per-device contexts held by the base class, then deploys them in one
 * send.
 */
public class ConfigDeployService extends AbstractConfigDeployService {
    /**
     * <br>
     * 
     * @param addSet Set<? extends VmfMO>
     * @param deleteSet Set<? extends VmfMO>
     * @param modSet Set<? extends VmfMO>
     * @param modProps Collection<String>
     * @return Map<VmfMO,ErrorInfo>
     * @see com.huawei.vmf.adapter.ifm.service.base.AbstractConfigDeployService#execute(java.util.Set,
     *          java.util.Set, java.util.Set, java.util.Collection)
     */
    @Override
    public Map<VmfMO, ErrorInfo> execute(Set<? extends VmfMO> addSet, Set<? extends VmfMO> deleteSet,
            Set<? extends VmfMO> modSet, Collection<String> modProps) {

        // 添加新增成员
        addCreate(addSet);

        // 添加修改成员
        addModify(modSet, modProps);

        // 添加删除成员
        addDelete(deleteSet);

        return sendConfig();

    }

    /**
     * <br>
     * 用于下发配置接口中，指定操作一种类型配置（新增）的情况
     * 
     * @param postSet Set<? extends VmfMO>[]
     * @return Map<VmfMO,ErrorInfo>
     * @see com.huawei.vmf.adapter.ifm.service.base.AbstractConfigDeployService#executeAdd(java.util.Set[])
     */
    @Override
    public Map<VmfMO, ErrorInfo> executeAdd(Set<? extends VmfMO>[] postSet) {
        // Every set in the array is queued before the single send, so all of them go out as one
        // deploy.
        for (Set<? extends VmfMO> set : postSet) {
            addCreate(set);
        }

        return sendConfig();
    }

    /**
     * <br>
     * 
     * @param delSet Set<? extends VmfMO>[]
     * @return Map<VmfMO,ErrorInfo>
     * @see com.huawei.vmf.adapter.ifm.service.base.AbstractConfigDeployService#executeDel(java.util.Set[])
     */
    @Override
    public Map<VmfMO, ErrorInfo> executeDel(Set<? extends VmfMO>[] delSet) {
        // A null element is skipped by addDelete, so the array may hold empty or null sets.
        for (Set<? extends VmfMO> set : delSet) {
            addDelete(set);
        }
        return sendConfig();
    }
}
