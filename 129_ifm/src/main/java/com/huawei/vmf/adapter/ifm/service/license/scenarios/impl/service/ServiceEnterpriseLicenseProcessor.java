/*
 * Builds the enterprise service processor by passing ENT_AUTOSVC_DEFINER and then
 * ENT_AUTOSVC_5EQU_DEFINER, in a mutable Guava list, to the AServiceLicenseProcessor constructor.
 */
package com.huawei.vmf.adapter.ifm.service.license.scenarios.impl.service;

import com.google.common.collect.Lists;
import com.huawei.vmf.adapter.ifm.service.license.common.LicenseConstant;

/**
 * The processor of the enterprise services scenarios.
 *
 */
public class ServiceEnterpriseLicenseProcessor extends AServiceLicenseProcessor {
    /**
     * Constructor.
     */
    public ServiceEnterpriseLicenseProcessor() {
        super(Lists.newArrayList(LicenseConstant.ENT_AUTOSVC_DEFINER, LicenseConstant.ENT_AUTOSVC_5EQU_DEFINER));
    }
}
