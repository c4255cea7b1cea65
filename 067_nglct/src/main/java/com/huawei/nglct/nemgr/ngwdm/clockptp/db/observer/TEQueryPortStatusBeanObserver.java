/*
 * Rebuilds the PTP port list of one network element's stored clock device from a device reply on
 * port status. perfomWNEMgrBussinessProcess stops on a null reply or a failing error code.
 * Otherwise it loads or creates the device record through TEPTPClockDBMgr, passes the reply rows
 * to parseAttributeFromRowParams and writes the device back. A reply with no business params or no
 * rows still gets through as an empty row array, so the stored ports end up cleared. Each parsed
 * row also appends a clock source to the device.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp.db.observer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockPort;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockSource;
import com.huawei.nglct.nemgr.ngwdm.clockptp.db.TEBeanObserverIF;
import com.huawei.nglct.nemgr.ngwdm.e2e.db.TEPTPClockDBMgr;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPBuildClock;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPClockUtil;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPMOConverter;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEPTPClockPropertyMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

import org.slf4j.Logger;

/**
 * 时钟端口状态刷新的bean类
 */
public class TEQueryPortStatusBeanObserver implements TEBeanObserverIF {
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * 处理网元上报的PTP端口属性的bean下载数据的回复消息
     *
     * @param neID
     * @param inputData 发送给设备的datainterface
     * @param outputData
     */
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        if (null == outputData) {
            return;
        }

        // Codes 0 and 1 count as success; any other code logs the error, prints the row errors and
        // returns before the database is read.
        int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if ((0 != retCode) && (1 != retCode)) {
            logBeanOperError(neID, retCode);

            // 打印rowerror数据
            TEPTPClockUtil.printRowError(outputData);
            return;
        }

        // isNullPort marks a reply without rows. rowParamsArr starts as an empty array because the
        // parser reads its length without a null check.
        boolean isNullPort = false;
        RowParams[] rowParamsArr = new RowParams[0];
        if (null == outputData.getBussinessParams()) {
            logNullBussinessParamsError();
            isNullPort = true;
        }

        if ((null != outputData.getBussinessParams())
            && (0 == outputData.getBussinessParams().getRowParamsCount())) {
            logNullRowParamsError();
            isNullPort = true;
        }

        if (!isNullPort) {
            rowParamsArr = outputData.getBussinessParams().getRowParams();
        }

        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEPTPClockPropertyMOPO moDevice = TEPTPClockDBMgr.getClockDeviceFromDB(neID, errRet);
        TEE2EClockDevice dataDevice = null;
        // This is the same create-or-update split as for the outer-source query; clearPtpPort runs
        // here on the stored device and again inside the parser.
        if (null == moDevice) {
            dataDevice = TEPTPBuildClock.buildClockDevice(neID);
            parseAttributeFromRowParams(neID, dataDevice, rowParamsArr);
            errRet = new TEErrInfoReturn();
            TEPTPClockDBMgr.createClockDeviceToDB(neID, dataDevice, errRet);
        } else {
            dataDevice = TEPTPMOConverter.mo2DataDevice(neID, moDevice);
            TEPTPBuildClock.clearPtpPort(dataDevice);
            parseAttributeFromRowParams(neID, dataDevice, rowParamsArr);
            errRet = new TEErrInfoReturn();
            TEPTPClockDBMgr.updateClockDeviceToDB(neID, dataDevice, errRet);
        }
    }

    /**
     * 从行数据中解析PTP端口属性
     *
     * @param neID
     * @param device
     * @param rowParamsArr
     */
    public static void parseAttributeFromRowParams(int neID, TEE2EClockDevice device, RowParams[] rowParamsArr) {
        // rowParamsArr must not be null; an empty array leaves the device with no PTP ports.
        RowParams rowParams = null;

        // 清理device中的PTP端口
        TEPTPBuildClock.clearPtpPort(device);

        int len = rowParamsArr.length;
        for (int i = 0; i < len; ++i) {
            rowParams = rowParamsArr[i];

            if (0 != rowParams.getRowErrorsCount()) {
                continue;
            }

            // Missing fields fall back to -1 and are not filtered, so such a row still yields a
            // port and a source.
            int slotID = TEPTPClockUtil.getIntParam(rowParams, "slotid", -1);
            int portID = TEPTPClockUtil.getIntParam(rowParams, "port", -1);
            // The row's port number is converted by getPortRelativeID before it is used for both
            // the port and the source.
            portID = TEConfigurationDataMgr.getPortRelativeID(portID);
            int portstatus = TEPTPClockUtil.getIntParam(rowParams, "portrealstatus", -1);
            int portworkmode = TEPTPClockUtil.getIntParam(rowParams, "portworkmode", -1);

            // Work mode comes before status in this call, the reverse of the order in which they
            // are read above.
            TEE2EClockPort clockPort = TEPTPBuildClock.buildClockPortList(neID, slotID, portID, portworkmode,
                portstatus);
            device.getClockPortList().add(clockPort);

            // 同步增加时钟设备侧的时钟源信息
            TEE2EClockSource clock = TEPTPBuildClock.buildClockSource(neID, slotID, portID, 2);
            // The source list is appended to without clearing or deduplication in this method,
            // using the fixed argument 2.
            device.getClockSourceList().add(clock);
        }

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
