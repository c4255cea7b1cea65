/*
 * Sends configuration changes to a network element as NETCONF edit-config, commit and
 * discard-changes requests, and turns the device replies into an OperResult. Single-object commits
 * use sendRequestMessages, which sends messages one at a time, acquires a resource lock per
 * message and syncs the successful ones into the management data at the end. Batch commits use
 * sendBatchExcuteRequestMessage. It registers the messages for progress and cancel tracking,
 * builds one RPC and lock per message in genRpcs, and sends them together in psynSend. It then
 * rolls back the locks of failed replies, syncs the successful ones and derives the overall result
 * type. The batch state is held in batchDispatchDataMap, keyed by session id plus the current
 * primary device IP. Every error path turns the affected MOs into ErrorTypeInfo entries whose key
 * attribute values are filled in from their descendants.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.commonutil.MessageUtil;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.res.IResLockerExecutor;
import com.huawei.vmf.common.res.IResLockerExecutorFactory;
import com.huawei.vmf.common.res.ResException;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.sync.IConfigDataSyncHolder;
import com.huawei.vmf.common.sync.RpcAndRpcReplyInfo;
import com.huawei.vmf.common.util.Pair;
import com.huawei.vmf.netconf.common.datadefination.EditConfigArg;
import com.huawei.vmf.netconf.common.datadefination.IOperation;
import com.huawei.vmf.netconf.common.datadefination.RpcErrorInfoParent;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.ErrorOperationType;
import com.huawei.vmf.netconf.common.service.IRpc;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.OperationType;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.service.TestOperationType;
import com.huawei.vmf.netconf.datadefination.CommitArg;
import com.huawei.vmf.netconf.datadefination.DiscardChangesArg;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.netconf.datadefination.RpcArg;
import com.huawei.vmf.netconf.datadefination.RspCmd;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.cmdsender.CommandSender;
import com.huawei.vmf.qat.extendpoint.devmgr.external.DeviceMgrIntegration;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.domain.feature.FeatureConfigInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureConfigInfos;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.modify.BatchDispatchDataMap;
import com.huawei.vmf.qat.service.externalservice.CreateCustomMO;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.CommitExecutor;
import com.huawei.vmf.qat.service.support.NetConfConfigCmdFactory;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.ErrorOption;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;
import com.huawei.vmf.qat.xmlprocessor.infomodel.RequestMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Collaborators arrive through the setters at the end of the class, and the commit paths
 * dereference them without null checks, so all of them must be set before any public method is
 * called.
 */
public class NECommitExecutorImpl implements CommitExecutor
{
    private static final Logger logger = LoggerFactory.getLogger(NECommitExecutorImpl.class);
    
    /**
     * Turns LightMOs into request XML and back into ErrorTypeInfo entries, and parses the XML
     * fragments carried in device errors into MOs.
     */
    private MOXMLBuilder moXMLBuilder;
    
    /**
     * Sends single commands with sendCommand and whole batches of edit-config commands with
     * psynEditConfig.
     */
    private CommandSender commandSender;
    
    /**
     * syncNmsData pushes applied edit-configs into the management data, and clearSyncInfo must run
     * after each sync pass, as both mergeDB paths and the batch sender do.
     */
    private IConfigDataSyncHolder configDataSyncHolder;
    
    /**
     * Consulted only when a DeviceForm has no DevId string, to look the id up by device IP.
     */
    private DeviceMgrIntegration deviceMgrIntegration;
    
    private NetConfConfigCmdFactory netConfConfigCmdFactory;
    
    /**
     * Produces the per-RPC resource lock executors; whoever receives one must roll it back if its
     * RPC is not applied.
     */
    private IResLockerExecutorFactory resLockerExecutorFactory;
    
    /**
     * One instance is shared by every session that uses this executor; entries are keyed by
     * getBatchDispathDataKey. The private accessors are synchronized on this executor, while
     * cancelBatchDispatch and queryBatchDispatchProgress reach the map without that lock.
     */
    private BatchDispatchDataMap batchDispatchDataMap = new BatchDispatchDataMap();

    /**
     * Parses the MOs into commit XML messages and hands them to the batch path, so they are
     * tracked for progress and cancellation and sent together in one psynEditConfig call rather
     * than one by one.
     */
    public OperResult<DataTableModel, ErrorTypeInfo> batchCommit(String httpSessionId, DeviceForm deviceForm,
            FeatureForm featureForm, List<LightMO> moLst)
    {
        List<RequestMessage> requestMessages = moXMLBuilder.parseMosToCommitXmls(moLst);
        return sendBatchExcuteRequestMessage(httpSessionId, requestMessages, deviceForm, featureForm);
    }
    
    
    /**
     * 携带是否使用executeBatch属性，进行commit
     */
    public OperResult<DataTableModel, ErrorTypeInfo> batchCommitByExcuteBatch(String httpSessionId,
            DeviceForm deviceForm, FeatureForm featureForm, List<LightMO> moLst)
    {
        // Differs from batchCommit only in the builder call, parseMosToBatchCommitXmls, which
        // decides how the MOs are grouped into request messages.
        List<RequestMessage> requestMessages = moXMLBuilder.parseMosToBatchCommitXmls(moLst);
        return sendBatchExcuteRequestMessage(httpSessionId,requestMessages,deviceForm,featureForm);
    }
    
    /**
     * 取消批量下发
     * 
     * @param sessionID
     * @return OperResult<String, String>
     */
    public OperResult<String, String> cancelBatchDispatch(String sessionID)
    {
        // Only raises the flag. psynSend reads it once per message before queuing, so messages
        // already queued for sending are unaffected. The method answers OPER_OK whether or not a
        // batch is running for this key.
        batchDispatchDataMap.setCancelDispatch(getBatchDispathDataKey(sessionID), true);
        return new OperResult<String, String>(OperResultType.OPER_OK, null);
    }
    
    public OperResult<DataTableModel, ErrorTypeInfo> commit(String httpSessionId, DeviceForm deviceForm,
            FeatureForm featureForm, LightMO mo)
    {
        
        // customMos stays null when no CreateCustomMO extension is registered or when the
        // extension returns null, and the single MO is then parsed on its own.
        List<LightMO> customMos = null;
        
        Object obj = VmtExtendPointMgr.getInstance().getExtendPoitService(CreateCustomMO.class);
        if (null != obj)
        {
            CreateCustomMO createCustomMoService = (CreateCustomMO)obj;
            customMos = createCustomMoService.getCreateCustomMO(deviceForm, featureForm, mo);
        }
        
        List<RequestMessage> requestMessages = null;
        if (null != customMos)
        {
            // MOs supplied by the extension are parsed with parseMOsWithRedundantParent instead of
            // the plain single-MO parser.
            requestMessages = this.moXMLBuilder.parseMOsWithRedundantParent(customMos);
        }
        else
        {
            requestMessages = this.moXMLBuilder.parseMoToCommitXml(mo);
        }
        // Single commits take the sequential path, which does no batch progress tracking and
        // honours each message's ErrorOption.
        return sendRequestMessages(httpSessionId, requestMessages, deviceForm, featureForm);
    }
    
    /**
     * 数据同步
     */
    public OperResult<DataTableModel, ErrorTypeInfo> commitCdb2Rdb(String sessionId, DeviceForm deviceForm)
    {
        // Builds an unconfirmed commit RPC, sends it, and marks the result NOK on a send error or
        // when fillOperResult rejects the reply. A successful commit leaves the result type as it
        // was constructed.
        OperResult<DataTableModel, ErrorTypeInfo> operResult = new OperResult<DataTableModel, ErrorTypeInfo>();
        ReqCmd reqCmd = null;
        List<IRpcReply> tmpRspCmds = null;
        CommitArg operationArg = new CommitArg();
        List<RpcArg> rpcArgList = new ArrayList<RpcArg>();
        operationArg.setConfirmed(false);
        if (deviceForm.getType() == LRVRType.LR)
        {
            // For an LR device the request carries no extra RPC arguments.
            reqCmd = new ReqCmd(null, null, true, null, operationArg);
        }
        else if (deviceForm.getType() == LRVRType.VR)
        {
            // For a VR device a hwcontext argument of the form "vs=" plus the VR id is attached;
            // for example, VR id 3 gives "vs=3".
            rpcArgList.add(new RpcArg("hwcontext", "vs=" + deviceForm.getVrId()));
            reqCmd = new ReqCmd(null, null, true, rpcArgList, operationArg);
        }
        
        try
        {
            // The device id is parsed with Integer.valueOf here rather than through getDevId, so a
            // null or non-numeric DevId throws NumberFormatException, which this catch does not
            // handle.
            tmpRspCmds = commandSender.sendCommand(sessionId,
                    deviceForm.getDeviceIp(),
                    Integer.valueOf(deviceForm.getDevId()),
                    reqCmd);
        }
        catch (QatOperException e)
        {
            // There is no early return here, so tmpRspCmds is still null when fillOperResult runs,
            // and that call sets OPER_NOK a second time.
            logger.error("commit CDB to RDB failed!", e);
            operResult.setResultType(OperResultType.OPER_NOK);
        }
        fillOperResult(operResult, tmpRspCmds);
        return operResult;
    }
    
    public OperResult<DataTableModel, ErrorTypeInfo> commitWithRollBack(String httpSessionId,
            DeviceForm deviceForm, FeatureForm featureForm, LightMO mainMO, List<LightMO> relatedMOs)
    {
        List<RequestMessage> requestMessages = this.moXMLBuilder.parseMOToCommitXML(mainMO,
                relatedMOs);
        return sendRequestMessages(httpSessionId, requestMessages, deviceForm, featureForm);
    }
    
    /**
     * 将所有对象合并为一条请求后批量下发
     */
    public OperResult<DataTableModel, ErrorTypeInfo> deleteCommitByExcuteBatch(String httpSessionId,
            DeviceForm deviceForm, FeatureForm featureForm, List<LightMO> moLst)
    {
        List<RequestMessage> requestMessages = moXMLBuilder.parseMosToBatchCommitXmls(moLst);
        return sendDeleteRequestMessage(httpSessionId,requestMessages,deviceForm,featureForm);
    }
    
    /**
     * 数据取消同步
     */
    public OperResult<DataTableModel, ErrorTypeInfo> discardChangesFromCdb(String sessionId,
            DeviceForm deviceForm)
    {
        OperResult<DataTableModel, ErrorTypeInfo> operResult = new OperResult<DataTableModel, ErrorTypeInfo>();
        // Both branches end up passing true for this ReqCmd flag; LR passes the literal and VR
        // passes this variable.
        boolean enableGetNext = true;
        List<RpcArg> rpcArgList = new ArrayList<RpcArg>();
        DiscardChangesArg operationArg = new DiscardChangesArg();
        ReqCmd reqCmd = null;
        List<IRpcReply> tmpRspCmds = null;
        
        // Same LR/VR split as commitCdb2Rdb, but the operation argument is a discard-changes
        // request.
        if (deviceForm.getType() == LRVRType.LR)
        {
            reqCmd = new ReqCmd(null, null, true, null, operationArg);
        }
        else if (deviceForm.getType() == LRVRType.VR)
        {
            rpcArgList.add(new RpcArg("hwcontext", "vs=" + deviceForm.getVrId()));
            reqCmd = new ReqCmd(null, null, enableGetNext, rpcArgList, operationArg);
        }
        
        try
        {
            tmpRspCmds = commandSender.sendCommand(sessionId,
                    deviceForm.getDeviceIp(),
                    Integer.valueOf(deviceForm.getDevId()),
                    reqCmd);
        }
        catch (QatOperException e)
        {
            logger.error("NECommitExecutorImpl.discardChangesFromCdb", e);
            operResult.setResultType(OperResultType.OPER_NOK);
            // Unlike commitCdb2Rdb, a send failure returns at once without going through
            // fillOperResult.
            return operResult;
        }
        fillOperResult(operResult, tmpRspCmds);
        return operResult;
    }

    /**
     * Copies the code and message of the first error already in operResult onto one new error per
     * commit MO, in a fresh result that is marked NOK. operResult must therefore hold at least one
     * error, or get(0) throws.
     */
    public OperResult<DataTableModel, ErrorTypeInfo> handleCommitErrorInfo(List<LightMO> commitMOs,
            OperResult<DataTableModel, ErrorTypeInfo> operResult, String currentMoXpath)
    {
        OperResult<DataTableModel, ErrorTypeInfo> tempOperResult = new OperResult<DataTableModel, ErrorTypeInfo>();
        tempOperResult.setResultType(OperResultType.OPER_NOK);
        int errorCode = operResult.getErrors().get(0).getErrorCode();
        String errorMessage = operResult.getErrors().get(0).getNeErrorMsg();
        ErrorTypeInfo tmpMoInfo;
        for (LightMO tempLightMO : commitMOs)
        {
            tmpMoInfo = moXMLBuilder.getOperObjInfo(tempLightMO, currentMoXpath);
            tempOperResult.addError(new OperErrorInfo<ErrorTypeInfo>(tmpMoInfo,
                    errorCode,
                    errorMessage));
        }
        return tempOperResult;
    }
    
    /**
     * 携带是否使用executeBatch属性，进行commit
     */
    public OperResult<DataTableModel, ErrorTypeInfo> multiBatchCommitByExcuteBatch(String httpSessionId,
            DeviceForm deviceForm, FeatureForm featureForm,
            List<FeatureConfigInfos> featureConfigInfoList)
    {
        // Passes a null collector, so mergeRequestMessages gathers no per-piece request XML.
        return multiBatchCommitByExcuteBatch(httpSessionId,
                deviceForm,
                featureForm,
                featureConfigInfoList,
                null);
    }
    
    /**
     * 携带是否使用executeBatch属性，进行commit
     */
    public OperResult<DataTableModel, ErrorTypeInfo> multiBatchCommitByExcuteBatch(String httpSessionId,
            DeviceForm deviceForm, FeatureForm featureForm,
            List<FeatureConfigInfos> featureConfigInfoList, List<String> requestMsgList)
    {
        // Each FeatureConfigInfos becomes one combined RequestMessage. When requestMsgList is not
        // null, it receives the request XML of every piece that goes into the combined messages,
        // before anything is sent.
        List<RequestMessage> mergeRequestMessages = mergeRequestMessages(featureForm,
                featureConfigInfoList,
                requestMsgList);
        return sendBatchExcuteRequestMessage(httpSessionId,
                mergeRequestMessages,
                deviceForm,
                featureForm);
    }

    /**
     * 查询批量下发进度
     * 
     * @param sessionID
     * @return OperResult<Integer, String>
     */
    public OperResult<Integer, String> queryBatchDispatchProgress(String sessionID)
    {
        // The key includes the primary device IP current at call time, so a progress query only
        // finds the batch when the same primary device is current as when the batch was
        // registered.
        int progressPercent = batchDispatchDataMap.getExecutePercent(getBatchDispathDataKey(sessionID));
        return new OperResult<Integer, String>(OperResultType.OPER_OK, progressPercent);
    }
    
    /**
     * Runs as the last step of a batch send, which removes the cancel flag and progress entry for
     * this session and device.
     */
    private synchronized void deleteBatchDispatchData(String httpSessionId)
    {
        batchDispatchDataMap.deleteBatchDispatchData(getBatchDispathDataKey(httpSessionId));
    }
    
    /**
     * Collects the ReqCmds in map insertion order, sends them in one psynEditConfig call and pairs
     * the replies back positionally: the i-th reply goes to the i-th message. A reply collection
     * shorter than the map makes next() throw, and that exception lands in the generic catch
     * below.
     */
    private Map<RequestMessage, IRpcReply> executePsynSend(
            Map<RequestMessage, Pair<IRpc, IResLockerExecutor>> tmpReqMsg2Rpcs,
            String httpSessionId, OperResult<DataTableModel, ErrorTypeInfo> operResult,
            DeviceForm deviceForm, FeatureForm featureForm)
    {
        Map<RequestMessage, IRpcReply> reqMsg2RpcReply = new LinkedHashMap<RequestMessage, IRpcReply>();

        boolean sendSuccess = false;
        try
        {
            // genEditConfigCmd must have produced ReqCmd instances. Any other IRpc fails the cast,
            // which the generic catch reports for every message while the finally block rolls back
            // every lock.
            List<ReqCmd> tmpReqCmds = new ArrayList<ReqCmd>(tmpReqMsg2Rpcs.entrySet().size());
            for(Map.Entry<RequestMessage, Pair<IRpc, IResLockerExecutor>> tmpReqMsg2RpcEntry : tmpReqMsg2Rpcs.entrySet())
            {
                tmpReqCmds.add((ReqCmd)tmpReqMsg2RpcEntry.getValue().getFirst());
            }
            Collection<IRpcReply> tmpRpcReplys = commandSender.psynEditConfig(tmpReqCmds,
                    Integer.valueOf(deviceForm.getDevId()),
                    deviceForm.getDeviceIp(),
                    httpSessionId);
            
            // The flag is set as soon as the device call returns, so an exception while pairing
            // replies no longer rolls back locks in the finally block. Locks of failed replies are
            // released later by releaseErrReses.
            sendSuccess = true;
            
            Iterator<IRpcReply> rpcReplyIt = tmpRpcReplys.iterator();
            Iterator<Map.Entry<RequestMessage, Pair<IRpc, IResLockerExecutor>>> tmpReqMsg2RpcsIt = tmpReqMsg2Rpcs.entrySet().iterator();
            for (int i = 0; i < tmpReqMsg2Rpcs.size(); i++)
            {
                Map.Entry<RequestMessage, Pair<IRpc, IResLockerExecutor>> tmpReqMsg2Rpc = tmpReqMsg2RpcsIt.next();
                RequestMessage tmpReqMsg = tmpReqMsg2Rpc.getKey();
                IRpcReply tmpRpcReply = rpcReplyIt.next();
                reqMsg2RpcReply.put(tmpReqMsg, tmpRpcReply);

                // isEverSuccess is passed as true, and the returned flag is ignored here. Whatever
                // result type this sets is later overwritten by setResultType in
                // sendBatchExcuteRequestMessage, which recounts from the replies.
                if (!tmpRpcReply.isOK())
                {
                    handleCommitResponse(tmpRpcReply,
                            operResult,
                            tmpReqMsg,
                            true,
                            featureForm.getXpath());
                }
            }
        }
        catch (QatOperException e)
        {
            logger.error("send multiBatchCommitByExcuteBatch request cmd error.", e);
            // A send failure records an error with the exception's code and an empty message for
            // every MO of every queued message, and returns whatever pairs were collected so far.
            handleError(operResult,
                    e.getErrorCode(),
                    "",
                    tmpReqMsg2Rpcs.keySet(),
                    featureForm.getXpath());
            return reqMsg2RpcReply;
        }
        catch (Exception e)
        {
            logger.error("executePsynSend error.", e);
            // Any other exception is reported for all queued messages with the fixed code
            // 1107498880.
            handleError(operResult,
                    1107498880,
                    "",
                    tmpReqMsg2Rpcs.keySet(),
                    featureForm.getXpath());
            return reqMsg2RpcReply;
        }
        finally
        {
            // If the batch call never returned, no reply will reach releaseErrReses, so every lock
            // taken for the queued messages is rolled back here.
            if (!sendSuccess)
            {
                for(Map.Entry<RequestMessage, Pair<IRpc, IResLockerExecutor>> tmpReqMsg2RpcEntry : tmpReqMsg2Rpcs.entrySet())
                {
                    IResLockerExecutor resLockExecutor = tmpReqMsg2RpcEntry.getValue().getSecond();
                    if (null != resLockExecutor)
                    {
                        resLockExecutor.rollback();
                    }
                }
            }
        }
        
        return reqMsg2RpcReply;
    }

    /**
     * 从错误信息中截取特性根节点的XML
     * @param errorInfo
     * @param operMo
     * @return
     */
    private String extractMoXml(RpcErrorInfoParent errorInfo, LightMO operMo)
    {
        // Cuts the feature's root element out of the error XML, from the first opening tag with
        // the namespace attribute below through the last closing tag. For example, with root name
        // feat, "<x><feat xmlns=...><a/></feat></x>" yields "<feat xmlns=...><a/></feat>". Both
        // markers must be present; otherwise, or when errInfo is empty, the result is "".
        String errorXml = errorInfo.getErrInfo();
        if(CommonUtil.isEmpty(errorXml))
        {
            return "";
        }
        
        String featureName = operMo.getMOType().getSchema().getRootName();
        // The match is literal text, so an opening tag that puts other attributes before xmlns, or
        // quotes it differently, is not found.
        String featureNameStartFlag = "<"+ featureName + " xmlns=\"http://www.huawei.com/netconf/vrp\"";
        String endFlag = "</" + featureName + ">";
        
        int startPos = errorXml.indexOf(featureNameStartFlag);
        int endPos = errorXml.lastIndexOf(endFlag);
        
        if(startPos >= 0  && endPos >= 0)
        {
            return errorXml.substring(startPos, endPos + endFlag.length());
        }
        else
        {
            return "";
        }
        
    }

    /**
     * @param operResult
     * @param tmpRspCmds
     */
    private void fillOperResult(OperResult<DataTableModel, ErrorTypeInfo> operResult,
            List<IRpcReply> tmpRspCmds)
    {
        // Only the first reply is inspected. The result becomes NOK when there is no reply, or
        // when the first reply has no content and is not OK. A reply that carries content is not
        // treated as a failure here, and in all other cases the result type is left untouched.
        IRpcReply rspCmd = null;
        if (!CommonUtil.isEmpty(tmpRspCmds))
        {
            rspCmd = tmpRspCmds.get(0);
        }
        
        if (null == rspCmd || (null == rspCmd.getContent() && !rspCmd.isOK()))
        {
            logger.error("Send commit request cmd error. Response is empty.");
            operResult.setResultType(OperResultType.OPER_NOK);
        }
    }

    // 多条请求时，若第一条请求的MO及其后代只带键值属性，则不下发该请求
    private List<RequestMessage> filterRequestMessage(List<RequestMessage> oriRequestMessages)
    {
        // Zero or one message is returned unchanged, so a lone request is sent even if it only
        // carries key attributes. Otherwise the first message is removed from the list that was
        // passed in, not from a copy, when isNeedFilterRequestMessageByMO approves it.
        if (oriRequestMessages.size() <= 1)
        {
            return oriRequestMessages;
        }
        RequestMessage firstRequestMessage = oriRequestMessages.get(0);
        LightMO mo = firstRequestMessage.getMo();
        
        if(isNeedFilterRequestMessageByMO(mo)==true){
            oriRequestMessages.remove(0);
        }
        
        return oriRequestMessages;
    }
    
    /**
     * For each message, builds an edit-config RPC against the RDB target with merge,
     * rollback-on-error and test-then-set, then acquires its resource lock. Messages whose RPC or
     * lock fails are recorded as errors, have any lock rolled back and are marked as executed, and
     * are left out of the returned map. The LinkedHashMap keeps the input order that
     * executePsynSend relies on.
     */
    private Map<RequestMessage, Pair<IRpc, IResLockerExecutor>> genRpcs(
            List<RequestMessage> requestMessages, OperResult<DataTableModel, ErrorTypeInfo> operResult,
            String httpSessionId, DeviceForm deviceForm, FeatureForm featureForm)
    {
        Integer devId = getDevId(deviceForm);
        String mainMoXpath = featureForm.getXpath();
        Map<RequestMessage, Pair<IRpc, IResLockerExecutor>> reqMsg2Rcp = new LinkedHashMap<RequestMessage, Pair<IRpc, IResLockerExecutor>>();
        
        boolean success = false;
        for(RequestMessage requestMessage : requestMessages)
        {
            success = false;
            IResLockerExecutor resLockerExecutor = null;
            try
            {
                EditConfigArg editConfigArg = new EditConfigArg(TargetType.RDB, OperationType.MERGE, ErrorOperationType.ROLLBACK_ON_ERROR, TestOperationType.TEST_THEN_SET);
                IRpc tmpRpc = netConfConfigCmdFactory.genEditConfigCmd(new DevInstanceLayerInfo(deviceForm, featureForm), requestMessage.getRequestXml(), requestMessage.getLogXml(), editConfigArg);
                // The lock is taken only after the RPC is built. If getResLockerExecutor throws,
                // resLockerExecutor stays null and the finally block has nothing to roll back.
                resLockerExecutor = getResLockerExecutor(devId, tmpRpc);
                reqMsg2Rcp.put(requestMessage, new Pair<IRpc, IResLockerExecutor>(tmpRpc, resLockerExecutor));
                success = true;
            }
            catch (ResException e)
            {
                logger.error("genRpcs ResException", e);
                handleError(operResult,
                        e,
                        requestMessage,
                        mainMoXpath);
            }
            catch(NetconfException e)
            {
                logger.error("genRpcs NetconfException", e);
                handleError(operResult,
                        e.getErrorCode(),
                        "",
                        requestMessage,
                        mainMoXpath);
            }
            catch(VMFException e)
            {
                logger.error("genRpcs VMFException", e);
                handleError(operResult,
                        e.getErrorCode(),
                        e.getErrorMessage(),
                        requestMessage,
                        mainMoXpath);
            }
            catch (Exception e)
            {
                logger.error("genRpcs Exception", e);
                handleError(operResult,
                        1107498880,
                        "",
                        requestMessage,
                        mainMoXpath);
            }
            finally
            {
                if(!success)
                {
                    if(null != resLockerExecutor)
                    {
                        resLockerExecutor.rollback();
                    }
                    
                    // Failed messages are recorded as executed, just as psynSend does for the
                    // messages it queues, so every message of the batch ends up in the executed
                    // record.
                    recordExecutedLightMOs(httpSessionId, requestMessage.getMos());
                }
            }
        }
        
        return reqMsg2Rcp;
    }
    
    private String getBatchDispathDataKey(String httpSessionId)
    {
        // The key is the plain concatenation of the session id and the current primary device IP,
        // with no separator; for example, "sid" and "<ip>" give "sid<ip>".
        return httpSessionId + PrimaryDeviceHolder.getDeviceIp();
    }
    
    /**
     * Prefers the DevId string, parsed as an int, where a non-numeric value throws
     * NumberFormatException. Only a null DevId triggers the lookup by IP, and a failed lookup is
     * rethrown as an unchecked RuntimeException that escapes the public commit methods.
     */
    private int getDevId(DeviceForm deviceForm)
    {
        
        String devId = deviceForm.getDevId();
        if (null == devId)
        {
            String deviceIp = null;
            try
            {
                deviceIp = deviceForm.getDeviceIp();
                return deviceMgrIntegration.getDevIDByDevIP(deviceIp);
            }
            catch (QatOperException e)
            {
                logger.error("getDevIDByIP error. deviceIp=" + deviceIp, e);
                throw new RuntimeException("getDevIDByIP error.");
            }
        }
        else
        {
            return Integer.parseInt(devId);
        }
    }
    
    /**
     * Turns an error-app-tag string into the numeric error code; for example "123" gives 123. Any
     * parse failure, including a null tag, yields the fallback code 1107525809.
     */
    private int getErrorCode(String errAppTag)
    {
        try
        {
            return Integer.parseInt(errAppTag);
        }
        catch(Exception e)
        {
            logger.error("parseInt failed.errAppTag:" + errAppTag);
            return 1107525809;
        }
    }
    
    // 取schema中带有key标记，并且有值的属性
    private void getKeyAttributeValue(LightMO currentMO, Map<String, String> map)
    {
        // Walks the whole subtree depth-first and fills only xpaths that are already keys of the
        // map, so the caller's pre-filled key set decides what is collected. A non-empty value
        // overwrites the entry, so a later descendant with the same key xpath wins.
        List<LightMO> childrenMOs = currentMO.getAllChildren();
        String tmpKeyAttribtueValue = null;
        for (LightMO childMO : childrenMOs)
        {
            MOType moType = childMO.getMOType();
            List<AttributeType> keyAttributeTypes = moType.getKeyAttributeTypeList();
            for (AttributeType keyAttributeType : keyAttributeTypes)
            {
                // 密码类型不放在错误列表里
                if (null != keyAttributeType && keyAttributeType.isPassword())
                {
                    continue;
                }
                String xpath = "";
                if (null != keyAttributeType)
                {
                    xpath = keyAttributeType.getXPath();
                }
                // Key attributes that the caller did not pre-seed are skipped.
                if (!map.containsKey(xpath))
                {
                    continue;
                }
                if (keyAttributeType != null)
                {
                    tmpKeyAttribtueValue = childMO.getAttributeValue(keyAttributeType);
                }
                if (!CommonUtil.isEmpty(tmpKeyAttribtueValue))
                {
                    map.put(xpath, tmpKeyAttribtueValue);
                }
            }
            // Recursion into the child runs after the child's own key attributes, so deeper values
            // override shallower ones for the same xpath.
            getKeyAttributeValue(childMO, map);
        }
    }

    // 批量下发失败个数准确统计：键值相同的错误只算一个对象
    private int getReallyErrorObjNum(List<OperErrorInfo<ErrorTypeInfo>> errorTypeInfos)
    {
        // Starts from the raw error count and, for each error not yet grouped, subtracts the size
        // of its equal-key group minus one. For key maps A, A, B: at i=0 two match, so 3-2+1=2 and
        // positions 0 and 1 are marked; i=1 is skipped; at i=2 one matches, so the count stays 2.
        // Each error needs an operObj with a key map.
        int errorObjNum = errorTypeInfos.size();
        int sameObjNum = 0;
        Map<Integer, Integer> posmap = new HashMap<Integer, Integer>();
        for (int i = 0; i < errorTypeInfos.size(); i++)
        {
            if (!posmap.containsKey(i))
            {
                Map<String, String> keyAttributeValues = errorTypeInfos.get(i).getOperObj()
                        .getKeyAttributeValues();
                for (int j = 0; j < errorTypeInfos.size(); j++)
                {
                    Map<String, String> poskeyAttributeValues = errorTypeInfos.get(j).getOperObj()
                            .getKeyAttributeValues();
                    if (keyAttributeValues.equals(poskeyAttributeValues))
                    {
                        sameObjNum++;
                    }
                    // Marks every member of the group so that none of them later starts a group of
                    // its own and gets subtracted again.
                    if (keyAttributeValues.equals(poskeyAttributeValues))
                    {
                        posmap.put(j, j);
                    }
                }
                errorObjNum = errorObjNum - sameObjNum + 1;
            }
            sameObjNum = 0;
        }
        return errorObjNum;
    }
    
    /**
    * @param e
    * @return
    */
   private String getResErrorMsg(ResException e)
   {
       // Returns an empty string for every exception, so errors that come from a ResException
       // carry no message text.
       return "";
   }
    
    private IResLockerExecutor getResLockerExecutor(Integer devId, IRpc rpc)
            throws ResException,
            VMFException
    {
        // Wraps the single edit-config, with no reply yet, in an RpcAndRpcReplyInfo so that the
        // factory can work out which resources to lock for this device.
        RpcAndRpcReplyInfo rpcAndRpcReplyInfo = new RpcAndRpcReplyInfo();
        rpcAndRpcReplyInfo.addEditConfig(devId, rpc, null);
        return resLockerExecutorFactory.getResLockerExecutor(rpcAndRpcReplyInfo);
    }

    /**
     * 处理下发结果
     * @param rspCmd
     * @param operResult
     * @param requestMessage
     * @param isEverSuccess
     * @param currentMoXpath 
     * @return boolean 是否下发失败
     */
    private boolean handleCommitResponse(IRpcReply rspCmd,
            OperResult<DataTableModel, ErrorTypeInfo> operResult, RequestMessage requestMessage,
            boolean isEverSuccess, String currentMoXpath)
    {
        // A reply that carries content counts as failed; this is logged only, and no error entry
        // is added to operResult. A not-OK reply is delegated to handleErrorInfos, whose return
        // value decides the failure flag. An OK reply is not a failure.
        boolean failed = false;
        if (null != rspCmd.getContent())
        {
            logger.error("Commit request should not return content type. rspCmd=" + rspCmd
                    + ", requestMessage=" + requestMessage,
                    new QatOperException("Commit request should not return content type."));
            failed = true;
        }
        else if (!rspCmd.isOK())
        {
            failed = handleErrorInfos(rspCmd.getErrorInfoParent(),
                    operResult,
                    requestMessage,
                    isEverSuccess,
                    currentMoXpath);
        }
        else
        {
            logger.debug("rspCmd is ok");
        }
        return failed;
    }

    private void handleError(OperResult<DataTableModel, ErrorTypeInfo> operResult, int errorCode,
            String errMsg, Collection<RequestMessage> requestMessages, String currentMoXpath)
    {
        // A null or empty collection records nothing and leaves the result type unchanged.
        if(CollectionUtils.isEmpty(requestMessages))
        {
            return;
        }
        for(RequestMessage requestMessage : requestMessages)
        {
            handleError(operResult, errorCode, errMsg, requestMessage, currentMoXpath);
        }
    }
    
    private void handleError(OperResult<DataTableModel, ErrorTypeInfo> operResult, int errorCode,
            String errMsg, RequestMessage requestMessage, String currentMoXpath)
    {
        // Records one error per MO of the message, all with the same code and message, after
        // merging the descendants' key values into each ErrorTypeInfo.
        List<LightMO> operMos = requestMessage.getMos();
        for(LightMO operMo : operMos)
        {
            ErrorTypeInfo tmpMoInfo = moXMLBuilder.getOperObjInfo(operMo, currentMoXpath);
            Map<String, String> attribute = tmpMoInfo.getKeyAttributeValues();
            getKeyAttributeValue(operMo, attribute);
            operResult.addError(new OperErrorInfo<ErrorTypeInfo>(tmpMoInfo, errorCode, errMsg));
        }
    }
    
    private void handleError(OperResult<DataTableModel, ErrorTypeInfo> operResult, ResException e,
            RequestMessage requestMessage, String currentMoXpath)
    {
        // Same as the code-based overload, but the code comes from the exception and the message
        // from getResErrorMsg.
        List<LightMO> operMos = requestMessage.getMos();
        for(LightMO operMo : operMos)
        {
            ErrorTypeInfo tmpMoInfo = moXMLBuilder.getOperObjInfo(operMo,currentMoXpath);
            Map<String, String> attribute = tmpMoInfo.getKeyAttributeValues();
            getKeyAttributeValue(operMo, attribute);
            operResult.addError(new OperErrorInfo<ErrorTypeInfo>(tmpMoInfo, e.getErrorCode(),getResErrorMsg(e)));
        }
    }
    
    /**
     * 处理下发指令的反馈
     * @param errorInfos
     * @param operResult
     * @param requestMessage
     * @param isEverSuccess
     * @param currentMoXpath 
     * @return
     */
    private boolean handleErrorInfos(Collection<RpcErrorInfoParent> errorInfos,
            OperResult<DataTableModel, ErrorTypeInfo> operResult, RequestMessage requestMessage,
            boolean isEverSuccess, String currentMoXpath)
    {
        // Only the message's main MO drives the schema lookup for error texts, while errors are
        // attributed to all MOs of the message. An empty error list records each MO with code
        // 1107525809 and returns false whatever isEverSuccess is.
        LightMO operMo = requestMessage.getMo();
        if (CommonUtil.isEmpty(errorInfos))
        {
            logger.warn("Error info is empty. requestMessage=" + requestMessage);
            List<LightMO> operMOs = requestMessage.getMos();
            for(LightMO mo : operMOs)
            {
                handleErrorResponse(operResult, OperResultType.OPER_NOK, isEverSuccess, mo, 1107525809, "", currentMoXpath, "");
            }
            return false;
        }
        
        //用户表示层语言类型
        int errAppTag = 0;
        String errMsg = null;
        String errInfo = null;
        // The localized text is looked up in the schema's NE error resource file, keyed by the
        // numeric tag in the user's language. When no text is found, the device's own errMsg is
        // used unchanged.
        String lang =  MessageUtil.getLanguage();
        String neErrorRes = MessageUtil.getSchemaNeErrorResFileName(operMo.getMOType().getSchema().getSchemaId());
        for(RpcErrorInfoParent errorInfo : errorInfos)
        {
            errAppTag = getErrorCode(errorInfo.getErrAppTag());
            errMsg = MessageUtil.getI18NNeErrorMsg(neErrorRes+".xml", String.valueOf(errAppTag), lang);
            Map<Integer, String> errParas = errorInfo.getErrParas();
            errInfo = errorInfo.getErrInfo();
            if(CommonUtil.isEmpty(errMsg))
            {
                errMsg = errorInfo.getErrMsg();
            }
            else
            {
                boolean isFirst = true;
                String strValue = "";
                String strFullxPath = "";
                // Each %N in the localized text is replaced by parameter N, so "%1 bad" with {1:
                // "mtu"} becomes "mtu bad". For the first parameter, the map entry is rewritten to
                // the full xpath of the first attribute whose xpath ends with "/" plus the value.
                // The text keeps the short value, since strValue was read before the rewrite.
                for(Map.Entry<Integer, String> entry : errParas.entrySet())
                {
                    strValue = entry.getValue();
                    if(isFirst)
                    {
                        List<AttributeType>  lstAttributeType = operMo.getMOType().getAllAttributeTypeList();
                        for(AttributeType oAttributeType : lstAttributeType)
                        {
                            strFullxPath = oAttributeType.getXPath();
                            if(strFullxPath.endsWith("/"+strValue))
                            {
                                entry.setValue(oAttributeType.getXPath());
                                break;
                            }
                        }
                        
                    }
                    errMsg = errMsg.replace("%"+entry.getKey().toString(), strValue);
                    isFirst = false;
                }
            }
            
            // err_apptag为0表示设置成功
            if(0 == errAppTag)
            {
                // Such an entry adds no error and stores no error parameters; the loop moves to
                // the next error info.
                logger.info("ErrAppTag means success. RpcerrorInfo=" + errorInfo);
                continue;
            }
            // Parses the feature fragment found in the error XML back into MOs of each operated
            // MO's type. When anything parses, only the first parsed MO is reported. When nothing
            // parses, every MO of the message is reported.
            List<LightMO> errorMoInfos = new ArrayList<LightMO>();
            List<LightMO> operMOs = requestMessage.getMos();
            for(LightMO mo : operMOs)
            {
                errorMoInfos.addAll(moXMLBuilder.createMos(extractMoXml(errorInfo, mo),
                        mo.getMOType(),true));
            }
            if(CommonUtil.isEmpty(errorMoInfos))
            {
                for(LightMO mo : operMOs)
                {
                    handleErrorResponse(operResult, OperResultType.OPER_NOK, isEverSuccess, mo, errAppTag, errMsg, currentMoXpath, errInfo);
                }
            }
            else
            {
                handleErrorResponse(operResult, OperResultType.OPER_NOK, isEverSuccess,
                        errorMoInfos.get(0), errAppTag, errMsg, currentMoXpath, errInfo);
            }
            
            // Error parameters are stored per tag; with several error infos, each call stores its
            // own tag and parameters.
            operResult.setErrorParas(errAppTag, errParas, errInfo);
        }
        // Counts the objects at the feature level: an MO at currentMoXpath counts as one, any
        // other MO contributes its descendants at that xpath. For example, one parent MO with
        // three descendants at that xpath counts as 3, and with two distinct failing objects the
        // result becomes POK.
        int commitMoSize = 0;
        for (LightMO commitMo : requestMessage.getMos())
        {
            if (commitMo.getMOType().getXPath().equals(currentMoXpath))
            {
                commitMoSize++;
            }
            else
            {
                commitMoSize += commitMo.getDescendants(currentMoXpath).size();
            }
        }
        if (getReallyErrorObjNum(operResult.getErrors()) < commitMoSize)
        {
            operResult.setResultType(OperResultType.OPER_POK);
        }
        // Reports the message as failed only when nothing succeeded before it. After one success,
        // later failures no longer stop the sequential loop.
        return !isEverSuccess;
    }
    
    /**
     * 记录错误反馈，同时考虑下发本MO之前的历史下发结果
     * @param totalOperResult 总的反馈结果
     * @param newResultType 当前的下发结果
     * @param isEverSuccess 下发本LightMo之前是否有下发成功
     * @param operMo 
     * @param errorCode
     * @param errorMsg
     */
    private void handleErrorResponse(OperResult<DataTableModel, ErrorTypeInfo> totalOperResult,
            OperResultType newResultType, boolean isEverSuccess, LightMO operMo, int errorCode, String errorMsg,String currentMoXpath,String errInfo)
    {
        // Fills the key values, lets setOperReturnResult merge this outcome into the running
        // result type, and then adds the error with the device's raw errInfo attached.
        ErrorTypeInfo tmpMoInfo = moXMLBuilder.getOperObjInfo(operMo,currentMoXpath);
        Map<String, String> attribute = tmpMoInfo.getKeyAttributeValues();
        getKeyAttributeValue(operMo, attribute);
        
        setOperReturnResult(totalOperResult, newResultType, isEverSuccess);
        totalOperResult.addError(new OperErrorInfo<ErrorTypeInfo>(tmpMoInfo, errorCode, errorMsg, errInfo));
    }
    
    private synchronized void insertRequestMessageList(String httpSessionId, List<RequestMessage> requestMessageList)
    {
        // Registers the message list under the session/device key before any RPC is built, so
        // progress can be queried while the batch is being prepared.
        batchDispatchDataMap.addBatchDispatchData(getBatchDispathDataKey(httpSessionId), requestMessageList);
    }
    
    private synchronized boolean isCancelDispatch(String httpSessionId)
    {
        // Read once per message in psynSend, so a cancellation that arrives mid-loop affects only
        // the messages not yet queued.
        return batchDispatchDataMap.isCancelDispatch(getBatchDispathDataKey(httpSessionId));
    }
    
    /**
     * @param mo
     * @return
     */
    private boolean isNeedFilterRequestMessageByMO(LightMO mo)
    {
        // True only when the MO has an "operation" property other than create or delete, every
        // attribute it holds is a key attribute, and every child passes the same test. For
        // example, a merge MO with only key attributes but a child without an operation property
        // is not filtered.
        if(mo.getProperties() == null || mo.getProperties().size() == 0 || mo.getPropertyValue("operation") == null)
        {
            return false;
        }
            
        if(mo.getPropertyValue("operation").equals("create") || mo.getPropertyValue("operation").equals("delete"))
        {
            return false;
        }
        
        MOType moType = mo.getMOType();
        Map<String, String> attrValueMap = mo.getAttributes();
        Iterator<Map.Entry<String, String>> entyIte =attrValueMap.entrySet().iterator();
        while(entyIte.hasNext())
        {
            Map.Entry<String, String> enty = entyIte.next();
            // Each attribute name held by the MO must resolve to an AttributeType in its MOType,
            // because isKey() is called on the result without a null check.
            AttributeType attrType = moType.getAttrType(enty.getKey());
            if(attrType.isKey()==false){
                return false;
            }
        }
        List<LightMO> children = mo.getAllChildren();
        for(LightMO child : children){
            if(isNeedFilterRequestMessageByMO(child)==false){
                return false;
            }
        }
        return true;
    }

    
    /**
     * merge data-base
     * @param reqMsg2RpcReply
     * @param reqMsg2Rpc
     * @param operResult
     * @param devId
     * @param featureForm 
     */
    private void mergeDB(Map<RequestMessage, IRpcReply> reqMsg2RpcReply,
            Map<RequestMessage, Pair<IRpc, IResLockerExecutor>> reqMsg2Rpc,
            OperResult<DataTableModel, ErrorTypeInfo> operResult, Integer devId, FeatureForm featureForm)
    {
        // Syncs each successful message separately, pairing its reply with the RPC that produced
        // it. A non-zero sync result or an exception adds an error against the message's main MO
        // but does not change the result type. Nothing is synced in deployment-independent mode,
        // and the caller clears the sync info after the loop.
        for(Map.Entry<RequestMessage, IRpcReply> reqMsg2RpcReplyEntry : reqMsg2RpcReply.entrySet())
        {
            RpcAndRpcReplyInfo rpcAndRpcReplyInfo = new RpcAndRpcReplyInfo();
            IRpcReply rpcReply = reqMsg2RpcReplyEntry.getValue();
            
            if(!rpcReply.isOK())
            {
                continue;
            }
            
            RequestMessage reqMsg = reqMsg2RpcReplyEntry.getKey();
            // Every key of the reply map came from reqMsg2Rpc through executePsynSend, so this
            // lookup finds the pair.
            IRpc rpc = reqMsg2Rpc.get(reqMsg).getFirst();
            rpcAndRpcReplyInfo.addEditConfig(devId, rpc, rpcReply);
            if(CommonUtil.isEmpty(rpcAndRpcReplyInfo.getDevRpcInfos()))
            {
                continue;
            }
            
            if(VmfCommonContants.isDeploymentIndependent()){
                continue;
            }
            
            try
            {
                logger.info("start sysData  ");
                int synDataResult = configDataSyncHolder.syncNmsData(rpcAndRpcReplyInfo);
                if(synDataResult != 0)
                {
                    logger.error("sysData failed! ");
                    ErrorTypeInfo tmpMoInfo = moXMLBuilder.getOperObjInfo(reqMsg.getMo(), featureForm.getXpath());
                    operResult.addError(new OperErrorInfo<ErrorTypeInfo>(tmpMoInfo, synDataResult));
                }
                logger.info("end sysData  ");
            }
            catch (VMFException e)
            {
                logger.error("sysData failed! ", e);
                ErrorTypeInfo tmpMoInfo = moXMLBuilder.getOperObjInfo(reqMsg.getMo(), featureForm.getXpath());
                operResult.addError(new OperErrorInfo<ErrorTypeInfo>(tmpMoInfo,e.getErrorCode()));
            }
            catch(Exception e)
            {
                logger.error("sysData Exception! ", e);
                ErrorTypeInfo tmpMoInfo = moXMLBuilder.getOperObjInfo(reqMsg.getMo(), featureForm.getXpath());
                operResult.addError(new OperErrorInfo<ErrorTypeInfo>(tmpMoInfo,1107498880));
            }
        }
    }
    
    /**
     * 同步网管数据
     * @param rpcAndRpcReplyInfo
     * @param operResult
     * @return
     */
    private boolean mergeDB(RpcAndRpcReplyInfo rpcAndRpcReplyInfo, OperResult<DataTableModel, ErrorTypeInfo> operResult)
    {
        // Returns true when there is nothing to sync, in deployment-independent mode, or after a
        // sync that returned a non-zero code, which is only recorded as an error. It returns false
        // only when syncNmsData throws, and the caller then forces NOK. The sync info is cleared
        // on every path through the try.
        if(null == rpcAndRpcReplyInfo || CommonUtil.isEmpty(rpcAndRpcReplyInfo.getDevRpcInfos()))
        {
            return true;
        }
        
        if(VmfCommonContants.isDeploymentIndependent()){
            return true;
        }
        
        try
        {
            logger.info("start sysData  ");
            int synDataResult = configDataSyncHolder.syncNmsData(rpcAndRpcReplyInfo);
            if(synDataResult != 0)
            {
                logger.error("sysData failed! ");
                operResult.addError(synDataResult);
            }
            logger.info("end sysData  ");
            return true;
        }
        catch (VMFException e)
        {
            logger.error("sysData failed! ", e);
            operResult.addError(e.getErrorCode());
            return false;
        }
        catch(Exception e)
        {
            logger.error("sysData Exception! ", e);
            operResult.addError(1107498880);
            return false;
        }
        finally
        {
            configDataSyncHolder.clearSyncInfo();
        }
    }
    
    private List<RequestMessage> mergeRequestMessages(FeatureForm featureForm,
            List<FeatureConfigInfos> featureConfigInfoList, List<String> requestMsgList)
    {
        // A null or empty list yields an immutable empty list, and the batch path then sends
        // nothing.
        if (CollectionUtils.isEmpty(featureConfigInfoList))
        {
            return Collections.emptyList();
        }
        String mainMoXpath = featureForm.getXpath();
        List<RequestMessage> unitRequestMessages = new ArrayList<RequestMessage>(featureConfigInfoList.size());
        for (FeatureConfigInfos featureConfigInfos : featureConfigInfoList)
        {
            StringBuilder tmpXmlBuilder = new StringBuilder();
            StringBuilder tmpLogXmlBuilder = new StringBuilder();
            List<LightMO> tmpMainMos = new ArrayList<LightMO>();
            List<FeatureConfigInfo> allFeatureConfigInfos = new ArrayList<FeatureConfigInfo>();
            allFeatureConfigInfos.add(featureConfigInfos.getMainFeatureConfigInfo());
            // Everything parsed from the main config info and from the related config infos is
            // sent in one request XML.
            allFeatureConfigInfos.addAll(featureConfigInfos.getRelatesFeatureConfigInfos());
            if (CommonUtil.isEmpty(allFeatureConfigInfos))
            {
                continue;
            }
            for (FeatureConfigInfo featureConfigInfo : allFeatureConfigInfos)
            {
                if (null == featureConfigInfo)
                {
                    continue;
                }
                LightMO tempMO = featureConfigInfo.getLightMo();
                if (null == tempMO)
                {
                    continue;
                }
                // The caller's MO is changed in place so that the parser sees the form's GUI type.
                tempMO.setGUIType(featureForm.getGuiType());
                List<RequestMessage> tmpRequestMessages = moXMLBuilder.parseMoToCommitXml(tempMO);
               // A single MO may parse into several messages; they are folded into one so that
               // each config info adds exactly one XML piece.
               RequestMessage tmpRequestMessage = mergeRequestMessages(tmpRequestMessages);
                String xpath = featureConfigInfo.getFeatureForm().getXpath();
                if (xpath.equals(mainMoXpath))
                {
                    // Only MOs of the main feature xpath are tracked as the combined message's
                    // MOs, so errors and progress are reported against main objects only.
                    tmpMainMos.addAll(tmpRequestMessage.getMos());
                }
                // 修改时如果是关键字MO,不加入到requestXml
                if (featureForm.getGuiType() == GUIType.MODIFY && ConfigFrameUtil.isKeyMO(tempMO))
                {
                    continue;
                }
                tmpXmlBuilder.append(tmpRequestMessage.getRequestXml());
                tmpLogXmlBuilder.append(tmpRequestMessage.getLogXml());
                if (null != requestMsgList)
                {
                    requestMsgList.add(tmpRequestMessage.getRequestXml());
                }
            }
            // A group whose pieces were all skipped, for example only key MOs in modify mode,
            // produces no request.
            if (tmpXmlBuilder.toString().isEmpty())
            {
                continue;
            }
            RequestMessage tmpUnitRequestMessage = new RequestMessage(tmpMainMos);
            tmpUnitRequestMessage.setRequestXml(tmpXmlBuilder.toString());
            tmpUnitRequestMessage.setLogXml(tmpLogXmlBuilder.toString());
            unitRequestMessages.add(tmpUnitRequestMessage);
        }
        return unitRequestMessages;
    }
    
    /**
     * @param requestMessages
     * @return
     */
    private RequestMessage mergeRequestMessages(List<RequestMessage> requestMessages)
    {
        // Concatenates the MOs, request XML and log XML of all messages in order, skipping null
        // messages and null XML parts. An empty list gives a message with no MOs and empty XML
        // strings.
        List<LightMO> totalMos = new ArrayList<LightMO>();
        StringBuilder totalXmlBuilder = new StringBuilder();
        StringBuilder totalLogXmlBuilder = new StringBuilder();
        for(RequestMessage requestMessage : requestMessages)
        {
            if (null == requestMessage)
            {
                continue;
            }
            totalMos.addAll(requestMessage.getMos());
            
            String requestXml = requestMessage.getRequestXml();
            if (null != requestXml)
            {
                totalXmlBuilder.append(requestXml);
            }
            String logXml = requestMessage.getLogXml();
            if (null != logXml)
            {
                totalLogXmlBuilder.append(logXml);
            }
        }
        RequestMessage totalReqMsg = new RequestMessage(totalMos);
        totalReqMsg.setRequestXml(totalXmlBuilder.toString());
        totalReqMsg.setLogXml(totalLogXmlBuilder.toString());
        return totalReqMsg;
    }
    
    /**
     * @param reqMsg2Rpc
     */
    private Map<RequestMessage, IRpcReply> psynSend(
            Map<RequestMessage, Pair<IRpc, IResLockerExecutor>> reqMsg2Rpc,
            OperResult<DataTableModel, ErrorTypeInfo> operResult, 
            String httpSessionId, DeviceForm deviceForm, FeatureForm featureForm)
    {
        // A null or empty map means nothing was prepared, and an empty reply map is returned.
        if (CollectionUtils.isEmpty(reqMsg2Rpc))
        {
            return Collections.emptyMap();
        }
        
        Map<RequestMessage, IRpcReply> reqMsg2RpcReply = new LinkedHashMap<RequestMessage, IRpcReply>();
        Map<RequestMessage, Pair<IRpc, IResLockerExecutor>> tmpReqMsg2Rpcs = new LinkedHashMap<RequestMessage, Pair<IRpc, IResLockerExecutor>>();
        
        for(Map.Entry<RequestMessage, Pair<IRpc, IResLockerExecutor>> reqMsg2RpcEntry : reqMsg2Rpc.entrySet())
        {
            RequestMessage reqMsg = reqMsg2RpcEntry.getKey();
            
            if(isCancelDispatch(httpSessionId))
            {
                // A cancelled message releases its lock at once, is reported with code 1107525807
                // and is not sent.
                IResLockerExecutor resLockerExecutor = reqMsg2RpcEntry.getValue().getSecond();
                if(null != resLockerExecutor)
                {
                    resLockerExecutor.rollback();
                }
                handleError(operResult,
                        1107525807,
                        "",
                        reqMsg,
                        featureForm.getXpath());
                continue;
            }
            
            Pair<IRpc, IResLockerExecutor> rpcInfo = reqMsg2RpcEntry.getValue();
            tmpReqMsg2Rpcs.put(reqMsg, rpcInfo);
            // A message is marked executed when it is queued, before the device call.
            recordExecutedLightMOs(httpSessionId, reqMsg.getMos());
        }
        
        if(tmpReqMsg2Rpcs.size() > 0)
        {
            reqMsg2RpcReply.putAll(executePsynSend(tmpReqMsg2Rpcs, httpSessionId, operResult, deviceForm, featureForm));
        }
        
        return reqMsg2RpcReply;
    }
    
    private synchronized void recordExecutedLightMOs(String httpSessionId,
            List<LightMO> executedLightMOs)
    {
        batchDispatchDataMap.recordExecutedMO(getBatchDispathDataKey(httpSessionId), executedLightMOs);
    }
    
    /**
     * @param reqMsg2RpcReply
     * @param reqMsg2Rpc
     */
    private void releaseErrReses(Map<RequestMessage, IRpcReply> reqMsg2RpcReply,
            Map<RequestMessage, Pair<IRpc, IResLockerExecutor>> reqMsg2Rpc)
    {
        // Failed replies get their locks rolled back here, while locks of successful replies are
        // kept. Messages without a reply, whether cancelled, not generated or lost to a send
        // exception, are not in this map, and their locks were handled where that happened.
        for(Map.Entry<RequestMessage, IRpcReply> reqMsg2RpcReplyEntry : reqMsg2RpcReply.entrySet())
        {
            RequestMessage reqMsg = reqMsg2RpcReplyEntry.getKey();
            IRpcReply rpcReply = reqMsg2RpcReplyEntry.getValue();
            if(rpcReply.isOK())
            {
                continue;
            }
            
            rollbackResPreLock(reqMsg2Rpc.get(reqMsg).getSecond(), reqMsg2Rpc.get(reqMsg).getFirst());
        }
    }
    
    /**
     * @param resLockerExecutor
     * @param rpc
     */
    private void rollbackResPreLock(IResLockerExecutor resLockerExecutor, IRpc rpc)
    {
        // A lock is rolled back only when the RPC is a ReqCmd whose EditConfigArg asks for
        // ROLLBACK_ON_ERROR; in every other case the lock is kept and the case is logged. genRpcs
        // always builds RPCs with ROLLBACK_ON_ERROR.
        if(null == resLockerExecutor)
        {
            return;
        }
        
        if(!(rpc instanceof ReqCmd))
        {
            logger.info("rpc type invalidate:{}", rpc.getClass().getName());
            return;
        }
        
        IOperation operationArg = ((ReqCmd)rpc).getOperationArg();
        if(null == operationArg)
        {
            logger.info("operationArg is null.");
            return;
        }
        
        if(operationArg instanceof EditConfigArg)
        {
            ErrorOperationType errorOperation = ((EditConfigArg)operationArg).getErrorOperation();
            if(ErrorOperationType.ROLLBACK_ON_ERROR.equals(errorOperation))
            {
                resLockerExecutor.rollback();
            }
            else
            {
                logger.error("errorOperation is not ROLLBACK_ON_ERROR:{}", errorOperation);
            }
        }
    }

    
    /**
    * 批量下发
    * @param httpSessionId
    * @param requestMessages
    * @param deviceForm
    * @param featureForm
    * @return
    */
   private OperResult<DataTableModel, ErrorTypeInfo> sendBatchExcuteRequestMessage(String httpSessionId,
            List<RequestMessage> requestMessages, DeviceForm deviceForm, FeatureForm featureForm)
    {
        // The numbered steps run in order with no surrounding try. An exception thrown before step
        // 7, for example from getDevId in step 5, leaves the session's batch entry in the map.
        OperResult<DataTableModel, ErrorTypeInfo> operResult = new OperResult<DataTableModel, ErrorTypeInfo>();
       
        //1.将下发的reqmessage存人reqmessageList中，用于进度的统计和超时的处理
        insertRequestMessageList(httpSessionId,requestMessages);
        
        //2.构造rpc，每条msg构造一个rpc，同时获得所有资源锁
        Map<RequestMessage, Pair<IRpc, IResLockerExecutor>> reqMsg2Rpc = genRpcs(requestMessages,
                operResult, httpSessionId , deviceForm, featureForm);
        
        //3.将rpc进行下发，并将结果保存到rspMsg中
        Map<RequestMessage, IRpcReply> reqMsg2RpcReply = psynSend(reqMsg2Rpc,
                operResult, httpSessionId, deviceForm, featureForm);
        
        //4.下发完毕之后，释放下发失败的资源锁
        releaseErrReses(reqMsg2RpcReply, reqMsg2Rpc);
        
        //5.merge data-base
        if(reqMsg2Rpc.size() == 0 || reqMsg2RpcReply.size() == 0){
            // Only logged; the sync and result steps still run and produce NOK when no replies
            // exist.
            logger.error("reqMsg2Rpc or reqMsg2RpcReply is empty. reqMsg2Rpc size is {}, reqMsg2RpcReply size is {}",
                    Integer.valueOf(reqMsg2Rpc.size()),Integer.valueOf(reqMsg2RpcReply.size()));
        }
        try
        {
            // Only successful replies are synced. Sync failures add errors, but the result type is
            // derived afterwards from the replies alone.
            mergeDB(reqMsg2RpcReply, reqMsg2Rpc, operResult, Integer.valueOf(getDevId(deviceForm)), featureForm);
        }
        finally
        {
            configDataSyncHolder.clearSyncInfo();
        }
        
        //6.buildResult
        setResultType(operResult, reqMsg2RpcReply, requestMessages.size());
        
        //7.deleteBatchDispathData
        deleteBatchDispatchData(httpSessionId);
        
        // The result type comes from setResultType with the input message count as the total.
        // Messages dropped in genRpcs or by cancellation turn an otherwise all-OK batch into POK,
        // and a batch with no OK reply is NOK.
        return operResult;
    }
    
   /**
    * 删除特性下对象的批量下发 
    * @param httpSessionId
    * @param requestMessages
    * @param deviceForm
    * @param featureForm
    * @return
    */
   private OperResult<DataTableModel, ErrorTypeInfo> sendDeleteRequestMessage(String httpSessionId,
            List<RequestMessage> requestMessages, DeviceForm deviceForm, FeatureForm featureForm)
    {
       // All messages are folded into one, so the deletion goes out as a single RPC under one
       // lock, and progress tracking sees a one-message list.
       RequestMessage requestMessage = mergeRequestMessages(requestMessages);
       return sendBatchExcuteRequestMessage(httpSessionId,
               CommonUtil.genList(requestMessage),
               deviceForm,
               featureForm);
    }
    
    /**
     * 发送指令，此方法不合并数据到CDB中
     * @param rpc
     * @param httpSessionId
     * @param deviceForm
     * @param devId
     * @return
     * @throws ResException 
     * @throws NetconfException 
     * @throws QatOperException 
     */
    private IRpcReply sendEditConfig(ReqCmd rpc, String httpSessionId, DeviceForm deviceForm,
            Integer devId) throws ResException, VMFException, NetconfException, QatOperException
    {
        // Acquires the lock, sends the command and returns the first reply. A not-OK reply goes
        // through rollbackResPreLock. An empty reply list returns null, and the finally block
        // rolls back because sendSuccess is still false. Any exception also rolls back and then
        // propagates. An OK reply keeps its lock.
        boolean sendSuccess = false;
        IResLockerExecutor resLockerExecutor = null;
        try
        {
            resLockerExecutor = getResLockerExecutor(devId, rpc);
            
            List<IRpcReply> rpcReplyList = commandSender.sendCommand(httpSessionId, deviceForm.getDeviceIp(), devId, rpc);
        
            if(CollectionUtils.isEmpty(rpcReplyList))
            {
                logger.error("sendEditConfig rpcReplyList is empty.");
                return null;
            }
            
            IRpcReply rpcReply = rpcReplyList.iterator().next();
            sendSuccess = true;
            if(!rpcReply.isOK())
            {
                rollbackResPreLock(resLockerExecutor, rpc);
            }
            
            return rpcReply;
        }
        finally
        {
            if(!sendSuccess && null != resLockerExecutor)
            {
                resLockerExecutor.rollback();
            }
        }
    }

    /**
     * @param requestMessages
     * @return
     */
    private OperResult<DataTableModel, ErrorTypeInfo> sendRequestMessages(String httpSessionId,
            List<RequestMessage> requestMessages, DeviceForm deviceForm, FeatureForm featureForm)
    {
        // The first message may be dropped by the filter, and the remaining count is what
        // setResultType compares against.
        requestMessages = filterRequestMessage(requestMessages);
        // A HashMap is enough here because setResultType only counts entries.
        Map<RequestMessage, IRpcReply> reqMsg2RpcReply = new HashMap<RequestMessage, IRpcReply>();
        OperResult<DataTableModel, ErrorTypeInfo> operResult = new OperResult<DataTableModel, ErrorTypeInfo>();
        RpcAndRpcReplyInfo rpcAndRpcReplyInfo = new RpcAndRpcReplyInfo();
        boolean lastFailed = false;
        boolean isEverSuccess = false;
        Integer devId = getDevId(deviceForm);
        String xpath = featureForm.getXpath();
        // Stop-on-error semantics: after a failure, only messages marked CONTINUE_ON_ERROR are
        // sent. For example, if A fails, a following B without that option is skipped and still
        // counts in the total.
        for (RequestMessage requestMessage : requestMessages)
        {
            if (lastFailed && ErrorOption.CONTINUE_ON_ERROR != requestMessage.getErrorOption())
            {
                logger.info("Send request message cancel. requestMessage={}", requestMessage);
                continue;
            }
            ReqCmd tmpReqCmd = netConfConfigCmdFactory.genEditConfigCmd(
                    new DevInstanceLayerInfo(deviceForm, featureForm),
                    requestMessage.getRequestXml(),
                    requestMessage.getLogXml());
            EditConfigArg operArg = (EditConfigArg)tmpReqCmd.getOperationArg();
            // The default operation is forced to merge, whatever the factory set.
            operArg.setDefaultOperation(OperationType.MERGE);
            RspCmd rpcReply = null;
            // Set before sending so that every exception path leaves the message counted as failed
            // for the next iteration; it is cleared only when sendEditConfig returns.
            lastFailed = true;
            try
            {
                rpcReply = (RspCmd)sendEditConfig(tmpReqCmd,
                        httpSessionId,
                        deviceForm,
                        devId);
                lastFailed = false;
            }
            catch(ResException e)
            {
                logger.error("sendEditConfig ResException.", e);
                handleError(operResult,
                        e.getErrorCode(),
                        getResErrorMsg(e),
                        requestMessage,
                        xpath);
                continue;
            }
            catch(VMFException e)
            {
                logger.error("sendEditConfig VMFException.", e);
                handleError(operResult,
                        e.getErrorCode(),
                        "",
                        requestMessage,
                        xpath);
                continue;
            }
            catch(NetconfException e)
            {
                logger.error("sendEditConfig NetconfException.", e);
                handleError(operResult,
                        e.getErrorCode(),
                        MessageUtil.getI18NError(e.getErrorCode()),
                        requestMessage,
                        xpath);
                continue;
            }
            catch(QatOperException e)
            {
                logger.error("sendEditConfig QatOperException.", e);
                handleError(operResult,
                        e.getErrorCode(),
                        "",
                        requestMessage,
                        xpath);
                continue;
            }
            catch (Exception e)
            {
                logger.error("sendEditConfig Exception.", e);
                handleError(operResult,
                        1107498880,
                        "",
                        requestMessage,
                        xpath);
                continue;
            }
            if (rpcReply == null)
            {
                logger.error("sendEditConfig Exception, rpcReply is null.");
                // A null reply leaves lastFailed false, so the next message is still sent, and
                // this message is absent from the reply map.
                continue;
            }
            reqMsg2RpcReply.put(requestMessage, rpcReply);
            // Once one message has succeeded, handleCommitResponse returns false for later not-OK
            // replies that carry error infos, so subsequent messages continue to be sent.
            lastFailed = handleCommitResponse(rpcReply,
                    operResult,
                    requestMessage,
                    isEverSuccess,
                    xpath);
            if (!lastFailed)
            {
                isEverSuccess = true;
            }
            if (rpcReply.isOK())
            {
                // Only OK replies are collected for the sync.
                rpcAndRpcReplyInfo.addEditConfig(devId, tmpReqCmd, rpcReply);
            }
        }
        
        setResultType(operResult, reqMsg2RpcReply, requestMessages.size());
        // The sync runs after the result type is set, and a sync exception overrides that result
        // with NOK.
        if (!mergeDB(rpcAndRpcReplyInfo, operResult))
        {
            operResult.setResultType(OperResultType.OPER_NOK);
        }
        
        return operResult;
    }
    
    /**
     * 设置总的下发结果
     * @param totalOperResult 总的下发结果
     * @param newResultType 本次下发的结果
     * @param isEverSuccess 本次下发之前是否有成功下发
     */
    private void setOperReturnResult(OperResult<? extends Object, ErrorTypeInfo> totalOperResult, OperResultType newResultType, boolean isEverSuccess)
    {
        // Merges one outcome into the running result. POK is sticky, and a new POK sets POK. A
        // failure after an earlier success gives POK, and a failure with no earlier success gives
        // NOK. For example, an old OK, a new NOK and isEverSuccess true end as POK.
        OperResultType oldResultType = totalOperResult.getResultType();
        if(OperResultType.OPER_POK == oldResultType)
        {
            // 既有OK又有NOK，表示部分成功
            return;
        }
        
        if(OperResultType.OPER_POK == newResultType)
        {
            totalOperResult.setResultType(OperResultType.OPER_POK);
            return;
        }
        
        if(isEverSuccess)
        {
            if(OperResultType.OPER_NOK == newResultType ||
                    OperResultType.OPER_NOK == oldResultType)
                {
                // 表示前面发送成功，后面发送失败或前面发送失败，现在发送成功
                totalOperResult.setResultType(OperResultType.OPER_POK);
            }
        }
        else if(OperResultType.OPER_NOK == newResultType)
        {
            // 表示前面失败，成功；本次失败
            totalOperResult.setResultType(OperResultType.OPER_NOK);
        }
    }

    /**
     * @param operResult
     * @param reqMsg2RpcReply
     * @param totalReqMsgSize
     */
    private void setResultType(OperResult<DataTableModel, ErrorTypeInfo> operResult,
            Map<RequestMessage, IRpcReply> reqMsg2RpcReply, int totalReqMsgSize)
    {
        // No OK reply, including an empty map, gives NOK. Some OK replies together with any
        // failure, or fewer replies than totalReqMsgSize, give POK. Only all-OK replies for every
        // message give OK; for example, five messages with four OK replies give POK.
        boolean everSuccess = false;
        int failNum = 0;
        for(Map.Entry<RequestMessage, IRpcReply> reqMsg2RpcReplyEntry : reqMsg2RpcReply.entrySet())
        {
            IRpcReply rpcReply = reqMsg2RpcReplyEntry.getValue();
            if(!rpcReply.isOK())
            {
                // 统计失败个数
                failNum++;
            }
            else
            {
                // 表示有成功的
                everSuccess = true;
            }
        }
        
        if(!everSuccess)
        {
            operResult.setResultType(OperResultType.OPER_NOK);
        }
        else if(failNum > 0 || reqMsg2RpcReply.size() < totalReqMsgSize)
        {
            operResult.setResultType(OperResultType.OPER_POK);
        }
        else
        {
            operResult.setResultType(OperResultType.OPER_OK);
        }
    }

    /**
     * Setter used for injection; like the setters below, it only stores the reference.
     */
    public void setCommandSender(CommandSender commandSender)
    {
        this.commandSender = commandSender;
    }

    public void setConfigDataSyncHolder(IConfigDataSyncHolder configDataSyncHolder)
    {
        this.configDataSyncHolder = configDataSyncHolder;
    }

    public void setDeviceMgrIntegration(DeviceMgrIntegration deviceMgrIntegration)
    {
        this.deviceMgrIntegration = deviceMgrIntegration;
    }

    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder)
    {
        this.moXMLBuilder = moXMLBuilder;
    }

    public void setNetConfConfigCmdFactory(NetConfConfigCmdFactory netConfConfigCmdFactory)
    {
        this.netConfConfigCmdFactory = netConfConfigCmdFactory;
    }

    public void setResLockerExecutorFactory(IResLockerExecutorFactory resLockerExecutorFactory)
    {
        this.resLockerExecutorFactory = resLockerExecutorFactory;
    }
    
}
