/*
 * Enterprise NBI processor with five definers that replaces the inherited apply/release with a
 * staged attempt. It changes the OLD and 5MANAGE pair through the multi-item path with true as the
 * flag, and success depends only on that pair. It then changes the NEW and 5OPEN pair, whose
 * result is ignored. On failure it falls back to single-item changes in 50-unit and 5-unit steps,
 * ending with ENT_NBI_DEFINER. Check stays inherited and returns false.
 */
package com.huawei.vmf.adapter.ifm.service.license.scenarios.impl.nbi;

import com.google.common.collect.Lists;
import com.huawei.vmf.adapter.ifm.model.license.LicenseSaleParam4Change;
import com.huawei.vmf.adapter.ifm.service.license.common.LicenseCaleLogicUtil;
import com.huawei.vmf.adapter.ifm.service.license.common.LicenseConstant;

import java.util.Arrays;

public class NbiEnterpriseLicenseProcessor extends ANbiLicenseProcessor {

    public NbiEnterpriseLicenseProcessor() {
        super(Lists.newArrayList(
                LicenseConstant.ENT_NBI_OLD_DEFINER,
                LicenseConstant.ENT_NBI_NEW_DEFINER,
                LicenseConstant.ENT_NBI_5MANAGE_DEFINER,
                LicenseConstant.ENT_NBI_5OPEN_DEFINER,
                LicenseConstant.ENT_NBI_DEFINER
        ));
    }

    @Override
    public boolean applyOrReleaseCapacity(double costNumber) {
        boolean isSucc = LicenseCaleLogicUtil.changeCapacityForMultiItems(
                Arrays.asList(LicenseConstant.ENT_NBI_OLD_DEFINER, LicenseConstant.ENT_NBI_5MANAGE_DEFINER),
                costNumber, true);
        // The NEW/5OPEN pair is always changed, whatever the first pair's outcome, and its result
        // is discarded.
        LicenseCaleLogicUtil.changeCapacityForMultiItems(
                Arrays.asList(LicenseConstant.ENT_NBI_NEW_DEFINER, LicenseConstant.ENT_NBI_5OPEN_DEFINER),
                costNumber, true);

        if (!isSucc) {
            isSucc = changeNBILicense4Enterprise(costNumber);
        }

        return isSucc;
    }

    /**
     * Tries OLD in units of 50, then 5MANAGE in units of 5, then ENT_NBI_DEFINER in units of 50,
     * stopping at the first success. For example, a cost of 100 becomes 2 for each 50-unit step
     * and 20 for the 5-unit step.
     */
    private boolean changeNBILicense4Enterprise(double costNumber) {
        // 50用户/并发为单位
        LicenseSaleParam4Change license4Change50 = new LicenseSaleParam4Change(
                costNumber / 50d, costNumber / 50d);
        license4Change50.setIsAllowExceed(true);

        // 5用户/并发为单位
        LicenseSaleParam4Change license4Change5 = new LicenseSaleParam4Change(
                costNumber / 5d, costNumber / 5d);
        license4Change5.setIsAllowExceed(true);

        boolean flag = LicenseCaleLogicUtil.changeLicenseValue(LicenseConstant.ENT_NBI_OLD_DEFINER, license4Change50);
        // NEW gets the same amount as OLD but does not affect the result.
        LicenseCaleLogicUtil.changeLicenseValue(LicenseConstant.ENT_NBI_NEW_DEFINER, license4Change50);

        if (!flag) {
            flag = LicenseCaleLogicUtil.changeLicenseValue(LicenseConstant.ENT_NBI_5MANAGE_DEFINER, license4Change5);
            // 5OPEN is changed alongside 5MANAGE, and its result is ignored.
            LicenseCaleLogicUtil.changeLicenseValue(LicenseConstant.ENT_NBI_5OPEN_DEFINER, license4Change5);
        }

        // The last resort, reached only if both earlier stages returned false.
        if (!flag) {
            flag = LicenseCaleLogicUtil.changeLicenseValue(LicenseConstant.ENT_NBI_DEFINER, license4Change50);
        }

        return flag;
    }
}
