/*
 * Describes a service that a dangerous-operation condition refers to: the service xpath, a seed
 * attribute xpath, and a map from source key xpaths to service filter xpaths that is filled one
 * pair at a time.
 */
package com.huawei.vmf.qat.service.domain.dangerousoper;

import com.huawei.vmf.qat.common.CommonUtil;

import java.util.HashMap;
import java.util.Map;

public class DangerousOperConditionRefService {
    private String serviceXpath;
    private String seedAttrXpath;

    private Map<String, String> refServicesKeyMaps;

    /**
     * Creates the HashMap on first use when CommonUtil.isEmpty reports it as empty. A repeated
     * srcKeyXpath replaces the earlier filter xpath.
     */
    public void addRefServicesKeyMap(String srcKeyXpath,
            String serviceFilterXpath) {
        if (CommonUtil.isEmpty(refServicesKeyMaps)) {
            refServicesKeyMaps = new HashMap<String, String>();
        }
        refServicesKeyMaps.put(srcKeyXpath, serviceFilterXpath);
    }

    /**
     * Setter for serviceXpath, used under this spelling. getServiceXpath is its reader.
     */
    public void setSerivceXpath(String serviceXpath) {
        this.serviceXpath = serviceXpath;
    }

    public Map<String, String> getRefServicesKeyMaps() {
        return refServicesKeyMaps;
    }

    public String getServiceXpath() {
        return serviceXpath;
    }

    public String getSeedAttrXpath() {
        return seedAttrXpath;
    }

    public void setRefServicesKeyMaps(Map<String, String> refServicesKeyMaps) {
        this.refServicesKeyMaps = refServicesKeyMaps;
    }

    public void setSeedAttrXpath(String seedAttrXpath) {
        this.seedAttrXpath = seedAttrXpath;
    }
}
