/*
 * Reads the physical clock state of one NE in two steps and merges the results into one
 * NeClockSouceObj. The first query fetches the hex clock ID of the NE's current source, stores it,
 * and decodes it through ClockUtil into INTERNAL or a slot/port FDN. The second query asks a
 * priority bean for the priority of that stored ID and for the NE's list of clock IDs. Each listed
 * ID becomes an entry ranked by its position. The second step reads the ID stored by the first, so
 * the order matters, and failures are recorded in result and retReason.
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
import com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.ClockUtil;
import com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.TEClockSource;
import com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.TEClockSynBean;
import com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.TEQueryClockPriority;
import com.huawei.nglct.nemgr.ngwdm.e2e.clock.ptpclock.TEE2EBuildClockSource;

import java.util.ArrayList;
import java.util.Collections;

import org.slf4j.Logger;

public class TEE2EGetNEPhyClockAttribute {

    /**
     * e2e管理日志
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * clockslotno 65535：向网元查询时钟优先级/选源/时钟
     */
    private static final String CLOCK_SLOT_ID = "65535";

    /**
     * Returns null only if the first step throws. Any later exception is logged, and the object
     * built so far is returned. The priority step still runs after the first step has recorded an
     * error.
     */
    public static NeClockSouceObj queryPhysicClockAttribute(int neID) {
        NeClockSouceObj clockSource = null;
        try {
            clockSource = getPhyClockSource(neID);
            queryPhyClockPri(neID, clockSource);
        } catch (Exception e) {
            e2eLogger.error("query physic clock Attribute fail", e);
        }
        return clockSource;
    }

    /**
     * 查询物理时钟优先级
     *
     * @param neID NE ID
     * @param clockSource NeClockSouceObj对象
     */
    private static void queryPhyClockPri(int neID, NeClockSouceObj clockSource) {
        // The bean comes from getQueryBean, whose isNeedOperationlog returns false.
        TEQueryClockPriority bean = getQueryBean();
        Datainterface inputData = constructQueryPhyClockInput(neID);
        // Sub-function ID for the priority query, combined with the NE ID into the SubFunc.
        int sfid = 2556101;
        SubFunc subFunc = TEE2EGetClockDeviceUtil.createSubFunc(neID, sfid);
        Datainterface outputData = bean.performBussinessProcess(neID, subFunc, inputData, null, null, null);
        if (null == outputData) {
            return;
        }

        // The error code is parsed from text. A non-zero value prints the row errors, copies the
        // code and info into clockSource, and returns before any priority is set.
        int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 != retCode) {
            logBeanOperError(neID, retCode);
            TEE2EGetClockDeviceUtil.printRowError(outputData);
            clockSource.result = retCode;
            clockSource.retReason = outputData.getErrorMessage().getErrorinfo();
            return;
        }

        // These null checks only log and return, leaving the source data from the first step in
        // place.
        if (null == outputData.getBussinessParams()) {
            logNullBussinessParamsError();
            return;
        }
        RowParams[] rowParamsArr = outputData.getBussinessParams().getRowParams();
        if (null == rowParamsArr) {
            logNullRowParamsError();
            return;
        }

        // The priority is looked up by the raw hex ID that getPhyClockSource stored. Unlike the
        // PTP path, no fallback value is applied to the internal source.
        int clockpri = bean.getClockSourcePri(clockSource.getClockSource());
        clockSource.setClockPriority(clockpri);

        // The ID list is read from the bean's own state after performBussinessProcess, not from
        // rowParamsArr, which is only checked for null. A null list stops the method after the
        // priority has already been set.
        String[] clockID = bean.getClockidstr();
        if (clockID == null) {
            e2eLogger.error("no clock. neid = " + neID);
            return;
        }
        ArrayList<NeClockSouceObj> tempList = new ArrayList<>();
        int len = clockID.length;
        // Each hex ID is decoded into a TEClockSource. Type 0 marks the internal clock; any other
        // type becomes an FDN from its slot and port. The entry's priority is its 1-based index,
        // so the first ID gets 1 and the fourth gets 4.
        for (int i = 0; i < len; i++) {
            String idStr = clockID[i];
            TEClockSource clocksource = ClockUtil.hexclockID2TEClockSource(neID, idStr);

            NeClockSouceObj clockObj = new NeClockSouceObj();
            if (clocksource.getClockSourceType() == 0) {
                clockObj.setClockSourceFDN("INTERNAL");
            } else {
                TEE2EUniResID resID = TEE2EBuildClockSource.constructUniResID(neID, clocksource.getSlotID(),
                        clocksource.getPortID());
                clockObj.setClockSourceFDN(resID.getStrFDN());
            }
            clockObj.setClockPriority(i + 1);

            tempList.add(clockObj);
        }
        Collections.sort(tempList);
        clockSource.setClockPriList(tempList);
    }

    /**
     * Reads the current physical source. result is set to 0 only at the end of the full successful
     * path; early returns leave result as the error or as a new NeClockSouceObj holds it.
     */
    private static NeClockSouceObj getPhyClockSource(int neID) {
        NeClockSouceObj clockSource = new NeClockSouceObj();
        TEClockSynBean bean = new TEClockSynBean();
        Datainterface inputData = constructQueryPhyClockInput(neID);
        int sfid = 2106886;
        SubFunc subFunc = TEE2EGetClockDeviceUtil.createSubFunc(neID, sfid);
        Datainterface outputData = bean.performBussinessProcess(neID, subFunc, inputData, null, null, null);
        if (null == outputData) {
            return clockSource;
        }

        // A row error whose param value is clocksource (matched ignoring case) fails the query,
        // and its code and info are copied into the result.
        String errorparamname = "clocksource";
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

        // A missing or empty neClockSource leaves nothing to decode, so the method logs and
        // returns before ClockUtil sees the value.
        Param neClockParam = outputData.getBussinessParams().getRowParams(0).getParam("neClockSource");
        if (null == neClockParam || neClockParam.getValue().isEmpty()) {
            logNullNEClockError(neID);
            return clockSource;
        }

        String value = outputData.getBussinessParams().getRowParams(0).getParam("neClockSource").getValue();
        clockSource.setClockSource(value);

        // The hex ID is kept unchanged for the priority lookup and is also decoded here to choose
        // between INTERNAL and a slot/port FDN.
        TEClockSource clocksource = ClockUtil.hexclockID2TEClockSource(neID, value);
        if (clocksource.getClockSourceType() == 0) {
            clockSource.setClockSourceFDN("INTERNAL");
        } else {
            TEE2EUniResID resID = TEE2EBuildClockSource.constructUniResID(neID, clocksource.getSlotID(),
                    clocksource.getPortID());
            clockSource.setClockSourceFDN(resID.getStrFDN());
        }
        clockSource.result = 0;

        return clockSource;
    }

    /**
     * Searches rows, then their errors, then each error's params. It returns the message of the
     * first error with a param value matching paramName (ignoring case), or null when there is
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

    /**
     * Builds a one-row request holding the NE ID, clockslotno and isLogFlag "0"; both physical
     * queries send it.
     */
    private static Datainterface constructQueryPhyClockInput(int neID) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = new RowParams();
        bussiness.addRowParams(rowparams);
        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        param = new Param("clockslotno", CLOCK_SLOT_ID);
        rowparams.addParam(param);
        param = new Param("isLogFlag", "0");
        rowparams.addParam(param);
        return inputData;
    }


    /**
     * Returns a new anonymous TEQueryClockPriority whose isNeedOperationlog returns false. This
     * differs from the plain TEClockSynBean that getPhyClockSource creates.
     */
    private static TEQueryClockPriority getQueryBean() {
        return new TEQueryClockPriority() {
            @Override
            public boolean isNeedOperationlog() {
                return false;
            }
        };
    }

    /**
     * Logged when neClockSource is absent or empty, together with the NE ID.
     */
    private static void logNullNEClockError(int neID) {
        e2eLogger.error("no NE Clock or NE Clock is empty. neID = " + neID);
    }

    private static void logNullRowParamsError() {
        e2eLogger.error("no rowparams in outputData.");
    }

    private static void logNullBussinessParamsError() {
        e2eLogger.error("no bussinessparams in outputData.");
    }

    /**
     * For example, neID 7 and retCode 2 are logged as "query clock priority fail! [neID:7,
     * retCode:2]".
     */
    private static void logBeanOperError(int neID, int retCode) {
        String tipStr = "query clock priority fail! ";
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        e2eLogger.error(tipStr);
    }
}
