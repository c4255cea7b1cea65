/*
 * Resolves an adapter service by looking up both the static resource for the given key and one
 * keyed by the device's live system info, then combining them. getAdapterService first asks the
 * base lookup for the given info and saves any failure. It then builds an auto-adapt key through
 * getAutoAdapterAdapterInfo and newAdapterInfo, looks that key up too, and lets merge choose
 * between the two results. The saved static failure is rethrown only when no usable result was
 * found.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.mediation.IAdaptable;

import org.apache.commons.lang3.StringUtils;

public abstract class AutoAdpAbstractAdapterSvcMgr<K extends AdapterInfo, V extends IAdaptable> extends AbstractAdapterServiceMgr<K, V>
{
    @Override
    public V getAdapterService(K adapterInfo) throws VMFException
    {
        // The static lookup's exception is held rather than thrown, so the auto-adapt lookup still
        // gets its chance.
        V staticAdapterResource = null;
        VMFException oldException = null;
        try
        {
            staticAdapterResource = super.getAdapterService(adapterInfo);
        } catch (VMFException e)
        {
            oldException = e;
        }

        K autoAdpterInfo;
        try
        {
            autoAdpterInfo = getAutoAdapterAdapterInfo(adapterInfo);
        }
        catch (com.huawei.vmf.adapter.common.exception.VMFException e)
        {
            // Converts the adapter-common exception type into the declared one and keeps its error
            // code; the other VMFException type thrown by the device check passes through
            // unwrapped.
            throw new VMFException(e.getErrorCode(), e);
        }
        // This is a reference comparison: getAutoAdapterAdapterInfo returns the very same object
        // when the request has no positive device id, so there is no second key to try.
        if (autoAdpterInfo == adapterInfo)
        {
            if (staticAdapterResource == null && oldException != null)
                throw oldException;
            return staticAdapterResource;
        }
        V autoAdpResource;
        try
        {
            autoAdpResource = super.getAdapterService(autoAdpterInfo);
        }
        catch (VMFException e)
        {
            if (staticAdapterResource == null && oldException != null)
                throw oldException;
            return staticAdapterResource;
        }
        V merged = merge(staticAdapterResource, autoAdpResource);
        if (merged == null && oldException != null)
            throw oldException;
        return merged;
    }

    /**
     * Builds a fresh key from the device's system record. For example, VC capability ABC, type ID
     * 12, version ID 3 and product version V1 with patch P2 give type name ABC_12_3 and product
     * version V1_P2. newAdapterInfo runs before the device id test, so an unsupported info class
     * throws even when the id is missing.
     */
    protected K getAutoAdapterAdapterInfo(K _adapterInfo) throws VMFException, com.huawei.vmf.adapter.common.exception.VMFException
    {
        Integer devId = _adapterInfo.getDevId();
        K adapterInfo = newAdapterInfo(_adapterInfo);
        if (null != devId && devId > 0)
        {
            DevSysInfo devSysInfo = getDeviceService().getDevSysInfo(devId);
            if (devSysInfo == null)
            {
                getLogger().error("The Device of devId: {} is not in System.", devId);
                throw new VMFException(1107498880,
                                        "The Device of devId:" + devId + " is not in System.");
            }

            String devTypeName;
            // 优先使用VC管理能力作为设备类型名
            if (null != devSysInfo.getStrVCManageCapability())
            {
                devTypeName = devSysInfo.getStrVCManageCapability() + "_" + devSysInfo.getDevTypeID() + "_"
                        + devSysInfo.getDevVersionID();
            }
            else
            {
                devTypeName = devSysInfo.getDevProductName() + "_" +
                        devSysInfo.getDevTypeID() + "_" + devSysInfo.getDevVersionID();
            }
            String devProductVersion = devSysInfo.getDevProductVersion();
            if(!StringUtils.isEmpty(devSysInfo.getDevPatchVersion()))
            {
                devProductVersion = devProductVersion + "_" + devSysInfo.getDevPatchVersion();
            }
            adapterInfo.setDevTypeName(devTypeName);
            adapterInfo.setProductVersion(devProductVersion);
            return adapterInfo;
        }
        else
        {
            getLogger().error("can't use auto-adapter resource in this flow " + _adapterInfo);
            return _adapterInfo;
        }
    }

    /**
     * The auto-adapt resource wins whenever it is present; otherwise the static one is returned,
     * and that may itself be null.
     */
    protected V merge(V staticAdapterResource, V autoAdapterResource)
    {
        if(autoAdapterResource != null)
            return autoAdapterResource;
        return staticAdapterResource;
    }

    /**
     * Copies only the exact classes FeatureAdapterInfo and AdapterInfo, matched by class equality,
     * so any subclass falls through to the exception; the unchecked cast assumes K matches the
     * copied class.
     */
    protected K newAdapterInfo(AdapterInfo _adapterInfo)
    {
        if (FeatureAdapterInfo.class.equals(_adapterInfo.getClass()))
        {
            FeatureAdapterInfo that = (FeatureAdapterInfo) _adapterInfo;
            return (K) new FeatureAdapterInfo(that.getFeatureName(),
                                          _adapterInfo.getDevTypeName(),
                                          _adapterInfo.getProductVersion(),
                                          _adapterInfo.getDevTypeID(),
                                          _adapterInfo.getDevVersionID());
        }
        else if (AdapterInfo.class.equals(_adapterInfo.getClass()))
        {
            return (K) new AdapterInfo(_adapterInfo.getDevTypeName(),
                                   _adapterInfo.getProductVersion(),
                                   _adapterInfo.getDevTypeID(),
                                   _adapterInfo.getDevVersionID());
        }
        else
        {
            throw new UnsupportedOperationException("unknown AdapterInfo type : " + _adapterInfo.getClass());
        }
    }
}
