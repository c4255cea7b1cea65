package com.huawei.vmf.common.mediation;

import com.huawei.vmf.common.exception.VMFException;

/**
 * Adapter Service Manager.
 *
 * @param <K> AdapterInfo
 * @param <V> IAdaptable.
 */
public interface IAdapterServiceMgr<K extends AdapterInfo, V extends IAdaptable> {

    /**
     * get Adapter Service.
     *
     * @param adapterInfo Adapter Information.
     * @return a IAdaptable Object if exists, otherwise null.
     * @throws VMFException VMF Exception
     */
    V getAdapterService(K adapterInfo) throws VMFException;

    /**
     * add Adapter Service.
     *
     * @param info    Adapter Info
     * @param service Service
     */
    void addAdapterService(K info, V service);

    /**
     * Load Adaptable Service From Resource.
     *
     * @param adapterDir  Adapter Directory.
     * @param adapterInfo Adapter Information.
     * @return a IAdaptable Object if exists, otherwise null.
     * @throws VMFException VMF Exception
     */
    V loadAdaptableServiceFromResource(String adapterDir, K adapterInfo) throws VMFException;
}
