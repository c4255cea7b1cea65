/*
 * Queries an NE's clock port status for end-to-end clock handling and reports the outcome as a
 * TEErrInfoReturn. queryClockPortList builds a one-row input from the NE id and the device's PTP
 * clock type. It runs that input through an anonymous port-status bean with a 20 timeout and no
 * operation log, then passes the output to TEPTPAppendBeanProcessor when it holds row data. An
 * error code in the output is logged and recorded in the returned object, but processing
 * continues. parseAttributeFromRowParams separately rebuilds the device's port list and extends
 * its clock source list from result rows.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.bean;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockPort;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockSource;
import com.huawei.nglct.nemgr.e2e.task.clock.util.TEE2EClockLog;
import com.huawei.nglct.nemgr.ngwdm.clockptp.TEQueryPortStatusBean;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPAppendBeanProcessor;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPBuildClock;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPClockUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import org.slf4j.Logger;

/**
 * 查询时钟接口列表.
 *
 */

public final class TEE2EQueryClockPortList {

    /**
     * Shared end-to-end logger used by the three error-logging helpers.
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * Private constructor, since the class offers only static methods.
     */
    private TEE2EQueryClockPortList() {
    }

    /**
     * 查询时钟接口列表.
     *
     * @param neID 网元id
     * @param device 传进来的时钟设备对象
     * @return TEErrInfoReturn
     */
    public static TEErrInfoReturn queryClockPortList(final int neID,
                                                     final TEE2EClockDevice device) {
        final String FUNC_NAME = "TEE2EQueryClockPortList.queryClockPortList";
        // Every return path below calls logFuncEnd with the same name, so begin and end entries
        // stay paired.
        TEE2EClockLog.logFuncBegin(FUNC_NAME);

        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TENEMgrInterface bean = TEE2EQueryClockPortList.getQueryBean(neID);

        int sfid = TEE2EQueryClockPortList.getSfid();
        SubFunc subFunc = TEPTPClockUtil.createSubFunc(neID, sfid);
        Datainterface inputData = TEE2EQueryClockPortList.constructQueryInput(neID, device);
        Datainterface outputData = bean.performBussinessProcess(neID, subFunc,
                inputData, null, null, null);

        // A null output means the bean produced nothing; the error return names the NE by id and
        // name and carries the constant error code.
        if (null == outputData) {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            String neName = ne.getNEName();
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return TEPTPClockUtil.constructErrInfoReturn(new int[] {neID},
                new String[] {neName}, 1090646019);
        }

        int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // A nonzero code replaces errRet with one built from outputData, yet the method does not
        // return here: the later checks and append processing still run.
        if (0 != retCode) {
            //返回错误
            TEE2EQueryClockPortList.logBeanOperError(neID, retCode);
            TEPTPClockUtil.printRowError(outputData);
            errRet = TEPTPClockUtil.constructErrInfoReturn(neID, outputData);
        }

        if (null == outputData.getBussinessParams()) {
            //log: not have bussinessparams in outputData.
            TEE2EQueryClockPortList.logNullBussinessParamsError();
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return errRet;
        }
        // The array is only tested for null; appendProcessor receives the whole outputData rather
        // than these rows.
        RowParams[] rowParamsArr = outputData.getBussinessParams().getRowParams();
        if (null == rowParamsArr) {
            //log: not have rowparams in outputData.
            TEE2EQueryClockPortList.logNullRowParamsError();
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return errRet;
        }
        //解析属性
        TEPTPAppendBeanProcessor.appendProcessor(neID, subFunc, inputData, outputData);
        TEE2EClockLog.logFuncEnd(FUNC_NAME);
        return errRet;
    }

    /**
     * Subfunction id from which queryClockPortList creates its SubFunc.
     */
    private static int getSfid() {
        return 2106669;
    }

    //设置inputData
    private static Datainterface constructQueryInput(int neID, TEE2EClockDevice device) {
        // The input holds a single row with three parameters; for example, neID 7 and clock type 1
        // give neid "7", isFromNE "0" and workmode "1".
        Datainterface inputData = new Datainterface();

        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);

        RowParams rowparams = new RowParams();
        bussiness.addRowParams(rowparams);

        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);

        //0查询CM（同步状态呢是CM上的），1可以查询到NE
        param = new Param("isFromNE", "0");
        rowparams.addParam(param);

        param = new Param("workmode", String.valueOf(device.getPtpClockType()));
        rowparams.addParam(param);

        return inputData;
    }

    private static TENEMgrInterface getQueryBean(final int neID) {
        // Each call builds a new bean that reports this timeout and skips operation logging.
        final int TIMEOUT = 20;
        return new TEQueryPortStatusBean() {
            //不需要记录操作日志
            @Override
            public boolean isNeedOperationlog() {
                return false;
            }

            @Override
            public int getTimeOut() {
                return TIMEOUT;
            }

        };
    }

    public static void parseAttributeFromRowParams(final int neID, final TEE2EClockDevice device,
                                             final RowParams[] rowParamsArr) {
        RowParams rowParams = null;

        // Only the port list is cleared; clock sources are appended to whatever the device already
        // holds.
        device.getClockPortList().clear();

        int len = rowParamsArr.length;
        for (int i = 0; i < len; i++) {
            rowParams = rowParamsArr[i];
            // Rows carrying any row error are skipped entirely and add neither a port nor a clock
            // source.
            if (0 == rowParams.getRowErrorsCount()) {
                // Each value is read with -1 as the fallback argument, and the port number is
                // converted to a relative id before use.
                int slotID = TEPTPClockUtil.getIntParam(rowParams, "slotid", -1);
                int portID = TEPTPClockUtil.getIntParam(rowParams, "port", -1);
                portID = TEConfigurationDataMgr.getPortRelativeID(portID);
                int portstatus = TEPTPClockUtil.getIntParam(rowParams, "portrealstatus", -1);
                int portworkmode = TEPTPClockUtil.getIntParam(rowParams, "portworkmode", -1);
                TEE2EClockPort clockPort = TEPTPBuildClock.buildClockPortList(neID, slotID,
                    portID, portworkmode, portstatus);

                device.getClockPortList().add(clockPort);

                TEE2EClockSource clock = TEPTPBuildClock.buildClockSource(neID,
                    slotID, portID, 2);

                device.getClockSourceList().add(clock);
            }
        }
    }

    private static void logBeanOperError(int neID, int retCode) {
        String tipStr = "query clock subnet fail! ";
        // With neID 5 and retCode 3 the logged text is "query clock subnet fail! [neID:5,
        // retCode:3]".
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        e2eLogger.error(tipStr);
    }

    private static void logNullRowParamsError() {
        String tipStr = "no rowparams in outputData.";
        e2eLogger.error(tipStr);
    }

    private static void logNullBussinessParamsError() {
        String tipStr = "no bussinessparams in outputData.";
        e2eLogger.error(tipStr);
    }

}
