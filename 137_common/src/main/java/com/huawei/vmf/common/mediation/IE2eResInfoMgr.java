package com.huawei.vmf.common.mediation;

/**
 * E2e Resource Information Manager.
 */
public interface IE2eResInfoMgr extends IAdapterServiceMgr<E2eAdapterInfo, E2eResInfo> {

    /**
     * Get File Path.
     *
     * @param adapterInfo Adapter Information
     * @return File Path.
     */
    String getFilePath(E2eAdapterInfo adapterInfo);
}
