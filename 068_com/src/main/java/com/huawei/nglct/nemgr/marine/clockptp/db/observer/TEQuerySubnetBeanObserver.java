/*
 * Merges the first row set of a subnet query reply into the stored clock device record of one
 * network element. perfomWNEMgrBussinessProcess first checks the reply's error code and shape,
 * then loads the stored record. If there is no record, it builds a default device with
 * TEQuerySyncAttriBeanObserver.buildClockDevice and creates it; otherwise it converts the stored
 * record to a data object and updates it. In both branches the subnet attributes are parsed into
 * the device before it is written, and problems are reported through the shared E2E logger.
 */
package com.huawei.nglct.nemgr.marine.clockptp.db.observer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.marine.clockptp.db.TEBeanObserverIF;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EClockConverterOTN;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EClockDeviceDBMgr;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EGetClockDeviceUtil;
import com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock.TEE2EQuerySubnet;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEPTPClockPropertyMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

import org.slf4j.Logger;

/**
 * 时钟数据刷新函数（查询子网信息后使用）
 *
 */
public class TEQuerySubnetBeanObserver implements TEBeanObserverIF {
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    @Override
    public void operSaveDB(int neID, int cmdID, List<Operation> operationList) {

    }

    /**
     * Registers the runtime class name, so a subclass would register its own name rather than this
     * one.
     */
    @Override
    public void addWnemgrBusClassMapping(SubFunc subFunc) {
        subFunc.setWnemgrBussinessMapping(this.getClass().getName());
    }

    /**
     * A null output returns silently, and Integer.parseInt throws NumberFormatException if the
     * error code text is not a decimal integer.
     */
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        if (null == outputData) {
            return;
        }

        // 获取返回码
        int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // A nonzero code is logged together with the row errors but does not stop processing; any
        // rows that came back are still applied below.
        if (0 != retCode) {
            logBeanOperError(neID, retCode);
            // 打印行错误信息
            TEE2EGetClockDeviceUtil.printRowError(outputData);
        }

        if (null == outputData.getBussinessParams()) {
            logNullBussinessParamsError();
            return;
        }

        // Only row set 0 is read below, so an empty reply ends here and leaves the stored record
        // untouched.
        if (0 == outputData.getBussinessParams().getRowParamsCount()) {
            logNullRowParamsError();
            return;
        }

        // 获取第一个结果集
        RowParams rowParams = outputData.getBussinessParams().getRowParams(0);

        // 获取DB里面的数据
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // A null result means no record is stored for neID and selects the create branch.
        TEPTPClockPropertyMOPO moDevice = TEE2EClockDeviceDBMgr.getClockDeviceFromDB(neID, errRet);
        TEE2EClockDevice dataDevice = null;
        // With no stored record, a default device is built first and the subnet rows are parsed
        // onto it, then it is created rather than updated.
        if (null == moDevice) {
            // 第一次时，先构造一个默认数据，再覆盖
            dataDevice = TEQuerySyncAttriBeanObserver.buildClockDevice(neID);

            // 载入子网属性
            TEE2EQuerySubnet.parseAttributeFromRowParams(neID, dataDevice, rowParams);

            // 写入数据库
            errRet = new TEErrInfoReturn();
            TEE2EClockDeviceDBMgr.createClockDeviceToDB(neID, dataDevice, errRet);
        } else {
            // 转成数据类型
            dataDevice = TEE2EClockConverterOTN.mo2Data(neID, moDevice);

            // 开始解析属性，写入DO
            TEE2EQuerySubnet.parseAttributeFromRowParams(neID, dataDevice, rowParams);

            // 处理完之后存入数据库
            errRet = new TEErrInfoReturn();
            // On the update path the stored record is converted first, so fields the subnet rows
            // do not carry keep their stored values when written back.
            TEE2EClockDeviceDBMgr.updateClockDeviceToDB(neID, dataDevice, errRet);
        }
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
