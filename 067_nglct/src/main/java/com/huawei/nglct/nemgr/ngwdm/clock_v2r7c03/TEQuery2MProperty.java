/*
 * Queries the 2M external clock properties of a network element in up to three message rounds and
 * returns them as one Datainterface. The first round lists the outer clock sources and gives
 * ClockUtil a synidMap that later steps read by clock id. An optional port-link round, for
 * elements with the support attribute, asks ports "1" and "3" for their status, and disabled ports
 * add fixed clock ids to synidMap and to a second candidate list. Seven property queries per clock
 * id are then placed in the shared operationList and sent. constructOutputData turns the replies
 * into rows, adding a lapse flag, a subrack name and the synid to each.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ngwdm.clockptp.PTPClockUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TEQuery2MProperty extends TENEExplorerBean {
    /**
     * Port ids sent in the port-link query. A reply for PORTID_CLK1 or PORTID_CLK2 whose
     * enablestatus equals DISABLED adds FIRST_CLOCK_ID with FIRST_CLOCK_INDEX, or SECOND_CLOCK_ID
     * with SECOND_CLOCK_INDEX.
     */
    public static String PORTID_CLK1 = "1";

    public static String PORTID_CLK2 = "3";

    public static String FIRST_CLOCK_ID = "00f00001";

    public static String SECOND_CLOCK_ID = "00f00002";

    public static String DISABLED = "0";

    public static String FIRST_CLOCK_INDEX = "1";

    public static String SECOND_CLOCK_INDEX = "2";

    @Override
    public Datainterface performBussinessProcess(int neId,
        SubFunc subFunc,
        Datainterface inputData,
        Datainterface memeryData,
        String userName,
        String ip) {
        try {
            // Stores the arguments in inherited fields that the helper methods below read, so this
            // must happen before any of them is called.
            this.neid = neId;
            this.subfunc = subFunc;
            this.inputData = inputData;

            outputData = new Datainterface();

            // An empty or missing source query list is reported as error code 0 without contacting
            // the element.
            operationList = ClockUtil.getOutClockSourceOperation(neId);
            if (null == operationList || operationList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }

            // sendMessage(neId) is issued right after operationList is set, and
            // ClockUtil.getOuterClockSourceList then reads the replies from that same list and
            // receives synidMap for the later synid lookups.
            int result = sendMessage(neId);

            ArrayList outerClockSourceList = null;
            Map synidMap = new HashMap<>();
            if (result != 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                return outputData;
            }
            else {
                outerClockSourceList = ClockUtil.getOuterClockSourceList(neId, this.operationList, synidMap);
            }

            // The first-round operations are dropped and replaced with the property queries for
            // each outer clock id.
            operationList.clear();
            operationList = getQuery2MPropertyOperationList(outerClockSourceList);

            // Only elements reporting this attribute get the port-link round. A failed send there
            // is not reported and simply leaves the first list in use.
            if (TESpecialAttrMgr.getInstance().isNESupport(neId, "TE_FUNC_CFG_WDM_UNIT",
                "ATTR_OTN_SUPPORT_PTPPORTCOCANT")) {
                ArrayList portLinkOperationList = getPortLinkOperation();
                if (portLinkOperationList.size() > 0) {
                    int retCode = sendMessage(neId, portLinkOperationList);
                    ArrayList outerClockSourceList2 = null;
                    if (retCode == 0) {
                        outerClockSourceList2 = handlePortLink(portLinkOperationList, synidMap);
                    }

                    // The port-link ids replace the first list only when there are strictly more
                    // of them. For example, two ids from handlePortLink beat one outer source, but
                    // two against two keeps the original. Entries that handlePortLink added to
                    // synidMap stay either way.
                    if (outerClockSourceList2 != null && outerClockSourceList2.size() > outerClockSourceList.size()) {
                        this.operationList = getQuery2MPropertyOperationList(outerClockSourceList2);
                    }
                }

            }

            // Also catches the null that getQuery2MPropertyOperationList returns when no clock id
            // was found.
            if (null == operationList || operationList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }

            // The final round sends the property queries, and constructOutputData reads their
            // replies back from operationList.
            result = sendMessage(neId);

            if (result != 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                return outputData;
            }

            constructOutputData(synidMap);

            if (isNeedOperationlog()) {
                writeLog(neId, subfunc, inputData, userName, ip, outputData);
            }

        }
        catch (Exception e) {
            // Any exception ends the call with a null result rather than a Datainterface carrying
            // an error message.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }

        return outputData;
    }

    /**
     * Turns port-link replies into at most two clock ids, in the order their disabled ports
     * appear. Each operation is judged only by the fault code of its first output, and every
     * output of a passing operation is scanned. emsResultMap is updated in place, and an id
     * already present there keeps its existing value.
     */
    public ArrayList handlePortLink(ArrayList operationList, Map emsResultMap) {
        int opSize = 0;
        Operation operation = null;
        ArrayList clockIdList = new ArrayList<>();
        int iErrCode = 0;
        String clockInterfaceType;
        String clockInterfaceStatus;

        opSize = operationList.size();

        for (int i = 0; i < opSize; i++) {
            operation = (Operation) operationList.get(i);
            iErrCode = Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
            if (iErrCode == 0) {

                for (int j = 0; j < operation.getOutputCount(); j++) {
                    clockInterfaceType = operation.getOutput(j).getPart("port").getValue();
                    clockInterfaceStatus = operation.getOutput(j).getPart("enablestatus").getValue();

                    if (clockInterfaceType.equals(PORTID_CLK1) && clockInterfaceStatus.equals(DISABLED)) {
                        if (!clockIdList.contains(FIRST_CLOCK_ID)) {
                            clockIdList.add(FIRST_CLOCK_ID);
                            if (!emsResultMap.containsKey(FIRST_CLOCK_ID)) {
                                emsResultMap.put(FIRST_CLOCK_ID, FIRST_CLOCK_INDEX);
                            }
                        }
                    }

                    if (clockInterfaceType.equals(PORTID_CLK2) && clockInterfaceStatus.equals(DISABLED)) {
                        if (!clockIdList.contains(SECOND_CLOCK_ID)) {
                            clockIdList.add(SECOND_CLOCK_ID);
                            if (!emsResultMap.containsKey(SECOND_CLOCK_ID)) {
                                emsResultMap.put(SECOND_CLOCK_ID, SECOND_CLOCK_INDEX);
                            }
                        }
                    }
                }
            }
        }

        return clockIdList;
    }

    /**
     * Requests link status for the two fixed ports through PTPClockUtil. A null result becomes an
     * empty list, so the caller's size check needs no null test.
     */
    public ArrayList getPortLinkOperation() {
        ArrayList<String> portList = new ArrayList<>();
        portList.add(PORTID_CLK1);
        portList.add(PORTID_CLK2);
        ArrayList operationList = PTPClockUtil.getQueryOutTimePortLinkOperation(neid, portList);

        if (operationList == null) {
            return new ArrayList<>();
        }
        else {
            return operationList;
        }
    }

    /**
     * Builds seven queries per clock id from six commands, with the lapse-term command added
     * twice, all using clockslotno "65535". For example, two ids give fourteen operations. Null or
     * empty input returns null. An exception stops the loop, and whatever was built so far is
     * returned.
     */
    private ArrayList getQuery2MPropertyOperationList(ArrayList outerClockSourceList) {
        int num = 0;
        String clockid = null;
        Operation operation = null;
        Input input = null;
        ArrayList operList = null;

        if (null == outerClockSourceList || (num = outerClockSourceList.size()) == 0) {
            return null;
        }

        operList = new ArrayList<>();
        try {

            for (int i = 0; i < num; i++) {
                clockid = (String) outerClockSourceList.get(i);

                operation = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_EXTOUT_MODE");
                input = operation.getInput();

                input.setPartValue("clockslotno", "65535");
                input.setPartValue("clockid", clockid);
                operList.add(operation.clone());

                operation = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_EXTIN_S1INPSLOT");
                input = operation.getInput();

                input.setPartValue("clockslotno", "65535");
                input.setPartValue("clockid", clockid);
                operList.add(operation.clone());

                operation = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_EXTOUT_TH_EX");
                input = operation.getInput();

                input.setPartValue("clockslotno", "65535");
                input.setPartValue("clockid", clockid);
                operList.add(operation.clone());

                operation = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_EXT_LAPSE_TERM");
                input = operation.getInput();

                input.setPartValue("clockslotno", "65535");
                input.setPartValue("clockid", clockid);
                input.setPartValue("lapseid", "1");
                operList.add(operation.clone());

                // A second lapse-term query is added for the same clock, differing only in lapseid
                // "2".
                input.setPartValue("clockid", clockid);
                input.setPartValue("lapseid", "2");
                operList.add(operation.clone());

                operation = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_2MPLL_SYNLOS_ACTION_EX");
                input = operation.getInput();

                input.setPartValue("clockslotno", "65535");
                input.setPartValue("clockid", clockid);
                operList.add(operation.clone());

                operation = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_EXTSYN_FORCECLOSE_EX");
                input = operation.getInput();

                input.setPartValue("clockslotno", "65535");
                input.setPartValue("clockid", clockid);
                operList.add(operation.clone());
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        return operList;

    }

    /**
     * Merges three sources into the converted rows. The lapse-term replies give a per-clock lapse
     * flag, the clock id's leading byte gives a subrack, and synidMap gives the synid. A clock
     * with one flagged lapse term gets that lapseid, and one with none gets "0". For example,
     * lapse 2 flagged and then lapse 1 flagged yields "3".
     */
    private void constructOutputData(Map synidMap) {
        int retCode = 0;
        int index = 0;
        int len = 0;
        int shelfId;
        int clockSlotid;
        String clockid = null;
        String lapseid = null;
        String shelfIdstr = null;
        String subrack = null;
        String hexClockid = null;
        Operation operation = null;
        Output output = null;
        Output[] outputs = null;
        RowParams[] rows = null;
        RowParams row = null;
        ArrayList<Operation> operList = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        // The list is walked backwards, but the lapse map does not depend on order, because a
        // second flagged term always turns the value into "3".
        for (int i = operationList.size() - 1; i >= 0; i--) {
            operation = (Operation) operationList.get(i);
            if (operation.getName().equalsIgnoreCase("NSCMD_CFG_GET_EXT_LAPSE_TERM")) {
                operList.add(operation);

                outputs = operation.getOutput();
                len = outputs.length;
                for (index = 0; index < len; index++) {
                    output = outputs[index];

                    retCode = Integer.parseInt(output.getFault()[0].getCode());
                    if (retCode == 0) {
                        clockid = output.getPartValue("clockid").toLowerCase();
                        lapseid = output.getPartValue("lapseid");
                        if (output.getPartValue("flag").equals("1")) {
                            // both lapse terms flagged for this clock
                            if (map.containsKey(clockid)) {
                                map.put(clockid, "3");
                            }
                            else {
                                map.put(clockid, lapseid);
                            }
                        }
                    }
                }
            }
        }

        outputData = TEDataConverter.convertToDatainterface(this.neid, this.subfunc, operationList,
            getFilterErrorCodeList());

        rows = outputData.getBussinessParams().getRowParams();
        for (index = rows.length - 1; index >= 0; index--) {
            row = rows[index];

            // Rows carrying errors get none of the added parameters.
            if (row.getRowErrorsCount() > 0) {
                continue;
            }

            lapseid = "0";

            // Lower-casing makes this id match the lower-cased keys stored in map above.
            clockid = row.getParam("clockid").getValue().toLowerCase();
            if (map.containsKey(clockid)) {
                lapseid = map.get(clockid);
            }
            row.addParam("lapseflag", lapseid);

            // the first byte of the clock id is the shelf id
            shelfIdstr = "0x" + clockid.substring(0, 2);
            // Example: clock id "02f00001" gives "0x02", shelf 2 and slot 2 * 65536 + 1 = 131073,
            // while "00f00001" gives slot 1.
            shelfId = Integer.decode(shelfIdstr).intValue();
            clockSlotid = shelfId * 65536 + 1;
            subrack = TEBoardUtil.getSubrackNameFromSlot(neid, clockSlotid);
            row.addParam("subrackname", subrack);

            hexClockid = clockid;
            // synidMap.get returns null for a clock without an entry, and that null is what is
            // passed to addParam.
            row.addParam("synid", (String) synidMap.get(hexClockid));
        }
    }
}
