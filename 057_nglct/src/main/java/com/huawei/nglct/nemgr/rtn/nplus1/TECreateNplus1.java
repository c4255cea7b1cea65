/*
 * Creates an N+1 protection group in two command batches. getOperation builds the first batch (add
 * the group, map each working board, then commit or verify) and the second batch (wait-to-restore
 * and SD flag) and stores both in fields. sendMessage must therefore run after getOperation. It
 * first requires that an IF board appears among the working slots or the protect slot. It then
 * sends the first batch and checks the last operation's fault code, and sends the second batch
 * only when the first one fully succeeded. writeLog builds a localized description from the same
 * input row for the operation log.
 */
package com.huawei.nglct.nemgr.rtn.nplus1;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TECreateNplus1 extends TENEExplorerBean {

    /**
     * Timeout passed to every sendCommand call for both batches.
     */
    private static final int TIME_OUT = 10;

    /**
     * Set by getOperation and read by sendMessage to locate the add-group operation and the
     * closing verify or commit operation.
     */
    private ArrayList firstOperationList = new ArrayList();

    /**
     * Sent only after the first batch succeeds. Otherwise its operations are removed from the
     * reported list.
     */
    private ArrayList secendOperationList = new ArrayList();

    // 取得消息语言字段
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    // 取得消息路径
    private static final String BASE_PATH = "rtn" + File.separator + "res";

    /**
     * Path of the resource file for the language read once at class load, for example
     * rtn/res/nplus1/nplus1res_<language>.ini.
     */
    private static final String STRING_SOURCE = BASE_PATH + File.separator
            + "nplus1" + File.separator + "nplus1res_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    /**
     * Returns 0 when at least one working slot or the protect slot holds an IF board, and -10
     * otherwise; sendMessage returns -10 without sending anything. Example: worknum 2 with
     * slotid0=3 and slotid1=5 (neither IF) and slotid=7 (IF) gives 0 through the protect-slot
     * check.
     */
    private int getrightboard() {

        int retcode = -10;
        TEConfigurationDataMgr instance = TEConfigurationDataMgr.getInstance();
        RowParams[] rowpa = (RowParams[]) this.inputData.getBussinessParams()
                .getRowParams();
        // All work units are read from the first row as worknum plus indexed parameters slotid0,
        // slotid1 and so on.
        int worknum = Integer.parseInt(rowpa[0].getParam("worknum").getValue());
        for (int i = 0; i < worknum; i++) {
            int soltid = Integer.parseInt(rowpa[0].getParam("slotid" + i)
                    .getValue());
            int boardtype = instance.getBoardType(this.neid, soltid);
            if (instance.isIFboard(boardtype)) {
                retcode = 0;
                break;
            }

        }

        // The unindexed "slotid" parameter is the protect slot, and it is checked even when a
        // working slot has already matched.
        int type = Integer.parseInt(rowpa[0].getParam("slotid").getValue());
        if (instance.isIFboard(instance.getBoardType(this.neid, type))) {
            retcode = 0;
        }

        return retcode;
    }

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {

        ArrayList operNameList = new ArrayList();

        if (subFunc.getTransSupport()) {
            operNameList.add("QX5_TRANS_BEGIN");
        }

        // Element types with the enhanced attribute get the extended add-group command. The same
        // check in getOperaStr decides whether the protection type is logged.
        if (TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_RTN_PROTPG_NJ1",
                "ATTR_PROTPG_NJ1_ENHANCED")) {
            operNameList.add("NSCMD_CFG_ADD_NJ1_PG_EXT");
        } else {
            operNameList.add("NSCMD_CFG_ADD_NJ1_PG");
        }
        operNameList.add("NSCMD_CFG_SET_NJ1_BDMAP");
        if (subFunc.getTransSupport()) {

            operNameList.add("QX5_TRANS_COMMIT");

        } else {
            operNameList.add("NSCMD_CFG_VERIFY");
        }

        // Every board-map clone below is inserted into this list, so its indices must match the
        // order of operNameList.
        firstOperationList = TEDataConverter.convertToOperation(subFunc,
                inputData, neid, operNameList);

        String num = inputData.getBussinessParams().getRowParams(0).getParam(
                "worknum").getValue();
        int worknum = Integer.parseInt(num);

        // key is the index of the board-map template: 1 after the add-group operation, or 2 when
        // QX5_TRANS_BEGIN comes first.
        int key = 1;
        if (subFunc.getTransSupport()) {
            key = 2;
        }

        Operation addBoardMapOper;
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        // For each work unit i, a clone is set to protect unit i+1 with slot "slotid"+i and port
        // "port"+i. With worknum 2, protect units 1 and 2 are created.
        for (int i = 0; i < worknum; i++) {
            addBoardMapOper = (Operation) ((Operation) firstOperationList
                    .get(key)).clone();
            addBoardMapOper.getInput().getPart("protectUnit").setValue(
                    (i + 1) + "");
            addBoardMapOper.getInput().getPart("slotid").setValue(
                    row.getParam("slotid" + i).getValue());
            addBoardMapOper.getInput().getPart("port").setValue(
                    row.getParam("port" + i).getValue());

            // Inserting at index 2 puts each new clone ahead of the earlier ones, while the verify
            // or commit operation stays last, where sendMessage expects it.
            firstOperationList.add(2, addBoardMapOper);

        }

        // The name list is reused for the second batch, which is converted separately so that it
        // can be sent on its own.
        operNameList.clear();
        operNameList.add("NSCMD_CFG_SET_NJ1_WTR");
        operNameList.add("NSCMD_CFG_SET_NJ1_SDFLAG");

        secendOperationList = TEDataConverter.convertToOperation(subFunc,
                inputData, neid, operNameList);

        // Both batches are returned together for result reporting, but sendMessage sends them in
        // two separate sendCommand calls.
        ArrayList allOperList = new ArrayList();

        allOperList.addAll(firstOperationList);
        allOperList.addAll(secendOperationList);

        return allOperList;
    }

    @Override
    public int sendMessage(int neid) {
        int retCode = 0;

        retCode = getrightboard();
        if (retCode != 0) {
            return retCode;
        }

        // The add-group operation sits at index 0, or at index 1 after QX5_TRANS_BEGIN. The verify
        // or commit operation is always the last element of the first batch.
        int addpgkey = 0;
        int verifykey = firstOperationList.size() - 1;
        if (subfunc.getTransSupport()) {
            addpgkey = 1;
        }

        Operation addPGOper = (Operation) firstOperationList.get(addpgkey);
        Operation verifyOper = (Operation) firstOperationList.get(verifykey);
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                firstOperationList, TIME_OUT);

        // 如果result对象不为空，则赋错误码
        if (null != result) {
            retCode = result.retCode;
        }

        // A failure at the transport level returns at once, and the second batch is never sent.
        if (0 != retCode) {
            return retCode;
        }

        String errorCode = "0";
        // The fault code of the closing operation decides whether the whole first batch took
        // effect.
        errorCode = verifyOper.getOutput(0).getFault(0).getCode();
        // On a verify failure its code is copied to the add-group operation. The first batch's
        // entries are then replaced in operationList by that single operation, so the failure is
        // reported once against the group creation.
        if (!errorCode.equals("0")) {
            addPGOper.getOutput(0).getFault(0).setCode(verifyOper.getOutput(0)
                    .getFault(0).getCode());

            operationList.removeAll(firstOperationList);
            operationList.add(addPGOper);

        }

        // When the second batch fails, its return code is written into every second-batch
        // operation's fault, so each one shows the error.
        if ((0 == result.retCode) && errorCode.equals("0")) {
            if (0 != secendOperationList.size()) {
                retCode = TENECommMgr.getInstance().sendCommand(neid,
                        secendOperationList, TIME_OUT).retCode;
                if (0 != retCode) {
                    int len = secendOperationList.size();
                    for(int i = 0; i < len ; i++)
                    	((Operation)secendOperationList.get(i)).getOutput(0).getFault(0).setCode(retCode + "");
                }
            }

        } else {

            // The second batch was never sent, so it is dropped from the reported operations.
            operationList.removeAll(secendOperationList);
        }

        return retCode;

    }

    /**
     * Returns 0 when the row has no errors, otherwise the error code of its first error.
     */
    public int getOperResult(RowParams rowparams, RowParams errorRowParams) {

        if (errorRowParams.getRowErrorsCount() == 0) {
            return 0;
        }

        return Integer.parseInt(errorRowParams.getRowErrors(0)
                .getErrorMessage().getErrorcode());
    }

    // 覆写writeLog写操作日志
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData) {

        // The resource file is loaded on each call because getOperaStr reads its labels from
        // resourceUtil.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    // 写入具体操作，没有具体操作写入空
    private String getOperaStr() {

        // Builds text such as "groupid:1 , RECOVER_TIME_1:600 , sdEnable:enable ,
        // WORK_UNIT:3<sep>name<sep>1 5<sep>name<sep>2 , PROTECT_UNIT:7<sep>name<sep>1 。", where
        // each label is looked up in the resource file.
        String des = "";

        RowParams rowParams = null;
        
        rowParams = inputData.getBussinessParams().getRowParams(0);
        
        String groupID_Str = rowParams.getParam("groupID").getValue();
        des = resourceUtil.getString("groupid") + ":" + groupID_Str + " , ";

        // The protection type is logged only for enhanced elements, and its label comes from the
        // key "propgType" followed by the value, for example "propgType1".
        if (TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_RTN_PROTPG_NJ1",
                "ATTR_PROTPG_NJ1_ENHANCED")) {
            String propgType = rowParams.getParam("propgType").getValue();
            des += resourceUtil.getString("propgType") + ":"
                    + resourceUtil.getString("propgType" + propgType) + " , ";
        }

        String revertiveTime_Str = rowParams.getParam("revertiveTime").getValue();
        des += resourceUtil.getString("RECOVER_TIME_1") + ":" + revertiveTime_Str + " , ";
        int sdEnable = Integer.parseInt(rowParams.getParam("sdEnable").getValue());

        // Only values 0 and 1 add an SD entry; any other value leaves it out of the log text.
        if (0 == sdEnable) {
            des += resourceUtil.getString("sdEnable") + ":"
                    + resourceUtil.getString("disable") + " , ";
        } else if (1 == sdEnable) {
            des += resourceUtil.getString("sdEnable") + ":"
                    + resourceUtil.getString("enable") + " , ";
        }

        String sep = resourceUtil.getString("sep");

        StringBuffer workunit_des = 
        	new StringBuffer();

        workunit_des.append(resourceUtil.getString("WORK_UNIT")).append(":");

        int worknum = Integer.parseInt(rowParams.getParam("worknum").getValue());

        String slotid_tmp = "";
        String slotname_tmp = "";
        String port_tmp = "";

        // Each work unit adds "slot<sep>boardTypeName<sep>port " using the same indexed parameters
        // that getOperation read.
        for (int i = 0; i < worknum; i++)
        {
            slotid_tmp = rowParams.getParam("slotid" + i).getValue();
            slotname_tmp = getBoardName(Integer.parseInt(slotid_tmp));
            port_tmp = rowParams.getParam("port" + i).getValue();

            workunit_des.append(slotid_tmp).append(sep).append(slotname_tmp)
                    .append(sep).append(port_tmp).append(" ");
        }
        workunit_des.append(", ");

        String protectunit_des = resourceUtil.getString("PROTECT_UNIT") + ":";
        String p_slotid = rowParams.getParam("slotid").getValue();
        protectunit_des += p_slotid + sep + getBoardName(Integer.parseInt(p_slotid)) + sep
                + rowParams.getParam("port").getValue() + " 。";

        des += workunit_des.toString() + protectunit_des;
        
        return des;
    }
    
    /**
     * Returns the board type name for a slot, or an empty string when the slot has no board, so
     * the log text never fails on an empty slot.
     */
    private String getBoardName(int slotid) {
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid,
                slotid);
        if (board == null) {
            return "";
        }
        int boardtype = board.getBoardType();
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(
                neid,
                boardtype);
        return boardname;

    }

}
