/*
 * Reads the PTP clock state of one NE through two business-bean queries and merges the results
 * into a single NeClockSouceObj. The first query stores the selected source's gid1 and gid2 values
 * and its FDN, which is INTERNAL when the slot is 0. The second query looks up that source's
 * priority by its gid pair and builds a list of all sources, ranked by row order. Both queries
 * send the same request built from the NE ID. The second query reads fields the first one set, so
 * they must run in that order, and failures are recorded in result and retReason.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EUniResID;
import com.huawei.nglct.nemgr.neadapter.functionadapter.clock.NeClockSouceObj;
import com.huawei.nglct.nemgr.ngwdm.clockptp.TEQueryPriorityBean;
import com.huawei.nglct.nemgr.ngwdm.clockptp.TEQuerySyncAttriBean;
import com.huawei.nglct.nemgr.ngwdm.e2e.clock.ptpclock.TEE2EBuildClockSource;

import java.util.ArrayList;
import java.util.Collections;

import org.slf4j.Logger;

public class TEE2EGetNEPTPClockAttribute {

    /**
     * E2E管理日志
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * Returns null only when reading the selected source throws. If the priority query throws, the
     * exception is logged and the partly filled object from the first step is returned. The
     * priority query still runs after the first step has recorded an error code.
     */
    public static NeClockSouceObj queryPTPClockAttribute(int neID) {
        NeClockSouceObj clockSource = null;
        try {
            clockSource = getPTPClockSource(neID);
            queryPTPClockPri(neID, clockSource);
        } catch (Exception e) {
            e2eLogger.error("query ptp clock Attribute fail", e);
        }
        return clockSource;
    }

    /**
     * 查询PTP时钟优先级
     *
     * @param neID NE ID
     * @param clockSource NeClockSouceObj对象
     */
    private static void queryPTPClockPri(int neID, NeClockSouceObj clockSource) {
        TEQueryPriorityBean bean = new TEQueryPriorityBean();
        Datainterface inputData = constructQueryPTPClockInput(neID);
        // Sub-function ID for the priority query; together with the NE ID it builds the SubFunc
        // passed to the bean.
        int sfid = 2106672;
        SubFunc subFunc = TEE2EGetClockDeviceUtil.createSubFunc(neID, sfid);
        Datainterface outputData = bean.performBussinessProcess(neID, subFunc, inputData, null, null, null);
        // A null reply leaves the object without a priority or a priority list.
        if (null == outputData) {
            return;
        }

        // The error code arrives as text and is parsed to an int. Any non-zero value prints the
        // row errors, copies the code and error info into clockSource, and stops before the
        // priority is set.
        int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 != retCode) {
            logBeanOperError(neID, retCode);
            TEE2EGetClockDeviceUtil.printRowError(outputData);
            clockSource.result = retCode;
            clockSource.retReason = outputData.getErrorMessage().getErrorinfo();
            return;
        }

        // Both null checks only log and return, so clockSource keeps whatever the first query put
        // in it.
        if (null == outputData.getBussinessParams()) {
            logNullBussinessParamsError();
            return;
        }
        RowParams[] rowParamsArr = outputData.getBussinessParams().getRowParams();
        if (null == rowParamsArr) {
            logNullRowParamsError();
            return;
        }

        // The bean keys priorities by the gid pair joined with a dash; for example, gid1 "12" and
        // gid2 "34" give "12-34". An INTERNAL source that gets -1 back is given priority 1
        // instead.
        int clockpri = bean.getClockSourcePri(clockSource.getPtpClockSourceHigh() + "-" + clockSource.getPtpClockSourceLow());
        if ((clockSource.getClockSourceFDN().equals("INTERNAL")) && clockpri == -1) {
            clockpri = 1;
        }
        clockSource.setClockPriority(clockpri);

        // 按照优先级排序
        ArrayList<NeClockSouceObj> tempList = new ArrayList<>();
        int len = rowParamsArr.length;
        // Each reply row becomes one entry whose priority is its 1-based row position, so the
        // third row gets priority 3. A boardname of "0" marks the internal source; other rows are
        // resolved to an FDN from their slotid and port.
        for (int i = 0; i < len; i++) {
            RowParams row = rowParamsArr[i];
            String boardName = row.getParam("boardname").getValue();
            NeClockSouceObj clockObj = new NeClockSouceObj();
            if (boardName.equals("0")) {
                clockObj.setClockSourceFDN("INTERNAL");
            } else {
                String slotID = row.getParam("slotid").getValue();
                String portID = row.getParam("port").getValue();
                TEE2EUniResID resID = TEE2EBuildClockSource.constructUniResID(neID, Integer.parseInt(slotID), Integer.parseInt(portID));
                clockObj.setClockSourceFDN(resID.getStrFDN());
            }
            clockObj.setClockPriority(i + 1);

            tempList.add(clockObj);
        }
        Collections.sort(tempList);
        clockSource.setClockPriList(tempList);
    }


    /**
     * Queries the currently selected PTP source. It returns a new object that is only partly
     * filled when the reply is null, carries a gid1 row error, or lacks rows.
     */
    private static NeClockSouceObj getPTPClockSource(int neID) {
        NeClockSouceObj clockSource = new NeClockSouceObj();
        TEQuerySyncAttriBean bean = new TEQuerySyncAttriBean();
        Datainterface inputData = constructQueryPTPClockInput(neID);
        int sfid = 2106668;
        SubFunc subFunc = TEE2EGetClockDeviceUtil.createSubFunc(neID, sfid);
        Datainterface outputData = bean.performBussinessProcess(neID, subFunc, inputData, null, null, null);
        if (null == outputData) {
            return clockSource;
        }

        // A row error whose param value is gid1 (matched ignoring case) counts as a failure of the
        // whole query. Its code and info become result and retReason.
        String errorparamname = "gid1";
        ErrorMessage errorMessage = getClockSourceError(errorparamname, outputData);
        if (errorMessage != null) {
            clockSource.result = Integer.parseInt(errorMessage.getErrorcode());
            clockSource.retReason = errorMessage.getErrorinfo();
            return clockSource;
        }

        if (null == outputData.getBussinessParams()) {
            logNullBussinessParamsError();
            return clockSource;
        }
        RowParams[] rowParamsArr = outputData.getBussinessParams().getRowParams();
        if (null == rowParamsArr) {
            logNullRowParamsError();
            return clockSource;
        }

        // Only the first row is read. gid1 and gid2 are stored as the high and low parts that
        // queryPTPClockPri later joins for its priority lookup.
        String gid1value = outputData.getBussinessParams().getRowParams(0).getParam("gid1").getValue();
        String gid2value = outputData.getBussinessParams().getRowParams(0).getParam("gid2").getValue();
        clockSource.setPtpClockSourceHigh(gid1value);
        clockSource.setPtpClockSourceLow(gid2value);

        String slotID = outputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
        String portID = outputData.getBussinessParams().getRowParams(0).getParam("gportid").getValue();
        // Slot 0 means the internal clock, so the port is not used; any other slot is turned into
        // an FDN together with gportid. A non-numeric value throws NumberFormatException, which
        // queryPTPClockAttribute catches.
        if (Integer.parseInt(slotID) == 0) {
            clockSource.setClockSourceFDN("INTERNAL");
        } else {
            TEE2EUniResID resID = TEE2EBuildClockSource.constructUniResID(neID, Integer.parseInt(slotID), Integer.parseInt(portID));
            clockSource.setClockSourceFDN(resID.getStrFDN());
        }
        return clockSource;
    }


    /**
     * Builds a one-row request holding the NE ID and isLogFlag "0"; both PTP queries send this
     * same shape.
     */
    private static Datainterface constructQueryPTPClockInput(int neID) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = new RowParams();
        bussiness.addRowParams(rowparams);
        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);

        param = new Param("isLogFlag", "0");
        rowparams.addParam(param);
        return inputData;
    }


    /**
     * Walks every row, each row's errors, and each error's params. It returns the message of the
     * first error that has a param value equal to paramName (ignoring case), or null if there is
     * none.
     */
    private static ErrorMessage getClockSourceError(String paramName, Datainterface outputData) {
        BussinessParams bussinessparam = outputData.getBussinessParams();
        int size = bussinessparam.getRowParamsCount();
        for (int i = 0; i < size; i++) {
            RowParams rowparam = bussinessparam.getRowParams(i);
            int len = rowparam.getRowErrorsCount();
            for (int j = 0; j < len; j++) {
                RowErrors rowError = rowparam.getRowErrors(j);
                int errorlen = rowError.getParamCount();
                for (int k = 0; k < errorlen; k++) {
                    if (rowError.getParam(k).getValue().equalsIgnoreCase(paramName)) {
                        return rowError.getErrorMessage();
                    }
                }
            }
        }
        return null;
    }

    private static void logNullRowParamsError() {
        e2eLogger.error("no rowparams in outputData.");
    }

    private static void logNullBussinessParamsError() {
        e2eLogger.error("no bussinessparams in outputData.");
    }

    /**
     * For example, neID 5 and retCode 3 produce "query clock priority fail! [neID:5, retCode:3]".
     */
    private static void logBeanOperError(int neID, int retCode) {
        String tipStr = "query clock priority fail! ";
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        e2eLogger.error(tipStr);
    }
}
