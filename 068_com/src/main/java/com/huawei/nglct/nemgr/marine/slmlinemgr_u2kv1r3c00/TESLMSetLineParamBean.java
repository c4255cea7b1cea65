/*
 * Sets line parameters on a source network element and then, when a peer id is given, on that peer
 * element. operationNE calls sendMessage, which builds a one-command list for each element from
 * row 0 of the input, sends it, and then passes every operation it sent to handleMessage.
 * getDelLineOperList stores the target element in operNEID as a side effect. sendMarineNEMessage
 * relies on that by calling it before sendCommand. resultOperList is shared state that collects
 * the operations of both sends in order.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.marine.common.TESLMLineGencfgBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置线路参数
 */
public class TESLMSetLineParamBean extends TESLMLineGencfgBean {
    
    /**
     * 超时时间
     */
    private int TIME_OUT = 60;

    /**
     * 操作网元标识
     */
    private int operNEID;

    /**
     * 存放结果的 operation 集合
     */
    private ArrayList<Operation> resultOperList = new ArrayList<Operation>();
    
    /**
     * 下发业务给网元
     */
    @Override
    public void operationNE() {
        // The return code is only logged. handleMarineMessage runs even when the source send
        // failed, reporting whatever operations were collected.
        int result = sendMessage(neid);
        TELogFactory.getNormalLogger().info("TESLMSetLineParamBean sendMessage result is : " + result);
        handleMarineMessage();
    }

    /**
     * Returns true without building anything, because the command list is built for each target
     * element inside sendMessage.
     */
    @Override
    public boolean initOperationList() {
        return true;
    }

    /**
     * 先发送命令给源网元，成功后再发送给对端网元
     * 
     * @param neid 网元标识
     * @return 返回码
     */
    @Override
    public int sendMessage(int neid) {
        // The neid argument does not pick the target; both ids come from row 0 of the input. A
        // nonzero code from the source send returns at once, so the peer is never sent to.
        int result = sendMarineNEMessage(true);
        if (0 != result) {
            return result;
        }
        int tmpNEID = Integer.valueOf(
                inputData.getBussinessParams().getRowParams(0).getParam("opNeID").getValue());
        // An opNeID of 0 means there is no peer, so only the source is configured. Integer.valueOf
        // throws NumberFormatException for a non-numeric value.
        if (0 != tmpNEID) {
            result = sendMarineNEMessage(false);
            return result;
        }
        return result;
    }
    
    /**
     * 发送完所有的命令后处理返回的命令信息
     */
    private void handleMarineMessage() {
        handleMessage(neid, resultOperList, subfunc);
    }
    
    /**
     * 发送命令给单个网元
     * 
     * @param isSrcNE 是否为源网元
     * @return 返回码
     */
    private int sendMarineNEMessage(boolean isSrcNE) {
        int retCode = 0;
        // Must run before sendCommand because it sets operNEID to the element this list is
        // addressed to.
        List<Operation> queryParamOperList = getDelLineOperList(isSrcNE);
        OperationResult result = TENECommMgr.getInstance().sendCommand(operNEID,
                queryParamOperList, getTimeOut());
        // Operations are kept even after a failed send so that handleMessage still sees them. A
        // null result leaves retCode at 0.
        resultOperList.addAll(queryParamOperList);
        if (null != result) {
            retCode = result.retCode;
        }
        return retCode;
    }

    /**
     * 生成Operation
     * 
     * @param isSrc 是否为源网元
     * @return Operation 集合
     */
    private List<Operation> getDelLineOperList(boolean isSrc) {
        List<Operation> operList = new ArrayList<Operation>();
        // With no input rows an empty list is returned and operNEID keeps its previous value.
        if (0 == inputData.getBussinessParams()
                .getRowParamsCount()) {
            return operList;
        }
        ArrayList operNameList = new ArrayList();
        operNameList.add("NSCMD_SLM_SET_FIBERPARA");
        RowParams tmpRowParams = inputData.getBussinessParams().getRowParams(0);
        int tmpNEID = neid;
        if (isSrc) {
            tmpNEID = Integer.valueOf(tmpRowParams.getParam("neid").getValue());
        } else {
            tmpNEID = Integer.valueOf(tmpRowParams.getParam("opNeID").getValue());
        }
        this.operNEID = tmpNEID;
        operList = TEDataConverter.convertToOperation(subfunc, inputData, tmpNEID, operNameList);
        return operList;
    }
    
    /**
     * 获取超时时间
     * 
     * @return int
     */
    @Override
    public int getTimeOut() {
        return TIME_OUT;
    }

    /**
     * 获取详情。
     * 
     * @param rowparams 数据对象
     * @return String 字符串
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // 资源文件路径
        StringBuffer filePath = new StringBuffer();
        // Builds "marine", separator, RESOURCE_PROFILE_PATH, "slmlinemgr", separator, then
        // "slmlinemgr_" plus the system manager's language plus ".ini".
        filePath.append("marine").append(File.separator).append(
                TEPathManager.RESOURCE_PROFILE_PATH).append("slmlinemgr").append(File.separator)
                .append("slmlinemgr_").append(
                        TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer detailStr = new StringBuffer();
        // For lineID 7 and spanNo 2 the result is the LINE_ID label, "7,", the SEGMENT_ID label,
        // then "2".
        detailStr.append(res.getString("LINE_ID")).append(rowparams.getParam("lineID").getValue())
                .append(',');
        detailStr.append(res.getString("SEGMENT_ID")).append(
                rowparams.getParam("spanNo").getValue());
        return detailStr.toString();
    }
}
