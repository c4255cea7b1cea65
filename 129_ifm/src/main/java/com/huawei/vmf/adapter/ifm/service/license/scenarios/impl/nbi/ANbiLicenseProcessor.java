/*
 * Base for the NBI processors. Check always returns false. Apply/release changes license values
 * with exceeding allowed, trying the first definer and, only if that fails, the third. Subclasses
 * using this apply/release must supply at least three definers, because indices 0, 1 and 2 are
 * read directly.
 */
package com.huawei.vmf.adapter.ifm.service.license.scenarios.impl.nbi;

import com.huawei.vmf.adapter.ifm.model.license.LicenseSaleParam4Change;
import com.huawei.vmf.adapter.ifm.service.license.common.LicenseCaleLogicUtil;
import com.huawei.vmf.adapter.ifm.service.license.model.LicenseDefiner;
import com.huawei.vmf.adapter.ifm.service.license.scenarios.ALicenseProcessor;

import java.util.List;

public abstract class ANbiLicenseProcessor extends ALicenseProcessor {

    /**
     * Holds index 2, the third entry of the definer list.
     */
    private static final int SECOND_LIC = 2;

    public ANbiLicenseProcessor(List<LicenseDefiner> licenseDefiners) {
        super(licenseDefiners);
    }

    /**
     * description NBI计费项不校验license，直接返回false
     * @param costNumber 消耗的license值
     * @return boolean 始终为false
     */
    @Override
    public boolean check(double costNumber) {
        return false;
    }

    @Override
    public boolean applyOrReleaseCapacity(double costNumber) {
        // Both amounts are the cost divided by the first definer's equivalent unit. The same
        // converted value is reused for the second and third definers.
        LicenseSaleParam4Change license4Change = new LicenseSaleParam4Change(
                // 第一级license单位转换
                costNumber / getLicenseDefiners().get(0).getEquivalentUnit(),
                costNumber / getLicenseDefiners().get(0).getEquivalentUnit()
        );
        license4Change.setIsAllowExceed(true);

        boolean flag = LicenseCaleLogicUtil.changeLicenseValue(getLicenseDefiners().get(0), license4Change);
        // The second definer is changed on every call, but its result is discarded; only the first
        // definer's outcome counts.
        LicenseCaleLogicUtil.changeLicenseValue(getLicenseDefiners().get(1), license4Change);

        // Runs only when changing the first definer failed.
        if (!flag) {
            // 第二级license单位转换
            flag = LicenseCaleLogicUtil.changeLicenseValue(getLicenseDefiners().get(SECOND_LIC), license4Change);
        }

        return flag;
    }
}
