/*
 * Lite NBI processor with five definers that overrides the inherited apply/release with a staged
 * attempt. It changes the OLD and MANAGE pair through the multi-item path with true as the flag,
 * and only that pair decides success. It then always changes the NEW and OPEN pair, ignoring its
 * result. On failure it falls back to single-item changes in 20-unit and 5-unit steps, ending with
 * LITE_NBI_DEFINER. Check stays inherited and returns false.
 */
package com.huawei.vmf.adapter.ifm.service.license.scenarios.impl.nbi;

import com.google.common.collect.Lists;
import com.huawei.vmf.adapter.ifm.model.license.LicenseSaleParam4Change;
import com.huawei.vmf.adapter.ifm.service.license.common.LicenseCaleLogicUtil;
import com.huawei.vmf.adapter.ifm.service.license.common.LicenseConstant;

import java.util.Arrays;

public class NbiLiteLicenseProcessor extends ANbiLicenseProcessor {

    public NbiLiteLicenseProcessor() {
        super(Lists.newArrayList(
                LicenseConstant.LITE_NBI_OLD_DEFINER,
                LicenseConstant.LITE_NBI_MANAGE_DEFINER,
                LicenseConstant.LITE_NBI_NEW_DEFINER,
                LicenseConstant.LITE_NBI_OPEN_DEFINER,
                LicenseConstant.LITE_NBI_DEFINER
        ));
    }

    @Override
    public boolean applyOrReleaseCapacity(double costNumber) {
        boolean isSucc = LicenseCaleLogicUtil.changeCapacityForMultiItems(
                Arrays.asList(LicenseConstant.LITE_NBI_OLD_DEFINER, LicenseConstant.LITE_NBI_MANAGE_DEFINER),
                costNumber, true);
        // The NEW/OPEN pair is changed on every call, and its outcome is discarded.
        LicenseCaleLogicUtil.changeCapacityForMultiItems(
                Arrays.asList(LicenseConstant.LITE_NBI_NEW_DEFINER, LicenseConstant.LITE_NBI_OPEN_DEFINER),
                costNumber, true);

        if (!isSucc) {
            isSucc = changeNBILicenseLite(costNumber);
        }

        return isSucc;
    }

    /**
     * Tries OLD in units of 20, then MANAGE in units of 5, then LITE_NBI_DEFINER in units of 20,
     * stopping at the first success. For example, a cost of 100 becomes 5 for each 20-unit step
     * and 20 for the 5-unit step.
     */
    private boolean changeNBILicenseLite(double costNumber) {
        // 20用户/并发为单位
        LicenseSaleParam4Change license4Change20 = new LicenseSaleParam4Change(
                costNumber / 20d, costNumber / 20d);
        license4Change20.setIsAllowExceed(true);

        // 5用户/并发为单位
        LicenseSaleParam4Change license4Change5 = new LicenseSaleParam4Change(
                costNumber / 5d, costNumber / 5d);
        license4Change5.setIsAllowExceed(true);

        boolean flag = LicenseCaleLogicUtil.changeLicenseValue(LicenseConstant.LITE_NBI_OLD_DEFINER, license4Change20);
        // NEW receives the same amount as OLD, but only OLD's result is kept.
        LicenseCaleLogicUtil.changeLicenseValue(LicenseConstant.LITE_NBI_NEW_DEFINER, license4Change20);

        if (!flag) {
            flag = LicenseCaleLogicUtil.changeLicenseValue(LicenseConstant.LITE_NBI_MANAGE_DEFINER, license4Change5);
            // OPEN is changed together with MANAGE, and its result does not count.
            LicenseCaleLogicUtil.changeLicenseValue(LicenseConstant.LITE_NBI_OPEN_DEFINER, license4Change5);
        }

        // Reached only when both the OLD and MANAGE attempts failed.
        if (!flag) {
            flag = LicenseCaleLogicUtil.changeLicenseValue(LicenseConstant.LITE_NBI_DEFINER, license4Change20);
        }

        return flag;
    }
}
