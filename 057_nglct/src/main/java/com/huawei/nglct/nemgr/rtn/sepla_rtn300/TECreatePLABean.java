/*
 * Creates a link aggregation group on a network element by rewriting the request before it is sent
 * and writing an operation log afterwards. performBussinessProcess stores the call context in
 * fields and derives the main port, slave port count and slave port list from relationinfo. Only
 * after that does it re-encode relationinfo itself into fixed-width hex; swapping those two steps
 * would make the first one parse text that is already encoded. writeLog builds one description per
 * log entry from a language-specific resource file and the group fields of the request.
 */
package com.huawei.nglct.nemgr.rtn.sepla_rtn300;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TECreatePLABean extends TECommonWriteLogBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {

        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;

        handelEPLAArr(inputData);

        handelMemberArr(inputData);

        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    private void handelEPLAArr(Datainterface inputData) {
        // 存储成员槽位号
        List<String> memberSoltArray = new ArrayList<String>();

        // 解析主端口和从端口
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        StringBuilder sb = new StringBuilder();

        String relationinfo = row.getParam("relationinfo").getValue();
        String[] relationArr = relationinfo.split(",");
        // The count starts at the number of entries minus one because the first entry becomes the
        // main port, and each later duplicate slot-port pair lowers it by one more.
        int size = relationArr.length - 1;
        for (int i = 0, iLength = relationArr.length; i < iLength; i++) {
            // Each comma-separated entry is split on dashes, with the slot in field 0 and the port
            // in field 1; an entry with no port field throws ArrayIndexOutOfBoundsException.
            String[] rationPortArr = relationArr[i].split("-");
            if (rationPortArr != null) {
                String slotid = convertString(rationPortArr[0], "slot");
                String portid = convertString(rationPortArr[1], "port");

                // Duplicates are compared in converted form, so "1" and "01" count as the same
                // number.
                if (memberSoltArray.contains(slotid + "-" + portid)) {
                    size--;
                    continue;
                }
                memberSoltArray.add(slotid + "-" + portid);

                // The main slot and port keep their raw decimal text, while the slave list uses
                // hex.
                if (i == 0) {
                    row.getParam("mainslotid").setValue(rationPortArr[0]);
                    row.getParam("mainportid").setValue(rationPortArr[1]);
                    continue;
                }
                // Each slave adds its slot as four hex digits, the separator ff and its port as at
                // least two hex digits; for example, slot 3 with port 4 gives 0003ff04.
                sb.append(slotid).append("ff").append(portid);
            }
        }

        // For entries whose slot-port parts are 1-2, 3-4 and 1-2, the first sets main 1 and 2, the
        // second adds 0003ff04 and the third is a duplicate, which gives slaveportnum 1 and
        // slaveslotids 0003ff04; with no distinct slave the list is set to eight zeros instead of
        // being left empty.
        row.getParam("slaveportnum").setValue(String.valueOf(size));
        if(size > 0)
        {
            row.getParam("slaveslotids").setValue(sb.toString());
        }
        else
        {
            row.getParam("slaveslotids").setValue("00000000");
        }
    }

    private void handelMemberArr(Datainterface inputData) {
        // 拼接成员关系信息
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        StringBuilder sb = new StringBuilder();

        String relationinfo = row.getParam("relationinfo").getValue();
        String[] relationArr = relationinfo.split(",");

        // Every entry must have at least five dash-separated fields or
        // ArrayIndexOutOfBoundsException is thrown. All five fields are padded as slots, so entry
        // "1-2-3-4-5" becomes 0001ff00020003ff00040005, and entries are joined with no separator.
        for (int i = 0, iLength = relationArr.length; i < iLength; i++) {
            String[] rationPortArr = relationArr[i].split("-");
            if (rationPortArr != null) {
                sb.append(convertString(rationPortArr[0], "slot")).append("ff")
                        .append(convertString(rationPortArr[1], "slot"));

                sb.append(convertString(rationPortArr[2], "slot")).append("ff")
                        .append(convertString(rationPortArr[3], "slot"));

                sb.append(convertString(rationPortArr[4], "slot"));
            }
        }

        row.getParam("relationinfo").setValue(sb.toString());
    }

    /**
     * Converts decimal text to lowercase hex. With a flag ending in slot, values up to 0xFFFF are
     * left-padded to four digits; other flags pad only single-digit values, to two digits. For
     * example, 300 gives 012c as a slot and 12c as a port. A piece equal to "null" is dropped, and
     * non-numeric text throws NumberFormatException.
     */
    private String convertString(String arr, String flag){
        StringBuffer sb = new StringBuffer();
        String[] stringArr = arr.split(",");
        for (int i = 0; i < stringArr.length; i++) {
            if (stringArr[i] != null && !stringArr[i].equals("null")) {
                int id = Integer.parseInt(stringArr[i]);
                String addstr = "";

                if (id > 0x0FFF && id <= 0xFFFF) {
                    addstr = "";
                } else if (id > 0x00FF && id <= 0x0FFF) {
                    if (flag.endsWith("slot")) {
                        addstr = "0";
                    }
                } else if (id > 0x000F && id <= 0x00FF) {
                    if (flag.endsWith("slot")) {
                        addstr = "00";
                    }
                } else if (id == 0x0000) {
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
        }
        return sb.toString();
    }
    
    
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
     
        // The description texts come from rtn/res/pla/plamgr_<language>.ini, resolved for this
        // element, so the log follows the current system language.
        String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        String BASE_PATH = "rtn" + File.separator + "res";
        String STRING_SOURCE = BASE_PATH + File.separator + "pla" + File.separator
                + "plamgr_" + LANGUAGE + ".ini";
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        try {
            // The user ID stays 0 in single-user status; otherwise the user string is parsed, and
            // text that is not a number falls back to the super user ID.
            int userID = 0;
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = TESecurityVerify.getSuperUserID();
                }
            }
            // The subfunc and output passed in are stored in the fields before getOperObj and
            // getOperateName are called.
            this.subfunc = subfunc;
            this.outputData = outputData;

            String operObj = getOperObj();
            String operName = getOperateName();
            List<TELogInfo> loginfoList = getLogInfoList(inputData);
            TELogInfo loginfo = null;
            for (int i = 0, size = loginfoList.size(); i < size; i++) {
                loginfo = loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(operName);
                loginfo.setOperateObject(operObj);
                RowParams row = inputData.getBussinessParams().getRowParams(0);
                String ggidValue = row.getParam("ggroupid").getValue();
                Param ggrouptypeParam = row.getParam("ggrouptype");
                Param relationinfolog =  row.getParam("relationinfolog");
                // A missing group type param or value gives type 0, so the aggType_0 text is used.
                int ggrouptype = 0;
                if (ggrouptypeParam != null && ggrouptypeParam.getValue() != null)
                {
                     ggrouptype = Integer.parseInt(ggrouptypeParam.getValue());
                }           
                // The description reads aggType:<type
                // text>,ggroupid:<id>,portselectedmember:<relationinfolog>, with every label taken
                // from the resource file.
                String mergeValue = resourceUtil.getString("aggType")
                        + ":"
                        + resourceUtil.getString("aggType_" + ggrouptype)
                        + ","
                        + resourceUtil.getString("ggroupid")
                        + ":"
                        + ggidValue + ","+resourceUtil.getString("portselectedmember")+":"+relationinfolog.getValue();
                loginfoList.get(i).setOperateDesc(mergeValue);
                TELogMgr.writeLog(loginfoList.get(i));
             
            }
            
        } catch (Exception e) {
            // Any exception, including a missing ggroupid or relationinfolog param, stops the
            // remaining entries from being written and is only logged, not passed on to the
            // caller.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
}
