/*
 * Basic enterprise processor whose list holds ENT_BASIC_FUNCTION_DEFINER followed by
 * ENT_BASIC_5EQU_DEFINER. All three operations are inherited unchanged from the base processor.
 */
package com.huawei.vmf.adapter.ifm.service.license.scenarios.impl.basic;

import com.google.common.collect.Lists;
import com.huawei.vmf.adapter.ifm.service.license.common.LicenseConstant;

public class BasicEnterpriseLicenseProcessor extends ABasicLicenseProcessor {

    public BasicEnterpriseLicenseProcessor() {
        super(Lists.newArrayList(
                LicenseConstant.ENT_BASIC_FUNCTION_DEFINER,
                LicenseConstant.ENT_BASIC_5EQU_DEFINER
        ));
    }
}
