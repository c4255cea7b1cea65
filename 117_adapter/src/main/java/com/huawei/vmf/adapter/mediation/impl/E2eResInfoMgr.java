/*
 * Resolves the E2E resource file that matches an adapter's resource type, device type and product
 * version. getFilePath asks the inherited service lookup for an E2eResInfo, and the overrides
 * supply what that lookup needs: the navigation file for each type, the folder layout under
 * conf/res/e2e/<type>, a copy of the adapter key, and a wrapper that turns the chosen path into
 * the result.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.mediation.common.MediationConstants;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.mediation.E2eAdapterInfo;
import com.huawei.vmf.common.mediation.E2eResInfo;
import com.huawei.vmf.common.mediation.IE2eResInfoMgr;

import java.io.File;

import org.slf4j.Logger;

public class E2eResInfoMgr extends AbstractAdapterServiceMgr<E2eAdapterInfo, E2eResInfo>
    implements IE2eResInfoMgr {

    private final static String E2E_RES_DIR = MediationConstants.MEDIATION_BUNDLE_PATH + File.separator + "conf"
        + File.separator + "res" + File.separator + "e2e";

    private final static Logger LOGGER = RunLogger.getLogger(E2eResInfoMgr.class);

    /**
     * Returns an empty string rather than null when the lookup throws or finds nothing. A failure
     * is only logged, with the feature and device ID.
     */
    public String getFilePath(E2eAdapterInfo adapterInfo) {
        E2eResInfo resInfo = null;
        try {
            resInfo = getAdapterService(adapterInfo);
        }
        catch (VMFException e) {
            LOGGER.error("getAdapterService failed! {}, {}", adapterInfo.getFeature(), adapterInfo.getDevId());
        }
        if (null == resInfo) {
            return "";
        }
        return resInfo.getFilePath();
    }

    @Override
    protected boolean isNeedNewAdapterService() {
        // The newer lookup path is taken only while the shared device-info mapping held by
        // AbstractAdapterVersionInfoMgr has entries.
        return !AbstractAdapterVersionInfoMgr.isAdapterDevInfoEmpty();
    }

    @Override
    protected E2eAdapterInfo getCopyAdapter(E2eAdapterInfo adapterInfo) {
        // The copy is built from four fields only: feature, common device type name, product
        // version and type.
        return new E2eAdapterInfo(adapterInfo.getFeature(), adapterInfo.getComDevTypeName(),
            adapterInfo.getProductVersion(), adapterInfo.getType());
    }

    @Override
    protected String getNavigationFilePath(E2eAdapterInfo adapterInfo) {
        return E2E_RES_DIR + File.separator + adapterInfo.getType().getType() + File.separator + "e2eResDevType.xml";
    }

    @Override
    protected String getAdapterFilePath(String strFileName, E2eAdapterInfo adapterInfo) {
        return E2E_RES_DIR + File.separator + adapterInfo.getType().getType() + File.separator + strFileName;
    }

    @Override
    protected String composeAdaptableFilePath(String devType, Integer devTypeID, Integer devVersionID,
        String productVersion, E2eAdapterInfo adapterInfo) {
        // Example with type t, regularized device type D and version V: with IDs 3 and 5 the path
        // ends in t/D_3_5/V. With no version ID it ends in t/D/V, and the device type ID is then
        // ignored.
        String path = E2E_RES_DIR + File.separator + adapterInfo.getType().getType() + File.separator;
        if (null == devVersionID) {
            path = path + AdapterInfoUtils.regularDevType(devType) + File.separator
                + AdapterInfoUtils.regularProductVersion(productVersion);
        }
        else {
            path = path + AdapterInfoUtils.regularDevType(devType) + "_" + devTypeID + "_" + devVersionID
                + File.separator + AdapterInfoUtils.regularProductVersion(productVersion);
        }
        LOGGER.info("adaptable file path= {}", CommonUtil.getRelativePath(path));
        return path;
    }

    @Override
    protected E2eResInfo parseAdaptableService(String adaptableFilePath, E2eAdapterInfo adapterInfo)
        throws VMFException {
        // The path is wrapped as it is; nothing here checks that the file exists.
        return new E2eResInfo(adaptableFilePath);
    }
}
