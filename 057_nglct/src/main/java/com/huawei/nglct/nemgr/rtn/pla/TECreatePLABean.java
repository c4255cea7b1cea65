/*
 * Builds and submits a request that creates an aggregation group on one network element, then logs
 * it. performBussinessProcess reads row 0 of the input and can rewrite the SubFunc's command
 * mappings according to the group type and a bandwidth-support attribute. It encodes the slave and
 * member lists as hex strings, adds readable board descriptions for the log, and then hands
 * everything to the parent class. For group type "5" it also collects extra operations in the
 * shared operations field, and handleMessage sends them after the parent has sent its own.
 * writeLog later builds log entries, using a language-specific resource file and the board
 * descriptions added earlier.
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
import com.huawei.nglct.common.functions.QxMapping;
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

public class TECreatePLABean extends TECommonWriteLogBean {
    /**
     * Group type and id from row 0, shared by performBussinessProcess, handelMemberArr,
     * handleMessage and the operations they build; with the "" default, no "5" or "1" branch is
     * taken.
     */
    private String ggrouptype = "";
    private String ggroupid = "";
    /**
     * Follow-up operations for group type "5": created only in that branch of
     * performBussinessProcess and filled there and in handelMemberArr, so it stays null for other
     * types.
     */
    ArrayList<Operation> operations;
    /**
     * Compared with the scheduletype value; only when they match does each channel member get its
     * own priority operation.
     */
    private static final String EPLA = "1";

    /**
     * Stores neid, subFunc and inData in inherited fields before anything else, then works only on
     * row 0 of the business params; the parent call at the end runs with the modified SubFunc and
     * input.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inData,
                                                 Datainterface outData, String userId, String deviceIP) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inData;
        boolean isSupportBand = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PTN_CFG_PLA",
            "RTN_ATTR_SUPPORT_PLA_BANDWIDTH");
        // Both ggrouptype and ggroupid must be present; otherwise the command list is left as
        // supplied and only the board descriptions and slave encoding below are applied.
        if (inputData.getBussinessParams().getRowParams(0).getParam("ggrouptype") != null
            && inputData.getBussinessParams().getRowParams(0).getParam("ggroupid") != null) {
            ggrouptype = inputData.getBussinessParams().getRowParams(0).getParam("ggrouptype").getValue();
            ggroupid = inputData.getBussinessParams().getRowParams(0).getParam("ggroupid").getValue();
            // Swaps the plain add command for a four-step transaction: begin, add group, set
            // member attributes, end. Serial numbers come from the count after removal, so with 3
            // mappings the removal leaves 2 and the new ones get 3, 4, 5 and 6.
            if (ggrouptype.equals("5")) {
                int len = subFunc.getQxMappingCount();

                for (int i = 0; i < len; i++) {
                    QxMapping qx = subFunc.getQxMapping(i);

                    // Stops after the first match, because removing shifts the later indices while
                    // len still holds the old count.
                    if (subFunc.getQxMapping(i).getContent().equalsIgnoreCase("NSCMD_CFG_ADD_PLA_GROUP_EXT")) {
                        subFunc.removeQxMapping(qx);
                        break;
                    }
                }

                QxMapping qxMapping = new QxMapping();
                qxMapping.setContent("NSCMD_CFG_TRANSACTION_BEGIN");
                int cnt = subFunc.getQxMappingCount();
                qxMapping.setSerialno(cnt + 1);
                subFunc.addQxMapping(qxMapping);
                qxMapping = new QxMapping();
                qxMapping.setContent("NSCMD_CFG_ADD_EPLA_GROUP_EX");
                cnt = subFunc.getQxMappingCount();
                qxMapping.setSerialno(cnt + 1);
                subFunc.addQxMapping(qxMapping);
                qxMapping = new QxMapping();
                qxMapping.setContent("NSCMD_CFG_SET_EPLA_MEMBER_ATTR");
                cnt = subFunc.getQxMappingCount();
                qxMapping.setSerialno(cnt + 1);
                subFunc.addQxMapping(qxMapping);
                qxMapping = new QxMapping();
                qxMapping.setContent("NSCMD_CFG_TRANSACTION_END");
                cnt = subFunc.getQxMappingCount();
                qxMapping.setSerialno(cnt + 1);
                subFunc.addQxMapping(qxMapping);
                
                // A fresh list for each call; the factory may return null for a command, and such
                // an operation is skipped instead of added.
                this.operations = new ArrayList<Operation>();
                if (null != inputData.getBussinessParams().getRowParams(0).getParam("scheduletype")){
                	Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_EPLA_SCHEDULE_TYPE");
                    if(operation != null) {
	                	Input input = operation.getInput();
	                    input.getPart("ggroupid").setValue(this.ggroupid);
	                    input.getPart("ggrouptype").setValue(this.ggrouptype);
	                	input.getPart("scheduletype").setValue(inputData.getBussinessParams().getRowParams(0).getParam("scheduletype").getValue());
	                    this.operations.add(operation);
                    }
                }
                if (null != inputData.getBussinessParams().getRowParams(0).getParam("servprith")){
                	Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_EPLA_SERV_PRI_TH");
                    if(operation != null) {
	                	Input input = operation.getInput();
	                    input.getPart("ggroupid").setValue(this.ggroupid);
	                    input.getPart("ggrouptype").setValue(this.ggrouptype);
	                	input.getPart("servprith").setValue(inputData.getBussinessParams().getRowParams(0).getParam("servprith").getValue());
	                	this.operations.add(operation);
                    }
                }
                // Must run after the list above is created, because it may add member-priority
                // operations to it.
                handelMemberArr(inData);
            }

            // Only type "1" on an element that supports the bandwidth attribute is affected: the
            // add command is removed and its replacement is appended at the end of the list, not
            // put back in the same position.
            if (isSupportBand) {
                if (ggrouptype.equals("1")) {
                    int size = subfunc.getQxMappingCount();

                    for (int i = 0; i < size; i++) {
                        QxMapping qx = subfunc.getQxMapping(i);

                        if (qx.getContent().equals("NSCMD_CFG_ADD_PLA_GROUP_EXT")) {
                            subfunc.removeQxMapping(qx);
                            QxMapping qxMapping = new QxMapping();
                            qxMapping.setContent("NSCMD_CFG_ADD_EPLA_GROUP_EX");
                            int cnt = subfunc.getQxMappingCount();
                            qxMapping.setSerialno(cnt + 1);
                            subfunc.addQxMapping(qxMapping);
                            break;
                        }
                    }
                }
            }
        }
        // The main port is described as "slot-boardName-port", e.g. slot 3, board BD, port 1 gives
        // "3-BD-1"; if the element or board is not found, the literal "null" is kept. A
        // non-numeric mainslotid throws NumberFormatException.
        TENE currentNE = TENEListMgr.getInstance().getNE(neid);
        String mainslotid = inData.getBussinessParams().getRowParams(0).getParam("mainslotid").getValue();
        String mainportid = inData.getBussinessParams().getRowParams(0).getParam("mainportid").getValue();
        String mainString = "null";
        if (null != currentNE && null != currentNE.getBoard(Integer.parseInt(mainslotid))) {
            String mainBdName = currentNE.getBoard(Integer.parseInt(mainslotid)).getBoardName();
            mainString = mainslotid + "-" + mainBdName + "-" + mainportid;
        }
        else {
            TELogFactory.getNormalLogger().error("TECreatePLABean:currentNE is null or currentNE.getBoard(mainslotid) is null");
        }
        String slaveslotids = inData.getBussinessParams().getRowParams(0).getParam("slaveslotids").getValue();
        String slaveportids = inData.getBussinessParams().getRowParams(0).getParam("slaveportids").getValue();
        String slaveportnum = inData.getBussinessParams().getRowParams(0).getParam("slaveportnum").getValue();
        String slaveString = "";
        // Slot and port lists are paired by index, so the port list needs at least as many
        // comma-separated entries as the slot list.
        if (!slaveportnum.equals("0")) {
            String[] slotArr = slaveslotids.split(",");
            String[] portArr = slaveportids.split(",");
            StringBuilder slaveSb = new StringBuilder("");
            for (int k = 0; k < slotArr.length; k++) {
                int tmpSlot = Integer.parseInt(slotArr[k]);
                int tmpPort = Integer.parseInt(portArr[k]);
                String tmpBdName = "null";
                if (null != currentNE && null != currentNE.getBoard(tmpSlot)) {
                    tmpBdName = currentNE.getBoard(tmpSlot).getBoardName();
                }
                else {
                    TELogFactory.getNormalLogger().error("TECreatePLABean:currentNE is null or currentNE.getBoard(tmpSlot) is null");
                }
                slaveSb.append(tmpSlot).append('-').append(tmpBdName).append('-').append(tmpPort).append(',');
            }
            // Drops the trailing comma, e.g. slots "4,5" and ports "1,2" give "4-A-1,5-B-2".
            if (slaveSb.length() > 0) {
                slaveString = slaveSb.substring(0, slaveSb.length() - 1);
            }

        }
        // These two added params are read back in writeLog to build the log description.
        inData.getBussinessParams().getRowParams(0).addParam(new Param("mainboardname", mainString));
        inData.getBussinessParams().getRowParams(0).addParam(new Param("slaveboardport", slaveString));


        // Type "5" with slaves uses the de-duplicating encoder, which can also lower slaveportnum;
        // every other case only re-encodes slaveslotids.
        if (ggrouptype.equals("5") && !slaveportnum.equals("0")) {
            handelSlaveArrForSDB(inData, slaveportnum);
        }
        else {
            handelSlaveArr(inData);
        }

        // The refresh flag for this element's ports is set before the request is passed to the
        // parent.
        TERtnPlaFilter.getInstance().setPlaPortRefreshFlag(neid);

        return super.performBussinessProcess(neid, subFunc, inData, outData, userId, deviceIP);
    }


    /**
     * The parent's messages go first; the type "5" follow-up operations are sent after them.
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        super.handleMessage(neid, operationList, subfunc);
        if (ggrouptype.equals("5"))
            setSEPLABasicInfo();
    }


    /**
     * Does nothing when the branch that fills the list never ran or added no operation.
     */
    private void setSEPLABasicInfo() {
        if ((null == operations)||(operations.size() == 0)) {
            return;
        }
        sendMessage(neid, operations);
    }


    /**
     * Encodes each slot/port pair as slot hex + "ff" + port hex and drops a pair whose encoding
     * already appears in the result, lowering the count by one each time. Example: slots "1,1",
     * ports "2,2", count "2" gives "0001ff02" and count "1".
     */
    private void handelSlaveArrForSDB(Datainterface inData, String slaveportnumStr) {
        int slaveportnum = Integer.parseInt(slaveportnumStr);
        RowParams row = inData.getBussinessParams().getRowParams(0);
        String[] slaveSlotArr = null;
        String[] slavePortArr = null;
        StringBuilder slaveslotids = new StringBuilder();
        String slaveSlotTemp = row.getParam("slaveslotids").getValue();
        String slavePortTemp = row.getParam("slaveportids").getValue();
        slaveSlotArr = slaveSlotTemp.split(",");
        slavePortArr = slavePortTemp.split(",");
        StringBuilder slaveslotid;
        int iLength = slaveSlotArr.length;
        for (int i = 0; i < iLength; i++) {
            // Empty entries, such as one left by two commas in a row, are skipped and do not
            // change the count.
            if (null != slaveSlotArr[i] && !"".equals(slaveSlotArr[i])) {
                slaveslotid = new StringBuilder();
                slaveslotid.append(convertString(slaveSlotArr[i], "slot"));
                slaveslotid.append("ff");
                slaveslotid.append(convertString(slavePortArr[i], "port"));
                // The check is a substring match against everything appended so far, not a
                // comparison of separate entries.
                if (!slaveslotids.toString().contains(slaveslotid.toString()))
                    slaveslotids.append(slaveslotid);
                else
                    slaveportnum--;
            }
        }
        row.getParam("slaveslotids").setValue(slaveslotids.toString());
        row.getParam("slaveportnum").setValue(String.valueOf(slaveportnum));
    }


    /**
     * Same slot + "ff" + port encoding as the type "5" path, but duplicates are kept and
     * slaveportnum is not changed; an empty slave list encodes to "".
     */
    private void handelSlaveArr(Datainterface inData) {
        RowParams row = inData.getBussinessParams().getRowParams(0);
        String[] slaveSlotArr = null;
        String[] slavePortArr = null;
        StringBuilder sb = new StringBuilder();
        String slaveSlot = row.getParam("slaveslotids").getValue();
        String slavePort = row.getParam("slaveportids").getValue();
        slaveSlotArr = slaveSlot.split(",");
        slavePortArr = slavePort.split(",");
        int iLength = slaveSlotArr.length;
        for (int i = 0; i < iLength; i++) {
            if (null != slaveSlotArr[i] && !"".equals(slaveSlotArr[i])) {
                sb.append(convertString(slaveSlotArr[i], "slot"));
                sb.append("ff");
                sb.append(convertString(slavePortArr[i], "port"));

            }
        }
        row.getParam("slaveslotids").setValue(sb.toString());

    }

    /**
     * Each member is "slot-port-channel-priority". Slot, port and channel are all padded as slots,
     * so "3-1-10-2" becomes "0003ff0001000a". The fourth field, the priority, is read only when a
     * schedule type equal to EPLA is given.
     */
    private void handelMemberArr(Datainterface inData) {
        RowParams row = inData.getBussinessParams().getRowParams(0);
        String[] slavePortArr = null;
        StringBuilder sb = new StringBuilder();
        String channelmembers = row.getParam("channelmembers").getValue();
        Param scheduletypeparam = inData.getBussinessParams().getRowParams(0).getParam("scheduletype");
        String[] membersArr = channelmembers.split(",");
        int iLength = membersArr.length;
        for (int i = 0; i < iLength; i++) {
            slavePortArr = membersArr[i].split("-");
            if (null != slavePortArr) {
                sb.append(convertString(slavePortArr[0], "slot"));
                sb.append("ff");
                sb.append(convertString(slavePortArr[1], "slot"));
                sb.append(convertString(slavePortArr[2], "slot"));
                // One priority operation per member, carrying the raw decimal values and a fixed
                // sub-slot of "255".
                if (null != scheduletypeparam && scheduletypeparam.getValue().equals(EPLA)){
                	Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_EPLA_MEMBER_PRI");
                	if(operation!=null) {
	                	Input input = operation.getInput();
	                    input.getPart("ggroupid").setValue(this.ggroupid);
	                    input.getPart("ggrouptype").setValue(this.ggrouptype);
	                    input.getPart("memberslot").setValue(slavePortArr[0]);
	                    input.getPart("membersubslot").setValue("255");
	                	input.getPart("memberport").setValue(slavePortArr[1]);
	                	input.getPart("memberchanelid").setValue(slavePortArr[2]);
	                	input.getPart("memberpri").setValue(slavePortArr[3]);
	                	this.operations.add(operation);
                	}
                }
            }
        }
        row.getParam("channelmembers").setValue(sb.toString());

    }

    /**
     * Turns each comma-separated decimal into lower-case hex, left-padded to four digits for a
     * "slot" flag and to two for a "port" flag. Values above 4095 are not padded, so slot 300
     * gives "012c", port 300 gives "12c", and port 5 gives "05".
     */
    private String convertString(String arr, String flag) {
        String[] stringArr = null;
        StringBuffer sb = new StringBuffer();
        stringArr = arr.split(",");
        int iLength = stringArr.length;
        for (int i = 0; i < iLength; i++) {
            int id = Integer.parseInt(stringArr[i]);
            String addstr = null;
            // The ranges follow how many hex digits the value takes: above 4095 four, 256–4095
            // three, 16–255 two, and 0–15 one.
            if (id > 4095 && id <= 65535) {
                addstr = "";
            }
            else if (id > 255 && id <= 4095) {
                addstr = "";
                if (flag.endsWith("slot")) {
                    addstr = "0";
                }
            }
            else if (id > 15 && id <= 255) {
                addstr = "";
                if (flag.endsWith("slot")) {
                    addstr = "00";
                }
            }
            else if (id == 0) {
                addstr = "0";
                if (flag.endsWith("slot")) {
                    addstr = "000";
                }
            }
            else {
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
     * Loads the resource file rtn/res/pla/plamgr_<language>.ini for the current language and
     * writes one log record per entry from getLogInfoList.
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inData, String userId, String deviceIP,
                         Datainterface outData) {
        String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        String BASE_PATH = "rtn" + File.separator + "res";
        String STRING_SOURCE = BASE_PATH + File.separator + "pla" + File.separator + "plamgr_" + LANGUAGE + ".ini";
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        try {
            TELogInfo loginfo = null;

            int userID = 0;
            TESysManagerBean bean = TESysManagerBean.getInstance();
            // In single status the user id stays 0; otherwise a userId that cannot be parsed falls
            // back to the super user's id.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != bean.getSysStauts()) {
                try {
                    userID = Integer.parseInt(userId);
                }
                catch (Exception e) {

                    userID = TESecurityVerify.getSuperUserID();
                }
            }

            // Both are stored on the instance before the operation name, object and log list are
            // looked up.
            this.subfunc = subfunc;
            this.outputData = outData;
            String operObj = getOperObj();
            String operName = getOperateName();
            List<TELogInfo> loginfoList = getLogInfoList(inData);

            int size = loginfoList.size();
            for (int i = 0; i < size; i++) {
                loginfo = loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(deviceIP);
                loginfo.setUserID(userID);
                loginfo.setUserName(bean.getSysUser());
                loginfo.setOperateName(operName);
                loginfo.setOperateObject(operObj);

                // Only entries with error code 0 get the detailed description. It needs the
                // mainboardname and slaveboardport params that performBussinessProcess added to
                // this same inData.
                if (loginfoList.get(i).getErrCode() == 0) {
                    RowParams row = inData.getBussinessParams().getRowParams(0);
                    String ggidValue = row.getParam("ggroupid").getValue();
                    String mainValue = row.getParam("mainboardname").getValue();
                    String slaveValue = row.getParam("slaveboardport").getValue();
                    Param ggrouptypeParam = row.getParam("ggrouptype");
                    // A missing group type gives 0, so the label key looked up is "aggType_0".
                    int ggrouptype = 0;
                    if (( null!= ggrouptypeParam) &&(null != row.getParam("ggrouptype").getValue())) {
                        ggrouptype = Integer.parseInt(ggrouptypeParam.getValue());
                    }
                    // Produces "label:value" pairs joined by commas, for group type, group id,
                    // main board and slave ports, with labels taken from the resource file.
                    String mergeValue = resourceUtil.getString("aggType") + ":"
                                        + resourceUtil.getString("aggType_" + ggrouptype) + ","
                                        + resourceUtil.getString("ggroupid") + ":" + ggidValue + ","
                                        + resourceUtil.getString("mainboardname") + ":" + mainValue + ","
                                        + resourceUtil.getString("slaveboardport") + ":" + slaveValue;
                    loginfoList.get(i).setOperateDesc(mergeValue);
                }

                // Every entry is written, whether or not it succeeded.
                TELogMgr.writeLog(loginfoList.get(i));
            }
        }
        catch (Exception e) {

            // Any exception in the loop, such as a missing param or a bad number, ends it, so
            // entries after the failing one are not written.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
}
