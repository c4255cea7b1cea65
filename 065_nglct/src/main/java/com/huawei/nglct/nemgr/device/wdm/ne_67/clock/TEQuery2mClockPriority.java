/*
 * Queries the 2M clock source priority list of one clock slot, builds one row per source, and then
 * fills in each row's lock, existence and S1 quality data. performBussinessProcess reads the slot
 * and the 2M index from the input rows and sends a first query. From that reply, query2nd decides
 * whether a second batch of three queries is needed. The source count and ids from the first reply
 * are kept in the fields clocknum and clockidstr, which constructOutputData and the handlers read
 * later, so getOperList2nd must run before constructOutputData. When no source is reported, the
 * first reply goes to the inherited handleMessage instead.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQuery2mClockPriority extends TENEClockWriteLogBean {

    private Definitions definitions = null;

    /**
     * 2M index sent as clock2mindex with both the first query and the S1 query; it is replaced by
     * the input value on each call.
     */
    String clock2mFlag = "1";

    /**
     * Source count from the first reply; zero means no rows are built and no second batch is sent.
     */
    int clocknum = 0;

    /**
     * Eight-character hex source ids cut from the first reply, kept in reply order, which is also
     * the order of the output rows.
     */
    String[] clockidstr = null;

    /**
     * Second-batch operations, read again by handleOutput after they are sent.
     */
    ArrayList<Operation> operList2nd = null;
    
    private String slotID ="";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        RowParams[] rowRarams = inputData.getBussinessParams().getRowParams();
        RowParams tempParam = null;
        int len = rowRarams.length;
        // Each non-null row overwrites slotID, so the last such row decides the slot.
        for (int i = 0; i < len; i++) {
            tempParam = rowRarams[i];
            if (tempParam != null) {
                slotID = tempParam.getParam("clockslotno").getValue();
            }
        }
        this.neid = neid;
        subfunc = subFunc;
        this.inputData = inputData;
        // The 2M index is read from the first row only, independently of the slot loop above.
        clock2mFlag = inputData.getBussinessParams().getRowParams(0).getParam("clock2mFlag").getValue();
        outputData = new Datainterface();

        operationList = getQuery2MPriorityOperationList();
        // An empty list means the operation could not be built, because the builder logs any
        // exception and returns an empty list; nothing is sent and the message for code 0 is
        // returned.
        if (null == operationList || operationList.size() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        // A non-zero send result stops processing here, so the second batch is never attempted.
        int result = sendMessage(neid);
        if (result != 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return outputData;
        }
        // query2nd either replaces or fills outputData, so the object returned is whatever it
        // leaves in the field.
        query2nd();
        return outputData;
    }

    /**
     * With at least one source id, sends the three follow-up queries and builds the rows here;
     * otherwise converts the first reply through handleMessage. The status of this second send is
     * not checked here, because each handler reads every output's fault code itself.
     */
    private void query2nd() {
        operList2nd = getOperList2nd();
        if (null != operList2nd && operList2nd.size() > 0) {
            sendMessage(neid, operList2nd);
            outputData = constructOutputData(neid);
        } else {
            handleMessage(neid, operationList, subfunc);
        }
    }

    /**
     * Builds the single NSCMD_CFG_GET_2MPLL_CLASS_EX operation with slot and 2M index; any
     * exception while parsing or looking it up yields an empty list, which the caller reports as
     * an error.
     */
    private ArrayList<Operation> getQuery2MPriorityOperationList() {
        ArrayList<Operation> operList = new ArrayList<Operation>();
        try {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
            // 1800  2M源优先级查询
            Operation oper = definitions.getOperation("NSCMD_CFG_GET_2MPLL_CLASS_EX");
            Input input = oper.getInput();
            input.setPartValue("clockslotno", "" + slotID);
            input.setPartValue("clock2mindex", clock2mFlag);
            operList.add(oper);
            return operList;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return operList;
        }
    }

    /**
     * Parses the first reply and prepares the follow-up queries. For each output whose first fault
     * code is "0", clocknum and clockdata give the source ids: clocknum 2 with clockdata
     * "0000000100000002" gives "00000001" and "00000002". Three operations are then added in
     * order, for lock state, existence and S1 values, and the last one also carries the 2M index.
     */
    private ArrayList<Operation> getOperList2nd() {
        ArrayList<Operation> operList = new ArrayList<Operation>();
        try {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperList2nd fail!", e);
            return operList;
        }
        Operation operation = null;
        Operation oper = null;
        Input input = null;
        int len = operationList.size();
        for (int index = 0; index < len; index++) {
            operation = (Operation) operationList.get(index);
            Output[] outputs = operation.getOutput();
            Output output = null;
            int listlen = operation.getOutputCount();
            for (int i = 0; i < listlen; i++) {
                output = outputs[i];
                // An output with a non-zero fault leaves clocknum and clockidstr as they already
                // were.
                if (output.getFault(0).getCode().equals("0")) {
                    clocknum = Integer.parseInt(output.getPartValue("clocknum"));
                    String clockdata = output.getPartValue("clockdata");
                    clockidstr = new String[clocknum];
                    // Each id is exactly eight characters, so clockdata shorter than clocknum
                    // times eight makes substring throw.
                    int len2 = 8;
                    int from = 0;
                    for (int j = 0; j < clocknum; j++) {
                        clockidstr[j] = clockdata.substring(from, from + len2);
                        from = from + len2;
                    }
                }
            }
        }
        // With no source ids the list stays empty, which sends query2nd down the handleMessage
        // path.
        if (clocknum > 0) {
            oper = definitions.getOperation("NSCMD_CFG_GET_SYN_LOCK");
            input = oper.getInput();
            input.setPartValue("clockslotno", slotID);
            operList.add(TENEExplorerBean.cloneOperation(oper));
            oper = definitions.getOperation("NSCMD_CFG_GET_PLLSYN_EXIST");
            input = oper.getInput();
            input.setPartValue("clockslotno", "" + slotID);
            operList.add(TENEExplorerBean.cloneOperation(oper));
            oper = definitions.getOperation("NSCMD_CFG_GET_ALL_2MS1_EX2");
            input = oper.getInput();
            input.setPartValue("clockslotno", "" + slotID);
            input.setPartValue("clock2mindex", clock2mFlag);
            operList.add(TENEExplorerBean.cloneOperation(oper));
        }
        return operList;
    }

    /**
     * Builds one row per source id with placeholder states, then lets handleOutput overwrite them
     * from the follow-up replies. clockid is the id parsed as hex, so "0000001a" gives 26, while
     * clockidhex keeps the lowercase text that the join methods match against.
     */
    private Datainterface constructOutputData(int neID) {
        Datainterface outputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        TEClockSource clocksource = null;
        for (int index = 0; index < clocknum; index++) {
            String hexclockIDStr = clockidstr[index];
            clocksource = ClockUtil.hexclockID2TEClockSourceFor1800(neID, hexclockIDStr, slotID);

            RowParams row = new RowParams();
            row.addParam("slotid", "" + TEBoardUtil.getSlotIDFromSlot(neid, clocksource.getSlotID()));
            row.addParam("clockSourceType", "" + clocksource.getClockSourceType());
            row.addParam("clockidhex", hexclockIDStr.toLowerCase());
            row.addParam("clockid", "" + Integer.parseInt(hexclockIDStr, 16));
            String subrack = TEBoardUtil.getSubrackNameFromSlot(neID, clocksource.getSlotID());
            String clockName = ClockUtil.getClockName(clocksource, neID);
            
            // These two ids are shown without a subrack prefix even when the slot lookup returns a
            // subrack name.
            if("00000005".equals(hexclockIDStr) || "00000008".equals(hexclockIDStr))
            {
                subrack="";
            }
            
            if (!subrack.equals(""))
            {
                row.addParam("clockname", subrack+"-"+clockName);
            }
            else
            {
                row.addParam("clockname", clockName);
            }
            
            // Placeholder values stay on any source the follow-up replies do not mention; the join
            // methods overwrite them by id.
            row.addParam("lockstate", "2");
            row.addParam("clockstate", "2");
            row.addParam("s1byte", "16");
            bussinessParams.addRowParams(row);
        }
        outputData.setBussinessParams(bussinessParams);
        Datainterface outputDataTemp = null;
        RowParams row = null;
        int retcode = 0;
        // The second batch is processed only when sources exist. A non-zero code from the
        // converted data appends that result's last row to the output and sets the final code to
        // 1; otherwise the code stays 0.
        if (clocknum > 0) {
            outputDataTemp = handleOutput(outputData);
            if (null != outputDataTemp) {
                retcode = Integer.valueOf(outputDataTemp.getErrorMessage().getErrorcode());
                if (retcode != 0) {
                    int index = outputDataTemp.getBussinessParams().getRowParamsCount() - 1;
                    row = outputDataTemp.getBussinessParams().getRowParams(index);
                    bussinessParams.addRowParams(row);
                    retcode = 1;
                }
            }
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, retcode));
        return outputData;
    }
    
    /**
     * Dispatches each follow-up operation by command id to its join handler, which edits the rows
     * of outputData in place. Handler return codes only reach the debug log. The value returned is
     * a fresh conversion of the same operations using the filtered error codes, and the caller
     * uses it for its error check.
     */
    private Datainterface handleOutput(Datainterface outputData) {
        Datainterface outputDataTemp = null;
        int retcode = 0;
        Operation operation = null;
        int len = operList2nd.size();
        for (int i = 0; i < len; i++) {
            operation = operList2nd.get(i);
            switch (operation.getCmdid()) {
            case 34477:
                retcode = handleQueryS1Back(operation, outputData);
                break;
            case 34478:
                retcode = handleQueryExistStatusBack(operation, outputData);
                break;
            case 34500:
                retcode = handleQueryLockStatusBack(operation, outputData);
                break;
            default:
                TELogFactory.getNormalLogger().info(
                        "TEQuery2mClockPriority.handleOutput() getCmdid:" + operation.getCmdid() + " not in case!");
                break;
            }
        }
        TELogFactory.getNormalLogger().debug("TEQuery2mClockPriority.handleOutput() failed retcode=!" + retcode);
        outputDataTemp = TEDataConverter.convertToDatainterface(neid, subfunc, operList2nd,
                getFilterErrorCodeList());
        return outputDataTemp;

    }
    
    /**
     * For each output, returns the first non-zero fault code found; otherwise merges each clockid
     * and s1byte pair into the matching row.
     */
    private int handleQueryS1Back(Operation opr, Datainterface outputData) {
        Output[] outputs = opr.getOutput();
        Output output = null;
        int len = outputs.length;
        for (int i = 0; i < len; i++) {
            output = outputs[i];
            int retCode = Integer.parseInt(output.getFault()[0].getCode());
            if (retCode != 0) {
                return retCode;
            }
            String clockid = output.getPartValue("clockid");
            String s1byte = output.getPartValue("s1byte");
            jointS1(clockid,s1byte,outputData);
        }
        return 0;
    }

    /**
     * Sets s1byte on the first row whose clockidhex equals clockid, ignoring case. A blank value
     * or "-1" gives 16; otherwise only the low four bits are kept, and any value other than 0, 2,
     * 4, 8, 11 or 15 becomes 16. So "27" gives 11 and "7" gives 16. An id with no matching row is
     * ignored.
     */
    private void jointS1(String clockid, String s1byte, Datainterface outputData) {
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        int len1 = rows.length;
        for (int j = 0; j < len1; j++) {
            if (clockid.equalsIgnoreCase(rows[j].getParam("clockidhex").getValue())) {
                int quality = 0;
                if (s1byte.equals("") || s1byte.equals("-1")) {
                    quality = 16;
                } else {
                    quality = Integer.parseInt(s1byte);
                    quality = quality & (0x0f);
                    if (quality != 0 && quality != 0x02 && quality != 0x04 && quality != 0x08 && quality != 0x0b
                            && quality != 0x0f) {
                        quality = 0x10;
                    }
                }
                rows[j].getParam("s1byte").setValue("" + quality);
                return;
            }
        }

    }

    /**
     * Reads the list of existing sources from each successful output, in the same eight-character
     * format as the first reply, and marks each listed id. The local clocknum and clockidstr
     * shadow the fields, so the first reply's data is left untouched.
     */
    private int handleQueryExistStatusBack(Operation opr, Datainterface outputData) {
        Output[] outputs = opr.getOutput();
        Output output = null;
        int len = outputs.length;
        for (int i = 0; i < len; i++) {
            output = outputs[i];
            int retCode = Integer.parseInt(output.getFault()[0].getCode());
            if (retCode != 0) {
                return retCode;
            }
            int clocknum = Integer.parseInt(output.getPartValue("clocknum"));//存在源个数
            String clockdata = output.getPartValue("clockdata");//存在源列表数据
            String[] clockidstr = new String[clocknum];
            int len1 = 8;
            int from = 0;
            for (int j = 0; j < clocknum; j++) {
                clockidstr[j] = clockdata.substring(from, from + len1);
                from = from + len1;
                jointExistStatus(clockidstr[j],outputData);
            }
        }
        return 0;
    }

    /**
     * Sets clockstate to "1" on the matching row; rows not listed keep the placeholder "2".
     */
    private void jointExistStatus(String clockid, Datainterface outputData) {
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        int len1 = rows.length;
        for (int j = 0; j < len1; j++) {
            if (clockid.equalsIgnoreCase(rows[j].getParam("clockidhex").getValue())) {
                rows[j].getParam("clockstate").setValue("1");
                return;
            }
        }
        
    }

    /**
     * Handles faults the same way as the S1 handler, then copies each reply's lockstate onto the
     * row with the matching id.
     */
    private int handleQueryLockStatusBack(Operation opr, Datainterface outputData) {
        Output[] outputs = opr.getOutput();
        Output output = null;
        int len = outputs.length;
        for (int i = 0; i < len; i++) {
            output = outputs[i];
            int retCode = Integer.parseInt(output.getFault()[0].getCode());
            if (retCode != 0) {
                return retCode;
            }
            String clockid = output.getPartValue("clockid");
            String lockstate = output.getPartValue("lockstate");
            jointLockStatus(clockid,lockstate,outputData);
        }
        return 0;
    }

    private void jointLockStatus(String clockid, String lockstate, Datainterface outputData) {
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        int len1 = rows.length;
        for (int j = 0; j < len1; j++) {
            if (clockid.equalsIgnoreCase(rows[j].getParam("clockidhex").getValue())) {
                rows[j].getParam("lockstate").setValue(lockstate);
                return;
            }
        }
    }

    /**
     * Error codes handed to TEDataConverter for filtering when the follow-up operations are
     * converted; only one code is listed.
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        ArrayList<Integer> filterErrorCodeLis = new ArrayList<Integer>();
        filterErrorCodeLis.add(38662);
        return filterErrorCodeLis;
    }
}
