/*
 * SPN processor whose list holds the package definer at index 0 and the access-fee definer at
 * index 1. Both check and apply/release require the package license to exist before touching
 * access-fee capacity. Compute is inherited.
 */
package com.huawei.vmf.adapter.ifm.service.license.scenarios.impl.basic;

import com.google.common.collect.Lists;
import com.huawei.vmf.adapter.ifm.model.license.LicenseSaleParam4Change;
import com.huawei.vmf.adapter.ifm.service.license.common.LicenseCaleLogicUtil;
import com.huawei.vmf.adapter.ifm.service.license.common.LicenseConstant;

public class BasicSpnLicLicenseProcessor extends ABasicLicenseProcessor {
    public BasicSpnLicLicenseProcessor() {
        super(Lists.newArrayList(
                LicenseConstant.SPN_PACKAGE_DEFINER,
                LicenseConstant.SPN_ACCESS_FEE_DEFINER
        ));
    }

    @Override
    public boolean check(double costNumber) {
        // The && short-circuits, so capacity is never checked when the package license is absent.
        return LicenseCaleLogicUtil.judgeLicenseExist(getLicenseDefiners().get(0).getSbom())
                && LicenseCaleLogicUtil.checkCapacity(getLicenseDefiners().get(1), costNumber);
    }

    @Override
    public boolean applyOrReleaseCapacity(double costNumber) {
        // Converts the cost into access-fee units. A cost of 10 with an equivalent unit of 5
        // becomes 2, and that value fills both constructor arguments.
        double cost = costNumber / LicenseConstant.SPN_ACCESS_FEE_DEFINER.getEquivalentUnit();
        LicenseSaleParam4Change license4ChangeCloud = new LicenseSaleParam4Change(cost, cost);

        return LicenseCaleLogicUtil.judgeLicenseExist(getLicenseDefiners().get(0).getSbom())
                && LicenseCaleLogicUtil.changeLicenseValue(getLicenseDefiners().get(1), license4ChangeCloud);
    }
}
