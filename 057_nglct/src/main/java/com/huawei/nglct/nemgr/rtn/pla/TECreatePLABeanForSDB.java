/*
 * Builds a PLA creation request from row 0 of the input before the superclass processes it. It
 * queues extra NE operations for the group's schedule type, service priority threshold, per-member
 * priority and bandwidth, and transmit members. It also rewrites the member list and the slave
 * slot and port lists into fixed-width hex strings, and adds readable main and slave board
 * strings. performBussinessProcess has to run first, because it fills the operations list and the
 * extra params. handleMessage later sends those operations before handing over to the superclass,
 * and writeLog turns the added board strings into the log description.
 */
package com.huawei.nglct.nemgr.rtn.pla;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.rtn.pla.TERtnPlaFilter;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TECreatePLABeanForSDB extends TECommonWriteLogBean {

    /**
     * Extra NE operations collected by performBussinessProcess and sent by setSEPLABasicInfo. It
     * stays null when row 0 lacks ggrouptype or ggroupid, which is why setSEPLABasicInfo checks
     * for null.
     */
    ArrayList<Operation> operations;

    /**
     * Group type and id from row 0, copied into each queued operation; they stay empty strings
     * when either param is missing.
     */
    private String ggrouptype = "";

    private String ggroupid = "";

    /**
     * Prepares the request in place on inputData. Extra operations are queued only when both
     * ggrouptype and ggroupid are present, in this order: schedule type, service priority
     * threshold, the per-member operations from handelMemberArr, then transmit members when the NE
     * supports them. The main and slave board strings are built from the decimal slot ids before
     * handelSlaveArrForSDB rewrites slaveslotids into hex, so that order must hold.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        if ((this.inputData.getBussinessParams().getRowParams(0).getParam("ggrouptype") != null)
                && (this.inputData.getBussinessParams().getRowParams(0).getParam("ggroupid") != null)) {
            this.ggrouptype = this.inputData.getBussinessParams().getRowParams(0).getParam("ggrouptype").getValue();
            this.ggroupid = this.inputData.getBussinessParams().getRowParams(0).getParam("ggroupid").getValue();
            operations = new ArrayList<Operation>();
            // set SEPLA schedule type
            if (null != this.inputData.getBussinessParams().getRowParams(0).getParam("scheduletype")) {
                Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_EPLA_SCHEDULE_TYPE");
                if (operation != null) {
                    Input input = operation.getInput();
                    input.getPart("ggroupid").setValue(this.ggroupid);
                    input.getPart("ggrouptype").setValue(this.ggrouptype);
                    input.getPart("scheduletype").setValue(
                            this.inputData.getBussinessParams().getRowParams(0).getParam("scheduletype").getValue());
                    operations.add(operation);
                }
            }
            // set SEPLA service priority threshold
            if (null != this.inputData.getBussinessParams().getRowParams(0).getParam("servprith")) {
                Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_EPLA_SERV_PRI_TH");
                if (operation != null) {
                    Input input = operation.getInput();
                    input.getPart("ggroupid").setValue(this.ggroupid);
                    input.getPart("ggrouptype").setValue(this.ggrouptype);
                    input.getPart("servprith").setValue(
                            this.inputData.getBussinessParams().getRowParams(0).getParam("servprith").getValue());
                    operations.add(operation);
                }
            }
            // Must follow the list creation above, since it appends member priority and bandwidth
            // operations; it also replaces channelmembers with its hex form.
            handelMemberArr(this.inputData);

            // Transmit operations are queued only when the NE carries this special attribute.
            boolean support = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PLA",
                    "PLA_SUPPORT_SEPLA_TRANSMIT");

            if (support) {
                handelTransmitArr(this.inputData);
            }

        }
        TENE currentNE = TENEListMgr.getInstance().getNE(neid);
        // mainslotid, mainportid, slaveslotids, slaveportids and slaveportnum are read without
        // null checks, so row 0 must carry them; mainslotid and each slave id must also parse as
        // integers.
        String mainslotid = this.inputData.getBussinessParams().getRowParams(0).getParam("mainslotid").getValue();
        String mainportid = this.inputData.getBussinessParams().getRowParams(0).getParam("mainportid").getValue();
        // Stays the text "null" when the NE or its main board cannot be found; otherwise it reads
        // slot-board-port, so slot 3 and port 1 give "3-<board name>-1".
        String mainString = "null";

        if (null != currentNE && null != currentNE.getBoard(Integer.parseInt(mainslotid))) {
            String mainBdName = currentNE.getBoard(Integer.parseInt(mainslotid)).getBoardName();
            mainString = mainslotid + "-" + mainBdName + "-" + mainportid;
        } else {
            TELogFactory.getNormalLogger()
                    .error("TECreatePLABean:currentNE is null or currentNE.getBoard(mainslotid) is null");
        }

        String slaveslotids = this.inputData.getBussinessParams().getRowParams(0).getParam("slaveslotids").getValue();
        String slaveportids = this.inputData.getBussinessParams().getRowParams(0).getParam("slaveportids").getValue();
        String slaveportnum = this.inputData.getBussinessParams().getRowParams(0).getParam("slaveportnum").getValue();

        String slaveString = "";
        // A count of "0" leaves slaveString empty and skips parsing. Otherwise slots and ports are
        // paired by index, so the port list must be at least as long as the slot list.
        if (!slaveportnum.equals("0")) {
            String[] slotArr = slaveslotids.split(",");
            String[] portArr = slaveportids.split(",");
            StringBuilder slaveSb = new StringBuilder("");

            for (int k = 0; k < slotArr.length; ++k) {

                int tmpSlot = Integer.parseInt(slotArr[k]);
                int tmpPort = Integer.parseInt(portArr[k]);
                String tmpBdName = "null";
                if (null != currentNE && null != currentNE.getBoard(tmpSlot)) {
                    tmpBdName = currentNE.getBoard(tmpSlot).getBoardName();
                } else {
                    TELogFactory.getNormalLogger()
                            .error("TECreatePLABean:currentNE is null or currentNE.getBoard(tmpSlot) is null");
                }
                // Each pair is written as slot-board-port plus a comma: slots "3,4" with ports
                // "1,2" give "3-<board>-1,4-<board>-2," before the trailing comma is cut below; a
                // missing board is written as "null".
                slaveSb.append(tmpSlot).append('-').append(tmpBdName).append('-').append(tmpPort).append(',');
            }
            if (slaveSb.length() > 0) {
                slaveString = slaveSb.substring(0, slaveSb.length() - 1);
            }
        }

        // These two params are read back by writeLog to build the log description.
        this.inputData.getBussinessParams().getRowParams(0).addParam(new Param("mainboardname", mainString));
        this.inputData.getBussinessParams().getRowParams(0).addParam(new Param("slaveboardport", slaveString));
        // Must come after the display string code above, because it replaces slaveslotids with its
        // hex form and may lower slaveportnum.
        handelSlaveArrForSDB(this.inputData, slaveportnum);
        // mark the PLA ports of this NE for refresh
        TERtnPlaFilter.getInstance().setPlaPortRefreshFlag(neid);
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * The queued extra operations go out before the superclass handles the operation list.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {

        setSEPLABasicInfo();

        super.handleMessage(neid, operationList, subfunc);
    }

    /**
     * Sends all queued operations in one sendMessage call; only a result of 0 adds them to the
     * inherited operationList, otherwise they are not added. Does nothing when operations is null
     * or empty.
     */
    private void setSEPLABasicInfo() {

        if (null != operations && operations.size() != 0) {
            int result = sendMessage(neid, operations);
            if (result == 0) {
                this.operationList.addAll(operations);

            }
        }

    }

    /**
     * Encodes the slave slot and port ids into hex form, drops duplicates and
     * lowers slaveportnum by the number of dropped entries.
     *
     * @param inputData the business input data
     * @param slaveportnumStr the original slave port count
     */
    private void handelSlaveArrForSDB(Datainterface inputData, String slaveportnumStr) {
        // slaveportnumStr must parse as an integer; the count starts from the caller's value and
        // only goes down.
        int slaveportnum = Integer.parseInt(slaveportnumStr);
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        StringBuilder slaveslotids = new StringBuilder();
        String slaveSlotTemp = row.getParam("slaveslotids").getValue();
        String slavePortTemp = row.getParam("slaveportids").getValue();
        String[] slaveSlotArr = slaveSlotTemp.split(",");
        String[] slavePortArr = slavePortTemp.split(",");
        int iLength = slaveSlotArr.length;
        for (int i = 0; i < iLength; i++) {
            // Empty entries, as from "3,,4", are skipped without lowering the count.
            if (null != slaveSlotArr[i] && !slaveSlotArr[i].isEmpty()) {
                StringBuilder slaveslotid = new StringBuilder();
                // Slot takes four hex digits and port two for values up to 255, with "ff" between
                // them: slot 3, port 1 gives "0003ff01".
                slaveslotid.append(convertString(slaveSlotArr[i], "slot"));
                slaveslotid.append("ff");
                slaveslotid.append(convertString(slavePortArr[i], "port"));

                // The duplicate check is a substring search on everything appended so far; a
                // repeated slot and port pair is dropped and the count lowered by one.
                if (!slaveslotids.toString().contains(slaveslotid.toString())) {
                    slaveslotids.append(slaveslotid);
                } else {
                    slaveportnum--;
                }
            }
        }

        // The decimal list is overwritten by the hex entries joined with no separator, e.g.
        // "0003ff010004ff02".
        row.getParam("slaveslotids").setValue(slaveslotids.toString());
        row.getParam("slaveportnum").setValue(String.valueOf(slaveportnum));
    }

    /**
     * Each comma-separated transmitmembers entry is split on "-" into slot, port and device type,
     * and for device type "1" also bandwidth, VLAN, transmit slot and transmit port at indexes 3
     * to 6. Every entry queues one member-through operation, and a type-1 entry a second one with
     * the transmit attributes; both fix the subslots at 255. An entry with fewer fields than its
     * type needs throws ArrayIndexOutOfBoundsException, and transmitmembers must be present in row
     * 0.
     */
    private void handelTransmitArr(Datainterface inputData) {
        RowParams row = inputData.getBussinessParams().getRowParams(0);

        String transmitmembers = row.getParam("transmitmembers").getValue();

        String[] transmitArr = transmitmembers.split(",");

        int iLength = transmitArr.length;
        for (int i = 0; i < iLength; i++) {
            String[] transmitPortArr = transmitArr[i].split("-");

            if (null != transmitPortArr) {

                Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_EPLA_MEMBER_THROUGH");
                if (operation != null) {
                    Input input = operation.getInput();
                    input.getPart("ggroupid").setValue(this.ggroupid);
                    input.getPart("memberslot").setValue(transmitPortArr[0]);
                    input.getPart("membersubslot").setValue("255");
                    input.getPart("memberport").setValue(transmitPortArr[1]);
                    input.getPart("transdevicetype").setValue(transmitPortArr[2]);
                    operations.add(operation);
                }
                // device type 1 also needs the transmit attributes
                String transDevicetype = transmitPortArr[2];
                if (null != transDevicetype && transDevicetype.equals("1")) {
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_EPLA_MEMBER_THROUGH_ATTR");
                    if (operation != null) {
                        Input input = operation.getInput();
                        input.getPart("ggroupid").setValue(this.ggroupid);
                        input.getPart("memberslot").setValue(transmitPortArr[0]);
                        input.getPart("membersubslot").setValue("255");
                        input.getPart("memberport").setValue(transmitPortArr[1]);
                        input.getPart("transmitbandwidth").setValue(transmitPortArr[3]);
                        input.getPart("transmitvlan").setValue(transmitPortArr[4]);
                        input.getPart("transmitslot").setValue(transmitPortArr[5]);
                        input.getPart("transmitsubslot").setValue("255");
                        input.getPart("transmitport").setValue(transmitPortArr[6]);
                        operations.add(operation);
                    }
                }
            }

        }

    }

    /**
     * Each comma-separated channelmembers entry is split on "-". Fields 0 to 2 (slot, port,
     * channel) are parsed as integers and appended in hex, each padded with the slot rule: slot 3,
     * port 1, channel 2 give "0003ff00010002". When scheduletype is "1", field 3 becomes the
     * priority of an extra operation. When the member's slot supports bandwidth, the entry is also
     * split on "_" and its second segment becomes the bandwidth, so such entries must contain "_".
     */
    private void handelMemberArr(Datainterface inputData) {
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        StringBuilder sb = new StringBuilder();
        String channelmembers = row.getParam("channelmembers").getValue();

        Param scheduletypeparam = inputData.getBussinessParams().getRowParams(0).getParam("scheduletype");

        String[] membersArr = channelmembers.split(",");

        int iLength = membersArr.length;
        for (int i = 0; i < iLength; i++) {
            String[] slavePortArr = membersArr[i].split("-");

            if (null != slavePortArr) {
                sb.append(convertString(slavePortArr[0], "slot"));
                sb.append("ff");
                sb.append(convertString(slavePortArr[1], "slot"));
                sb.append(convertString(slavePortArr[2], "slot"));
                if (null != scheduletypeparam && scheduletypeparam.getValue().equals("1")) {
                    Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_EPLA_MEMBER_PRI");
                    if (operation != null) {
                        Input input = operation.getInput();
                        input.getPart("ggroupid").setValue(this.ggroupid);
                        input.getPart("ggrouptype").setValue(this.ggrouptype);
                        input.getPart("memberslot").setValue(slavePortArr[0]);
                        input.getPart("membersubslot").setValue("255");
                        input.getPart("memberport").setValue(slavePortArr[1]);
                        input.getPart("memberchanelid").setValue(slavePortArr[2]);
                        input.getPart("memberpri").setValue(slavePortArr[3]);
                        operations.add(operation);
                    }
                }
                // handle bandwidth
                int slotid = Integer.valueOf(slavePortArr[0]);
                boolean isSupportBandwidth = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid,
                        "TE_FUNC_PLA", "TE_ATTR_SDB_SUPPORT_BANDWIDTH");
                if (isSupportBandwidth) {
                    String[] bandwidthArr = membersArr[i].split("_");
                    Operation operation = TECreateObjectFactory
                            .getOperation(neid, "NSCMD_CFG_SET_EPLA_BUS_BANDWIDTH");
                    if (operation != null) {
                        inputData.getBussinessParams().getRowParams(0);
                        Input input = operation.getInput();
                        input.getPart("ggroupid").setValue(this.ggroupid);
                        input.getPart("memberslot").setValue(slavePortArr[0]);
                        input.getPart("membersubslot").setValue("255");
                        input.getPart("memberport").setValue(slavePortArr[1]);
                        input.getPart("memberchanelid").setValue(slavePortArr[2]);
                        input.getPart("memberbandwidth").setValue(bandwidthArr[1]);
                        operations.add(operation);
                    }
                }
            }

        }
        // Encoded entries are joined with no separator, unlike the comma list they replace.
        row.getParam("channelmembers").setValue(sb.toString());
    }

    /**
     * Parses each comma-separated id and writes it in lower-case hex with zero padding. With a
     * flag ending in "slot", values up to 4095 get four digits: 3 gives "0003", 20 gives "0014",
     * 300 gives "012c", and 5000 gives "1388". Otherwise only ids below 16 get one zero, so 3
     * gives "03", 20 gives "14" and 300 gives "12c". Zero is padded like 1 to 15, and a
     * non-numeric id throws NumberFormatException.
     */
    private String convertString(String arr, String flag) {
        StringBuffer sb = new StringBuffer();
        String[] stringArr = arr.split(",");
        for (int i = 0; i < stringArr.length; i++) {
            int id = Integer.parseInt(stringArr[i]);
            String addstr = "";
            if (id > 4095 && id <= 65535) {
                addstr = "";
            } else if (id > 255 && id <= 4095) {
                addstr = "";
                if (flag.endsWith("slot")) {
                    addstr = "0";
                }
            } else if (id > 15 && id <= 255) {
                addstr = "";
                if (flag.endsWith("slot")) {
                    addstr = "00";
                }
            } else if (id == 0) {
                addstr = "0";
                if (flag.endsWith("slot")) {
                    addstr = "000";
                }
            } else {
                addstr = "0";
                if (flag.endsWith("slot")) {
                    addstr = "000";
                }
            }
            sb.append(addstr).append(Integer.toHexString(id));
        }
        return sb.toString();
    }

    /**
     * Writes one log entry per TELogInfo from getLogInfoList, filling the common fields. Entries
     * with error code 0 also get a description from the localized resource file, built from
     * ggrouptype, ggroupid and the mainboardname and slaveboardport params added by
     * performBussinessProcess. Any exception after the resource lookup, such as a missing param,
     * is caught and logged rather than thrown.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {

        String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        final String BASE_PATH = "rtn" + File.separator + "res";
        // The resource path is rtn/res/pla/plamgr_<language>.ini with the platform separator.
        final String STRING_SOURCE = BASE_PATH + File.separator + "pla" + File.separator + "plamgr_" + LANGUAGE
                + ".ini";
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);

        // 2.process the operate object
        try {
            // User id stays 0 in single status. Otherwise user must be numeric, and a non-numeric
            // value falls back to the super user id.
            int userID = 0;
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = TESecurityVerify.getSuperUserID();
                }
            }
            this.subfunc = subfunc;
            this.outputData = outputData;

            String operObj = getOperObj();

            // 3. operate name
            String operName = getOperateName();

            // 4 prepare the log list
            List<TELogInfo> loginfoList = getLogInfoList(inputData);

            // 5. add the common info
            TELogInfo loginfo = null;
            int size = loginfoList.size();
            for (int i = 0; i < size; i++) {
                loginfo = loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(operName);
                loginfo.setOperateObject(operObj);
                if (loginfoList.get(i).getErrCode() == 0) {
                    RowParams row = inputData.getBussinessParams().getRowParams(0);

                    Param ggidParam = row.getParam("ggroupid");
                    String ggidValue = (null != ggidParam) ? ggidParam.getValue() : "";
                    String mainValue = row.getParam("mainboardname").getValue();
                    String slaveValue = row.getParam("slaveboardport").getValue();
                    Param ggrouptypeParam = row.getParam("ggrouptype");
                    int ggrouptype = 0;
                    if (null != ggrouptypeParam && null != ggrouptypeParam.getValue()) {
                        ggrouptype = Integer.parseInt(ggrouptypeParam.getValue());
                    }
                    // The description is label:value pairs joined by commas; a missing ggrouptype
                    // selects key aggType_0 and a missing ggroupid gives an empty value.
                    String mergeValue = resourceUtil.getString("aggType") + ":"
                            + resourceUtil.getString("aggType_" + ggrouptype) + "," + resourceUtil.getString("ggroupid")
                            + ":" + ggidValue + "," + resourceUtil.getString("mainboardname") + ":" + mainValue + ","
                            + resourceUtil.getString("slaveboardport") + ":" + slaveValue;

                    loginfoList.get(i).setOperateDesc(mergeValue);
                }

                TELogMgr.writeLog(loginfoList.get(i));
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

}
