/*
 * Basic operator processor holding a single definer, OPER_BASIC_FUNCTION_DEFINER. Each inherited
 * operation therefore works over a one-element list.
 */
package com.huawei.vmf.adapter.ifm.service.license.scenarios.impl.basic;

import com.google.common.collect.Lists;
import com.huawei.vmf.adapter.ifm.service.license.common.LicenseConstant;

public class BasicOperatorLicenseProcessor extends ABasicLicenseProcessor {

    public BasicOperatorLicenseProcessor() {
        super(Lists.newArrayList(
                LicenseConstant.OPER_BASIC_FUNCTION_DEFINER
        ));
    }
}
