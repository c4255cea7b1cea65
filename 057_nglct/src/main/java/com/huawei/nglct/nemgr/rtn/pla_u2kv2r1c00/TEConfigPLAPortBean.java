/*
 * Builds and sends commands that add member ports to or remove them from a port aggregation group
 * on a network element, then records an operation log. performBussinessProcess stores the call
 * context in inherited fields and has configPortOperationList turn the input rows into at most one
 * add Operation and one delete Operation. It then sends them and calls writeLog.
 * configPortOperationList fills the addloginfo and delloginfo fields as a side effect, and
 * writeLog reads them, so the list must be built before the log is written.
 */
package com.huawei.nglct.nemgr.rtn.pla_u2kv2r1c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TEConfigPLAPortBean extends TECommonWriteLogBean {
    /**
     * Comma-terminated list of "boardname-portname" entries for added ports, such as "a-b,c-d,";
     * writeLog drops the final comma.
     */
    private String addloginfo = "";
    private String delloginfo = "";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();

            // A fresh list on each call; configPortOperationList appends to it, and the emptiness
            // check below depends on this reset.
            operationList = new ArrayList<Operation>();
            RowParams[] rowParam = inputData.getBussinessParams().getRowParams();
            configPortOperationList(rowParam);
            // The list is empty when no row has an add or del flag, including an empty row array;
            // then nothing is sent and no log is written.
            if (operationList.size() <= 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            else {
                // Only a result of 0 goes on to handleMessage; any other value is turned into an
                // error message.
                int result = sendMessage(neid);
                if (result == 0) {
                    handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
                }
                else {
                	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                }
                // write log if needed
                if (isNeedOperationlog()) {
                    // This runs after either outcome of the send, so commands that failed are
                    // logged too.
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
            }
        }
        catch (Exception e) {
            // Any exception, such as a non-numeric slot id reaching Integer.parseInt in
            // convertString, makes the method return null instead of the partly filled outputData.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return this.outputData;

    }

    private void configPortOperationList(RowParams[] rowParam) {

        int addslaveportnum = 0;
        int delslaveportnum = 0;

        StringBuilder addsb = new StringBuilder();
        StringBuilder delsb = new StringBuilder();
        String operationflag;
        int len = rowParam.length;
        // Rows are handled in input order, so the member order inside each command follows the
        // rows.
        for (int i = 0; i < len; i++) {
            operationflag = rowParam[i].getParam("operationflag").getValue();
            if (operationflag.equals("add")) {
                // Each member is encoded as slot text, "ff", port text, then "ffff"; slot 3 and
                // port 1 give "0003ff0001ffff".
                addsb.append(convertString(rowParam[i].getParam("slotid").getValue()));
                addsb.append("ff");
                addsb.append(convertString(rowParam[i].getParam("portid").getValue()));
                addsb.append("ffff");
                addslaveportnum++;
                addloginfo += rowParam[i].getParam("boardname").getValue() + "-"
                    + rowParam[i].getParam("portname").getValue() + ",";
            }
            else if (operationflag.equals("del")) {
                delsb.append(convertString(rowParam[i].getParam("slotid").getValue()));
                delsb.append("ff");
                delsb.append(convertString(rowParam[i].getParam("portid").getValue()));
                delsb.append("ffff");
                delslaveportnum++;
                delloginfo += rowParam[i].getParam("boardname").getValue() + "-"
                    + rowParam[i].getParam("portname").getValue() + ",";
            }
            else {
                // A row with any other flag is logged and skipped, and it adds to neither command.
                TELogFactory.getNormalLogger().error("error operationflag");
            }
        }

        // Group id and type are read from the first row only; later rows' values for them are not
        // used.
        if (addslaveportnum > 0) {
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ADD_EPLA_MEMBER");
            Input input = operation.getInput();
            input.setPartValue("ggroupid", rowParam[0].getParam("ggroupid").getValue());
            input.setPartValue("ggrouptype", rowParam[0].getParam("ggrouptype").getValue());
            input.setPartValue("slaveportnum", String.valueOf(addslaveportnum));
            input.setPartValue("slaveslotids", addsb.toString());
            operationList.add(operation);
        }
        // When rows hold both flags, the add command is queued ahead of the delete command.
        if (delslaveportnum > 0) {
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_DEL_EPLA_MEMBER");
            Input input = operation.getInput();
            input.setPartValue("ggroupid", rowParam[0].getParam("ggroupid").getValue());
            input.setPartValue("ggrouptype", rowParam[0].getParam("ggrouptype").getValue());
            input.setPartValue("slaveportnum", String.valueOf(delslaveportnum));
            input.setPartValue("slaveslotids", delsb.toString());
            operationList.add(operation);
        }

    }

    /**
     * Splits the text on commas and joins each number's hex form; values up to 15 get a "000"
     * prefix so they take four characters, and larger ones get no prefix. For "3,20", 3 gives
     * "0003" and 20 gives "14", so the result is "000314".
     */
    private String convertString(String arr) {
        StringBuffer sb = new StringBuffer();
        int id;
        String addstr;
        String[] stringArr = arr.split(",");
        for (int i = 0; i < stringArr.length; i++) {
            id = Integer.parseInt(stringArr[i]);
            if (id > 15) {
                addstr = "";
            }
            else if (id == 0) {
                addstr = "000";
            }
            else {
                addstr = "000";
            }
            sb.append(addstr).append(Integer.toHexString(id));
        }
        return sb.toString();
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData) {

        String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        String BASE_PATH = "rtn" + File.separator + "res";
        String STRING_SOURCE = BASE_PATH + File.separator + "pla" + File.separator + "plamgr_" + LANGUAGE + ".ini";
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);

        try {
            int userID = 0;
            // In single status mode userID stays 0; otherwise a user string that does not parse
            // falls back to the super user id.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                try {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e) {
                    userID = TESecurityVerify.getSuperUserID();
                }
            }
            // Updates the inherited fields from the arguments before the inherited name lookups
            // below.
            this.subfunc = subfunc;
            this.outputData = outputData;

            String operObj = getOperObj();
            String operName = getOperateName();

            // param setting
            List<TELogInfo> loginfoList = getLogInfoList(inputData);
            TELogInfo loginfo = null;
            // Only the first entry of the list is filled and written.
            loginfo = loginfoList.get(0);
            // set basic information
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            loginfo.setUserID(userID);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateName(operName);
            loginfo.setOperateObject(operObj);

            // set dynamic information
            RowParams row = inputData.getBussinessParams().getRowParams(0);
            // Like the commands, the log takes the group id and type from the first row only.
            String ggroupid = row.getParam("ggroupid").getValue();
            String ggrouptype = row.getParam("ggrouptype").getValue();


            // The key "aggType_" plus the group type selects the localized type name, giving text
            // shaped like label:id;label:typename.
            String mergeValue = resourceUtil.getString("ggroupid") + ":" + ggroupid + ";"
                + resourceUtil.getString("aggType") + ":" + resourceUtil.getString("aggType_" + ggrouptype);

            // The substring removes the trailing comma that configPortOperationList leaves after
            // the last entry.
            if (!addloginfo.equals("")) {
                mergeValue += ";" + resourceUtil.getString("ADD_MEMBER") + "," + resourceUtil.getString("assport")
                    + ":" + addloginfo.substring(0, addloginfo.length() - 1);
            }

            if (!delloginfo.equals("")) {
                mergeValue += ";" + resourceUtil.getString("DEL_MEMBER") + "," + resourceUtil.getString("assport")
                    + ":" + delloginfo.substring(0, delloginfo.length() - 1);
            }

            loginfoList.get(0).setOperateDesc(mergeValue);
            TELogMgr.writeLog(loginfoList.get(0));


        }
        catch (Exception e) {
            // Logging errors are caught and recorded here, so they do not reach
            // performBussinessProcess or change its result.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }

    }

}
