/*
 * Declares a device accessor that is also a transaction data source and deploys configuration for
 * sets of MO classes, keyed by feature or by string name. The two-argument mergeForFamework
 * ignores the target type by default and delegates to the one-argument form, so implementers
 * override it only when the target matters.
 */
package com.huawei.vmf.adapter.framework.device;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.IDataSource;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.netconf.common.service.TargetType;

import java.util.Collection;
import java.util.Map;

public interface INetconfDeployer extends INetconfDeviceAccessor, IDataSource
{
    
    /**
     * 部署增量配置
     * 
     * @param features 更新特性和对应的配置信息
     * @throws VMFException
     */
    void merge(Map<FeatureName, Collection<Class<? extends VmfMO>>> features) throws VMFException;
    
    /**
     * 部署增量配置
     * 
     * @param features 更新特性和对应的配置信息
     * @throws VMFException
     */
    void mergeForFamework(Map<String, Collection<Class<? extends VmfMO>>> features)
        throws VMFException;
    
    /**
     * 部署增量配置
     * 
     * @param features 更新特性和对应的配置信息
     * @param targetType 目标类型
     * @throws VMFException
     */
    default  void mergeForFamework(Map<String, Collection<Class<? extends VmfMO>>> features,TargetType targetType)
        throws VMFException {
        mergeForFamework(features);
    }
    
    void setTimeout(int timeout);
    
    void mergeForFamework() throws VMFException;
    
    Context getContext();
}
