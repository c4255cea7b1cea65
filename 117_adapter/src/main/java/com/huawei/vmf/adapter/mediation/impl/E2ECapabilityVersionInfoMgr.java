/*
 * Finds, for an adapter's device type and product version, the newest compatible product version
 * among the versions registered under the E2E capability directory. getCompatibleProductVersion
 * loads a map from device type to version set on its first call and reuses it after that.
 * parseFunctionDevInfoMappings points the inherited mapping parser at the E2E capability mapping
 * XML.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.capability.E2ECapabilityInfo;
import com.huawei.vmf.adapter.mediation.common.MediationConstants;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.mediation.AdapterInfo;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class E2ECapabilityVersionInfoMgr extends AbstractAdapterVersionInfoMgr<AdapterInfo> {

    private static final String E2E_CAPABILIY_INFO_MAPPING_FILE = MediationConstants.MEDIATION_DEV_INFO_MAPPING_DIR
                                                                  + File.separator + "e2eCapabiliyInfo" + File.separator
                                                                  + "e2eCapabilityDevInfoMappings.xml";

    /**
     * The map is keyed by regularized device type and starts empty. Emptiness is what triggers
     * loading, so if the load returns an empty result, the next call loads again.
     */
    private volatile Map<String, Set<String>> devVersionInfos = new HashMap<>();

    private final Object devVersionInfosLock = new Object();

    @Override
    public String getCompatibleProductVersion(AdapterInfo adapterInfo) throws VMFException {
        // Double-checked loading: the map is filled once under its lock and published whole
        // through the volatile field, so concurrent first calls neither both load it nor read it
        // half filled.
        if (CollectionUtils.isEmpty(devVersionInfos)) {
            synchronized (devVersionInfosLock) {
                if (CollectionUtils.isEmpty(devVersionInfos)) {
                    Map<String, Set<String>> loaded = new HashMap<>(
                        getSupportDevVersionInfos(E2ECapabilityInfo.MEDIATION_E2E_CAP_DIR));
                    devVersionInfos = loaded;
                }
            }
        }

        // The lookup key and the version are regularized the same way as the loaded data. A device
        // type with no entry yields a null set, which is passed on as it is.
        Set<String> syncVersionInfos = devVersionInfos.get(AdapterInfoUtils.regularDevType(adapterInfo.getDevTypeName()));
        return getLatestCompatibleVersion(AdapterInfoUtils.regularProductVersion(adapterInfo.getProductVersion()),
            syncVersionInfos);
    }

    @Override
    protected List<Pair<AdapterInfo, AdapterInfo>> parseFunctionDevInfoMappings() {
        return parseDevInfoMappings(E2E_CAPABILIY_INFO_MAPPING_FILE, true);
    }

}
