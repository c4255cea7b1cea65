/*
 * Applies the first row set of a synchronization attribute query reply to the stored clock device
 * record of one network element. After the same reply checks as the subnet observer, a missing
 * record is built from defaults by buildClockDevice and then created. An existing record is
 * converted to a data object, its BMC fields are saved by getBMCFromMO, its type 1 clock sources
 * are removed, the rows are parsed in, and the saved BMC values are applied again before the
 * update. The parse runs between that backup and that restore, so the restored values come from
 * the record as read before parsing.
 */
package com.huawei.nglct.nemgr.marine.clockptp.db.observer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockSource;
import com.huawei.nglct.nemgr.marine.clockptp.db.TEBeanObserverIF;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EClockConverterOTN;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EClockDeviceDBMgr;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EGetClockDeviceFromNE;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EGetClockDeviceUtil;
import com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock.TEE2EBMCData;
import com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock.TEE2EQueryInnerClockSource;
import com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock.TEE2EQuerySyncAttribute;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEPTPClockPropertyMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

/**
 * 时钟数据刷新函数（获取网元同步属性表使用）
 *
 */
public class TEQuerySyncAttriBeanObserver implements TEBeanObserverIF {
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    @Override
    public void operSaveDB(int neID, int cmdID, List<Operation> operationList) {

    }

    /**
     * Null output returns. A nonzero code is logged with its row errors but processing continues,
     * and a missing or empty row set ends the call before the database is touched.
     */
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        if (null == outputData) {
            return;
        }
        // 获取返回码
        int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 != retCode) {
            logBeanOperError(neID, retCode);
            // 打印行错误信息
            TEE2EGetClockDeviceUtil.printRowError(outputData);
        }

        if (null == outputData.getBussinessParams()) {
            logNullBussinessParamsError();
            return;
        }

        if (0 == outputData.getBussinessParams().getRowParamsCount()) {
            logNullRowParamsError();
            return;
        }

        // 获取结果集
        RowParams rowParams = outputData.getBussinessParams().getRowParams(0);

        // 获取DB里面的数据
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEPTPClockPropertyMOPO moDevice = TEE2EClockDeviceDBMgr.getClockDeviceFromDB(neID, errRet);
        TEE2EClockDevice dataDevice = null;
        // On first save the new device already holds the inner clock source added by
        // buildClockDevice, and the attribute rows are parsed on top of it before creation.
        if (null == moDevice) {
            // 第一次时，先构造一个默认数据，再覆盖
            dataDevice = buildClockDevice(neID);

            // 载入runAttri
            TEE2EQuerySyncAttribute.parseAttributeFromRowParams(neID, dataDevice, rowParams);

            // 写入数据库
            errRet = new TEErrInfoReturn();
            TEE2EClockDeviceDBMgr.createClockDeviceToDB(neID, dataDevice, errRet);
        } else {
            // 载入DB数据
            dataDevice = TEE2EClockConverterOTN.mo2Data(neID, moDevice);

            // 备份BMC数据
            TEE2EBMCData data = getBMCFromMO(moDevice);

            // 删除内钟和物理端口的时钟源信息
            clearInnerAndPortClock(dataDevice);

            // 载入runAttri
            TEE2EQuerySyncAttribute.parseAttributeFromRowParams(neID, dataDevice, rowParams);

            // 将BMC从DB重新写入DO
            TEE2EGetClockDeviceFromNE.updateBMC(dataDevice, data);

            // 处理完之后存入数据库
            errRet = new TEErrInfoReturn();
            TEE2EClockDeviceDBMgr.updateClockDeviceToDB(neID, dataDevice, errRet);
        }
    }

    /**
     * Copies five PTP fields of the MO into a new BMC holder: quality, precision, local source
     * type, and priorities 1 and 2. A null moDevice throws NullPointerException.
     */
    public static TEE2EBMCData getBMCFromMO(TEPTPClockPropertyMOPO moDevice) {
        TEE2EBMCData bmcData = new TEE2EBMCData();
        bmcData.setTimelevel(moDevice.getPTPQuality());
        bmcData.setTimeprecision(moDevice.getPTPPrecision());
        bmcData.setClocktype(moDevice.getPTPLocalSrcType());
        bmcData.setClockpri1(moDevice.getPTPSrcPriority1());
        bmcData.setClockpri2(moDevice.getPTPSrcPriority2());
        return bmcData;
    }
    
    /**
     * Removes entries through the iterator, which allows removal while iterating; a null source
     * list would throw NullPointerException.
     */
    private void clearInnerAndPortClock(TEE2EClockDevice dataDevice) {
        List<TEE2EClockSource> clockSourceList = dataDevice.getClockSourceList();

        Iterator<TEE2EClockSource> iter = clockSourceList.iterator();
        while (iter.hasNext()) {
            TEE2EClockSource source = iter.next();
            if (1 == source.getType()) {
                iter.remove();
            }
        }
    }

    @Override
    public void addWnemgrBusClassMapping(SubFunc subFunc) {
        subFunc.setWnemgrBussinessMapping(this.getClass().getName());
    }

    /**
     * Builds the default device for a first save. It sets neID, adds the inner clock source
     * queried for that element, marks both sync states and the mask as -1, and sets search mode
     * and device type to 1.
     */
    public static TEE2EClockDevice buildClockDevice(int neID) {
        TEE2EClockDevice device = new TEE2EClockDevice();
        device.setNeID(neID);

        // 添加内时钟
        TEE2EQueryInnerClockSource.queryInnerClockSource(neID, device);

        // 属性置为不可用
        device.setClockSyncState(-1);
        device.setTimeSyncState(-1);
        device.setPoOperMask(-1);
        device.setPoSearchMode(1);
        device.setClockDevType(1);
        return device;
    }

    private void logBeanOperError(int neID, int retCode) {
        final String tipStr = String.format("bean oper error! neID:%d, retCode:%d", neID, retCode);
        e2eLogger.error(tipStr);
    }

    private void logNullBussinessParamsError() {
        e2eLogger.error("bussinessparams is null!");
    }

    private void logNullRowParamsError() {
        e2eLogger.error("rowparams is null!");
    }

}
