/*
 * Builds the list of clock sources from two device replies. handleMessage scans every operation,
 * takes the configured clock ids from a successful NSCMD_CFG_GET_SYN_CLASS reply and the current
 * source from a successful NSCMD_CFG_GET_CUR_SYN reply, then fills outputData with one row per id.
 * Replies are matched by name, so their order in the list does not matter. When no clock id list
 * was parsed, the generic conversion of the whole reply is used instead.
 */
package com.huawei.nglct.nemgr.device.rtn.ne_60.clock_v1r2c00;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEQueryEthClockBean extends TENEExplorerBean {
    private final static String filename = "stringresource_"
            + TESysManagerBean.getInstance().getlanguage() + ".ini";

    @Override
    public void writeLog(
                final int neid,
                final SubFunc subfunc,
                final Datainterface inputData,
                final String user,
                final String ipAddress,
                final Datainterface outputData) {
        TEOperationLogUtility.setOperaStr(subfunc.getSubFuncDes(neid));
        TEOperationLogUtility.writeLog(neid, subfunc, inputData, user, ipAddress,
                    outputData);
    }

    @Override
    public void
            handleMessage(final int neid, final ArrayList<Operation> operationList, final SubFunc subfunc) {
        Operation oper = null;
        int[] clockid = null;
        int clocknum = 0;
        int currentClockId = 0;
        // A later operation with the same name overwrites the values taken from an earlier one.
        for (int i = 0, m = operationList.size(); i < m; i++) {
            oper = operationList.get(i);
            if (oper.getName().equals("NSCMD_CFG_GET_SYN_CLASS") && oper.getOutputCount() > 0
                    && oper.getOutput(0).getFault(0).getCode().equals("0")) {
                // Without clocknum the id array stays null and the fallback conversion below is
                // used; a clocknum of 0 gives an empty array and so an empty row set.
                if (null != oper.getOutput(0).getPartValue("clocknum")) {
                    clocknum = Integer.parseInt(oper.getOutput(0).getPartValue("clocknum"));
                    String value = oper.getOutput(0).getPartValue("ethclock");
                    clockid = new int[clocknum];
                    // each clock id is four hex digits
                    for (int j = 0, index = 0; j < clocknum; j++) {
                        // ethclock must hold at least 4 × clocknum characters; for "05030504" with
                        // clocknum 2 this yields 0x503 and 0x504.
                        clockid[j] = Integer.parseInt(value.substring(index, index + 4), 16);
                        index += 4;
                    }
                }
            } else if (oper.getName().equals("NSCMD_CFG_GET_CUR_SYN") && oper.getOutputCount() > 0
                    && oper.getOutput(0).getFault(0).getCode().equals("0")) {
                // Left at 0 when that reply is missing or failed, so no row is marked current
                // unless an id equals 0.
                currentClockId = Integer.parseInt(oper.getOutput(0).getPartValue("clocksource"));
            }
        }
        if (clockid == null) {
            outputData = TEDataConverter.convertToDatainterface(neid,
                            subfunc, operationList);
        } else {
            handleClockiddata(clockid, currentClockId);
        }
    }

    /**
     * Rows keep the device order; number is the 1-based position, and status is "1" only for the
     * id equal to currentClockId.
     */
    private void handleClockiddata(int[] clockid, int currentClockId) {
        BussinessParams businessParam = new BussinessParams();
        for (int i = 0; i < clockid.length; i++) {
            RowParams rtnRowParams = new RowParams();
            rtnRowParams.addParam("clockid", clockid[i] + "");
            rtnRowParams.addParam(
                    "clockname",
                    TEClockUtility.getClockSourceName(neid, clockid[i]));
            rtnRowParams.addParam("status", (clockid[i] == currentClockId ? "1" : "0"));
            rtnRowParams.addParam("number", String.valueOf(i + 1));
            businessParam.addRowParams(rtnRowParams);
        }
        outputData.setBussinessParams(businessParam);
        // The error message for code 0 is attached to the built result.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));

    }
}
