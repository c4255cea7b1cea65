/*
 * Runs NETCONF get and get-config queries for managed objects on one device and turns the replies
 * into LightMO lists wrapped in OperResult. Every path converts the query MOs to request messages
 * with moXMLBuilder, builds commands with netconfQueryCmdFactory, and sends them through
 * commandSender or a NETCONF client. Each reply then goes through parseResponse and updateMos,
 * which joins an MO split across two packets. Some paths add more steps: blank leaves are filled
 * in for YANG devices, totals are capped at 50,000 MOs for some applications, and the limited
 * get-config stops at 500 attribute lines. closeGetNextSession ends get-next sessions through
 * queryDevService unless the first reply carries a positive set id.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.tool.XmlUtil;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.datadefination.GetNextArg;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.cmdsender.CommandSender;
import com.huawei.vmf.qat.devicemgr.devinfo.SessionType;
import com.huawei.vmf.qat.devicemgr.util.NEUtil;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.service.config.QueryDevService;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.support.NetConfQueryCmdFactory;
import com.huawei.vmf.qat.service.support.Sender;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.service.util.rpcUtil.VMTINode;
import com.huawei.vmf.qat.service.util.rpcUtil.impl.VMTNodeFactory;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;
import com.huawei.vmf.qat.xmlprocessor.infomodel.RequestMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * The only instance state is the injected collaborators and the parseChildren flag; per-call
 * device data is written to PrimaryDeviceHolder and SessionDataHolder.
 */
public class NEGetExcutorImpl implements GetExecutor {

    /**
     * Passed unchanged to moXMLBuilder.createMos for every reply, so this one flag decides on all
     * query paths whether child MOs are built from a reply.
     */
    private boolean parseChildren;
    private CommandSender commandSender;
    private MOXMLBuilder moXMLBuilder;
    private NetConfQueryCmdFactory netconfQueryCmdFactory;
    private QueryDevService queryDevService;
    private Sender sender;

    /**
     * Cap on the MOs gathered by sendGetReqs; it is checked only when the application name
     * contains "v8trans".
     */
    private static final int MAX_QUERY_SIZE_FOR_TRANS = 50000;

    private static final Logger logger =
        LoggerFactory.getLogger(NEGetExcutorImpl.class);

    /**
     * Builds the instance layer from both forms and delegates to the DevInstanceLayerInfo
     * overload; the device id must be a decimal string, or Integer.valueOf throws
     * NumberFormatException before anything is sent.
     */
    @Override
    public OperResult<List<LightMO>, String> batchCommitGet(
            String httpSessionId, DeviceForm deviceForm,
            FeatureForm featureForm, List<LightMO> queryMos) {
        DevInstanceLayerInfo instanceLayer = new DevInstanceLayerInfo(
                deviceForm, featureForm);

        return batchCommitGet(httpSessionId, instanceLayer, queryMos,
                deviceForm.getDeviceIp(), Integer.valueOf(deviceForm
                        .getDevId()));
    }

    /**
     * Single-packet get. It sends the first request message with sendGetCommand and returns the
     * parsed first reply. The get-next session stays open only when that reply has a positive set
     * id.
     */
    @Override
    public OperResult<List<LightMO>, String> batchCommitGet(
            String httpSessionId, DeviceForm deviceForm,
            FeatureForm featureForm, List<LightMO> queryMos,
            boolean nextPackageFlag) {

        String deviceIp = deviceForm.getDeviceIp();

        DevInstanceLayerInfo instanceLayer = new DevInstanceLayerInfo(
                deviceForm, featureForm);
        List<RequestMessage> requestMessages = moXMLBuilder
                .parseMosToQueryXmls(queryMos);

        OperResult<List<LightMO>, String> operResult =
            new OperResult<List<LightMO>, String>();
        List<LightMO> mos = new ArrayList<LightMO>();
        OperResult<List<LightMO>, String> tmpOperResult = null;

        // Only the first request message is sent; its parsed reply is returned.
        for (RequestMessage requestMessage : requestMessages) {
            String content = requestMessage.getRequestXml();
            List<IRpcReply> rspCmds = null;
            ReqCmd reqCmd = netconfQueryCmdFactory.genGetCmd(instanceLayer,
                    content, requestMessage.getLogXml());
            try {

                // The feature path is the instance layer's string form followed by the MO type
                // xpath; it and the device ip are stored before sendGetCommand, so these calls
                // must stay ahead of the send.
                SessionDataHolder.setGetNextFeaturePath(instanceLayer
                        + requestMessage.getMo().getMOType().getXPath());
                PrimaryDeviceHolder.setDeviceIp(deviceIp);
                rspCmds = commandSender.sendGetCommand(httpSessionId, deviceIp,
                        Integer.valueOf(deviceForm.getDevId()), reqCmd);
                // Only the first reply is parsed, and only against the first query MO.
                tmpOperResult = parseResponse(rspCmds.get(0), queryMos.get(0));
                return tmpOperResult;
            } catch (QatOperException e) {
                // A send failure yields a fresh NOK result carrying the error code; the finally
                // block still runs, and because rspCmds is then null the get-next session is
                // closed.
                logger.error("an error happend when senCommand.reqCmd:{}",
                        reqCmd.getContent(), e);
                operResult.setResultType(OperResultType.OPER_NOK);
                operResult.addError(e.getErrorCode());
                return operResult;
            } finally {
                closeGetNextSession(httpSessionId, instanceLayer,
                        requestMessage, rspCmds);
            }
        }
        // Reached only when parseMosToQueryXmls returns no messages, giving OK with an empty list.
        operResult.setResultType(OperResultType.OPER_OK);
        operResult.setReturnObj(mos);
        return operResult;
    }

    /**
     * Records device ip and id, then runs every request message through sendGetReqs; queryMos must
     * be non-empty because its first element is the MO that every reply is parsed against.
     */
    @Override
    public OperResult<List<LightMO>, String> batchCommitGet(
            final String httpSessionId, DeviceForm deviceForm,
            FeatureForm featureForm, List<LightMO> queryMos,
            SessionType sessionType) {
        List<RequestMessage> requestMessages = moXMLBuilder
                .parseMosToQueryXmls(queryMos);
        String devIp = deviceForm.getDeviceIp();
        Integer devId = Integer.valueOf(deviceForm.getDevId());

        PrimaryDeviceHolder.setDeviceIp(devIp);
        PrimaryDeviceHolder.setDeviceId(deviceForm.getDevId());

        final LightMO queryMo = queryMos.get(0);
        DevInstanceLayerInfo instanceLayer =
            new DevInstanceLayerInfo(deviceForm, featureForm);

        return sendGetReqs(requestMessages, devId, devIp, httpSessionId,
                instanceLayer, queryMo);
    }

    /**
     * For callers that already hold an instance layer; devId must be non-null because toString is
     * called on it.
     */
    @Override
    public OperResult<List<LightMO>, String> batchCommitGet(
            final String httpSessionId, DevInstanceLayerInfo instanceLayer,
            List<LightMO> queryMos, String deviceIp, Integer devId) {
        List<RequestMessage> requestMessages = moXMLBuilder.parseMosToQueryXmls(queryMos);
        PrimaryDeviceHolder.setDeviceIp(deviceIp);
        PrimaryDeviceHolder.setDeviceId(devId.toString());
        final LightMO queryMo = queryMos.get(0);
        return sendGetReqs(requestMessages, devId, deviceIp, httpSessionId,
                instanceLayer, queryMo);
    }

    /**
     * Sends each request message in order and parses every reply against queryMo, gathering MOs in
     * totalMos through updateMos. The first failed parse or QatOperException returns at once:
     * later messages are never sent, and the MOs gathered so far are dropped. Only the size-limit
     * branch returns a partial list.
     */
    private OperResult<List<LightMO>, String> sendGetReqs(
            List<RequestMessage> requestMessages, Integer devId, String devIp,
            final String httpSessionId, DevInstanceLayerInfo instanceLayer,
            final LightMO queryMo) {
        OperResult<List<LightMO>, String> operResult = new OperResult<List<LightMO>, String>();
        List<LightMO> totalMos = new ArrayList<LightMO>();
        for (RequestMessage requestMessage : requestMessages) {
            ReqCmd reqCmd = netconfQueryCmdFactory.genGetCmd(instanceLayer,
                    requestMessage.getRequestXml(), requestMessage.getLogXml());
            try {
                List<IRpcReply> rpcRelys = commandSender.sendCommand(
                        httpSessionId, devIp, devId, reqCmd);
                for (IRpcReply rpcReply : rpcRelys) {

                    // For YANG devices, fill in leaves requested but missing in the reply.
                    if (isSupportYang(devId, devIp)) {

                        // The request content is parsed again for each reply. compareNode adds
                        // blank leaves to the reply tree, and the serialized tree replaces the
                        // reply content, so parseResponse reads the filled-in version.
                        XMLInputFactory factory = XmlUtil.newXMLInputFactory();

                        VMTINode reqNode = VMTNodeFactory.parse(
                                reqCmd.getContent(), factory);
                        VMTINode rspNode = VMTNodeFactory.parse(
                                rpcReply.getContent(), factory);

                        compareNode(reqNode, rspNode);
                        rpcReply.setContent(VMTNodeFactory.serialize(rspNode));
                    }

                    OperResult<List<LightMO>, String> tmpOperResult = parseResponse(
                            rpcReply, queryMo);
                    // Any type other than OPER_OK ends the whole query. This includes the result
                    // parseResponse leaves untouched for an OK reply with no content.
                    if (OperResultType.OPER_OK != tmpOperResult.getResultType()) {
                        return tmpOperResult;
                    }

                    List<LightMO> tmpMos = tmpOperResult.getReturnObj();
                    updateMos(tmpMos, totalMos);

                    // The check runs after each reply, so the list can pass the cap by up to one
                    // reply. For example, 49,990 MOs plus a reply of 20 gives 50,010 > 50,000, and
                    // the NOK result still carries all 50,010 MOs.
                    if (DefaultConstants.getAppName().contains("v8trans")
                            && totalMos.size() > MAX_QUERY_SIZE_FOR_TRANS) {

                        logger.error("Exceed max query limit. queryMo : {}",
                                queryMo);
                        operResult.setResultType(OperResultType.OPER_NOK);
                        operResult
                                .addError(1107525694);
                        operResult.setReturnObj(totalMos);

                        return operResult;
                    }
                }
            } catch (QatOperException e) {
                // The send error ends the query, and any MOs already gathered are discarded.
                logger.error("an error happend when senCommand.", e);
                operResult.setResultType(OperResultType.OPER_NOK);
                operResult.addError(e.getErrorCode());
                return operResult;
            }
        }
        operResult.setResultType(OperResultType.OPER_OK);
        operResult.setReturnObj(totalMos);
        return operResult;
    }

    /**
     * Looks up the IYangModelExtPoint service on every call; when none is registered the device
     * counts as non-YANG and replies are used as received.
     */
    private boolean isSupportYang(Integer devID, String devIP) {

        Object yangModelObj = FrameExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IYangModelExtPoint.class);

        boolean isSupportYang = false;
        if (yangModelObj != null) {

            isSupportYang = ((IYangModelExtPoint) yangModelObj).isSupportYang(
                    devID, devIP);
        }

        return isSupportYang;
    }

    /**
     * Sends each request message as a get-config, passing cfgDbType to genGetConfigCmd, and merges
     * all parsed replies into one list. Like sendGetReqs it stops at the first failed parse or
     * QatOperException, but it has no YANG fill-in and no size cap.
     */
    @Override
    public OperResult<List<LightMO>, String> batchCommitGetConfig(
            String httpSessionId, DeviceForm deviceForm,
            FeatureForm featureForm, List<LightMO> queryMos, int cfgDbType) {
        PerfLogger.debug("enter batchCommitGetConfig.");
        List<RequestMessage> requestMessages = moXMLBuilder
                .parseMosToQueryXmls(queryMos);
        PerfLogger.debug("end parseMosToQueryXmls.");
        OperResult<List<LightMO>, String> operResult = new OperResult<List<LightMO>, String>();
        List<LightMO> mos = new ArrayList<LightMO>();
        OperResult<List<LightMO>, String> tmpOperResult = null;

        String devIp = deviceForm.getDeviceIp();
        PrimaryDeviceHolder.setDeviceIp(devIp);
        PrimaryDeviceHolder.setDeviceId(deviceForm.getDevId());
        Integer devId = Integer.valueOf(deviceForm.getDevId());

        DevInstanceLayerInfo instanceLayer = new DevInstanceLayerInfo(
                deviceForm, featureForm);

        // queryMos must be non-empty; every reply, whichever message produced it, is parsed
        // against the first query MO's type.
        final LightMO queryMo = queryMos.get(0);

        for (RequestMessage requestMessage : requestMessages) {

            ReqCmd reqCmd = netconfQueryCmdFactory.genGetConfigCmd(
                    instanceLayer, requestMessage.getRequestXml(),
                    requestMessage.getLogXml(), cfgDbType);
            try {
                List<IRpcReply> rpcRelys = commandSender.sendCommand(
                        httpSessionId, devIp, devId, reqCmd);
                for (IRpcReply rpcReply : rpcRelys) {
                    tmpOperResult = parseResponse(rpcReply, queryMo);
                    if (tmpOperResult.getResultType() == OperResultType.OPER_OK) {
                        List<LightMO> moList = tmpOperResult.getReturnObj();
                        updateMos(moList, mos);
                    } else {
                        return tmpOperResult;
                    }
                }
            } catch (QatOperException e) {
                logger.error("an error happend when sendCommand.", e);
                operResult.setResultType(OperResultType.OPER_NOK);
                operResult.addError(e.getErrorCode());
                return operResult;
            }
        }
        operResult.setResultType(OperResultType.OPER_OK);
        operResult.setReturnObj(mos);
        return operResult;
    }

    /**
     * Wraps one MO in a list so single and batch gets share one path.
     */
    @Override
    public OperResult<List<LightMO>, String> commitGet(String httpSessionId,
            DeviceForm deviceForm, FeatureForm featureForm, LightMO queryMo) {
        List<LightMO> queryMos = new ArrayList<LightMO>();
        queryMos.add(queryMo);
        return batchCommitGet(httpSessionId, deviceForm, featureForm, queryMos);
    }

    /**
     * Single-MO form of batchCommitGetConfig; the list is built here because the batch method
     * reads its first element.
     */
    @Override
    public OperResult<List<LightMO>, String> commitGetConfig(
            String httpSessionId, DeviceForm deviceForm,
            FeatureForm featureForm, LightMO queryMo, int cfgDbType) {
        List<LightMO> queryMos = new ArrayList<LightMO>();
        queryMos.add(queryMo);
        return batchCommitGetConfig(httpSessionId, deviceForm, featureForm,
                queryMos, cfgDbType);
    }

    /**
     * Single-MO form of limitedBatchCommitGetConfig; queryDescendant decides whether child MOs
     * count toward the 500-line limit.
     */
    @Override
    public OperResult<List<LightMO>, String> limitedCommitGetConfig(
            String httpSessionId, DeviceForm deviceForm,
            FeatureForm featureForm, LightMO queryMo, int cfgDbType,
            boolean queryDescendant) {
        List<LightMO> queryMos = new ArrayList<LightMO>();
        queryMos.add(queryMo);
        return limitedBatchCommitGetConfig(httpSessionId, deviceForm,
                featureForm, queryMos, cfgDbType, queryDescendant);

    }

    /**
     * Closes the get-next session for the request MO's xpath when there are no replies, when the
     * list is empty, or when the first reply's set id is zero or negative. A positive set id,
     * which the paged loop below treats as more packets pending, leaves it open. Close failures
     * are only logged, because this runs in finally blocks and a thrown exception would replace
     * the caller's result.
     */
    private void closeGetNextSession(String httpSessionId,
            DevInstanceLayerInfo instanceLayer, RequestMessage requestMessage,
            List<IRpcReply> rspCmds) {
        if (null == rspCmds) {
            try {
                queryDevService.closeGetNextCmdSession(httpSessionId,
                        instanceLayer, requestMessage.getMo().getMOType()
                                .getXPath());
            } catch (QatOperException e) {
                logger.error("close get next cmd session failed!", e);
            }
        } else {
            IRpcReply rspCmd = !rspCmds.isEmpty() ? rspCmds.get(0) : null;
            if (null == rspCmd || rspCmd.getSetID() <= 0) {
                try {
                    queryDevService.closeGetNextCmdSession(httpSessionId,
                            instanceLayer, requestMessage.getMo().getMOType()
                                    .getXPath());
                } catch (QatOperException e) {
                    logger.error("close get next cmd session failed!", e);
                }
            }
        }
    }

    /**
     * Builds MOs from each reply with non-null content, skipping null content and empty results.
     * An empty input list returns Collections.emptyList, which is immutable and must not be
     * changed in place.
     */
    private List<LightMO> getAllMOList(List<IRpcReply> rspCmdList, MOType motype) {
        if (CommonUtil.isEmpty(rspCmdList)) {
            return Collections.emptyList();
        }
        List<LightMO> moList = new ArrayList<LightMO>();
        List<LightMO> tempMOList = null;
        String rspContent = null;
        for (IRpcReply rspCmd : rspCmdList) {
            if (null != rspCmd.getContent()) {
                rspContent = rspCmd.getContent();
                tempMOList = moXMLBuilder.createMos(rspContent, motype,
                        parseChildren);
                if (!CommonUtil.isEmpty(tempMOList)) {
                    moList.addAll(tempMOList);
                }
            }
        }
        return moList;
    }

    /**
     * Counts attribute lines as the size of the MO type's conf list, plus the same count for every
     * child MO recursively when queryDescendant is set. Example: a type with 5 conf attributes and
     * two children of 3 each gives 11 with descendants and 5 without.
     */
    private int getAttributeLineNum(LightMO mo, boolean queryDescendant) {
        int num = 0;

        MOType moType = mo.getMOType();
        num += moType.getConfList().size();

        List<LightMO> tmpChildrenMos = null;
        if (queryDescendant) {
            Map<String, List<LightMO>> childrenMos = mo.getAllChildrenMap();

            for (Map.Entry<String, List<LightMO>> childMoEntry : childrenMos
                    .entrySet()) {
                tmpChildrenMos = childMoEntry.getValue();
                for (int i = 0; i < tmpChildrenMos.size(); i++) {
                    num += getAttributeLineNum(tmpChildrenMos.get(i),
                            queryDescendant);
                }
            }
        }
        return num;
    }

    /**
     * Builds an error label of the form object(key=value) from i18n schema messages. The target is
     * mo itself when xpath is mo's own xpath, otherwise mo's first child at xpath; with no target
     * the label is empty. The attribute is the first key of mo's type, or its first attribute when
     * there are no keys, and its value is read from mo.
     */
    private String getObjectInfo(LightMO mo, String xpath) {
        StringBuffer objInfo = new StringBuffer();
        LightMO currentMO = null;
        String moXpath = mo.getMOType().getXPath();
        if (!moXpath.equals(xpath)) {
            List<LightMO> childMOs = mo.getChildren(xpath);
            if (null != childMOs && !childMOs.isEmpty()) {
                currentMO = childMOs.get(0);
            }
        } else {
            currentMO = mo;
        }
        if (null != currentMO) {
            List<AttributeType> attributeTypes = mo.getMOType()
                    .getKeyAttributeTypeList();
            AttributeType attributeType = null;
            if (null != attributeTypes && !attributeTypes.isEmpty()) {
                attributeType = attributeTypes.get(0);
            } else {
                attributeTypes = mo.getMOType().getAllAttributeTypeList();
                attributeType = attributeTypes.get(0);
            }

            if (null != attributeType) {
                // Assembly the object information.
                SchemaId schemaId = mo.getMOType().getSchema().getSchemaId();
                String attributeName = getObjetStr(schemaId,
                        attributeType.getXPath());
                String attributeValue = mo.getAttributeValue(attributeType);
                String objectStr = getObjetStr(schemaId, xpath);
                objInfo.append(objectStr);
                objInfo.append("(" + attributeName + "=" + attributeValue + ")");
            }
        }
        return objInfo.toString();
    }

    /**
     * The resource file is the schema's resource file name plus ".xml", and the key is the xpath
     * plus "_d"; for example, xpath /a/b gives key /a/b_d.
     */
    private String getObjetStr(SchemaId schemaId, String xPath) {
        String fileName = ConfigFrameUtil.getSchemaResFileName(schemaId)
                + ".xml";
        String resPath = xPath + "_d";
        return MessageUtil.getI18NSchemaMsg(fileName, resPath);
    }

    /**
     * Paged get-config with an output cap. For each request message it gets a NETCONF client, runs
     * the get-config, then runs get-next commands while the reply's set id is positive, merging
     * pages into mos. After each page it counts the attribute lines of everything gathered. Above
     * 500 it executes a get-next with discard set for the current set id and returns NOK without
     * an MO list.
     */
    private OperResult<List<LightMO>, String> limitedBatchCommitGetConfig(
            String httpSessionId, DeviceForm deviceForm,
            FeatureForm featureForm, List<LightMO> queryMos, int cfgDbType,
            boolean queryDescendant) {

        PerfLogger.debug("enter limitBatchCommitGetConfig.");
        List<RequestMessage> requestMessages = moXMLBuilder
                .parseMosToQueryXmls(queryMos);
        PerfLogger.debug("end parseMosToQueryXmls.");
        OperResult<List<LightMO>, String> operResult = new OperResult<List<LightMO>, String>();
        List<LightMO> mos = new ArrayList<LightMO>();
        OperResult<List<LightMO>, String> tmpOperResult = null;

        String devIp = deviceForm.getDeviceIp();
        Integer devId = Integer.valueOf(deviceForm.getDevId());

        PrimaryDeviceHolder.setDeviceIp(devIp);
        PrimaryDeviceHolder.setDeviceId(deviceForm.getDevId());

        DevInstanceLayerInfo instanceLayer = null;

        final LightMO queryMo = queryMos.get(0);

        for (RequestMessage requestMessage : requestMessages) {
            String content = requestMessage.getRequestXml();
            String logContent = requestMessage.getLogXml();
            // rspCmds is never assigned in this loop, so closeGetNextSession in the finally block
            // closes the get-next session after each message.
            List<IRpcReply> rspCmds = null;
            // A new instance layer is built per message, and that same object is used for the
            // get-config, every get-next, the discard request and the session close.
            instanceLayer = new DevInstanceLayerInfo(deviceForm, featureForm);
            ReqCmd reqCmd = netconfQueryCmdFactory.genGetConfigCmd(
                    instanceLayer, content, logContent, cfgDbType);
            INetconfClient netconfClient = commandSender.getNetconfClient(
                    getClass().getName(), devIp, devId, false);
            PerfLogger.debug("end genGetConfigCmd.");
            try {
                int setId = 0;
                // The set id drives paging: a reply with set id 7 leads to a get-next for set 7,
                // and the loop ends after the first reply whose set id is zero or negative. The
                // next command is built before the page is parsed, so on the last page it is built
                // but never executed.
                do {
                    IRpcReply rpcReply = netconfClient.execute(reqCmd);
                    setId = rpcReply.getSetID();

                    /*
                     * after getting the response, prepare a getNext cmd
                     * for the next packet.
                     */
                    reqCmd = netconfQueryCmdFactory.genGetNextCmd(instanceLayer,
                            setId);
                    tmpOperResult = parseResponse(rpcReply, queryMo);
                    int lineCount = 0;

                    if (tmpOperResult.getResultType() == OperResultType.OPER_OK) {
                        List<LightMO> moList = tmpOperResult.getReturnObj();
                        updateMos(moList, mos);
                    } else {
                        return tmpOperResult;
                    }
                    // lineCount is recomputed over all of mos on every page, so the limit applies
                    // to the running total. For example, pages adding 300 and then 250 lines trip
                    // it on the second page at 550.
                    for (LightMO mo : mos) {
                        lineCount += getAttributeLineNum(mo, queryDescendant);
                    }

                    if (lineCount > 500) {
                        operResult.setResultType(OperResultType.OPER_NOK);
                        operResult.addError(1107525819);
                        // The discard request reuses the current set id and runs on the same
                        // client before the NOK return; its reply is not examined.
                        ReqCmd discardGetNextReq = netconfQueryCmdFactory
                                .genGetNextCmd(instanceLayer, setId);
                        ((GetNextArg) discardGetNextReq.getOperationArg())
                                .setDiscard(true);
                        netconfClient.execute(discardGetNextReq);
                        return operResult;
                    }

                } while (setId > 0);
            } catch (NetconfException e) {
                logger.error("send req NetconfException", e);
                operResult.setResultType(OperResultType.OPER_NOK);
                operResult.addError(e.getErrorCode());
                return operResult;
            } finally {
                if (null != netconfClient) {
                    netconfClient.close();
                }
                closeGetNextSession(httpSessionId, instanceLayer,
                        requestMessage, rspCmds);
            }

        }
        operResult.setResultType(OperResultType.OPER_OK);
        operResult.setReturnObj(mos);
        return operResult;
    }

    /**
     * Maps one reply to a result. Non-null content gives OK with the MOs built for mo's type. Null
     * content on a reply that is not OK gives NOK with the errors NEUtil derives, labelled by
     * getObjectInfo. A null reply or MO, or null content on an OK reply, returns the result as
     * constructed, with no MO list.
     */
    private OperResult<List<LightMO>, String> parseResponse(IRpcReply rpcReply,
            LightMO mo) {
        OperResult<List<LightMO>, String> operResult = new OperResult<List<LightMO>, String>();

        if (null == rpcReply || null == mo) {
            return operResult;
        }

        if (null != rpcReply.getContent()) {
            operResult.setResultType(OperResultType.OPER_OK);
            // genList wraps the single reply so getAllMOList's list path is reused.
            operResult.setReturnObj(getAllMOList(CommonUtil.genList(rpcReply),
                    mo.getMOType()));
        } else if (!rpcReply.isOK()) {
            String objectStr = getObjectInfo(mo, mo.getMOType().getXPath());
            OperResult<String, String> result = NEUtil.getOperResultByRspCmd(
                    rpcReply, objectStr, mo.getMOType());
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addErrors(result.getErrors());
        } else {
            logger.error("response type error. rspCmd={}", rpcReply);
        }

        return operResult;
    }

    /**
     * Appends one page of MOs to the gathered list, joining an MO split across a page boundary. If
     * the last gathered MO and the first new MO match by key and merge succeeds, the new one is
     * removed from srcLightMOList, which is modified in place, and genCustomMo runs on the merged
     * MO. Example: des [A, B] and src [B', C], where B' has B's key, gives [A, B+B', C]; if merge
     * returns false the result is [A, B, B', C].
     */
    private void updateMos(List<LightMO> srcLightMOList,
            List<LightMO> desLightMOList) {
        if (CommonUtil.isEmpty(srcLightMOList)) {
            return;
        }

        if (!desLightMOList.isEmpty()) {
            LightMO prepageLastLightMO = desLightMOList.get(desLightMOList
                    .size() - 1);
            LightMO curpageFirstLightMO = srcLightMOList.get(0);
            if (prepageLastLightMO.isEqualsByKey(curpageFirstLightMO, true)) {
                if (prepageLastLightMO.merge(curpageFirstLightMO)) {
                    srcLightMOList.remove(curpageFirstLightMO);
                    moXMLBuilder.genCustomMo(prepageLastLightMO);
                }
            }
        }
        desLightMOList.addAll(srcLightMOList);
    }

    /**
     * Walks the request tree. A request child with no same-named child in the reply gets an empty
     * node of that name added to the reply, but only if it is a leaf (no child list) and is
     * neither adminIgnoreIfDown nor unflowdown; missing containers are not added. Matching
     * children are compared recursively against every reply node of that name. Example: a request
     * interface with leaves name and mtu, answered by an interface holding only name, gains a
     * blank mtu.
     */
    public void compareNode(VMTINode syncNode, VMTINode rspNode) {

        if (syncNode == null || rspNode == null) {
            return;
        }

        if (syncNode.getNodes() == null || rspNode.getNodes() == null) {
            return;
        }

        for (VMTINode node : syncNode.getNodes()) {

            Collection<VMTINode> findedNodes = rspNode.getNodes(node.getName());
            if (CollectionUtils.isEmpty(findedNodes)) {

                if (node.getNodes() == null) {

                    if (!"adminIgnoreIfDown".equalsIgnoreCase(node.getName())
                            && !"unflowdown".equalsIgnoreCase(node.getName())) {

                        VMTINode blankNode = VMTNodeFactory.createNode(node
                                .getName());
                        rspNode.addNode(blankNode);
                    }
                }
            } else {

                for (VMTINode findedNode : findedNodes) {
                    compareNode(node, findedNode);
                }
            }
        }
    }

    /**
     * commandSender, moXMLBuilder, netconfQueryCmdFactory and queryDevService are used on the
     * query paths without null checks, so they must be set before any query runs.
     */
    public void setCommandSender(CommandSender commandSender) {
        this.commandSender = commandSender;
    }

    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    public void setNetconfQueryCmdFactory(
            NetConfQueryCmdFactory netconfQueryCmdFactory) {
        this.netconfQueryCmdFactory = netconfQueryCmdFactory;
    }

    /**
     * Until this is called, parseChildren keeps Java's default of false.
     */
    public void setParseChildren(boolean parseChildren) {
        this.parseChildren = parseChildren;
    }

    public void setQueryDevService(QueryDevService queryDevService) {
        this.queryDevService = queryDevService;
    }

    public void setSender(Sender sender) {
        this.sender = sender;
    }
}
