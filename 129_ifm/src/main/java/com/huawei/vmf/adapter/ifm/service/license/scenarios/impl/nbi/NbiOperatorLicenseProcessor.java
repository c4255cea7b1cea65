/*
 * Operator NBI processor relying on the inherited apply/release. OLD sits at index 0, NEW at index
 * 1 (always changed, result ignored) and DEFINER at index 2 as the fallback.
 */
package com.huawei.vmf.adapter.ifm.service.license.scenarios.impl.nbi;

import com.google.common.collect.Lists;
import com.huawei.vmf.adapter.ifm.service.license.common.LicenseConstant;

public class NbiOperatorLicenseProcessor extends ANbiLicenseProcessor {

    public NbiOperatorLicenseProcessor() {
        super(Lists.newArrayList(
                LicenseConstant.OPER_NBI_OLD_DEFINER,
                LicenseConstant.OPER_NBI_NEW_DEFINER,
                LicenseConstant.OPER_NBI_DEFINER
        ));
    }
}
