package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * Version-specific hooks placed around VB command processing.
 */
public interface TEVBNEOperWrapperIF
{
    /**
     * 业务处理前的执行单元
     * 
     * @param neID
     * @param subFunc
     * @param inputData
     * @param outputData
     */
    public void doBeforePerfomBussinessProcess(int neID, SubFunc subFunc,
            Datainterface inputData, Datainterface outputData);

    /**
     * 添加功能码对应的WNEMgr业务类映射
     * 
     * @param subFunc
     */
    public void addWnemgrBusClassMapping(SubFunc subFunc);

    /**
     * 发送消息后的执行单元
     * 
     * @param neID
     * @param cmdID
     * @param operationList
     */
    public void doAfterSendMessage(int neID, int cmdID,
            List<Operation> operationList);

    /**
     * 消息处理前的执行单元
     * 
     * @param neID
     * @param operationList
     * @param subFunc
     * @param filterErrorCodeList
     */
    public void doBeforeHandleMessage(int neID, List<Operation> operationList,
            SubFunc subFunc, List<Integer> filterErrorCodeList);

    /**
     * 业务处理后的执行单元
     * 
     * @param neID
     * @param subFunc
     * @param inputData
     * @param outputData
     */
    public void doAfterPerfomBussinessProcess(int neID, SubFunc subFunc,
            Datainterface inputData, Datainterface outputData);

    /**
     * 执行WNEMgr业务处理
     * 
     * @param neID
     * @param subFunc
     * @param inputData
     * @param outputData
     */
    public void perfomWNEMgrBussinessProcess(int neID, SubFunc subFunc,
            Datainterface inputData, Datainterface outputData);
}
