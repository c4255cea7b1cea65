/*
 * Base license processor built on one list of license definers, fixed at construction and shared
 * by every operation. Consumption is summed over all definers. Check and apply/release first try
 * the whole list together through LicenseCaleLogicUtil. They fall back to the single-item variant
 * only when the combined attempt returns false.
 */
package com.huawei.vmf.adapter.ifm.service.license.scenarios;

import com.huawei.vmf.adapter.ifm.service.license.common.LicenseCaleLogicUtil;
import com.huawei.vmf.adapter.ifm.service.license.model.LicenseDefiner;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

/**
 * description 套餐计费处理类
 */
@Slf4j
public abstract class ALicenseProcessor implements LicenseProcessor {

    private final List<LicenseDefiner> licenseDefiners;

    public ALicenseProcessor(List<LicenseDefiner> licenseDefiners) {
        this.licenseDefiners = licenseDefiners;
    }
    
    @Override
    public double computeConsumeVal() {

        // Each definer's computed consumption is scaled by its equivalent unit, so a consumption
        // of 2 with unit 5 contributes 10. An empty list sums to 0.
        return licenseDefiners.stream()
                .map(definer -> LicenseCaleLogicUtil.computeConsumption(definer) * definer.getEquivalentUnit())
                .mapToDouble(value -> value).sum();
    }

    @Override
    public boolean check(double costNumber) {
        boolean isSucc = LicenseCaleLogicUtil.checkCapacityForMultItems(getLicenseDefiners(), costNumber);

        // The single-item check runs only after the multi-item check has failed.
        if (!isSucc) {
            isSucc = LicenseCaleLogicUtil.checkCapacityForSingleItem(getLicenseDefiners(), costNumber);
        }

        return isSucc;
    }

    @Override
    public boolean applyOrReleaseCapacity(double costNumber) {
        // Passes false as the third argument to both the multi-item and single-item change calls,
        // whereas the NBI enterprise and lite subclasses pass true.
        boolean isSucc = LicenseCaleLogicUtil.changeCapacityForMultiItems(getLicenseDefiners(), costNumber, false);

        if (!isSucc) {
            isSucc = LicenseCaleLogicUtil.changeCapacityForSingleItem(getLicenseDefiners(), costNumber, false);
        }

        return isSucc;
    }

    public List<LicenseDefiner> getLicenseDefiners() {
        return licenseDefiners;
    }

}
