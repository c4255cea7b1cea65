/*
 * Applies a user's changes to one path protection group on a network element and records on
 * success the attributes that were set. performBussinessProcess fixes the order: fillPG turns the
 * single input row into pg and writes values back into that row, the operations are built from
 * inputData, sent in one call, and the reply is scanned per operation. Each operation's command id
 * maps to attribute names in succAttrSetConditions, and names are removed again for operations
 * whose output carries a nonzero fault. saveDBOperation then passes pg and the surviving names to
 * TEPathMNPGMo.modifyRecords, so only those fields are stored.
 */
package com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.mo.TEPathMNPGMo;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPG;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TEModifyPathMNPGBean extends TEAbstractLogPGBean {

    /**
     * 命令字：设置路径分集保护管理节点标志
     */
    private static final int NSCMD_CFG_SET_MPN_MGRFLAG = 41222;

    /**
     * 命令字：设置路径分集保护SD触发标志
     */
    private static final int NSCMD_CFG_SET_MPN_SDFLAG = 41226;

    /**
     * Command id for the revertive parameters; one fault-free operation with this id marks four
     * attributes at once: switchMode, restoreMode, avoidShakeTime and restoreWTTime.
     */
    private static final int NSCMD_CFG_SET_MPN_RVTPARA = 41228;

    /**
     * Built by convertMObyInputdata and read by saveDBOperation; stays null on a fresh bean unless
     * the input has exactly one row.
     */
    private TEOTNPathMNPG pg = null;

    protected TENE neObj;

    /**
     * Attribute names whose operations came back without a fault; modifyRecords receives this list
     * so only these fields of pg are written.
     */
    protected List<String> succAttrSetConditions = new ArrayList<String>();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
                                                 Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // Stored on the bean first because the helpers below read neid, inputData, subfunc and
        // outputData from fields, not from parameters.
        this.neid = neid;
        this.inputData = inputData;
        this.outputData = new Datainterface();
        this.subfunc = subFunc;

        // 获取网元对象
        neObj = TENEListMgr.getInstance().getNE(neid);

        // 解析数据，保存到pg中
        this.convertMObyInputdata(inputData);

        // 根据输入的内容封装命令字
        this.operationList = this.getOperation(neid, subFunc, inputData, memeryData);

        // 向ne执行修改命令
        OperationResult result = this.sendCommandToModifyPG();
        // 解析outputData
        this.parseOutputData(result);
        // 保存数据到数据库中和内存中
        this.saveDBOperation();
        // 写日志
        this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

        return this.outputData;
    }

    /**
     * 操作数据库，保存，更新，以及内存中的数据
     */
    private void saveDBOperation() {
        // Saves only when an error message exists and its code is "0" or "1"; a null message or
        // any other code leaves the database and memory untouched.
        if(outputData.getErrorMessage() != null && (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0)) 
        	|| outputData.getErrorMessage().getErrorcode().equals(String.valueOf(1)))){
        	//调用成功
        	TEPathMNPGMo.getInstance().modifyRecords(pg, succAttrSetConditions);
        }
    }

    /**
     * 解析outputData
     *
     * @param result 从网元返回的结果
     */
    private void parseOutputData(OperationResult result) {

        // A nonzero retCode means the send itself failed, so no attribute names are collected and
        // the error text comes from the retCode.
        if (result.retCode == 0) {
            int len = operationList.size();
            for (int i = 0; i < len; i++) {
                Operation oper = (Operation) operationList.get(i);
                // Names are added first and taken out again below if any fault of the same
                // operation has a nonzero code; e.g. an SD-flag operation with fault code "5"
                // leaves sdFlag out of the saved attributes.
                this.addAttrCmd(oper);
                for (Output op : oper.getOutput()) {
                    for (Fault ft : op.getFault()) {
                        // The fault code is parsed as an int, so a non-numeric code throws
                        // NumberFormatException.
                        if(Integer.parseInt(ft.getCode()) != 0) {
                            this.filteAttrCmdFault(oper);
                        }
                    }
                }
            }
            this.handleMessage(neid, operationList, subfunc);
        } else {
            // 调用命令失败
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
        }
    }

    private void addAttrCmd(Operation oper) {
        switch (oper.getCmdid()) {
            // 修改路径分级保护
            case NSCMD_CFG_SET_MPN_MGRFLAG:
                succAttrSetConditions.add("managedNode");
                break;
            case NSCMD_CFG_SET_MPN_SDFLAG:
                succAttrSetConditions.add("sdFlag");
                break;
            case NSCMD_CFG_SET_MPN_RVTPARA:
                succAttrSetConditions.add("switchMode");
                succAttrSetConditions.add("restoreMode");
                succAttrSetConditions.add("avoidShakeTime");
                succAttrSetConditions.add("restoreWTTime");
                break;
            default:
                break;
        }
    }

    /**
     * 命令执行失败时，从成功属性列表中移除该命令对应的属性
     *
     * @param oper 操作对象
     */
    protected void filteAttrCmdFault(Operation oper) {
        // Mirrors addAttrCmd case by case; remove(Object) takes out one occurrence of each name,
        // matching the single add per operation.
        switch (oper.getCmdid()) {
            case NSCMD_CFG_SET_MPN_MGRFLAG:
                succAttrSetConditions.remove("managedNode");
                break;
            case NSCMD_CFG_SET_MPN_SDFLAG:
                succAttrSetConditions.remove("sdFlag");
                break;
            case NSCMD_CFG_SET_MPN_RVTPARA:
                succAttrSetConditions.remove("switchMode");
                succAttrSetConditions.remove("restoreMode");
                succAttrSetConditions.remove("avoidShakeTime");
                succAttrSetConditions.remove("restoreWTTime");
                break;
            default:
                break;
        }
    }

    /**
     * 调用TECommuNEMgr向网元发送命令
     *
     * @return OperationResult 对象。
     */
    private OperationResult sendCommandToModifyPG() {
        // Sends every built operation in one call, using the inherited TIME_OUT.
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operationList, TIME_OUT, subfunc);
        return result;
    }

    /**
     * 转化inputdata为MO
     *
     * @param inputData inputdata
     */
    private void convertMObyInputdata(Datainterface inputData) {
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        // With zero or several rows nothing is converted and pg keeps its earlier value.
        if (rowParams.length == 1) {
            RowParams rowParam = rowParams[0];
            pg = this.fillPG(rowParam);
        }
    }

    /**
     * 根据行参数填充保护组对象，未带校验码时从数据库读取保护组并补充校验码
     *
     * @param rowParam 行参数
     * @return 保护组对象
     */
    private TEOTNPathMNPG fillPG(RowParams rowParam) {
        TEOTNPathMNPG protectGroup = new TEOTNPathMNPG();
        // Stays 0 when the row has no pgid, and that 0 is then used for the database lookup below.
        int pgid = 0;

        if (rowParam.getParam("neid") != null) {
            protectGroup.setDevID(Integer.valueOf(rowParam.getParam("neid").getValue()));
        }

        if (rowParam.getParam("pgid") != null) {
            pgid = Integer.parseInt(rowParam.getParam("pgid").getValue());
            protectGroup.setIndexPGID(pgid);
        }

        if (rowParam.getParam("checkcode") != null) {
            protectGroup.setCheckCode(Integer.valueOf(rowParam.getParam("checkcode").getValue()));
        } else {
            // The lookup uses the bean's neid field, not the row's neid; when a record is found it
            // replaces protectGroup, so devID and pgid set above are dropped and the row's
            // remaining fields are applied on top of the stored values.
            Result<ArrayList<TEOTNPathMNPG>> result = TEPathMNPGMo.getInstance()
                .getPGByID(neid, pgid);
            if (result.isSucess() && result.getResultObj() != null
                && result.getResultObj().size() > 0) {
                ArrayList<TEOTNPathMNPG> list = result.getResultObj();
                protectGroup = list.get(0);
                // Writes the stored check code into the row so the operations built later from
                // inputData carry it.
                rowParam.addParam(new Param("checkcode", String.valueOf(protectGroup.getCheckCode())));
            }
        }

        if (rowParam.getParam("managedNode") != null) {
            protectGroup.setManagedNode(Integer.valueOf(rowParam.getParam("managedNode").getValue()));
        }

        if (rowParam.getParam("sdtriggerflag") != null) {
            protectGroup.setSdFlag(Integer.valueOf(rowParam.getParam("sdtriggerflag").getValue()));
        }

        if (rowParam.getParam("switchMode") != null) {
            protectGroup.setSwitchMode(Integer.valueOf(rowParam.getParam("switchMode").getValue()));
        }

        if (rowParam.getParam("recoverMode") != null) {
            int recoverMode = Integer.valueOf(rowParam.getParam("recoverMode").getValue());
            protectGroup.setRestoreMode(recoverMode);
        }

        if (rowParam.getParam("avoidshaketime") != null) {
            protectGroup.setAvoidShakeTime(Integer.valueOf(rowParam.getParam("avoidshaketime")
                .getValue()));
        }

        if (rowParam.getParam("wtrtime") != null) {
            String wtrtime = rowParam.getParam("wtrtime").getValue();
            // Eight characters are read as HH:MM:SS, taking characters 0-1, 3-4 and 6-7; e.g.
            // "01:02:03" becomes the bytes {1, 2, 3}, and each cast keeps only the low 8 bits.
            if (wtrtime.length() == 8) {
                int hour = Integer.valueOf(wtrtime.substring(0, 2));
                int min = Integer.valueOf(wtrtime.substring(3, 5));
                int sec = Integer.valueOf(wtrtime.substring(6));
                byte[] time = { (byte) hour, (byte) min, (byte) sec };
                // new String(byte[]) decodes with the platform default charset.
                rowParam.getParam("wtrtime").setValue(new String(time));
            } else {
                // Any other length is read as one integer stored in a single byte; e.g. "90"
                // becomes {90}, while "300" keeps its low 8 bits and becomes 44.
                int wrtime = Integer.valueOf(wtrtime).intValue();
                byte[] time = { (byte) wrtime };
                rowParam.getParam("wtrtime").setValue(new String(time));
            }
            // pg keeps the text as entered, while the row parameter now holds the byte-encoded
            // form.
            protectGroup.setRestoreWTTime(wtrtime);
        }

        return protectGroup;
    }
}
