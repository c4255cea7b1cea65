/*
 * Applies radio link loopback settings to an NE. Each input row gives a slot, port, loopback
 * attribute and loop status, and becomes a set Qx operation whose command and value part come from
 * TERadioLinkLoopUtil. Operations using the RF loop command are sent as a first batch and all
 * others as a second batch; then the responses are handled, or an error message is placed in the
 * output. getOperResult reduces row errors to one error code, and getDetailInfo renders the same
 * rows as operation log text from a language-specific resource file and the util's port names.
 */
package com.huawei.nglct.nemgr.rtn.maintenance.radiolinkloop;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TESetRadioLinkLoopBean extends TECommonWriteLogBean {

    /**
     * Construct
     */
    public TESetRadioLinkLoopBean() {
    }

    /**
     * 业务处理流程
     *
     * @param neid        网元id
     * @param subFunc     子功能信息
     * @param inputData   输入数据
     * @param memeryData  内存数据
     * @param user        当前用户
     * @param ipAddress   用户地址
     * @return 返回设置结果
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {

        // Any exception outside the row-collection loop is logged, and the method returns null
        // instead of an output object.
        try {
            // 初始化参数
            this.neid = neid;
            // 子功能
            subfunc = subFunc;
            this.inputData = inputData;
            // State is reset on every call, so outputData and operationList describe only this
            // request.
            outputData = new Datainterface();
            operationList = new ArrayList<Operation>();
            // 记录修改记录数
            int modifiedRecordNum = inputData.getBussinessParams().getRowParamsCount();
            //向下送消息
            ArrayList<Operation> firstOper = new ArrayList<Operation>();
            ArrayList<Operation> secondOper = new ArrayList<Operation>();
            // Collection has its own try. An exception on a row, such as a non-numeric slot id or
            // an attribute outside the util's table (which gives a null Qx), is logged and stops
            // the loop at that row, but operations already built for earlier rows are still sent.
            try {
	            //采集Qx所需要参数
	            for (int i = 0; i < modifiedRecordNum; i++) {
	                RowParams currentRowParam = inputData.getBussinessParams().getRowParams(i);
	                // 环回状态
	                String loopStatus = currentRowParam.getParam("loopstatus").getValue();
	                // 槽位号
	                String slotid = currentRowParam.getParam("slotid").getValue();
	                // 端口号
	                String portid = currentRowParam.getParam("portid").getValue();
	                // 属性
	                String attrName = currentRowParam.getParam("attrid").getValue();
	                // 用于设置的Qx串
	                String qxStr = TERadioLinkLoopUtil.getSetQxByAtt(attrName);
                    int iSlotID = Integer.parseInt(slotid);
                    // For the ODU port loop command, a slot that TEIFODUCommonBean.isMODURFUnit
                    // rejects is sent NSCMD_PTN_CFG_SET_RADIO_ODULOOP_EXT instead.
                    if (!TEIFODUCommonBean.isMODURFUnit(neid, iSlotID) && qxStr.equals("NSCMD_RTN_CFG_SET_ODU_PORT_LOOP")) {
                        qxStr = "NSCMD_PTN_CFG_SET_RADIO_ODULOOP_EXT";
                    }
	                // 用于设置的Qx
	                Operation oper_rtn = 
	                	(Operation) TECreateObjectFactory.getOperation(neid, qxStr);
	                // 槽位
	                oper_rtn.getInput().getPart("slotid").setValue(slotid);
	                // 端口
                    if (null != oper_rtn.getInput().getPart("port")) {
                        // The port part is filled only when the chosen operation defines one,
                        // while the slotid part is set unconditionally.
                        oper_rtn.getInput().getPart("port").setValue(portid);
                    }	                
	                // 环回状态
                    String _qxStr = qxStr;
                    // The substitute command is not in the util's set table, so the value-part
                    // lookup and the batch choice both use the original ODU port loop Qx; without
                    // this mapping getSetValueByQx would return null.
                    if (qxStr.equals("NSCMD_PTN_CFG_SET_RADIO_ODULOOP_EXT")) {
                        _qxStr = "NSCMD_RTN_CFG_SET_ODU_PORT_LOOP";
                    }
	                oper_rtn.getInput().getPart(TERadioLinkLoopUtil.getSetValueByQx(_qxStr)).setValue(loopStatus); 
	             // 把请求添加到向下送的消息队列
                    if ("NSCMD_CFG_SET_RFLOOP".equals(_qxStr)) {
                        // RF loop operations go in the first batch, so they are sent before every
                        // other loopback operation in the same request.
                        firstOper.add(oper_rtn);
                    } else {
                        secondOper.add(oper_rtn);
                    }
	            }
            }catch(Exception e){
                TELogFactory.getNormalLogger().error("TESetNELoopBean.performBussinessProcess() fail!", e);
            }
            // Nothing collected, whether from empty input or a failure on the first row, is
            // reported with error code 0; no message is sent and no log is written.
            if (firstOper.size() == 0 && secondOper.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage
                        (0));
                return outputData;
            }
            
            // Holds the code of the last batch sent, so when both batches are sent, only the
            // second batch's code decides between handleMessage and the error message. Both
            // batches are appended to operationList in send order.
            int result_rtn = 0;
            if (!firstOper.isEmpty()) {
                result_rtn = sendMessage(neid, firstOper);
                operationList.addAll(firstOper);
            }

            if (!secondOper.isEmpty()) {
                result_rtn = sendMessage(neid, secondOper);
                operationList.addAll(secondOper);
            }
            
            if (result_rtn == 0) {
                handleMessage(neid, operationList, subFunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result_rtn));
            }
            //操作日志产生所需参数
            if (isNeedOperationlog()) {
                // The log is written after the outcome is in outputData, whether sending succeeded
                // or failed.
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TESetNELoopBean fail!", e);
            return null;
        }
        return outputData;
    }

    /**
     * 功能：取得操作的执行结果
     *
     * @param rowparams      RowParams
     * @param errorRowParams RowParams
     * @return 错误码  0: 成功,  其他：失败的错误码
     */
    public int getOperResult(RowParams rowparams, RowParams errorRowParams) {

        // Every row error is scanned, and the last one carrying an error message becomes
        // failedErrors, so its code is returned; for example, rows failing with codes 5 then 7
        // return 7.
        RowErrors rowErrors = null;
        RowErrors failedErrors = null;
        Param tmpParam_rtn = null;
        boolean succFlag = true;

        int errorCount = errorRowParams.getRowErrorsCount();

        for (int index = 0; index < errorCount; index++) {
            rowErrors = errorRowParams.getRowErrors(index);

            if (rowErrors.getErrorMessage() != null) {
                succFlag = false;
                failedErrors = rowErrors;
            }

            tmpParam_rtn = rowErrors.getParam("portname");

            Param attrParam_rtn = rowErrors.getParam("attrId");

            // Rows without both portname and attrId are skipped here; a non-numeric slotid or port
            // is logged and does not change the returned code.
            if ((null != tmpParam_rtn) && (null != attrParam_rtn)) {
                try{
                    TERadioLinkLoopUtil.getPortName(neid,
                            Integer.parseInt(rowErrors.getParam("slotid").getValue()),
                            Integer.parseInt(rowErrors.getParam("port").getValue()),
                            TERadioLinkLoopUtil.getPortTypeByAtt(attrParam_rtn.getValue()));
                    
                }catch(Exception e){
                    TELogFactory.getNormalLogger().error(
                            "PORTNAME instead fail!", e);
                }
            }
        }

        if (!succFlag && (failedErrors != null)) {
            // The error code string must be numeric, otherwise parseInt throws out of this method.
            return Integer.parseInt(failedErrors.getErrorMessage().getErrorcode());
        }
        return 0;
    }

    /**
     * 操作日志详细信息
     *
     * @param rowParams 输入数据详细信息
     * @return 详细信息
     */
    public String getDetailInfo(RowParams[] rowParams) {

        // 详细信息
        StringBuffer operDesc = new StringBuffer();

        StringBuffer filePath = new StringBuffer();
        // Builds rtn/, then RESOURCE_PROFILE_PATH, then maintenance/radiolinkloop_<language>.ini;
        // no separator is appended after RESOURCE_PROFILE_PATH, so the joint depends on that
        // constant's value.
        filePath.append("rtn").append(File.separator)
                .append(
                        TEPathManager.RESOURCE_PROFILE_PATH).append("maintenance").append(
                        File.separator).append("radiolinkloop_").append(
                        TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // 取中英文文件（当前登录语言）
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

        // Each row appends NE name-slot-board name-port name:attribute label:loop status label,
        // with no separator between rows. For a W32BRD_ATTR_RFLOOPBACK row on port 2, the port
        // part follows the 1803 rules, such as 2(ODU-2).
        for (int i = 0; i < rowParams.length; i++) {

            // 槽位信息
            int slotid = Integer.parseInt(rowParams[i].getParam("slotid").getValue());
            // 端口信息
            int portid = Integer.parseInt(rowParams[i].getParam("portid").getValue());
            // 属性信息
            String attrid = rowParams[i].getParam("attrid").getValue();
            //环回状态
            String loopstatus = rowParams[i].getParam("loopstatus").getValue();
            
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // 网元名称
            operDesc.append(neObj.getNEName()).append("-");
            // 槽位号，槽位名称
            operDesc.append(slotid).append("-")
                    .append(mgr.getBoardName(neid, slotid)).append("-");
            // 端口名称
            operDesc.append(TERadioLinkLoopUtil.getPortName(neid, slotid, portid,
            		TERadioLinkLoopUtil.getPortTypeByAtt(attrid)))
                    .append(":");
            
            // The attribute id is used directly as the resource key, while the loop status is
            // prefixed, so status value 1 is looked up as loopstatus_1.
            operDesc.append(res.getString(attrid))
            .append(":");
            //环回状态
            operDesc.append(res.getString("loopstatus_" + loopstatus));
        }

        return operDesc.toString();
    }
}
