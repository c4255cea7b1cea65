/*
 * Basic lite processor whose list holds LITE_BASIC_20EQU_DEFINER followed by
 * LITE_BASIC_5EQU_DEFINER. Compute, check and apply/release are all inherited unchanged from the
 * base processor.
 */
package com.huawei.vmf.adapter.ifm.service.license.scenarios.impl.basic;

import com.google.common.collect.Lists;
import com.huawei.vmf.adapter.ifm.service.license.common.LicenseConstant;

public class BasicLiteLicenseProcessor extends ABasicLicenseProcessor {

    public BasicLiteLicenseProcessor() {
        super(Lists.newArrayList(
                LicenseConstant.LITE_BASIC_20EQU_DEFINER,
                LicenseConstant.LITE_BASIC_5EQU_DEFINER
        ));
    }
}
