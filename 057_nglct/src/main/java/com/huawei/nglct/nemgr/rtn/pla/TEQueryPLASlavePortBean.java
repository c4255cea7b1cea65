/*
 * Lists the slave ports of PLA groups on one NE. performBussinessProcess sends the configured
 * operations and, when the send succeeds, hands the replies to handleMessage and then to
 * handlePrototypeArr. handlePrototypeArr turns each group row into one row per port by cutting the
 * packed slaveslotids value into fixed 14-character hex records, then adds board and port names
 * and three status values. For group type "5" it first sends an attribute query and a priority
 * query once for all ports. queryPortChannel and queryPortPri then match each port against those
 * replies. The ggrouptype field carries the request value from the first step to the second.
 */
package com.huawei.nglct.nemgr.rtn.pla;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryPLASlavePortBean extends TENEExplorerBean {
    /**
     * Group type read from the first input row; "5" turns on the extra channel and priority
     * queries. When the param is absent the field keeps its current value, which is "" on a new
     * bean, so those queries are skipped.
     */
    private String ggrouptype = "";

    private String ggroupid = "";

    /**
     * Characters per packed slave record in slaveslotids. Port j takes characters (j-1)*14 up to
     * j*14, so port 2 uses characters 14 to 27.
     */
    private static final int SLAVE_INFO_LENGTH = 14;

    /**
     * Stores the NE id, sub-function and input in inherited fields before anything else, because
     * getOperation, sendMessage, handleMessage and writeLog read them. Returns outputData holding
     * either the rebuilt rows or an error message. If any step throws it returns null, and
     * setNeIdParams is then never reached.
     */
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
            final Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            modifyInputParams();
            outputData = new Datainterface();

            // Only the first input row supplies the group type and id.
            RowParams params = inputData.getBussinessParams().getRowParams(0);
            if (null != params) {
                if (null != params.getParam("ggrouptype")) {
                    ggrouptype = params.getParam("ggrouptype").getValue();
                }
                if (null != params.getParam("ggroupid")) {
                    ggroupid = params.getParam("ggroupid").getValue();
                }
            }
            // A null or empty operation list ends the request with the error text for code 0, with
            // no send and no operation log.
            operationList = getOperation(neid + 0, subFunc, inputData, memeryData);
            if (null == operationList || operationList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            // Only a send result of 0 leads to reply processing. Any other result is turned into
            // that code's error text, and the rows are left untouched.
            int result = sendMessage(neid + 0);
            if (result == 0) {
                handleMessage(neid + 0, operationList, subFunc);
                handlePrototypeArr();
            }
            else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // An isLogFlag value of "0" in the first input row turns off the operation log for
            // this request. The flag is set to false here and is not reset in this method.
            Param isLogFlagParam_rtn1 = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            if (isLogFlagParam_rtn1 != null) {
                if (isLogFlagParam_rtn1.getValue().equals("0")) {
                    isLogFlag = false; // 不写日志
                }
            }
            if (isLogFlag) { // 不写日志不执行此操作
                if (isNeedOperationlog()) {
                    writeLog(neid + 0, subfunc, inputData, user, ipAddress, outputData);
                }
            }
        }
        catch (Exception e) {
            // Every exception ends up here, including a packed record string that is too short or
            // not hex in handlePrototypeArr, and the caller then receives null.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!!!", e);
            return null;
        }

        setNeIdParams();
        return outputData;
    }

    /**
     * Rebuilds the reply rows in place. It does nothing unless the overall error code is "0", at
     * least one row exists and the first row has no row errors.
     */
    @SuppressWarnings({"unchecked", "static-access"})
    private void handlePrototypeArr() {
        String unknown = "Unknown";
        if (!"0".equals(outputData.getErrorMessage().getErrorcode())) {
            return;
        }
        BussinessParams data_rtn = outputData.getBussinessParams();
        int rowcount = data_rtn.getRowParamsCount();
        if (rowcount <= 0) {
            return;
        }
        RowParams row = data_rtn.getRowParams(0);
        if (row.getRowErrorsCount() != 0) {
            return;
        }
        // For type "5" both queries go out in a single send, and the replies stay on these
        // Operation objects for the per-port lookups. The send result is ignored, and the lookups
        // read only replies whose fault code is "0". An operation the factory cannot create is
        // simply left out.
        ArrayList<Operation> operations = new ArrayList<>();
        if (ggrouptype.equals("5")) {
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_EPLA_MEMBER_ATTR");
            if (operation != null) {
                Input input = operation.getInput();
                input.getPart("ggroupid").setValue("0");
                input.getPart("ggrouptype").setValue("5");
                operations.add(operation);
            }
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_EPLA_MEMBER_PRI");
            if (operation != null) {
                Input input = operation.getInput();
                input.getPart("ggroupid").setValue("0");
                input.getPart("ggrouptype").setValue("5");
                input.getPart("memberslot").setValue("0");
                input.getPart("membersubslot").setValue("0");
                input.getPart("memberport").setValue("0");
                input.getPart("memberchanelid").setValue("0");
                operations.add(operation);
            }
            sendMessage(neid, operations);
        }
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        // Rows are copied out before the list is cleared, because the loop below appends the
        // rebuilt rows to that same list.
        int size = data_rtn.getRowParamsCount();
        ArrayList<RowParams> srcRows = new ArrayList<>();
        for (int i = 0; i < size; ++i) {
            srcRows.add(data_rtn.getRowParams(i));
        }
        data_rtn.clearRowParams();
        for (int i = 0; i < size; ++i) {
            row = srcRows.get(i);

            Param slaveportnumPar = row.getParam("slaveportnum");
            // Every reply row must carry ggroupid; without it the request throws and returns null.
            String plaID = row.getParam("ggroupid").getValue();
            RowParams temprow = null;
            // Rows whose slaveportnum is missing or empty are put back unchanged in the else
            // branch.
            if (slaveportnumPar != null && !slaveportnumPar.getValue().isEmpty()) {
                Param slavesloidsPar = row.getParam("slaveslotids");
                String slavesloidsvar = slavesloidsPar.getValue();
                // The original rows were copied and the row list cleared before the loop, so
                // each group row is replaced here by its rebuilt per-port rows.
                int slaveportnums = Integer.parseInt(slaveportnumPar.getValue());
                // slaveportnum is decimal and must not exceed the number of 14-character records
                // in slaveslotids, or substring throws. A count of 0 drops the group row and adds
                // nothing in its place.
                for (int j = 1; j <= slaveportnums; j++) {
                    temprow = new RowParams();
                    String eatchRowDate = slavesloidsvar.substring((j - 1) * SLAVE_INFO_LENGTH, j * SLAVE_INFO_LENGTH);
                    // Each record is read as hex fields: characters 0-3 give the slot, 6-7 the
                    // port, 8-9 the hard status, 10-11 the link status and 12-13 the work status.
                    // Characters 4-5 are not read. For "000A0001020103" this gives slot 10, port 1
                    // and statuses 2, 1 and 3.
                    int slavesloid = Integer.parseInt(convertSlaveSlot(eatchRowDate), 16);
                    int slaveport = Integer.parseInt(convertSlavePort(eatchRowDate), 16);
                    int slaveportHardStatus = Integer.parseInt(convertHDStatus(eatchRowDate), 16);
                    int slaveportLinkStatus = Integer.parseInt(convertLinkStatus(eatchRowDate), 16);
                    int slaveportWorkStatus = Integer.parseInt(convertWorkStatus(eatchRowDate), 16);
                    TEBoard sboard = mgr.getBoard(neid, slavesloid);
                    Param portpar = new Param();
                    portpar.setName("slaveboardname");
                    // The board label is slot plus board name, for example "10-" followed by the
                    // name, or "10-Unknown" when no board is known in that slot.
                    portpar.setValue(slavesloid + "-" + (sboard == null ? unknown : sboard.getBoardName()));
                    temprow.addParam(portpar);

                    portpar = new Param();
                    portpar.setName("ggroupid");
                    portpar.setValue(plaID);
                    temprow.addParam(portpar);

                    portpar = new Param();
                    portpar.setName("slavesloid");
                    portpar.setValue(String.valueOf(slavesloid));
                    temprow.addParam(portpar);

                    int slaveportid = Integer.valueOf(slaveport);

                    // Without a known board the port name is "Unknown", and a channel suffix can
                    // still be added to it below.
                    String slaveportname = sboard == null ? unknown : mgr.getPortNameForPTN(neid, slavesloid,
                            sboard.getBoardType(), slaveportid);
                    if (ggrouptype.equals("5")) {
                        // Lookups pass subslot "255" and compare values as strings. When no
                        // attribute reply matches, the channel falls back to 65535, which is also
                        // the value that suppresses the name suffix. Channel 3, for example, turns
                        // the port name into the name followed by "-3".
                        String channelid = queryPortChannel(operations, plaID, "5", String.valueOf(slavesloid), "255",
                                String.valueOf(slaveport));
                        if (channelid == null) {
                            channelid = "65535";
                        }
                        // The priority lookup uses the resolved channel id because priority
                        // replies are matched on channel too.
                        queryPortPri(operations, temprow, plaID, "5", String.valueOf(slavesloid), "255",
                                String.valueOf(slaveport), channelid);
                        if (!channelid.equals("65535")) {
                            slaveportname = slaveportname + "-" + channelid;
                        }
                        portpar = new Param();
                        portpar.setName("slavechannelid");
                        portpar.setValue(channelid);
                        temprow.addParam(portpar);
                    }

                    portpar = new Param();
                    portpar.setName("slaveportname");
                    portpar.setValue(slaveportname);
                    temprow.addParam(portpar);

                    portpar = new Param();
                    portpar.setName("slaveportid");
                    portpar.setValue(String.valueOf(slaveportid));
                    temprow.addParam(portpar);

                    portpar = new Param();
                    portpar.setName("slaveportHardStatus");
                    portpar.setValue(slaveportHardStatus + "");
                    temprow.addParam(portpar);

                    portpar = new Param();
                    portpar.setName("slaveportLinkStatus");
                    portpar.setValue(slaveportLinkStatus + "");
                    temprow.addParam(portpar);

                    portpar = new Param();
                    portpar.setName("slaveportWorkStatus");
                    portpar.setValue(slaveportWorkStatus + "");
                    temprow.addParam(portpar);

                    data_rtn.addRowParams(temprow);
                }
            }
            else {
                data_rtn.addRowParams(row);
            }
        }
    }

    /**
     * Scans only successful NSCMD_CFG_GET_EPLA_MEMBER_ATTR replies. It returns the channel id of
     * the first reply whose group, type, channel slot, channel subslot and channel port all equal
     * the arguments as strings, so "10" and "010" differ. Returns null when no reply matches.
     */
    private String queryPortChannel(ArrayList<Operation> operations, String groupid, String grouptype, String slot,
            String subslot, String port) {

        for (int i = 0; i < operations.size(); i++) {
            Operation oper = operations.get(i);
            for (int j = 0; j < oper.getOutput().length; j++) {
                Output out = oper.getOutput(j);
                if ("NSCMD_CFG_GET_EPLA_MEMBER_ATTR".equals(oper.getName())
                        && "0".equals(out.getFault(0).getCode())) {

                    String tmpgroupid = out.getPartValue("ggroupid");
                    String tmpgrouptype = out.getPartValue("ggrouptype");
                    String channelslot = out.getPartValue("channelslot");
                    String channelsubslot = out.getPartValue("channelsubslot");
                    String channelport = out.getPartValue("channelport");
                    String channelchanelid = out.getPartValue("channelchanelid");
                    if (tmpgroupid.equals(groupid) && tmpgrouptype.equals(grouptype) && channelslot.equals(slot)
                            && channelsubslot.equals(subslot) && channelport.equals(port)) {
                        return channelchanelid;
                    }

                }
            }
        }
        return null;
    }

    /**
     * Scans only successful NSCMD_CFG_GET_EPLA_MEMBER_PRI replies and also matches the member
     * channel id. The first match adds slaveportpri and slaveportworkpri and stops the whole
     * search, so a port with no match gets neither param.
     */
    private void queryPortPri(ArrayList<Operation> operations, RowParams row, String groupid, String grouptype,
            String slot, String subslot, String port, String channelid) {

        for (int i = 0; i < operations.size(); i++) {
            Operation oper = operations.get(i);
            int len = oper.getOutput().length;
            for (int j = 0; j < len; j++) {
                Output out = oper.getOutput(j);
                if ("NSCMD_CFG_GET_EPLA_MEMBER_PRI".equals(oper.getName())
                        && "0".equals(out.getFault(0).getCode())) {

                    String tmpgroupid = out.getPartValue("ggroupid");
                    String tmpgrouptype = out.getPartValue("ggrouptype");
                    String memberslot = out.getPartValue("memberslot");
                    String membersubslot = out.getPartValue("membersubslot");
                    String memberport = out.getPartValue("memberport");
                    String memberchanelid = out.getPartValue("memberchanelid");
                    String memberpri = out.getPartValue("memberpri");
                    String workmemberpri = out.getPartValue("workmemberpri");
                    if (tmpgroupid.equals(groupid) && tmpgrouptype.equals(grouptype) && memberslot.equals(slot)
                            && membersubslot.equals(subslot) && memberport.equals(port)
                            && memberchanelid.equals(channelid)) {
                        Param portpar = new Param();
                        portpar.setName("slaveportpri");
                        portpar.setValue(memberpri);
                        row.addParam(portpar);

                        portpar = new Param();
                        portpar.setName("slaveportworkpri");
                        portpar.setValue(workmemberpri);
                        row.addParam(portpar);
                        return;
                    }

                }
            }
        }
    }

    /**
     * These helpers only cut fixed character ranges out of a 14-character record. The caller
     * parses each piece with radix 16.
     */
    private String convertSlaveSlot(String arr) {
        String slaveslot = arr.substring(0, 4);
        return slaveslot;
    }

    private String convertSlavePort(String arr) {
        String slaveslot = arr.substring(6, 8);
        return slaveslot;
    }

    private String convertHDStatus(String arr) {
        String slaveslot = arr.substring(8, 10);
        return slaveslot;
    }

    private String convertLinkStatus(String arr) {
        String slaveslot = arr.substring(10, 12);
        return slaveslot;
    }

    private String convertWorkStatus(String arr) {
        String slaveslot = arr.substring(12, 14);
        return slaveslot;
    }

    /**
     * 子类重载，提供过滤容错码
     * 
     * @return ArrayList<Integer> 要过滤的容错码
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public ArrayList getFilterErrorCodeList() {
        // A new list holding these three codes is built on each call.
        ArrayList list = new ArrayList();
        list.add(38662);
        list.add(41681);
        list.add(44941);
        return list;
    }
}
