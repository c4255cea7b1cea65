/*
 * Answers a query for the point-to-multipoint LPT settings of one Ethernet board slot.
 * performBussinessProcess records the NE and slot from the request. handleMessage then parses the
 * NE command results into three maps keyed by source port id: destination port lists, hold-off
 * delay times and VCTRUNK carry modes. It walks every MAC and VCTRUNK port that getEthBoardInfo
 * lists for the board. A port with a link entry gets one row per destination port, and any other
 * port gets one row of "-" placeholders. Row errors from the commands come ahead of these rows,
 * and the final error message depends on whether faults, successes or both were seen.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Get the PTMP Link protection(LPT)
 * 
 */
public class TEQueryPTMPLPT extends TENEExplorerBean {
    /**
     * Resource bundle for the log text, loaded on each call to getDetailStr from the NE id and the
     * current language.
     */
    private TEResourceUtil res = null;
    /**
     * Slot taken from the request by performBussinessProcess and read later by handleMessage,
     * which gets no slot parameter of its own; it stays -1 until a request sets it.
     */
    private int slotID = -1;
    
    private static final String SLOT_ID_PARAM = "slotid";
    /**
     * Port ids at or above 32768 (0x8000) are treated as VCTRUNK ports, and their display number
     * is the id minus this value, so 32770 becomes "VCTRUNK2" while 5 becomes "PORT5".
     */
    private static final int VCTRUNK = 32768;
    /**
     * Written into every field of a port that has no link entry.
     */
    private static final String NOVALUE = "-";
    /**
     * Carry mode written for plain PORT ports, because carry-mode results are only looked up for
     * VCTRUNK ids.
     */
    private static final String NONE = "2";
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Stored in the inherited field so getDetailStr can load resources for the same NE later.
        this.neid = neid;

        Param param = Datainterface.getParam(
                inputData.getBussinessParams().getRowParams(0).getParam(), SLOT_ID_PARAM);
        // A non-numeric "slotid" value makes Integer.parseInt throw NumberFormatException before
        // any command runs.
        slotID = Integer.parseInt(param.getValue());

        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subFunc) {
        ArrayList rowErrorList = new ArrayList();
        // Each entry has the form "portNo-portName", and the port loop below splits it apart
        // again.
        List funblockList = getEthBoardInfo(neid, slotID);
        boolean hasFault = false;
        boolean hasSucc = false;
        HashMap<String, String[]> lptLinkList = new HashMap<String, String[]>();
        HashMap<String, String> lptDelayTimeList = new HashMap<String, String>();
        HashMap<String, String> lptCarryModeList = new HashMap<String, String>();
        Operation operation = null;
        
        BussinessParams bussinessParams = new BussinessParams();
        // Attached before any rows exist; error rows and port rows are appended to this same
        // object later.
        outputData.setBussinessParams(bussinessParams);

        int length = operationList.size();

        for (int k = 0; k < length; k++) {
            operation = (Operation) operationList.get(k);
            int retcode = 0;
            String cmdName = operation.getName();
            
            // Results are routed by command name. An unrecognised command leaves retcode at 0, so
            // it counts as a success.
            if ("NSCMD_CFG_ETHN_GET_P2MP_LPT".equals(cmdName)) {
                retcode = handleLptLinkList(operation, lptLinkList, rowErrorList);
            } else if ("NSCMD_ETHN_GET_P2MPLPT_HOLDOFFTIME".equals(cmdName)) {
                retcode = handleDelayTime(operation, lptDelayTimeList, rowErrorList);
            } else if ("NSCMD_CFG_GET_VCTRUNK_LPT_CARRYMODE".equals(cmdName)) {
                retcode = handleCarryMode(operation, lptCarryModeList, rowErrorList);
            }

            // Each handler returns the fault code of its last output, so only that output decides
            // whether the command counts as a success.
            if (0 == retcode) {
                hasSucc = true;
            }
        }

        // Error rows go into the output before any port rows.
        if (rowErrorList.size() > 0) {
            hasFault = true;
            
            int errNum = rowErrorList.size();
            for (int errIndex = 0; errIndex < errNum; errIndex++) {
                bussinessParams.addRowParams((RowParams) rowErrorList.get(errIndex));
            }
        } else {
            // With no row errors the query counts as successful even if no command returned 0.
            hasSucc = true;
        }

        int len = funblockList.size();
        for (int i = 0; i < len; i++) {
            // Index 0 is the numeric port id and index 1 the name built by getEthBoardInfo.
            String[] ports = ((String) funblockList.get(i)).split("-");
            String portid = ports[0];
            String portName = ports[1];
            String returnName = portName;

            // Only ports whose name contains "PORT" or "VCTRUNK" produce rows; other MAC or
            // VCTRUNK names are skipped.
            if (returnName.indexOf("PORT") >= 0 || returnName.indexOf("VCTRUNK") >= 0) {
                if (lptLinkList.containsKey(portid)) {
                    handleOutput(portid, lptLinkList, lptDelayTimeList, lptCarryModeList, bussinessParams);
                } else {
                    handleOutput(portid, bussinessParams);
                }
            }
        }

        rowErrorList.clear();
        funblockList.clear();
        lptLinkList.clear();
        lptDelayTimeList.clear();
        lptCarryModeList.clear();
        
        outputData.setErrorMessage(new ErrorMessage());
        // Message code 0 when there were no row errors, 2 when there were row errors and no
        // command returned 0, and 1 when there were both errors and successes.
        if (!hasFault) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        } else if (!hasSucc) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }
    }

    /**
     * Handle Lpt Link List
     * 
     * @param operation
     *            Operation
     * @param lptLinkList
     *            HashMap
     * @param rowErrorList
     *            ArrayList
     * @return retcode : Error Code
     */
    private int handleLptLinkList(Operation operation, HashMap lptLinkList, ArrayList rowErrorList) {
        Output[] outputArr = operation.getOutput();
        String port = "";
        String portNumber = "";
        String portList = "";
        // Starts at 2, so an operation with no outputs reports 2 to handleMessage.
        int retCode = 2;
        RowParams errRow = null;
        for (int j = 0; j < outputArr.length; j++) {
            Output output = outputArr[j];
            // Overwritten for every output, so the caller sees only the code of the last one.
            retCode = new Integer(output.getFault()[0].getCode());
            // When handleRowError returns a row, that row is kept as an error. An output with code
            // 38662 and no error row is skipped without an error row.
            errRow = TEIPUtils.handleRowError(output);
            if (errRow != null) {
                // FaultInfo Error
                rowErrorList.add(errRow);
            } else if (38662 != retCode) {
                port = output.getPartValue("port");
                portNumber = output.getPartValue("portNumber");
                portList = output.getPartValue("portList");

                // With zero destinations no map entry is made, so the port later gets a
                // placeholder row.
                if ("0".equals(portNumber)) {
                    continue;
                }

                int portCount = Integer.parseInt(portNumber);
                String[] connectPorts = new String[portCount];
                int temp = 0;
                // Every destination entry takes the same number of characters. For example,
                // portNumber "2" with a 16-character portList gives entries 8 characters wide.
                int portLength = portList.length() / portCount;
                String tempNumber = "";
                int i = 0;
                int p = 0;

                while (i < portCount) {
                    // The last four characters of each entry are read as hex. Continuing the
                    // example, an entry "00008001" yields "8001", which is 32769 and is later
                    // shown as VCTRUNK1.
                    tempNumber = portList.substring((p + (portLength - 4)), (p + portLength));
                    temp = Integer.parseInt(tempNumber, 16);

                    connectPorts[i] = String.valueOf(temp);
                    i++;
                    p += portLength;
                }

                // Keyed by the reported source port string; a repeated port replaces the earlier
                // destination list.
                lptLinkList.put(port, connectPorts);
            }
        }

        return retCode;
    }

    /**
     * Handle Delay Time
     * 
     * @param operation
     *            Operation
     * @param lptDelayTimeList
     *            HashMap
     * @param rowErrorList
     *            ArrayList
     * @return retcode : Error Code
     */
    private int handleDelayTime(Operation operation, HashMap lptDelayTimeList, ArrayList rowErrorList) {
        Output[] outputArr = operation.getOutput();
        String port = "";
        String delayTime = "";
        int retCode = 2;
        RowParams errRow = null;
        for (int j = 0; j < outputArr.length; j++) {
            Output output = outputArr[j];
            retCode = new Integer(output.getFault()[0].getCode());
            errRow = TEIPUtils.handleRowError(output);
            if (errRow != null) {
                // FaultInfo Error
                rowErrorList.add(errRow);
            } else if (38662 != retCode) {
                port = output.getPartValue("port");
                delayTime = output.getPartValue("delayTime");

                // Keyed by port, so a later output for the same port overwrites the earlier delay
                // time.
                lptDelayTimeList.put(port, delayTime);
            }
        }

        return retCode;
    }

    /**
     * Handle CarryMode
     * 
     * @param operation
     *            Operation
     * @param lptCarryModeList
     *            HashMap
     * @param rowErrorList
     *            ArrayList
     * @return retcode : Error Code
     */
    private int handleCarryMode(Operation operation, HashMap lptCarryModeList, ArrayList rowErrorList) {
        Output[] outputArr = operation.getOutput();
        String port = "";
        String carryMode = "";
        int retCode = 2;
        RowParams errRow = null;
        for (int j = 0, i = 0; j < outputArr.length; j++, i += 2) {
            Output output = outputArr[j];
            retCode = new Integer(output.getFault()[0].getCode());
            errRow = TEIPUtils.handleRowError(output);
            if (errRow != null) {
                // FaultInfo Error
                rowErrorList.add(errRow);
            } else if (38662 != retCode) {
                port = output.getPartValue("port");
                carryMode = output.getPartValue("carryMode");

                // Carry modes from this map are read only for VCTRUNK source and destination ids
                // in handleOutput.
                lptCarryModeList.put(port, carryMode);
            }
        }

        return retCode;
    }

    /**
     * Get Eth BoardInfo list
     * 
     * @param neID
     *            NE ID
     * @param slotID
     *            Slot ID
     * @return ArrayList List
     */
    public static ArrayList getEthBoardInfo(int neID, int slotID) {
        // Builds "portNo-portName" strings: MAC ports first, then the VCTRUNK ports of the board
        // type. The list is empty when no board is configured in the slot.
        ArrayList ports = new ArrayList();

        int portNO = -1;
        String portName = "";
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // A missing board returns the empty list before getBoard's result is dereferenced.
        if (null == configurDataMgr.getBoard(neID, slotID)) {
            return ports;
        }
        int boardType = configurDataMgr.getBoard(neID, slotID).getBoardType();

        ArrayList macPortList = TEIPUtils.getMacPortList(neID, slotID, boardType);
        int len = macPortList.size();
        for (int i = 0; i < len; i++) {
            portNO = Integer.parseInt(macPortList.get(i).toString());
            portName = TEConfigurationDataMgr.getMACName(portNO);
            ports.add(portNO + "-" + portName);
        }

        ArrayList vcPortList = configurDataMgr.getETHVCTrunkPort(neID, boardType);
        int len1 = vcPortList.size();
        for (int i = 0; i < len1; i++) {
            portNO = Integer.parseInt(vcPortList.get(i).toString());
            // VCTRUNK names are indexed from zero at 0x8000, so port 32771 is named from index 3.
            portName = TEConfigurationDataMgr.getVCTrunkName(portNO - 0x8000);

            ports.add(portNO + "-" + portName);
        }

        return ports;
    }

    /**
     * Handle Output
     * 
     * @param portid
     *            String
     * @param lptLinkList
     *            HashMap<String, String[]>
     * @param lptDelayTimeList
     *            HashMap<String, String>
     * @param lptCarryModeList
     *            HashMap<String, String>
     * @param bussinessParams
     *            BussinessParams
     */
    private void handleOutput(String portid, HashMap<String, String[]> lptLinkList,
            HashMap<String, String> lptDelayTimeList, HashMap<String, String> lptCarryModeList, BussinessParams bussinessParams) {
        // Emits one row per destination port of a source port that has a link entry, pairing the
        // source's delay time and carry mode with each destination's id, name and carry mode.
        String[] connctPorts = (String[]) lptLinkList.get(portid);

        RowParams rowparams = null;
        Param param = null;
        // An entry always holds at least one destination, since handleLptLinkList skips zero
        // counts.
        for (String tempPortId : connctPorts) {
            rowparams = new RowParams();

            param = new Param("portid", portid);
            rowparams.addParam(param);

            if (Integer.parseInt(portid) < VCTRUNK) { // PORT
                param = new Param("port", "PORT" + portid);
                rowparams.addParam(param);

                param = new Param("lptCarryMode", NONE);
                rowparams.addParam(param);
            } else {
                param = new Param("port", "VCTRUNK" + (Integer.parseInt(portid) - VCTRUNK));
                rowparams.addParam(param);

                param = new Param("lptCarryMode", lptCarryModeList.get(portid));
                rowparams.addParam(param);
            }

            // A port missing from the delay map gets a null value here, because HashMap.get
            // returns null for an absent key.
            param = new Param("portDlayTime", (String) lptDelayTimeList.get(portid));
            rowparams.addParam(param);

            param = new Param("desPortid", tempPortId);
            rowparams.addParam(param);

            // The destination is classified with the same 32768 threshold as the source, so a
            // destination VCTRUNK gets its carry mode from the map.
            if (Integer.parseInt(tempPortId) < VCTRUNK) {
                param = new Param("desPort", "PORT" + tempPortId);
                rowparams.addParam(param);

                param = new Param("desPortCarryMode", NONE);
                rowparams.addParam(param);
            } else {
                param = new Param("desPort", "VCTRUNK" + (Integer.parseInt(tempPortId) - VCTRUNK));
                rowparams.addParam(param);

                param = new Param("desPortCarryMode", (String) lptCarryModeList.get(tempPortId));
                rowparams.addParam(param);
            }

            bussinessParams.addRowParams(rowparams);
        }
    }

    /**
     * Handle Output
     * 
     * @param portid
     *            String
     * @param bussinessParams
     *            BussinessParams
     */
    private void handleOutput(String portid, BussinessParams bussinessParams) {
        // Builds the single row for a port with no link entry: only portid and port name are real,
        // and every LPT field is "-".
        RowParams rowparams = new RowParams();
        Param param = new Param("portid", portid);
        rowparams.addParam(param);
        if (Integer.parseInt(portid) < VCTRUNK) {
            // PORT
            param = new Param("port", "PORT" + portid);
        } else {
            param = new Param("port", "VCTRUNK" + (Integer.parseInt(portid) - VCTRUNK));
        }
        rowparams.addParam(param);

        param = new Param("portDlayTime", NOVALUE);
        rowparams.addParam(param);

        param = new Param("lptCarryMode", NOVALUE);
        rowparams.addParam(param);

        param = new Param("desPortid", NOVALUE);
        rowparams.addParam(param);

        param = new Param("desPort", NOVALUE);
        rowparams.addParam(param);

        param = new Param("desPortCarryMode", NOVALUE);
        rowparams.addParam(param);

        bussinessParams.addRowParams(rowparams);
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        // Resource path is ip/sdh/ followed by the profile path, then "lpt", then
        // lptmanagement_<language>.ini, so a change of language selects a different file.
        filePath.append("ip").append(File.separator).append("sdh")
                .append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("lpt").append(File.separator).append("lptmanagement_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer strBuf = new StringBuffer();
        // Log details come from the first request row, which must carry "slotid" and "port"
        // parameters.
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        strBuf.append(res.getString("QUERY_PTMPLPT")).append(" ");

        String slotid = Datainterface.getParam(params, "slotid").getValue();
        String port = Datainterface.getParam(params, "port").getValue();
        // The final log string is assembled by TEIPUtils from the "QUERY_PTMPLPT" text plus the
        // slot and port.
        return TEIPUtils.getMainPTLogInfo(strBuf, res, neid, slotid, port, null, null);
    }
}
