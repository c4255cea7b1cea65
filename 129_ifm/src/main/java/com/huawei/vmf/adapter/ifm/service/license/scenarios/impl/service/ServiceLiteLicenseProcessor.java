/*
 * Builds the lite service processor by passing LITE_CTRL_20EQU_DEFINER and then
 * LITE_CTRL_5EQU_DEFINER, in a mutable Guava list, to the AServiceLicenseProcessor constructor.
 */
package com.huawei.vmf.adapter.ifm.service.license.scenarios.impl.service;

import com.google.common.collect.Lists;
import com.huawei.vmf.adapter.ifm.service.license.common.LicenseConstant;

/**
 * The processor of the lite services scenarios.
 *
 */
public class ServiceLiteLicenseProcessor extends AServiceLicenseProcessor {
    /**
     * Constructor.
     */
    public ServiceLiteLicenseProcessor() {
        super(Lists.newArrayList(LicenseConstant.LITE_CTRL_20EQU_DEFINER, LicenseConstant.LITE_CTRL_5EQU_DEFINER));
    }

}
