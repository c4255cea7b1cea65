/*
 * Works out how many license units the currently managed devices are worth for each recognised
 * license item. alignment looks up each item's SBOM in LicenseConstant.ALL_DEFINERS. IP and NBI
 * items are measured against every device reported by the device service, while AUTO items are
 * measured only against devices that have a support-automation record. Both paths add per-device
 * equivalent numbers as BigDecimal, divide by the definer's equivalent unit and truncate to five
 * decimals. Errors are logged rather than thrown, so a partial or zero sum comes back instead.
 */
package com.huawei.vmf.adapter.ifm.service.license;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.EnvState;
import com.huawei.vmf.adapter.fservice.devicemgr.model.EquivalantSum;
import com.huawei.vmf.adapter.fservice.devicemgr.model.LicenseItem;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.ifm.Activator;
import com.huawei.vmf.adapter.ifm.service.license.common.LicenseCaleLogicUtil;
import com.huawei.vmf.adapter.ifm.service.license.common.LicenseConstant;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * License归一化对齐，将各license项换算为相同单位的等效总数
 */
public class LicenseAlignmentService {
    private static final Logger log = LoggerFactory.getLogger(LicenseAlignmentService.class);

    /**
     * 根据License的具体值来对齐，得到每个license项的总配额
     * @param licenseItems 传递的License信息
     * @param envState 环境透传对象
     * @return 每个license项及其对齐后的等效总数
     */
    public List<EquivalantSum> alignment(List<LicenseItem> licenseItems, EnvState envState) {
        // The list is sized to the input only as an upper bound, because items with unknown SBOMs
        // or unexpected types add no entry.
        List<EquivalantSum> equivalentSumList = new ArrayList<>(licenseItems.size());
        for (LicenseItem licenseItem : licenseItems) {
            String sbom = licenseItem.getLicenseItemSBOM();
            // An SBOM with no definer is skipped silently, so its item is absent from the result.
            if (!LicenseConstant.ALL_DEFINERS.containsKey(sbom)){
                continue;
            }
            // IP与NBI均按基础功能设备的等效数累加，AUTO按支持自动化的设备的等效数累加
            switch (LicenseConstant.ALL_DEFINERS.get(sbom).getType()) {
                case "IP":
                case "NBI":
                    // Each IP or NBI item triggers its own full scan of the devices, and envState
                    // is passed so the per-device value can switch to the SPN equivalent.
                    double equivalentSum = getBasicFuncEquivalentSum(LicenseConstant.ALL_DEFINERS.get(sbom).getEquivalentUnit(), envState);
                    equivalentSumList.add(new EquivalantSum(licenseItem, equivalentSum));
                    break;
                case "AUTO":
                    // envState plays no part in the AUTO sum.
                    equivalentSum = getAutoSvcEquivalentSum(LicenseConstant.ALL_DEFINERS.get(sbom).getEquivalentUnit());
                    equivalentSumList.add(new EquivalantSum(licenseItem, equivalentSum));
                    break;
                default:
                    // An item whose definer has any other type is logged and dropped from the
                    // result.
                    log.error("sbom is invalid!");
            }
        }

        return equivalentSumList;
    }


    private double getBasicFuncEquivalentSum(int equivalentUnit, EnvState envState) {
        BigDecimal totalEquivalentSum = BigDecimal.ZERO;
        double returnTotalEquivalentSum;
        IDeviceService deviceService = Activator.getService(IDeviceService.class);
        List<DevSysInfo> devSysInfoList = null;

        try {
            //1、获取所有设备信息
            devSysInfoList = deviceService.getAllDevices();
            // These Chassis objects carry only the devID and serve as query keys for the
            // multi-chassis lookup.
            List<Chassis> devIds = new ArrayList<>();
            for (DevSysInfo devInfo : devSysInfoList) {
                int devID = devInfo.getDevID();
                Chassis chassis = new Chassis();
                chassis.setDevID(devID);
                devIds.add(chassis);
            }
            //获取多框设备以及其框数
            Map<Integer, Integer> multiChassies = getMultiChassisDevices(devIds);
            for (DevSysInfo devSysInfo : devSysInfoList) {
                int devID = devSysInfo.getDevID();
                DevTypeInfo devTypeInfo = deviceService.getDevTypeAndVersion(devID);
                if (multiChassies.containsKey(devID)) {
                    // A multi-chassis device that belongs to a virtual cluster adds nothing to the
                    // sum.
                    if (!isVirtualCluster(devID)) {
                        // 若为多框设备需要乘以框数
                        BigDecimal multiEquivalent = BigDecimal.valueOf(multiChassies.get(devID) * devTypeInfo.getDevEquivalentNum().doubleValue());
                        totalEquivalentSum = totalEquivalentSum.add(multiEquivalent);
                        log.info("dev is multi  frame device {}, frame count is {}", devID, multiChassies.get(devID));
                    }
                } else {
                    // A single-chassis device without type info is skipped.
                    if (devTypeInfo != null) {
                        log.debug("add equivalent sum of dev {}, equivalent num is {}", devID, LicenseCaleLogicUtil.getEquiVal(devTypeInfo,envState));
                        BigDecimal equivalent = BigDecimal.valueOf(LicenseCaleLogicUtil.getEquiVal(devTypeInfo,envState).doubleValue());
                        totalEquivalentSum = totalEquivalentSum.add(equivalent);
                    }
                }
            }
        } catch (VMFException e) {
            // A failure part way through keeps whatever was summed so far, and that partial total
            // is still divided and returned.
            log.error("fail to get basic func equivalent sum", e);
        }

        // The sum is truncated toward zero to five decimals; for example, a total of 7 with a unit
        // of 3 gives 2.33333.
        returnTotalEquivalentSum = totalEquivalentSum.divide(new BigDecimal(equivalentUnit), 5, BigDecimal.ROUND_DOWN).doubleValue();
        log.info("[getBasicFuncEquivalentSum] totalEquivalentSum is {}, equivalentUnit is {}, result is {}",
                totalEquivalentSum, equivalentUnit, returnTotalEquivalentSum);
        return returnTotalEquivalentSum;
    }

    private double getAutoSvcEquivalentSum(int equivalentUnit) {
        BigDecimal totalEquivalentSum = LicenseCaleLogicUtil.queryAllDevSupportAutoSvc()
                .orElse(Collections.emptyList())
                .stream()
                .map(svc -> LicenseCaleLogicUtil.getDevTypeInfoByDevID(svc.getDevID()))
                .filter(Objects::nonNull)
                .map(DevTypeInfo::getDevEquivalentNum)
                .map(BigDecimal::new)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        // This uses the same truncating division as the basic-function path, so a total of 25 with
        // a unit of 10 gives 2.5.
        double returnTotalEquivalentSum = totalEquivalentSum.divide(new BigDecimal(equivalentUnit), 5, BigDecimal.ROUND_DOWN).doubleValue();
        log.info("[getAutoSvcEquivalentSum] totalEquivalentSum is {}, equivalentUnit is {}, result is {}",
                totalEquivalentSum.doubleValue(), equivalentUnit, returnTotalEquivalentSum);
        return returnTotalEquivalentSum;
    }

    /**
     * 查询多框设备
     *
     * @param devices 网元id信息
     * @return key为devID，value为框数
     */
    private Map<Integer, Integer> getMultiChassisDevices(List<Chassis> devices) {
        // Failures are logged and turned into an empty map, so callers never see the exception.
        try {
            IDeviceService deviceSrv = Activator.getService(IDeviceService.class);
            return deviceSrv.getMultiChassisDevices(devices);
        } catch (VMFException e) {
            log.error("", e);
        }

        return Collections.emptyMap();
    }

    /**
     * 根据devID 判断是否属于vCluster纳管的虚拟设备
     *
     * @param iDevID 纳管ID号
     * @return boolean true：虚拟设备 false：非虚拟设备
     */
    private boolean isVirtualCluster(Integer iDevID) {
        IDeviceService devService = Activator.getService(IDeviceService.class);
        return devService.isVirtualCluster(iDevID);
    }

}
