/*
 * Applies for and releases device licences, either as a count or per item (name to count). It also
 * updates one licence item in the ADD or DELETE direction. Each call returns an int and may throw
 * VMFException.
 */
package com.huawei.vmf.adapter.fservice.devicemgr.service;

import com.huawei.vmf.adapter.common.exception.VMFException;

import java.util.Map;

/**
 * 网元 license 申请/释放服务
 */
public interface ILicenseService {
    /**
     * license 项的更新方向
     */
    enum LicenseUpdate {
        ADD, DELETE
    }

    int applyLicense(int devID, int number) throws VMFException;

    int releaseLicense(int devID, int number) throws VMFException;

    int updateLicenseItem(int devID, LicenseUpdate updator) throws VMFException;

    int applyLicense(int devID, Map<String, Integer> licenseMap) throws VMFException;

    int releaseLicense(int devID, Map<String, Integer> licenseMap) throws VMFException;
}
