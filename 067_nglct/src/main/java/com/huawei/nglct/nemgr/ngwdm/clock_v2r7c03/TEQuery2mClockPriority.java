/*
 * Reads the clock ids that the NSCMD_CFG_GET_2MPLL_CLASS_EX query returns for the index in the
 * first input row's clock2mFlag, then builds one row per id with lock state, existence state and
 * S1 quality. getOperList2nd unpacks the first reply into the shared clocknum and clockidstr
 * fields. When any clock is found, it also prepares three status queries held in operList2nd.
 * constructOutputData creates rows with default values, and handleOutput overwrites them from the
 * status replies, storing each lock state in the clock-source database on the way. When no clock
 * is found, the first reply goes to the inherited handleMessage instead.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.jni.TEStgfreqsrcDBMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.phyclock.TEStgfreqsrcMOPO;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQuery2mClockPriority extends TENEClockWriteLogBean {
    int clockSlotID = 0;

    int clock2mID = 0;

    String clock2mIDHexStr = "";

    /**
     * Sent as clock2mindex in the class query and the S1 query. The default "1" is replaced from
     * the input row at the start of performBussinessProcess.
     */
    String clock2mFlag = "1";

    /**
     * Written by getOperList2nd and read by constructOutputData, which builds one row per entry,
     * so the two must stay in step.
     */
    int clocknum = 0;

    String[] clockidstr = null;

    /**
     * Status queries built from the first reply, whose replies handleOutput dispatches by command
     * id.
     */
    ArrayList operList2nd = null;

    @Override
    public Datainterface performBussinessProcess(int neid,
        SubFunc subfunc,
        Datainterface inputData,
        Datainterface outputinputData,
        String userName,
        String domainname) {
        int ret = 0;
        this.neid = neid;
        this.subfunc = subfunc;
        this.inputData = inputData;

        // Requires at least one input row with a clock2mFlag parameter.
        this.clock2mFlag = inputData.getBussinessParams().getRowParams(0).getParam("clock2mFlag").getValue();

        this.outputData = new Datainterface();
        operationList = getQuery2MPriorityOperationList();
        if (null == operationList || operationList.size() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        // A nonzero send result returns only an error message, with no rows.
        ret = sendMessage(neid);

        if (ret != 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ret));
            return outputData;
        }

        query2nd();

        return outputData;
    }

    private void query2nd() {
        this.operList2nd = getOperList2nd();

        // Fault codes from this round are picked up later, when handleOutput converts operList2nd
        // and constructOutputData checks the resulting error code.
        if (null != operList2nd && operList2nd.size() > 0) {
            sendMessage(neid, this.operList2nd);

            this.outputData = constructOutputData(neid);
        }
        else {
            // Without any clock id, the first-round operations are handed to the inherited
            // handleMessage together with subfunc.
            handleMessage(neid, this.operationList, this.subfunc);
        }

    }

    /**
     * Builds the single first-round query. An exception leaves the list empty, which
     * performBussinessProcess reports as error code 0.
     */
    private ArrayList<Operation> getQuery2MPriorityOperationList() {
        Operation oper = null;
        Input input = null;
        ArrayList<Operation> operList = new ArrayList<>();
        try {
            oper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_2MPLL_CLASS_EX");
            input = oper.getInput();
            input.setPartValue("clockslotno", "65535");
            input.setPartValue("clock2mindex", this.clock2mFlag);
            operList.add(oper);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        return operList;
    }

    /**
     * Unpacks each successful reply output into clocknum and clockidstr, skipping outputs with a
     * nonzero fault code. Each such output overwrites both fields, so the last successful one
     * decides the clock list. The three status queries are built only when clocknum is above zero;
     * otherwise an empty list is returned.
     */
    private ArrayList getOperList2nd() {
        Operation operation = null;
        Operation oper = null;
        Input input = null;
        ArrayList operList = new ArrayList<>();
        Output[] outputs = null;
        Output output = null;
        int listlen = 0;
        int len = 0;
        String clockdata = "";

        try {
            len = operationList.size();
            for (int i = 0; i < len; i++) {
                operation = (Operation) operationList.get(i);
                outputs = operation.getOutput();
                listlen = operation.getOutputCount();

                for (int j = 0; j < listlen; j++) {
                    output = outputs[j];
                    if (!output.getFault(0).getCode().equals("0")) {
                        continue;
                    }
                    this.clocknum = Integer.parseInt(output.getPartValue("clocknum"));
                    clockdata = output.getPartValue("clockdata");
                    this.clockidstr = new String[clocknum];

                    // clock ids are packed as consecutive 8-character hex strings
                    for (int k = 0, clockidlength = 8, from = 0; k < clocknum; k++) {
                        // Example: clocknum 2 and clockdata "00f0000100f00002" give "00f00001" and
                        // "00f00002". Clockdata shorter than clocknum * 8 characters throws, is
                        // caught below, and leaves the returned list empty.
                        this.clockidstr[k] = clockdata.substring(from, from + clockidlength);
                        from += clockidlength;
                    }
                }
            }


            if (clocknum > 0) {
                oper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_SYN_LOCK");
                input = oper.getInput();
                input.setPartValue("clockslotno", "65535");
                operList.add(oper.clone());

                oper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_PLLSYN_EXIST");
                input = oper.getInput();
                input.setPartValue("clockslotno", "65535");
                operList.add(oper.clone());

                oper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_ALL_2MS1_EX2");
                input = oper.getInput();
                input.setPartValue("clockslotno", "65535");
                input.setPartValue("clock2mindex", this.clock2mFlag);
                operList.add(oper.clone());
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        return operList;
    }

    /**
     * Emits one row per unpacked id with lockstate "2", clockstate "2" and s1byte "16" as
     * defaults, which the reply handlers overwrite where a reply names that clock. The clockid
     * parameter is the decimal value of the hex id, so "00f00001" becomes 15728641. If the
     * converted status replies carry a nonzero error code, their last row is appended and the code
     * passed on becomes 1.
     */
    private Datainterface constructOutputData(int neID) {
        Datainterface outputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        String hexclockIDStr = "";
        String subrack = "";
        TEClockSource clocksource = null;

        for (int index = 0; index < this.clocknum; index++) {
            hexclockIDStr = this.clockidstr[index];
            clocksource = ClockUtil.hexclockID2TEClockSource(neID, hexclockIDStr);
            RowParams row = new RowParams();
            row.addParam("slotid", "" + clocksource.getSlotID());
            row.addParam("clockSourceType", "" + clocksource.getClockSourceType());
            row.addParam("clockidhex", hexclockIDStr.toLowerCase());
            row.addParam("clockid", "" + Integer.parseInt(hexclockIDStr, 16));
            row.addParam("clockname", ClockUtil.getClockName(clocksource));

            row.addParam("lockstate", "2");
            row.addParam("clockstate", "2");
            row.addParam("s1byte", "16");

            subrack = TEBoardUtil.getSubrackNameFromSlot(neid, clocksource.getSlotID());
            row.addParam("subrackname", subrack);
            bussinessParams.addRowParams(row);
        }

        outputData.setBussinessParams(bussinessParams);

        int retcode = 0;
        if (clocknum > 0) {
            Datainterface outputDataTemp = handleOutput(outputData);
            if (null != outputDataTemp) {
                retcode = Integer.valueOf(outputDataTemp.getErrorMessage().getErrorcode()).intValue();
                if (retcode != 0) {
                    int index = outputDataTemp.getBussinessParams().getRowParamsCount() - 1;
                    bussinessParams.addRowParams(outputDataTemp.getBussinessParams().getRowParams(index));
                    retcode = 1;
                }
            }
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, retcode));
        return outputData;
    }

    /**
     * Lets each status reply update the rows of outputData according to its command id, logging
     * and skipping unknown ids. It then converts operList2nd with the filter codes, giving the
     * error code and the row that constructOutputData reads.
     */
    private Datainterface handleOutput(Datainterface outputData) {

        Operation operation = null;

        Datainterface outputDataTemp = null;
        for (int i = 0, len = this.operList2nd.size(); i < len; i++) {
            operation = (Operation) this.operList2nd.get(i);
            switch (operation.getCmdid()) {
                case 0x86AD: {
                    handleQueryS1Back(operation, outputData);
                    break;
                }

                case 0x86AE: {
                    handleQueryExistStatusBack(operation, outputData);
                    break;
                }

                case 0x86C4: {
                    handleQueryLockStatusBack(operation, outputData);
                    break;
                }
                default:
                    TELogFactory.getNormalLogger().info("TEQuery2mClockPriority.handleOutput() operation getCmdid:"
                        + operation.getCmdid() + " not in case!");
                    break;
            }
        }
        outputDataTemp = TEDataConverter.convertToDatainterface(this.neid, this.subfunc, operList2nd,
            getFilterErrorCodeList());

        return outputDataTemp;
    }

    /**
     * Returns the first nonzero fault code and stops there, so rows for later outputs keep s1byte
     * "16".
     */
    private int handleQueryS1Back(Operation opr, Datainterface outputData) {
        int len = 0;
        int retCode = 0;
        int index = 0;
        String clockid = null;
        String s1byte = null;
        Output[] outputs = opr.getOutput();
        Output output = null;

        len = outputs.length;
        for (index = 0; index < len; index++) {
            output = outputs[index];
            retCode = Integer.parseInt(output.getFault()[0].getCode());
            if (retCode != 0) {
                return retCode;
            }
            clockid = output.getPartValue("clockid");
            s1byte = output.getPartValue("s1byte");

            jointS1(clockid, s1byte, outputData);
        }
        return 0;
    }

    private void jointS1(String clockid, String s1byte, Datainterface outputData) {
        int j = 0;
        int len1 = 0;
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        len1 = rows.length;
        for (j = 0; j < len1; j++) {
            // Ids are compared without case, and only the first matching row is updated.
            if (clockid.equalsIgnoreCase(rows[j].getParam("clockidhex").getValue())) {
                int quality = 0;
                // An empty reply or "-1" counts as quality 16. Otherwise only the low four bits
                // are kept: "18" gives 18 & 0x0f = 2, which is kept, while "5" gives 5, which
                // becomes 16.
                if (s1byte.equals("") || s1byte.equals("-1")) {
                    quality = 16;
                }
                else {
                    quality = Integer.parseInt(s1byte);
                    quality = (quality & 0x0f);

                    // values other than the known quality levels are reported as 16
                    if (0 == quality
                        || 2 == quality
                        || 4 == quality
                        || 8 == quality
                        || 11 == quality
                        || 15 == quality
                    ) {
                    }
                    else {
                        quality = 16;
                    }
                }

                rows[j].getParam("s1byte").setValue("" + quality);
                break;
            }
        }
    }

    /**
     * Each successful output lists clocks in the same packed 8-character form as the class reply.
     * Every listed clock's row gets clockstate "1", and unlisted clocks keep "2". Local clocknum
     * and clockidstr are used, so the fields of the same names are left untouched.
     */
    private int handleQueryExistStatusBack(Operation opr, Datainterface outputData) {
        Output[] outputs = null;
        Output output = null;
        String clockdata = null;
        int len = 0;
        int retCode = 0;
        int j = 0;
        int from = 0;
        int clocknum = 0;
        int clockidlength = 8;
        String[] clockidstr = null;
        outputs = opr.getOutput();
        len = outputs.length;
        for (int index = 0; index < len; index++) {
            output = outputs[index];
            retCode = Integer.parseInt(output.getFault()[0].getCode());
            if (retCode != 0) {
                return retCode;
            }
            clocknum = Integer.parseInt(output.getPartValue("clocknum"));
            clockdata = output.getPartValue("clockdata");
            clockidstr = new String[clocknum];
            for (j = 0, clockidlength = 8, from = 0; j < clocknum; j++) {
                clockidstr[j] = clockdata.substring(from, from + clockidlength);
                from += clockidlength;

                jointExistStatus(clockidstr[j], outputData);
            }
        }
        return 0;
    }

    private void jointExistStatus(String clockid, Datainterface outputData) {
        int len1 = 0;
        int j = 0;
        RowParams[] rows = null;
        rows = outputData.getBussinessParams().getRowParams();
        len1 = rows.length;
        for (j = 0; j < len1; j++) {
            if (clockid.equalsIgnoreCase(rows[j].getParam("clockidhex").getValue())) {
                rows[j].getParam("clockstate").setValue("1");
                break;
            }
        }
    }

    /**
     * For each output, the lock state becomes the synswflag of the clock's source record, and the
     * record is created when the database lookup returns null. The value is then copied into the
     * row's lockstate. A nonzero fault code returns at once and skips the remaining outputs.
     */
    private int handleQueryLockStatusBack(Operation opr, Datainterface outputData) {
        Output[] outputs = null;
        Output output = null;
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        int len = 0;
        String clockid = "";
        String lockstate = "";
        TEStgfreqsrcMOPO srcMo = null;
        int retCode = 0;

        outputs = opr.getOutput();

        len = outputs.length;

        for (int index = 0; index < len; index++) {
            output = outputs[index];
            retCode = Integer.parseInt(output.getFault()[0].getCode());
            if (retCode != 0) {
                return retCode;
            }

            clockid = output.getPartValue("clockid");
            lockstate = output.getPartValue("lockstate");

            srcMo = TEStgfreqsrcDBMgr.getStgfreqsrcByClkid(this.neid, clockid, errRet);
            if (srcMo == null) {
                srcMo = new TEStgfreqsrcMOPO();
                srcMo.setSrcid(clockid);
                srcMo.setSynswflag(Integer.parseInt(lockstate));
                TEStgfreqsrcDBMgr.createStgfreqsrcToDB(this.neid, srcMo, errRet);
            }
            else {
                srcMo.setSynswflag(Integer.parseInt(lockstate));
                TEStgfreqsrcDBMgr.updateStgfreqsrcToDB(this.neid, srcMo, errRet);
            }

            jointLockStatus(clockid, lockstate, outputData);
        }
        return 0;
    }

    private void jointLockStatus(String clockid, String lockstate, Datainterface outputData) {
        int len1 = 0;
        int j = 0;
        RowParams[] rows = null;

        rows = outputData.getBussinessParams().getRowParams();
        len1 = rows.length;
        for (j = 0; j < len1; j++) {
            if (clockid.equalsIgnoreCase(rows[j].getParam("clockidhex").getValue())) {
                rows[j].getParam("lockstate").setValue(lockstate);
                break;
            }
        }
    }

    /**
     * Error codes passed to TEDataConverter.convertToDatainterface in handleOutput. A new list is
     * built on each call.
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList filterErrorCodeLis = new ArrayList<>();
        filterErrorCodeLis.add(Integer.valueOf(0x9706));
        filterErrorCodeLis.add(Integer.valueOf(0x975F));
        return filterErrorCodeLis;
    }
}
