/*
 * Builds the operator service processor by passing a mutable one-element Guava list holding only
 * OPER_AUTOSVC_DEFINER to the AServiceLicenseProcessor constructor, adding no other behaviour.
 */
package com.huawei.vmf.adapter.ifm.service.license.scenarios.impl.service;

import com.google.common.collect.Lists;
import com.huawei.vmf.adapter.ifm.service.license.common.LicenseConstant;

/**
 * The processor of the operator services scenarios.
 *
 */
public class ServiceOperatorLicenseProcessor extends AServiceLicenseProcessor {
    /**
     * Constructor.
     */
    public ServiceOperatorLicenseProcessor() {
        super(Lists.newArrayList(LicenseConstant.OPER_AUTOSVC_DEFINER));
    }

}
