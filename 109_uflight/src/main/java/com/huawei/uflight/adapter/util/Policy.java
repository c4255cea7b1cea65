package com.huawei.uflight.adapter.util;

/**
 * A rule for choosing the adapter class name for a device out of one device domain's entries
 * (see DeviceAdapterMgrUtil's ONLY_DEVICE_POLICY, DEVICE_DOMAIN_POLICY and
 * DEVICE_DOMAIN_BASE_POLICY).
 */
interface Policy {
    /**
     * @param domainClassType the domain's adapter entries, or null when the file has none
     * @param neType device type
     * @param neVer device version
     * @param bdType board type
     * @param baseClassName base class name
     * @return adapter class name, or null when this policy finds none
     */
    String getAdapterClass(DomainClassType domainClassType, int neType, String neVer, int bdType,
            String baseClassName);
}
