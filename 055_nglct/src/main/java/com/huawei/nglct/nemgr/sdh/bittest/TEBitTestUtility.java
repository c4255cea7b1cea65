/*
 * Builds display names for bit-test ports, summarizes bit-test result data, and queries interface
 * and CPRI settings from an NE. A port name is made from the NE name, the slot, the board type
 * name and a port name. The slot is split into subrack name and local slot when the slot has a
 * subrack. The port name comes either from the IF-board converter or from the port configuration
 * manager. The statistics helpers read a TEBitTestData record, and in accumulation mode they add
 * counts carried over from earlier runs to the counts taken from its current result list. The NE
 * queries build protocol Operations and send them through the NE communication managers.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.configdata.TEPortConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only static helpers; the class keeps no state beyond its constants.
 */
public class TEBitTestUtility {

    private static final String MODE_CPRI = "1";

    /**
     * Value of isAccumulation() meaning that totals stored from earlier runs are carried into the
     * statistics.
     */
    private static final int ISACCUMULATION = 1;

    /**
     * Returns "-" when the NE or the board is unknown; otherwise NE-slot-board-port, or
     * NE-subrack-slot-board-port when the slot has a subrack name. Example: NE "N1", slot 3 with
     * no subrack, board name "B" and port name "P" give "N1-3-B-P".
     */
    public static String getPortName(int neid, int slotid, int portid) {
        if (TENEListMgr.getInstance().getNE(neid) == null) {
            return "-";
        }
        String nename = TENEListMgr.getInstance().getNE(neid).getNEName();

        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        if (board == null) {
            return "-";
        }

        int boardtype = board.getBoardType();
        String portname = "";
        if (TEConfigurationDataMgr.getInstance().isIFboard(boardtype)) {
            portname = TEDataConverter.getPortName(neid, slotid, boardtype, portid, String.valueOf(11));
        } else {
            portname = TEPortConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, portid);
        }
        // Loads the localized label for ports from the per-language string resource file; this
        // label is the text replaced below for the two listed board types.
        String resFilePath = "res" + File.separator + "stringresource_"
                + TESysManagerBean.getInstance().getlanguage() + ".ini";
        String port = TEResourceUtil.getInstance(resFilePath).getString("portname");
        // When the port name itself contains SDH in any case, the text to replace becomes "SDH"
        // instead of the localized label.
        if (!TEStringUtils.isEmpty(portname) && portname.toUpperCase().contains("SDH")) {
            port = "SDH";
        }
        // Only for these two board types is the chosen text inside the port name replaced by
        // "SDH_TU"; other boards keep the name as looked up.
        if (boardtype == 0xBF4 || boardtype == 0x1033) {
            portname = portname.replace(port, "SDH_TU");
        }
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        StringBuffer name = new StringBuffer();

        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);

        name.append(nename);
        // A null or empty subrack name prints the slot id unchanged; otherwise the global slot id
        // is shown as the subrack name plus the local slot id.
        if (subrackName == null || subrackName.equals("")) {
            name.append("-").append(slotid);
        } else {
            name.append("-").append(subrackName);
            name.append("-").append(TEBoardUtil.getSlotIDFromSlot(neid, slotid));
        }
        name.append("-").append(boardname);
        name.append("-").append( portname);
        return name.toString();
    }

    /**
     * Uses a caller-given port name. If it is empty, the short port name is looked up and appended
     * alone; otherwise the last part is "portid(portname)". For example, portid 2 with portname
     * "A" ends in "-2(A)".
     */
    public static String getPortName(int neid, int slotid, int portid, String portname) {
        if (TENEListMgr.getInstance().getNE(neid) == null) {
            return "-";
        }
        String nename = TENEListMgr.getInstance().getNE(neid).getNEName();

        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        if (board == null) {
            return "-";
        }

        int boardtype = board.getBoardType();
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        StringBuffer name = new StringBuffer();

        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);

        name.append(nename);
        // Keeps the global slot id because slotid is reassigned to the subrack-local id below,
        // while the port lookup still needs the global one.
        int globalSlotid = slotid;
        if (subrackName != null && !subrackName.equals("")) {
            name.append("-").append(subrackName);
            slotid = TEBoardUtil.getSlotIDFromSlot(neid, slotid);
        }
        // Any exception here, including a null portname, is only logged, and the method falls
        // through to the "portid(portname)" form below.
        try {
            if (portname.equals("")) {
                portname = getShortPortName(neid, globalSlotid, portid);
                name.append("-").append(slotid);
                name.append("-").append(boardname);
                name.append("-").append(portname);
                return name.toString();
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().info("query portname Failed");
        }
        name.append("-").append(slotid);
        name.append("-").append(boardname);
        name.append("-").append(String.valueOf(portid) + "(" + portname + ")");
        return name.toString();
    }

    /**
     * Port name alone, without the NE, slot or board prefix, found through the same two lookup
     * paths as getPortName; returns "" when no board is configured in the slot.
     */
    public static String getShortPortName(int neid, int slotid, int portid) {
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        if (board == null) {
            return "";
        }

        int boardtype = board.getBoardType();
        String portname = "";
        if (TEConfigurationDataMgr.getInstance().isIFboard(boardtype)) {
            portname = TEDataConverter.getPortName(neid, slotid, boardtype, portid, String.valueOf(11));
        } else {
            portname = TEPortConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, portid);
        }
        return portname;
    }

    /**
     * Appends "-pathid" only when pathid is positive, so -1 or 0 keeps the plain port name. For
     * example, pathid 5 gives "...-5". The servlet uses this name as the key of the chart to draw.
     */
    public static String getPortName(int neid, int slotid, int portid, int pathid) {
        String name = getPortName(neid, slotid, portid);
        if (pathid > 0) {
            name = name + "-" + pathid;
        }
        return name;
    }

    /**
     * Applies the same positive-pathid suffix rule to an already built name.
     */
    public static String getConvertPortName(String prePortName, int pathid) {
        StringBuffer portNameInfo = new StringBuffer();
        portNameInfo.append(prePortName);

        if (pathid > 0) {
            portNameInfo.append("-").append(pathid);
        }
        return portNameInfo.toString();
    }

    /**
     * Sends the AM receive-mode, bandwidth and radio link id queries for one port in a single
     * batch, passing 10 as the timeout argument. The map is filled under the keys amMode,
     * bandWidth and linkID. It returns null when any query reports a non-zero fault code, but an
     * empty map when the send itself fails, so callers must handle both.
     */
    public static Map<String, Integer> getIFAttr(int neid, int slotid, int port) {
        Map<String, Integer> ifAttr = new HashMap<String, Integer>();
        ArrayList<Operation> opers = new ArrayList<Operation>();
        Operation amModeOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_AM_CURRMOD");
        amModeOper.getInput().setPartValue("slotid", String.valueOf(slotid));
        amModeOper.getInput().setPartValue("portid", String.valueOf(port));
        opers.add(amModeOper);

        Operation bandWidthOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_IF_BANDWIDTH");
        bandWidthOper.getInput().setPartValue("slotid", String.valueOf(slotid));
        bandWidthOper.getInput().setPartValue("portid", String.valueOf(port));
        opers.add(bandWidthOper);

        Operation linkIDOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_RADIO_LINKID");
        linkIDOper.getInput().setPartValue("slotid", String.valueOf(slotid));
        // The link id query takes its port in a part named "port" rather than "portid".
        linkIDOper.getInput().setPartValue("port", String.valueOf(port));
        opers.add(linkIDOper);

        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, opers, 10, null);
        if (result.retCode == 0) {
            if (amModeOper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))
                    && bandWidthOper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))
                    && linkIDOper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                // Integer.valueOf throws NumberFormatException if a returned part value is not a
                // decimal integer.
                ifAttr.put("amMode",
                        Integer.valueOf(amModeOper.getOutput(0).getPartValue("receivemode")));
                ifAttr.put("bandWidth",
                        Integer.valueOf(bandWidthOper.getOutput(0).getPartValue("bandwidth")));
                ifAttr.put("linkID",
                        Integer.valueOf(linkIDOper.getOutput(0).getPartValue("W32PORT_ATTR_RADIOLINKID")));
            } else {
                TELogFactory.getNormalLogger().info("query IF Attr Failed");
                return null;
            }
        }
        return ifAttr;
    }

    /**
     * In accumulation mode the record's stored total is returned as is. Otherwise the error counts
     * of the result list are summed, skipping the marked periods. For example, counts 3,
     * 4294967295 and 5 give 8.
     */
    public static long getTotalErrNum(TEBitTestData data) {
        if (data.isAccumulation() == ISACCUMULATION) {
            return data.getTotalErrNum();
        }
        List<TEBitTestNum> relist = data.getResultData();
        long totalErrNum = 0;
        int len = relist.size();
        for (int i = 0; i < len; i++) {
            TEBitTestNum testNum = relist.get(i);
            // 0xFFFFFFFF marks an invalid period
            if (testNum.getErrnum() < 4294967295L) {
                totalErrNum += testNum.getErrnum();
            }
        }
        return totalErrNum;
    }

    /**
     * Accumulation mode adds the old valid and invalid period counts to the current list size. For
     * example, 10 old valid, 2 old invalid and 5 current periods give 17.
     */
    public static int getTotalTestPeriodCount(TEBitTestData data) {
        List<TEBitTestNum> relist = data.getResultData();
        if (data.isAccumulation() == ISACCUMULATION) {
            return data.getOldValPerCount() + data.getOldInvalPerCount() + relist.size();
        }
        return relist.size();
    }

    /**
     * Counts current periods at or above the invalid marker, and in accumulation mode adds the old
     * invalid count. For example, two marked periods and 3 old invalid give 5.
     */
    public static int getInvalidPeriodCount(TEBitTestData data) {
        List<TEBitTestNum> errList = data.getResultData();
        int count = 0;
        int len = errList.size();
        for (int i = 0; i < len; i++) {
            TEBitTestNum bitTestNum = errList.get(i);
            if (bitTestNum.getErrnum() >= 4294967295L) {
                count++;
            }
        }
        if (data.isAccumulation() == ISACCUMULATION) {
            count += data.getOldInvalPerCount();
        }
        return count;
    }

    /**
     * Maps the time unit to seconds. Unit 1 gives 1. Units 2 and 3 give 600 and 3600 for queried
     * history data, and 60 for both otherwise. Any other unit gives 0.
     */
    public static long getTotalSecondsPerPeriod(TEBitTestData data) {
        long time = 0;
        switch (data.getTimeUnit()) {
            case 1:
                time = 1;
                break;
            case 2:
                if (isFromQuery(data)) {
                    time = 10 * 60;
                } else {
                    time = 60;
                }
                break;
            case 3:
                if (isFromQuery(data)) {
                    time = 60 * 60;
                } else {
                    time = 60;
                }
                break;
            default:
                break;
        }

        return time;
    }

    /**
     * Data counts as queried history only when the test state is 0 and the query list is
     * non-empty; a null query list would throw here.
     */
    public static boolean isFromQuery(TEBitTestData data) {
        boolean result = false;
        if (data.getTeststate() == 0 && data.getQueryList().size() != 0) {
            result = true;
        }
        return result;
    }

    /**
     * Checks support per board slot, while the next method checks a different attribute for the
     * whole NE.
     */
    public static boolean isSupportNewPrbsCommand(int neid, int slotid) {
        return TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_RTN_PRBS",
                "TE_ATTR_RTN_SUPPORT_NEW_PRBS");
    }

    public static boolean isNESupportNewPrbsCommand(int neid) {
        return TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_RTN_PRBS",
                "TE_ATTR_RTN_SUPPORT_PRBS_NEW_ATTR");
    }

    /**
     * Takes the multi-port path when the NE supports multiple CPRI ports. Only that path adds to
     * cpriPorts, so the list is unchanged on the single-port path.
     */
    public static String queryCpriModeFromNE(int neid, int slotid, List<String> cpriPorts) {
        if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CPRI_MODE_SETTING",
                "TE_ATTR_SUPPORT_MUTIL_CPRI")) {
            return queryMutilCpriModeFromNE(neid, slotid, cpriPorts);
        }

        return querySingleCpriModeFromNE(neid, slotid);
    }

    /**
     * Returns "2" when the operation is not defined for the NE, the send fails or the fault code
     * is non-zero; otherwise returns the NE's cprimode value.
     */
    private static String querySingleCpriModeFromNE(int neid, int slotid) {
        String cpriMode = "2";
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_CPRI_MODE");
        if (operation == null) {
            return cpriMode;
        }

        Input input = operation.getInput();
        input.getPart("slotid").setValue(String.valueOf(slotid));
        input.getPart("subslotid").setValue("255");
        input.getPart("dynport").setValue(String.valueOf("3"));
        ArrayList<Operation> operations = new ArrayList<Operation>();
        operations.add(operation);
        OperationResult ret = TENECommMgrFacade.getInstance().sendCommand(neid, operations,
                TESysManagerBean.getInstance().getExplorerBeanTimeout());
        int result = ret.retCode;
        if (result == 0) {
            Operation oper = operations.get(0);
            Output out = oper.getOutput(0);
            if ("0".equals(out.getFault(0).getCode())) {
               cpriMode =  out.getPartValue("cprimode");
            }
        }

        return cpriMode;
    }

    /**
     * Walks every output of the extended query. Each output with fault code 0 and a mode other
     * than "2" overwrites the result and adds its port to cpriPorts, so the last such output's
     * mode wins. A missing or non-zero fault stops the walk and returns what was found so far,
     * keeping any ports already added.
     */
    private static String queryMutilCpriModeFromNE(int neid, int slotid, List<String> cpriPorts) {
        String cpriMode = "2";
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_CPRI_MODE_EX");
        if (operation == null) {
            return cpriMode;
        }

        Output output = null;
        Input input = operation.getInput();
        input.getPart("slotid").setValue(String.valueOf(slotid));
        input.getPart("subslotid").setValue("255");
        input.getPart("port").setValue(String.valueOf("0"));
        ArrayList<Operation> operations = new ArrayList<Operation>();
        operations.add(operation);
        OperationResult ret = TENECommMgrFacade.getInstance().sendCommand(neid, operations,
                TESysManagerBean.getInstance().getExplorerBeanTimeout());
        int result = ret.retCode;
        if (result == 0) {
            Operation oper = operations.get(0);
            int size = oper.getOutputCount();
            for (int i = 0; i < size; i++) {
                output = oper.getOutput(i);
                if (output.getFault(0) != null) {
                    if ("0".equals(output.getFault(0).getCode())) {
                        String cpriModeTmp = output.getPartValue("cprimode");
                        if (!"2".equals(cpriModeTmp)) {
                            cpriMode = cpriModeTmp;
                            cpriPorts.add(output.getPartValue("port"));
                        } else {
                            continue;
                        }
                    } else {
                        return cpriMode;
                    }
                } else {
                    return cpriMode;
                }
            }
        }

        return cpriMode;
    }
}
