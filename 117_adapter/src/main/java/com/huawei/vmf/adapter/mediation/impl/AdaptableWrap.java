/*
 * Holds, unchanged after construction, the path a service was loaded from together with the loaded
 * adaptable service; both getters are package-private, so only code in this package reads them.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.common.mediation.IAdaptable;

public class AdaptableWrap<V extends IAdaptable>
{

    private String adaptableFilePath;

    private V adaptableService;

    public AdaptableWrap(String adaptableFilePath, V adaptableService)
    {
        this.adaptableFilePath = adaptableFilePath;
        this.adaptableService = adaptableService;
    }

    /**
     * @return the adaptableFilePath
     */
    String getAdaptableFilePath()
    {
        return adaptableFilePath;
    }

    /**
     * @return the adaptableService
     */
    V getAdaptableService()
    {
        return adaptableService;
    }
}
