/*
 * Turns the reply to a clock query into display data. handleMessage converts the operation list
 * into the shared outputData. When the first output reports fault code 0, it replaces the numeric
 * clocksource of the first row with a readable name and adds the NE name to each row that has no
 * row errors. getClockSourceName builds that name either from a fixed resource key or from the
 * slot, board type name and port name looked up in the configuration data. writeLog records the
 * operation under the subfunction's description.
 */
package com.huawei.nglct.nemgr.device.rtn.ne_60.clock;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

public class TEQueryEthClockBean extends TENEExplorerBean {
    /**
     * Built once when the class loads, so the language in use at that moment picks the resource
     * file for as long as the class stays loaded.
     */
    private final static String filename = "clockres_"
            + TESysManagerBean.getInstance().getlanguage() + ".ini";
    private final static String PAKAGE_PATH = "res" + File.separator + filename;
    /**
     * On a branch board, this port number is renumbered to 5 before the port name lookup.
     */
    private static final int IFH2_CLOCL_ETH = 2;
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
        // Conversion runs before the fault check, so outputData holds the converted reply even
        // when the device reports a fault.
        outputData = TEDataConverter.convertToDatainterface(neid,
                        subfunc, operationList);
        Operation operation = operationList.get(0);
        Output output = operation.getOutput(0);

        // Only the first fault of the first output of the first operation decides; a nonzero code
        // leaves the converted data as it is.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        if (faultCode == 0) {
        	if(outputData.getBussinessParams().getRowParamsCount() > 0){
        		RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();
                // Only the first row's clocksource is translated; the other rows keep their raw
                // value.
                Param parm = rowdatas[0].getParam("clocksource");
                int clockid = 0;
                if (parm != null) {
                    clockid = Integer.parseInt(parm.getValue());
                    parm.setValue(getClockSourceName(neid, clockid));
                }
                String nename = TENEListMgr.getInstance().getNE(neid).getNEName();
                int len = rowdatas.length;
                for (int i = 0; i < len; i++) {
                    // Rows carrying errors are left without the nename column.
                    if (rowdatas[i].getRowErrorsCount() <= 0) {
                        rowdatas[i].addParam("nename", nename);
                    }

                }
        	}

        }
    }

    private String getClockSourceName(int neid, int clockid) {
        // clock id: slot in bits 8-15, port in bits 0-7
        int slotid = (clockid >> 8) & 0xFF;
        int portid = clockid & 0xFF;
        String clockname = null;
        // A zero slot or port byte yields the noinfo text; for example 0x0005 gives slot 0 and
        // port 5 and stops here. The fixed ids below have nonzero bytes (0xF101 is slot 0xF1, port
        // 1), so they pass this test.
        if ((slotid <= 0) || (portid <= 0)) {
            clockname = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("noinfo");
            return clockname;
        }
        if (clockid == 0xF001) {
            clockname = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("extclock1");
            return clockname;
        }
        if (clockid == 0xF002) {
            clockname = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("extclock2");
            return clockname;
        }
        if (clockid == 0xF101) {
            clockname = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("innerclcok");
            return clockname;
        }
        // An id whose slot has no board in the configuration data also gets the noinfo text.
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        if (board == null) {
            clockname = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("noinfo");
            return clockname;
        }
        int boardtype = board.getBoardType();
        String portname = null;
        // The renumbering happens before getPortName and before the check below, so on a branch
        // board port 2 is looked up as 5 and can no longer match the 0x60C case.
        if (TEConfigurationDataMgr.getInstance().isBranchBoard(
                neid,
                slotid)) {
            if (portid == IFH2_CLOCL_ETH) {
                portid = 5;
            }
        }
        portname = TEConfigurationDataMgr.getInstance().getPortName(
                neid,
                slotid,
                boardtype,
                portid);
        if (boardtype == 0x60C && portid == 2) {
            portname = "2(ETH)";

        }
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(
                neid,
                boardtype);
        StringBuffer name = new StringBuffer();
        // Example: clockid 0x0503 gives slot 5 and port 3 and produces "5-<board type name>-<port
        // name>".
        name.append(slotid).append('-').append(boardname).append('-').append(portname);
        return name.toString();
    }
}
