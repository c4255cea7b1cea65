/*
 * Contract for choosing which adapter source product version is compatible with a given adapter
 * info. It also covers checking whether the info's version is managed and fetching its assigned
 * device info.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.mediation.AdapterInfo;

/**
 * 适配类/适配配置信息版本管理，取得输入特定发放版本的适配类/适配配置最接近的适配源产品版本
 */
public interface IAdapterVersionInfoMgr<K extends AdapterInfo> {
    
	/**
	 * 是否是管理版本
	 * @param adapterInfo
	 * @return
	 */
    public boolean isManagedVersion(K adapterInfo);
    
    /**
     * 取得与适配信息兼容的适配源产品版本
     * 
     * @param adapterInfo
     * @return
     * @throws VMFException 
     */
    public String getCompatibleProductVersion(K adapterInfo) throws VMFException;
    
    
    public AdapterInfo getAssignDevInfo(K adapterInfo);
}
