/*
 * Refreshes the stored clock device of one network element from a device reply that lists its
 * outer clock sources. perfomWNEMgrBussinessProcess checks the reply and reads the device record
 * for neID through TEPTPClockDBMgr. It either builds a new device or converts the stored one,
 * fills it through parseAttributeFromRowParams, and writes it back with create or update. Parsing
 * only appends sources, so on the stored path clearOuterClock is called first.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp.db.observer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockSource;
import com.huawei.nglct.nemgr.ngwdm.clockptp.db.TEBeanObserverIF;
import com.huawei.nglct.nemgr.ngwdm.e2e.db.TEPTPClockDBMgr;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPBuildClock;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPClockUtil;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPMOConverter;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEPTPClockPropertyMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

public class TEQueryOuterBaseAttrBeanObserver implements TEBeanObserverIF {
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * 处理外部时钟源查询的回复，并刷新数据库中的时钟设备
     *
     * @param neID      网元id
     * @param inputData 发送给设备的datainterface
     * @param outputData 设备返回的datainterface
     */
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        if (null == outputData) {
            return;
        }

        // parseInt throws NumberFormatException when the error code is not a decimal integer;
        // codes 0 and 1 both count as success.
        int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // For any other code the error and the row errors are logged, but processing continues
        // with whatever rows came back; rows that carry row errors are skipped in parsing.
        if ((0 != retCode) && (1 != retCode)) {
            logBeanOperError(neID, retCode);

            // 打印rowerror数据
            TEPTPClockUtil.printRowError(outputData);
        }

        if (null == outputData.getBussinessParams()) {
            logNullBussinessParamsError();
            return;
        }

        // A reply with no rows returns before the database is read, so the stored device stays as
        // it was.
        if (0 == outputData.getBussinessParams().getRowParamsCount()) {
            logNullRowParamsError();
            return;
        }

        RowParams[] rowParamsArr = outputData.getBussinessParams().getRowParams();
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEPTPClockPropertyMOPO moDevice = TEPTPClockDBMgr.getClockDeviceFromDB(neID, errRet);
        TEE2EClockDevice dataDevice = null;
        // With no stored record a new device is built and created; otherwise the stored one is
        // converted, its outer clocks are cleared, the rows are appended and the record is
        // updated.
        if (null == moDevice) {
            dataDevice = TEPTPBuildClock.buildClockDevice(neID);
            parseAttributeFromRowParams(neID, dataDevice, rowParamsArr);
            // A fresh TEErrInfoReturn goes to the write so it is not shared with the read; neither
            // result is checked here.
            errRet = new TEErrInfoReturn();
            TEPTPClockDBMgr.createClockDeviceToDB(neID, dataDevice, errRet);
        } else {
            dataDevice = TEPTPMOConverter.mo2DataDevice(neID, moDevice);
            TEPTPBuildClock.clearOuterClock(dataDevice);
            parseAttributeFromRowParams(neID, dataDevice, rowParamsArr);
            errRet = new TEErrInfoReturn();
            TEPTPClockDBMgr.updateClockDeviceToDB(neID, dataDevice, errRet);
        }
    }

    /**
     * 从行数据中解析外部时钟源
     *
     * @param neID
     * @param device
     * @param rowParamsArr
     */
    public static void parseAttributeFromRowParams(int neID, TEE2EClockDevice device, RowParams[] rowParamsArr) {
        // Null or empty input leaves the device untouched.
        if ((null == rowParamsArr) || (0 == rowParamsArr.length)) {
            return;
        }

        RowParams rowParams = null;

        // 使用局部set对时钟源去重，最后一并设置到clockDevice上
        Set<TEE2EClockSource> outerClockSet = new HashSet<>();

        int len = rowParamsArr.length;
        for (int i = 0; i < len; ++i) {
            rowParams = rowParamsArr[i];

            if (0 != rowParams.getRowErrorsCount()) {
                continue;
            }

            // All three fields must be present, with -1 as the missing marker, but only slot and
            // port go into the source. For example, a row with slotid 5 and port 2 but no
            // subslotid is skipped.
            int subslotid = TEPTPClockUtil.getIntParam(rowParams, "subslotid", -1);
            int slotID = TEPTPClockUtil.getIntParam(rowParams, "slotid", -1);
            int portID = TEPTPClockUtil.getIntParam(rowParams, "port", -1);
            if ((-1 == subslotid) || (-1 == slotID) || (-1 == portID)) {
                continue;
            }

            TEE2EClockSource clock = TEPTPBuildClock.buildClockSource(neID, slotID, portID, 3);

            // Duplicate rows collapse according to the equals and hashCode of TEE2EClockSource.
            outerClockSet.add(clock);
        }

        // The set is appended to the device's existing source list in HashSet iteration order.
        device.getClockSourceList().addAll(outerClockSet);
    }

    /**
     * 添加WNEMgrBussinessMapping
     *
     * @param subFunc
     */
    @Override
    public void addWnemgrBusClassMapping(SubFunc subFunc) {
        // Registers this class's fully qualified name as the handler mapping for the sub-function.
        subFunc.setWnemgrBussinessMapping(this.getClass().getName());
    }

    @Override
    public void operSaveDBAfterSendMessage(int neID, int cmdID, List<Operation> operationList) {
        return;
    }

    /**
     * 打印error msg
     *
     * @param neID 网元ID
     * @param retCode 返回码
     */
    private void logBeanOperError(int neID, int retCode) {
        String tipStr = String.format("bean oper error! neID:%d, retCode:%d", neID, retCode);
        e2eLogger.error(tipStr);
    }

    /**
     * 打印error msg
     */
    private void logNullBussinessParamsError() {
        e2eLogger.error("bussinessparams is null!");
    }

    /**
     * 打印error msg
     */
    private void logNullRowParamsError() {
        e2eLogger.error("rowparams is null!");
    }
}
