/*
 * Supplies end-to-end capability objects per device type and product version. A directory path is
 * composed under MEDIATION_E2E_CAP_DIR, and parseAdaptableService turns that path into the label
 * E2ECapabilityInfo is built from. The remaining overrides return the navigation file, per-entry
 * paths and a copy of the key built from the Com-prefixed device fields.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.framework.capability.E2ECapabilityInfo;
import com.huawei.vmf.adapter.framework.capability.IE2ECapabilityInfoMgr;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.mediation.AdapterInfo;

import java.io.File;

public class E2ECapabilityInfoMgr extends AbstractAdapterServiceMgr<AdapterInfo, E2ECapabilityInfo> implements IE2ECapabilityInfoMgr
{
    @Override
    protected String composeAdaptableFilePath(String devType, Integer devTypeID, Integer devVersionID,
            String productVersion, AdapterInfo adapterInfo)
    {
        // This names a directory with no file appended. With a version ID, the type ID and version
        // ID are added, for example T_5_2/V1.
        if (null == devVersionID)
        {
            return E2ECapabilityInfo.MEDIATION_E2E_CAP_DIR + File.separator
                    + AdapterInfoUtils.regularDevType(devType) + File.separator
                    + AdapterInfoUtils.regularProductVersion(productVersion);
        }
        else {
            return E2ECapabilityInfo.MEDIATION_E2E_CAP_DIR + File.separator
                    + AdapterInfoUtils.regularDevType(devType) + "_" + devTypeID + "_" + devVersionID + File.separator
                    + AdapterInfoUtils.regularProductVersion(productVersion);
        }
    }

    @Override
    protected boolean isNeedNewAdapterService() {
        return !AbstractAdapterVersionInfoMgr.isAdapterDevInfoEmpty();
    }

    @Override
    protected AdapterInfo getCopyAdapter(AdapterInfo adapterInfo) {
        return new AdapterInfo(adapterInfo.getComDevTypeName(), adapterInfo.getProductVersion(),
                adapterInfo.getComDevTypeID(), adapterInfo.getComDevVersionID());
    }

    @Override
    protected String getNavigationFilePath(AdapterInfo adapterInfo) {
        return E2ECapabilityInfo.MEDIATION_E2E_CAP_DIR + File.separator + "e2eDevtypeAdaptor.xml";
    }

    @Override
    protected String getAdapterFilePath(String strFileName, AdapterInfo adapterInfo) {
        // strFileName is taken as a relative path under the E2E directory, with no file name
        // appended.
        return E2ECapabilityInfo.MEDIATION_E2E_CAP_DIR + File.separator + strFileName;
    }

    @Override
    protected E2ECapabilityInfo parseAdaptableService(String adaptableFilePath, AdapterInfo adapterInfo) throws VMFException
    {
        // For example, prefix/T/V1 becomes T_V1. A label with no underscore is rejected, and so is
        // one whose split leaves fewer than two parts, such as T_, because split drops trailing
        // empty parts.
        String devAdapterLabel = adaptableFilePath.replace(E2ECapabilityInfo.MEDIATION_E2E_CAP_DIR + File.separator,
                                                           "").replace(File.separator, "_");
        if (devAdapterLabel.indexOf("_") < 0 || devAdapterLabel.split("_").length < 2)
        {
            throw new VMFException(1107498880,
                    "devAdapterLabel format error. devAdapterLabel :" + devAdapterLabel);
        }
        try
        {
            return new E2ECapabilityInfo(devAdapterLabel);
        } catch (com.huawei.vmf.adapter.common.exception.VMFException e)
        {
            // Rewraps the adapter-common exception as the declared type, keeping its error code
            // and message.
            throw new VMFException(e.getErrorCode(), e.getLocalizedMessage(), e);
        }
    }
}
