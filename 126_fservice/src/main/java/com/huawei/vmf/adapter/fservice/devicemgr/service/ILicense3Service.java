/*
 * Declares license operations for checking, applying and releasing basic-function, northbound and
 * service-automation licenses, each returning a boolean. Applying and releasing basic and
 * northbound licenses is offered both for a DevTypeInfo and for a device ID. The default methods
 * make an implementation that does not override them report false or EnvState.INVALID.
 */
package com.huawei.vmf.adapter.fservice.devicemgr.service;

import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.EnvState;
import com.huawei.vmf.adapter.fservice.devicemgr.model.EquivalantSum;
import com.huawei.vmf.adapter.fservice.devicemgr.model.LicenseItem;

import java.util.List;

public interface ILicense3Service {
    /**
     * 校验基本功能license能力
     */
    public boolean checkBasicFunctionCapacity(DevTypeInfo devTypeInfo, int requireResourceCount);

    /**
     * Checks capacity from an equivalent resource number given as a double, together with a
     * resource count, instead of from a DevTypeInfo.
     */
    public boolean checkBasicFunctionCapacityByEquiNum(double requireEquiResourceNum, int resourceCount);

    /**
     * 申请基本功能license
     */
    public boolean applyBasicFunctionLicense(DevTypeInfo devTypeInfo, int resourceCount);

    public boolean applyBasicFunctionLicense(int devID, int resourceCount);

    /**
     * 释放基本功能license
     */
    public boolean releaseBasicFunctionLicense(DevTypeInfo devTypeInfo, int resourceCount);

    public boolean releaseBasicFunctionLicense(int devID, int resourceCount);

    /**
     * 申请北向license
     */
    public boolean applyNBILicense(DevTypeInfo devTypeInfo, int resourceCount);

    public boolean applyNBILicense(int devID, int resourceCount);

    /**
     * 释放北向license
     */
    public boolean releaseNBILicense(DevTypeInfo devTypeInfo, int resourceCount);

    public boolean releaseNBILicense(int devID, int resourceCount);

    /**
     * 校验业务自动化license能力
     */
    public boolean checkServiceAutomationLicense(int numToApply);

    /**
     * 申请业务自动化license
     */
    public boolean applyServiceAutomationLicense(int numberOfRes);

    /**
     * 释放业务自动化license
     */
    public boolean releaseServiceAutomationLicense(int phyID, DevTypeInfo devType, int reduceNum);

    /**
     * Maps a list of license items to a list of EquivalantSum results.
     */
    public List<EquivalantSum> getEquivalantSum(List<LicenseItem> itemList);

    /**
     * 重置license
     */
    default boolean resetLicense(String sbom, String bbom) {
        // Boolean.FALSE is unboxed to false for the primitive return type.
        return Boolean.FALSE;
    }

    /**
     * Both license-type defaults return EnvState.INVALID until an implementation overrides them.
     */
    default EnvState getLatestLicenseType() {
        return EnvState.INVALID;
    }

    default EnvState getCurrentLicenseType() {
        return EnvState.INVALID;
    }

    default boolean checkSpnLicCapacity() {
        return Boolean.FALSE;
    }
}
