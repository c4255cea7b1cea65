/*
 * Builds NETCONF requests (edit-config, get, get-config, get-next, commit, discard, compare,
 * preview and actions) and wraps each in a ReqCmd. The RPC arguments in that ReqCmd come from
 * netConfRpcArgFactory, which derives them from the instance layer. The ReqCmd then goes to the
 * injected CommandSender, and the three collaborators must be set through their setters before any
 * send. Edit paths meet in sendToDevice, and thin-MO editing walks the MO tree breadth-first,
 * descending only after a clean reply. The two discard methods fold replies into an OperResult
 * through analyzeRsp, while the rest return the raw reply list.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.netconf.common.datadefination.EditConfigArg;
import com.huawei.vmf.netconf.common.datadefination.ExecuteActionArg;
import com.huawei.vmf.netconf.common.datadefination.GetArg;
import com.huawei.vmf.netconf.common.datadefination.GetConfigArg;
import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.ErrorOperationType;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.OperationType;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.service.TestOperationType;
import com.huawei.vmf.netconf.datadefination.CommitArg;
import com.huawei.vmf.netconf.datadefination.CompareConfigArg;
import com.huawei.vmf.netconf.datadefination.DiscardChangesArg;
import com.huawei.vmf.netconf.datadefination.DiscardCommitArg;
import com.huawei.vmf.netconf.datadefination.GetNextArg;
import com.huawei.vmf.netconf.datadefination.PreviewArg;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.cmdsender.CommandSender;
import com.huawei.vmf.qat.devicemgr.util.NEUtil;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.NetConfRpcArgFactory;
import com.huawei.vmf.qat.service.support.Sender;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;
import com.huawei.vmf.qat.xmlprocessor.infomodel.RequestMessage;
import com.huawei.vmf.qat.xmlprocessor.util.XMLTools;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps no per-request state: every method reads only its arguments, the static
 * PrimaryDeviceHolder and the three injected fields below.
 */
public class SenderImpl implements Sender {
    private static final Logger logger = LoggerFactory.getLogger(SenderImpl.class);

    /**
     * 请求下发服务
     */
    private CommandSender commandSender = null;

    /**
     * Used only by the MO-based edit paths: it splits a thick MO into request messages, creates
     * the fresh MO copies in evaluateAndSend and renders them to XML.
     */
    private MOXMLBuilder moXMLBuilder = null;

    /**
     * Turns a DevInstanceLayerInfo into the RPC argument list carried by each ReqCmd; the compare
     * and preview requests pass null instead of calling it.
     */
    private NetConfRpcArgFactory netConfRpcArgFactory;

    @Override
    public List<IRpcReply> sendActionCmd(String httpSessionID, DevInstanceLayerInfo instanceLayer, String contentXML,
        String logContentXML) throws QatOperException {
        List<IRpcReply> rspCmdList = new ArrayList<>();
        // When CommonUtil.checkPara rejects the session ID or the content, an empty list is
        // returned and nothing reaches the device; logContentXML is not part of the check.
        if (!CommonUtil.checkPara(new Object[]{httpSessionID, contentXML})) {
            return rspCmdList;
        }
        // The action content travels inside the ExecuteActionArg, so both content slots of the
        // ReqCmd stay null.
        OperationArg operArg = new ExecuteActionArg(contentXML, logContentXML);
        ReqCmd reqCmd =
            new ReqCmd(null, null, true, netConfRpcArgFactory.genRpcArgList(instanceLayer), operArg);
        return commandSender.sendCommand(httpSessionID, PrimaryDeviceHolder.getDeviceIp(), PrimaryDeviceHolder.getDeviceId(),
            reqCmd);
    }

    @Override
    public List<IRpcReply> sendCommit(String httpSessionID, DevInstanceLayerInfo instanceLayer, boolean isConfrim)
        throws QatOperException {
        CommitArg operationArg = new CommitArg();
        // The isConfrim flag maps straight onto the commit's confirmed option; unlike
        // sendCommitConfirmed, no timeout is passed.
        operationArg.setConfirmed(isConfrim);

        ReqCmd reqCmd =
            new ReqCmd(null, null, true, netConfRpcArgFactory.genRpcArgList(instanceLayer), operationArg);
        return commandSender.sendCommand(httpSessionID, PrimaryDeviceHolder.getDeviceIp(), PrimaryDeviceHolder.getDeviceId(),
            reqCmd);
    }

    @Override
    public List<IRpcReply> sendCommitConfirmed(String httpSessionID, DevInstanceLayerInfo instanceLayer, int timeout)
        throws QatOperException {
        boolean enableGetNext = true;
        CommitArg operationArg = null;
        try {
            // A NetconfException from this constructor is rewrapped with the same error code,
            // logged at info level and rethrown, so callers only ever see QatOperException.
            operationArg = new CommitArg(timeout, true);
        } catch (NetconfException e) {
            QatOperException ex =
                new QatOperException(e.getErrorCode(), "Generate netconf operationArg error.");
            logger.info("Generate netconf operationArg error.", ex);
            throw ex;
        }
        ReqCmd reqCmd =
            new ReqCmd(null, null, enableGetNext, netConfRpcArgFactory.genRpcArgList(instanceLayer),operationArg);
        return commandSender.sendCommand(httpSessionID, PrimaryDeviceHolder.getDeviceIp(), PrimaryDeviceHolder.getDeviceId(),
            reqCmd);

    }

    @Override
    public List<IRpcReply> sendCompareConfigCDBToRDB(String httpSession) throws QatOperException {
        CompareConfigArg cca = new CompareConfigArg();
        // Compares whole configurations, so the request carries no content and no instance-layer
        // RPC arguments.
        ReqCmd reqCmd = new ReqCmd(null, null, true, null, cca);
        return commandSender.sendCommand(httpSession, PrimaryDeviceHolder.getDeviceIp(), PrimaryDeviceHolder.getDeviceId(),
            reqCmd);
    }

    @Override
    public List<IRpcReply> sendCompareConfigRDBToCDB() {
        return null;
    }

    /**
     * 创建一个CDB
     *
     * @param httpSession  会话ID
     */
    @Override
    public List<IRpcReply> sendCreateCDBCmd(String httpSession, DevInstanceLayerInfo instanceLayer, String contentXML,
        String logContentXML, TargetType targetType) throws QatOperException {
        boolean enableGetNext = true;
        EditConfigArg operationArg = null;
        try {
            // Same rollback-on-error and test-then-set options as sendToDevice, but with default
            // operation NONE instead of MERGE; the target database comes from the caller.
            operationArg = new EditConfigArg(targetType, OperationType.NONE, ErrorOperationType.ROLLBACK_ON_ERROR,
                TestOperationType.TEST_THEN_SET);
        } catch (NetconfException e) {
            QatOperException ex =
                new QatOperException(e.getErrorCode(), "Generate netconf operationArg error.");
            logger.info("Generate netconf operationArg error.", ex);
            throw ex;
        }
        ReqCmd reqCmd = new ReqCmd(contentXML, logContentXML, enableGetNext,
            netConfRpcArgFactory.genRpcArgList(instanceLayer), operationArg);
        return commandSender.sendCommand(httpSession, PrimaryDeviceHolder.getDeviceIp(), PrimaryDeviceHolder.getDeviceId(),
            reqCmd);

    }

    @Override
    public OperResult<Void, String> sendDiacardCommit(String httpSessionID, DevInstanceLayerInfo instanceLayer) {
        OperResult<Void, String> result = new OperResult<>();
        boolean enableGetNext = true;
        OperationArg operationArg = new DiscardCommitArg();
        ReqCmd reqCmd =
            new ReqCmd(null, null, enableGetNext, netConfRpcArgFactory.genRpcArgList(instanceLayer), operationArg);
        List<IRpcReply> rspCmdList = null;
        try {
            rspCmdList =
                commandSender.sendCommand(httpSessionID, PrimaryDeviceHolder.getDeviceIp(), PrimaryDeviceHolder.getDeviceId(), reqCmd);
        } catch (QatOperException e) {
            logger.error("error when sendCOmmand.", e);
            result.setResultType(OperResultType.OPER_NOK);
        }
        analyzeRsp(result, rspCmdList);
        return result;
    }

    @Override
    public OperResult<Void, String> sendDiscardChanges(String httpSessionID, DevInstanceLayerInfo instanceLayer) {
        OperResult<Void, String> result = new OperResult<>();
        boolean enableGetNext = true;
        DiscardChangesArg operationArg = null;
        operationArg = new DiscardChangesArg();
        ReqCmd reqCmd =
            new ReqCmd(null, null, enableGetNext, netConfRpcArgFactory.genRpcArgList(instanceLayer), operationArg);
        List<IRpcReply> rspCmdList = null;
        try {
            rspCmdList =
                commandSender.sendCommand(httpSessionID, PrimaryDeviceHolder.getDeviceIp(), PrimaryDeviceHolder.getDeviceId(), reqCmd);
        } catch (QatOperException e) {
            logger.error("error when sendCOmmand.", e);
            result.setResultType(OperResultType.OPER_NOK);
            // The exception's code and message become the result's only error, and returning here
            // skips analyzeRsp.
            result.addError(e.getErrorCode(), e.getMessage());
            return result;
        }
        analyzeRsp(result, rspCmdList);
        return result;
    }

    @Override
    public List<IRpcReply> sendEditConfigCmd(String httpSession, DevInstanceLayerInfo instanceLayer, String contentXML,
        String logContentXML, TargetType targetType) throws QatOperException {
        // Defaults the error option to ROLLBACK_ON_ERROR, so the device rolls back the whole edit
        // when any part of it fails.
        return sendEditConfigCmd(httpSession, instanceLayer, contentXML, logContentXML, targetType,
            ErrorOperationType.ROLLBACK_ON_ERROR);
    }

    @Override
    public List<IRpcReply> sendEditConfigCmd(String httpSession, DevInstanceLayerInfo instanceLayer, String contentXML,
        String logContentXML, TargetType targetType, ErrorOperationType errorType) throws QatOperException {

        // Returns null, not an empty list, when the content, session or instance layer is null, so
        // callers must handle a null reply list.
        if (null == contentXML || null == httpSession || null == instanceLayer) return null;

        return sendToDevice(httpSession, instanceLayer, targetType, errorType, contentXML, logContentXML);
    }

    @Override
    public List<IRpcReply> sendEditThickMO(String sessionId, DevInstanceLayerInfo instanceLayer, LightMO mo,
        TargetType targetType) throws QatOperException {
        List<IRpcReply> rspCmds = new ArrayList<IRpcReply>();
        // One MO may be split into several request messages; each is sent as its own edit-config
        // in list order and all replies are concatenated. A QatOperException on any message ends
        // the loop, and messages already sent stay sent.
        List<RequestMessage> reqMsgs = moXMLBuilder.parseMoToCommitXml(mo);
        List<IRpcReply> tmpRspCmds = null;

        for (RequestMessage reqMsg : reqMsgs) {
            tmpRspCmds = sendEditConfigCmd(sessionId, instanceLayer, reqMsg.getRequestXml(), reqMsg.getLogXml(),
                targetType);

            if (!CommonUtil.isEmpty(tmpRspCmds)) {
                rspCmds.addAll(tmpRspCmds);
            }
        }

        return rspCmds;
    }

    @Override
    public List<IRpcReply> sendEditThinMO(String sessionId, DevInstanceLayerInfo instanceLayer, LightMO mo,
        TargetType targetType) throws QatOperException {

        List<IRpcReply> totolRspCmd = new ArrayList<IRpcReply>();
        // Breadth-first work queue: a parent's children join it only after the parent's own edit
        // was accepted.
        Queue<LightMO> queueMOs = new LinkedList<LightMO>();

        if (!queueMOs.offer(mo)) {
            return totolRspCmd;
        }

        LightMO pollMO = null;
        List<IRpcReply> rspCmds = null;
        IRpcReply rspCmd = null;
        while (queueMOs.size() != 0) {
            pollMO = queueMOs.poll();
            rspCmds = evaluateAndSend(pollMO, targetType, sessionId, instanceLayer);
            // An empty reply list leaves this MO's whole subtree unsent, because children are only
            // queued further down.
            if (rspCmds.isEmpty()) {
                continue;
            }
            // Only the first reply of each send is inspected and collected; any further replies
            // from that send are not added to the result.
            rspCmd = rspCmds.get(0);
            // A clean reply is OK and has no content; any content, even on an OK reply, counts as
            // unclean. Example: root R with children A and B, where A's edit fails: R, A and B are
            // each sent, B's children are queued, A's are not.
            if (null != rspCmd && rspCmd.isOK() && null == rspCmd.getContent()) {
                insertChildMO(queueMOs, pollMO);
                totolRspCmd.add(rspCmd);
            } else {
                totolRspCmd.add(rspCmd);
            }
        }

        return totolRspCmd;
    }

    @Override
    public List<IRpcReply> sendGetCmd(String httpSessionID, DevInstanceLayerInfo instanceLayer, String content,
        String logContent, int filterType, boolean isQueryAll) throws QatOperException {
        FilterType filter = null;
        OperationArg operationArg = null;
        try {
            filter = FilterType.SUBTREE;       //这里传过来的值仅为SUBTREE
            operationArg = new GetArg(filter);
        } catch (NetconfException nEx) {
            QatOperException ex = new QatOperException(nEx.getErrorCode(),
                "Generate netconf operationArg error.");
            logger.error("Generate netconf operationArg error. requestXml=" + logContent, ex);
            throw ex;
        }

        // isQueryAll fills the ReqCmd slot that most other methods fill with enableGetNext set to
        // true, and sendGetNextCmd sets to false.
        ReqCmd reqCmd = new ReqCmd(content, logContent, isQueryAll,
            netConfRpcArgFactory.genRpcArgList(instanceLayer), operationArg);

        return commandSender.sendCommand(httpSessionID, PrimaryDeviceHolder.getDeviceIp(), PrimaryDeviceHolder.getDeviceId(),
            reqCmd);
    }
    /**
     * 向网元下发get-config请求
     * @return 网元返回的response
     * @throws QatOperException
     */
    @Override
    public List<IRpcReply> sendGetConfigCmd(String httpSession, DevInstanceLayerInfo instanceLayer, String contentXML,
            String logContentXML, int dataBaseType, LRVRType lrvrType, boolean isQueryAll) throws QatOperException {
        try {
            // An unknown dataBaseType makes getTargetTypeFromInt return null, which is handed to
            // GetConfigArg unchanged. A NetconfException is rethrown as a QatOperException
            // carrying only its error code.
            GetConfigArg operationArg =
                new GetConfigArg(FilterType.SUBTREE,getTargetTypeFromInt(dataBaseType));
            ReqCmd reqCmd = new ReqCmd(contentXML, logContentXML, isQueryAll,
                netConfRpcArgFactory.genRpcArgList(instanceLayer), operationArg);
            return commandSender.sendCommand(httpSession, PrimaryDeviceHolder.getDeviceIp(), PrimaryDeviceHolder.getDeviceId(),
                reqCmd);
        } catch (NetconfException e) {
            logger.error("Netconf is failed!", e);
            throw new QatOperException(e.getErrorCode());
        }
    }

    /**
     * Maps the numeric database code to a target: 1 RDB, 2 CDB, 3 STARTUP, 4 URL, 5 CHECKPOINT,
     * and null for anything else, such as 0 or 6.
     */
    private TargetType getTargetTypeFromInt(int dataBaseType) {
        TargetType result = null;
        switch (dataBaseType) {
            case 1:
                result = TargetType.RDB;
                break;
            case 2:
                result = TargetType.CDB;
                break;
            case 3:
                result = TargetType.STARTUP;
                break;
            case 4:
                result = TargetType.URL;
                break;
            case 5:
                result=TargetType.CHECKPOINT;
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public List<IRpcReply> sendGetNextCmd(String httpSessionID, String deviceIp, Integer devId,
        DevInstanceLayerInfo instanceLayer, LRVRType lrvrType, boolean discard, int setID) throws QatOperException {
        OperationArg operationArg = null;
        try {
            // The discard flag and setID go straight into the get-next argument; on a
            // NetconfException the original exception is logged, and a wrapper with the same error
            // code is thrown.
            operationArg = new GetNextArg(discard, setID);
        } catch (NetconfException nex) {
            QatOperException ex = new QatOperException(nex.getErrorCode(), "Generate netconf operationArg error.");
            logger.error("Generate netconf operationArg error.", nex);
            throw ex;
        }
        // No content and the next-fetch flag off; this is the only send whose device address and
        // ID come from the caller rather than PrimaryDeviceHolder.
        ReqCmd reqCmd = new ReqCmd(null, null, false, netConfRpcArgFactory.genRpcArgList(instanceLayer), operationArg);
        return commandSender.sendCommand(httpSessionID, deviceIp, devId, reqCmd);
    }

    @Override
    public List<IRpcReply> sendPrewConfig(String httpSession) throws QatOperException {
        PreviewArg cca;
        try {
            // Preview uses the OTHERS filter with no content and no RPC arguments; a
            // NetconfException keeps only its error code when rethrown.
            cca = new PreviewArg(FilterType.OTHERS);
        } catch (NetconfException e) {
            throw new QatOperException(e.getErrorCode());
        }
        ReqCmd reqCmd = new ReqCmd(null, null, true, null, cca);
        return commandSender.sendCommand(httpSession, PrimaryDeviceHolder.getDeviceIp(), PrimaryDeviceHolder.getDeviceId(),
            reqCmd);
    }

    /**
     * Identity check: the field is cleared only when the instance being unset is the one currently
     * held, so unsetting an older instance leaves a newer one in place.
     */
    public void unsetCommandSender(CommandSender commandSender) {
        if (this.commandSender != commandSender) {
            return;
        }
        this.commandSender = null;
    }

    /**
     * Same identity rule as unsetCommandSender: only the builder currently held is cleared.
     */
    public void unsetMOXMLBuilder(MOXMLBuilder moXMLBuilder) {
        if (this.moXMLBuilder == moXMLBuilder) {
            this.moXMLBuilder = null;
        }
    }

    /**
     * Judges only the first reply, which counts as OK only when isOK holds and it carries no
     * content; otherwise NEUtil.analyseRspCmd extracts its errors into the result. An empty list
     * leaves the result type as the caller set it.
     */
    private void analyzeRsp(OperResult<Void, String> result, List<IRpcReply> rspCmdList) {
        if (CommonUtil.isEmpty(rspCmdList)) return;

        IRpcReply rspCmd = rspCmdList.get(0);
        if (!rspCmd.isOK() || null != rspCmd.getContent()) {
            result.setResultType(OperResultType.OPER_NOK);
            List<OperErrorInfo<String>> errLst = new ArrayList<OperErrorInfo<String>>();
            NEUtil.analyseRspCmd(rspCmd, errLst, null, null);
            result.addErrors(errLst);
        } else {
            result.setResultType(OperResultType.OPER_OK);
        }

    }

    /**
     * Copies the value of every attribute defined by the source MO's type onto the destination.
     * When isParent is false it also copies the first property type named operation, and returns
     * without error if the type has none.
     */
    private void copyMOAttrributes(LightMO sourceMO, LightMO desMO, boolean isParent) {

        List<AttributeType> attributes = sourceMO.getMOType().getAllAttributeTypeList();
        for (int i = 0; (null != attributes) && (i < attributes.size()); i++) {
            String value = sourceMO.getAttributeValue(attributes.get(i));
            desMO.setAttributeValue(attributes.get(i), value);
        }
        // 父MO 中不加载operation 属性。
        if (!isParent) {
            List<PropertyType> attrGroupList = sourceMO.getMOType().getPropTypeList();
            Iterator<PropertyType> iterAttr = attrGroupList.iterator();
            PropertyType propertyType;
            // Scans property types until the first one named operation; running out of properties
            // returns before any property is copied.
            do {
                if (!iterAttr.hasNext()) {
                    return;
                }
                propertyType = iterAttr.next();
            } while (!StringUtils.equals("operation", propertyType.getName()));
            String operation = sourceMO.getPropertyValue(propertyType);
            desMO.setPropertyValue(propertyType, operation);
        }

    }

    private List<IRpcReply> evaluateAndSend(LightMO pollMO, TargetType targetType, String sessionId,
        DevInstanceLayerInfo instanceLayer) throws QatOperException {

        // Rebuilds the MO as a standalone tree: a fresh copy of the MO, then fresh copies of each
        // ancestor up to the root, each wrapping the previous. Example: C under B under root A
        // becomes A' > B' > C'. Only C' holds an operation, and C's own children are not copied,
        // so one send covers one MO plus its ancestor path.
        LightMO newMO = moXMLBuilder.createMO(pollMO.getMOType());
        // 复制所有属性
        copyMOAttrributes(pollMO, newMO, false);

        LightMO parentMO = pollMO.getParent();
        while (null != parentMO) {
            LightMO newParentMO = moXMLBuilder.createMO(parentMO.getMOType());
            copyMOAttrributes(parentMO, newParentMO, true);
            newParentMO.addChild(newMO);
            // After the loop, newMO is the topmost copy, which is the one rendered to XML.
            newMO = newParentMO;
            parentMO = parentMO.getParent();
        }

        String netconfXML = moXMLBuilder.parseMOToXML(newMO);
        // The log XML is rendered from the root of a heavy clone after
        // resetPasswordAttributeValue, while the request XML was rendered from newMO before that
        // clone existed.
        LightMO logMO = XMLTools.getRoot((LightMO) newMO.createHeavyClone());
        logMO.resetPasswordAttributeValue();
        String logNetconfXML = moXMLBuilder.parseMOToXML(logMO);

        return sendEditConfigCmd(sessionId, instanceLayer, netconfXML, logNetconfXML, targetType);
    }

    /**
     * Enqueues the MO's children grouped by direct child type, in type-list order and then child
     * order; a null type list or child list adds nothing.
     */
    private void insertChildMO(Queue<LightMO> queueMOs, LightMO mo) {
        List<MOType> moTypes = mo.getMOType().getDirectChildrenMOType();
        for (int i = 0; (null != moTypes) && (i < moTypes.size()); i++) {
            List<LightMO> childMOs = mo.getChildren(moTypes.get(i));
            for (int j = 0; (null != childMOs) && (j < childMOs.size()); j++) {
                if (!queueMOs.offer(childMOs.get(j))) {
                    logger.error("queueMOs.offer childMOs failed!");
                }
            }
        }
    }

    private List<IRpcReply> sendToDevice(String httpSession, DevInstanceLayerInfo instanceLayer, TargetType targetType,
        ErrorOperationType errorOperation, String contentXML, String logContentXML) throws QatOperException {
        boolean enableGetNext = true;
        EditConfigArg operationArg = null;
        List<IRpcReply> rspCmdList = null;
        try {
            // Default operation MERGE with test-then-set. errorOperation comes from the caller and
            // is ROLLBACK_ON_ERROR through the five-argument sendEditConfigCmd. A NetconfException
            // is logged and rethrown with only its error code; a QatOperException from sendCommand
            // passes through unchanged.
            operationArg = new EditConfigArg(targetType, OperationType.MERGE, errorOperation,
                TestOperationType.TEST_THEN_SET);
            ReqCmd reqCmd = new ReqCmd(contentXML, logContentXML, enableGetNext,
                netConfRpcArgFactory.genRpcArgList(instanceLayer), operationArg);
            rspCmdList =
                commandSender.sendCommand(httpSession, PrimaryDeviceHolder.getDeviceIp(), PrimaryDeviceHolder.getDeviceId(), reqCmd);
            return rspCmdList;
        } catch (NetconfException e) {
            logger.error("the parameter commited to netconf is error!", e);
            throw new QatOperException(e.getErrorCode());
        }
    }

    /**
     * @param commandSender the commandSender to set
     */
    public void setCommandSender(CommandSender commandSender) {
        this.commandSender = commandSender;
    }

    /**
     * @param moXMLBuilder the moXMLBuilder to set
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    /**
     * @param netConfRpcArgFactory the netConfRpcArgFactory to set
     */
    public void setNetConfRpcArgFactory(NetConfRpcArgFactory netConfRpcArgFactory) {
        this.netConfRpcArgFactory = netConfRpcArgFactory;
    }

    /**
     * Returns null after unsetCommandSender has cleared the held instance, or before any setter
     * ran.
     */
    public CommandSender getCommandSender() {
        return commandSender;
    }

}
