/*
 * Checks, charges and returns basic-function, NBI and service-automation license capacity for
 * devices, measured in device equivalents, using the processor routing inherited from
 * License3ServiceBase. Basic-function charges draw on the remaining CYB capacity first and send
 * only the shortfall to the basic-function processors. Releases do the reverse: they drain
 * basic-function consumption first and return the rest to CYB. Each device-ID overload looks up
 * the DevTypeInfo and returns false when it is missing. Positive equivalents charge capacity and
 * negative ones return it, and each public method reports its outcome as a boolean.
 */
package com.huawei.vmf.adapter.ifm.service.license;

import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.EnvState;
import com.huawei.vmf.adapter.ifm.service.license.common.LicenseCaleLogicUtil;
import com.huawei.vmf.adapter.ifm.service.license.common.LicenseConstant;

public class License3Service extends License3ServiceBase{

    /**
     * Service automation is charged one unit per device, so this value is passed as iNumber;
     * applyBasicFunctionLicense also uses it to charge the whole remaining CYB value exactly once.
     */
    private static final int ADD_VALUE = 1;

    private static final String FAIL_LOGGER = "fail to get devtype of dev {}, return false";

    /**
     * Checks, without charging anything, whether iNumber devices of this type fit: either the
     * remaining CYB covers them, or the processors can cover the shortfall.
     */
    public boolean checkBasicFunctionCapacity(DevTypeInfo devTypeInfo, int iNumber) {

        //(1.1) 取可用或者可回收数
        double equivalentNum = LicenseCaleLogicUtil.getEquiVal(devTypeInfo ,getCurrentLicenseType());
        // Total cost for the batch, for example 2 equivalents × 3 devices = 6.
        double costNumber = equivalentNum * iNumber;
        LOGGER.info("[checkLicense] equivalentNum * iNumber:{} * {} = {}", equivalentNum, iNumber, costNumber);

        //(1.3) check CYB剩余数量
        double remainCYB = LicenseCaleLogicUtil.computeRemaining(LicenseConstant.CYB_DEFINER.getSbom(),
                LicenseConstant.CYB_DEFINER.getBbom()) * LicenseConstant.CYB_DEFINER.getEquivalentUnit();
        // CYB alone suffices, so the basic-function processors are not consulted.
        if (remainCYB >= costNumber) {
            LOGGER.info("[checkLicense] CYB item is enough! remainCYB = {}", remainCYB);
            return true;
        }
        // Shortfall per device, because the callee multiplies by iNumber again; with cost 6 and
        // remainCYB 4 this is 2/3, so the processors are checked for 2.
        double equivalentNumTemp = (costNumber - remainCYB) / iNumber;
        return checkBasicFunctionCapacityByEquiNum(equivalentNumTemp, iNumber);
    }

    /**
     * Charges iNumber devices, taking from CYB first and from the basic-function processors for
     * any shortfall.
     */
    public boolean applyBasicFunctionLicense(DevTypeInfo devTypeInfo, int iNumber) {

        //(1.1) 取可用或者可回收数
        double equivalentNum = LicenseCaleLogicUtil.getEquiVal(devTypeInfo ,getCurrentLicenseType());
        double costNumber = equivalentNum * iNumber;
        LOGGER.info("[applyLicense] equivalentNum * iNumber:{} * {} = {}", equivalentNum, iNumber, costNumber);

        //(1.3) check CYB剩余数量
        double remainCYB = LicenseCaleLogicUtil.computeRemaining(LicenseConstant.CYB_DEFINER.getSbom(),
                LicenseConstant.CYB_DEFINER.getBbom()) * LicenseConstant.CYB_DEFINER.getEquivalentUnit();

        LOGGER.info("[applyLicense] remainCYB is {}", remainCYB);
        double equivalentTemp = (costNumber - remainCYB) / iNumber;
        if (equivalentTemp <= 0) {
            //(1.4) 足够的话，直接减CYB等效值
            return changeCYBCapacity(equivalentNum, iNumber);
        }
        if (remainCYB == 0) {
            //(1.5) 剩余值为0 ，则使用当前对应License权益购买
            return changeBasicFunctionCapacityByEquiNum(equivalentNum, iNumber);
        }
        // Partial cover: the whole remaining CYB is charged once (remainCYB × 1) and the shortfall
        // goes to basic functions. With cost 6 and remainCYB 4, CYB takes 4 and basic takes 2/3 ×
        // 3 = 2. The basic charge is attempted only if the CYB charge succeeded.
        return changeCYBCapacity(remainCYB, ADD_VALUE)
                && changeBasicFunctionCapacityByEquiNum(equivalentTemp, iNumber);
    }

    /**
     * Resolves the device type by ID; an unknown device is logged and yields false without
     * charging anything.
     */
    public boolean applyBasicFunctionLicense(int devID, int iNumber) {
        DevTypeInfo devTypeInfo = LicenseCaleLogicUtil.getDevTypeInfoByDevID(devID);
        if (devTypeInfo == null) {
            LOGGER.info(FAIL_LOGGER, devID);
            return false;
        }
        return applyBasicFunctionLicense(devTypeInfo, iNumber);
    }

    /**
     * 基础功能回收
     * @param devTypeInfo DevTypeInfo
     * @param iNumber 要回收的数量
     * @return 回收结果
     */
    public boolean releaseBasicFunctionLicense(DevTypeInfo devTypeInfo, int iNumber) {

        //(1.1) 取可用或者可回收数
        double equivalentNum = LicenseCaleLogicUtil.getEquiVal(devTypeInfo, getCurrentLicenseType());
        double costNumber = equivalentNum * iNumber;
        LOGGER.info("[releaseLicense] -equivalentNum * iNumber:{} * {} = {}", -equivalentNum, iNumber, -costNumber);

        //(1.2) 未采购CYB，直接回收基础功能许可
        if (!LicenseCaleLogicUtil.judgeLicenseExist(LicenseConstant.CYB_DEFINER.getSbom())) {
            // Without a CYB license there is nowhere else to return capacity, so the full cost is
            // released from basic functions.
            return changeBasicFunctionCapacityByEquiNum(-equivalentNum, iNumber);
        }

        //(1.3) check CYB剩余,check ip 已使用数量
        double remainCYB = LicenseCaleLogicUtil.computeRemaining(LicenseConstant.CYB_DEFINER.getSbom(),
                LicenseConstant.CYB_DEFINER.getBbom()) * LicenseConstant.CYB_DEFINER.getEquivalentUnit();
        // Current basic-function consumption from the processor for the current license type, or 0
        // when no type is known.
        double curIP = computeBasicFunctionConsumeVal();
        LOGGER.info("[releaseLicense] remainCYB is {}, BasicFunctionConsumeVal is {}", remainCYB, curIP);

        //(1.4) 基础功能无消耗时回收到CYB
        if (remainCYB >= 0 && curIP == 0) {
            return changeCYBCapacity(-equivalentNum, iNumber);
        }

        //(1.5) 直接减当前措施值
        if (curIP >= costNumber) {
            // Basic-function consumption can absorb the whole release, for example curIP 8 against
            // cost 6.
            return changeBasicFunctionCapacityByEquiNum(-equivalentNum, iNumber);
        }

        //(1.6) 同步减操作
        double equivalentTemp = (costNumber - curIP) / iNumber;
        // Drains basic-function consumption to zero, then returns the remainder to CYB. With cost
        // 6 and curIP 4, basic releases 4 and CYB gets back 2/3 × 3 = 2. The CYB return runs only
        // if the basic release succeeded.
        return changeBasicFunctionCapacityByEquiNum(-curIP / iNumber, iNumber)
                && changeCYBCapacity(-equivalentTemp, iNumber);
    }

    public boolean releaseBasicFunctionLicense(int devID, int iNumber) {
        DevTypeInfo devTypeInfo = LicenseCaleLogicUtil.getDevTypeInfoByDevID(devID);
        if (devTypeInfo == null) {
            LOGGER.info(FAIL_LOGGER, devID);
            return false;
        }
        return releaseBasicFunctionLicense(devTypeInfo, iNumber);
    }

    /**
     * 申请NBI许可，经营版许可下直接返回true
     *
     * @param devTypeInfo 设备类型
     * @param iNumber     数量
     * @return  true/false
     */
    public boolean applyNBILicense(DevTypeInfo devTypeInfo, int iNumber) {
        // Uses the device type's own equivalent number, not the license-type-specific value from
        // getEquiVal that the basic-function methods use.
        double equivalentNum = devTypeInfo.getDevEquivalentNum();
        // Under SPNLIC the expression short-circuits, so no NBI capacity is charged.
        return getCurrentLicenseType() == EnvState.SPNLIC || changeNBILicense(equivalentNum, iNumber);
    }

    public boolean applyNBILicense(int devID, int iNumber) {
        DevTypeInfo devTypeInfo = LicenseCaleLogicUtil.getDevTypeInfoByDevID(devID);
        if (devTypeInfo == null) {
            LOGGER.info(FAIL_LOGGER, devID);
            return false;
        }
        return applyNBILicense(devTypeInfo, iNumber);
    }

    public boolean releaseNBILicense(DevTypeInfo devTypeInfo, int iNumber) {
        double equivalentNum = devTypeInfo.getDevEquivalentNum();
        // Mirrors the apply path: SPNLIC releases nothing, and otherwise the equivalent is
        // negated.
        return getCurrentLicenseType() == EnvState.SPNLIC || changeNBILicense(-equivalentNum, iNumber);
    }

    public boolean releaseNBILicense(int devID, int iNumber) {
        DevTypeInfo devTypeInfo = LicenseCaleLogicUtil.getDevTypeInfoByDevID(devID);
        if (devTypeInfo == null) {
            LOGGER.info(FAIL_LOGGER, devID);
            return false;
        }
        return releaseNBILicense(devTypeInfo, iNumber);
    }

    /**
     * Checks, without charging, whether one service-automation unit can be granted. An already
     * bound device or an SPN package succeeds at once, and an existing CYB license makes the
     * result true even when the capacity check fails.
     */
    public boolean checkServiceAutomationLicense(int devId) {
        if (LicenseCaleLogicUtil.checkSupportAutoSvcNEList(devId)) {
            LOGGER.info("return ture,not actually apply license as NE already bind ServiceAutomation license");
            return true;
        }

        DevTypeInfo devTypeInfo = LicenseCaleLogicUtil.getDevTypeInfoByDevID(devId);
        if (devTypeInfo == null) {
            LOGGER.error("devTypeInfo is null, apply service automation license failed");
            return false;
        }
        // 如果存在SPN套餐包，则返回true
        if (LicenseCaleLogicUtil.judgeLicenseExist(LicenseConstant.SPN_PACKAGE_DEFINER.getSbom())) {
            return true;
        }
        boolean flag = LicenseCaleLogicUtil.judgeLicenseExist(LicenseConstant.CYB_DEFINER.getSbom());

        double equivalentNum = devTypeInfo.getDevEquivalentNum();

        //每次只申请1个
        LOGGER.info("equivalentNum * iNumber:{} * {} = {}", equivalentNum, ADD_VALUE, equivalentNum * ADD_VALUE);

        // false 但是存在CYB仍返回true true则直接返回
        return checkServiceAutomationLicense(equivalentNum, ADD_VALUE) || flag;
    }

    /**
     * Synchronized on this instance, so two grants cannot interleave their check, charge and
     * binding steps; the check-only variant above is not synchronized.
     */
    @Override
    public synchronized boolean applyServiceAutomationLicense(int devId) {
        if (LicenseCaleLogicUtil.checkSupportAutoSvcNEList(devId)) {
            LOGGER.info("return ture,not actually apply license as NE already bind ServiceAutomation license");
            return true;
        }

        DevTypeInfo devTypeInfo = LicenseCaleLogicUtil.getDevTypeInfoByDevID(devId);
        if (devTypeInfo == null) {
            LOGGER.error("devTypeInfo is null, apply service automation license failed");
            return false;
        }
        // 如果存在SPN套餐包，则返回true
        if (LicenseCaleLogicUtil.judgeLicenseExist(LicenseConstant.SPN_PACKAGE_DEFINER.getSbom())) {
            return true;
        }
        boolean flag = LicenseCaleLogicUtil.judgeLicenseExist(LicenseConstant.CYB_DEFINER.getSbom());

        double equivalentNum = devTypeInfo.getDevEquivalentNum();

        //每次只申请1个
        LOGGER.info("equivalentNum * iNumber:{} * {} = {}", equivalentNum, ADD_VALUE, equivalentNum * ADD_VALUE);

        // Proceeds when capacity suffices or a CYB license exists. The charge is still attempted
        // first. If it fails while CYB exists, true is returned without binding the device,
        // because binding happens only after a successful charge.
        if (checkServiceAutomationLicense(equivalentNum, ADD_VALUE) || flag) {
            // true 真扣 false CYB 假扣
            return applyServiceAutomationLicense(devId, equivalentNum, ADD_VALUE) || flag;
        }
        LOGGER.error("fail to check auto svc license, so fail to apply auto svc license");
        return false;
    }
}
