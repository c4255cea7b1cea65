/*
 * Queries a network device over NETCONF for the rows of a configuration table and turns the XML
 * replies into LightMO lists. queryData and queryPanelData build query XML from a condition MO,
 * then getQueryRDBResult sends a get request on a client from the command sender and parses the
 * reply. That client is stored on the TableId, and getNextPackageData later reuses it to fetch
 * further packages by set ID. After each request the client is closed unless the reply is OK and
 * reports more data. An error reply closes the get-next session and raises a QatOperException
 * carrying the first error; createCDB sends a file's content to the CDB target.
 */
package com.huawei.vmf.qat.service.config.impl;

import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomMOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpc;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.datadefination.GetNextArg;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.cmdsender.CommandSender;
import com.huawei.vmf.qat.devicemgr.netconfmgr.NetConfManager;
import com.huawei.vmf.qat.devicemgr.util.NEUtil;
import com.huawei.vmf.qat.extendpoint.ifm.IInterfaceSortedExtPoint;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.service.config.QueryDevService;
import com.huawei.vmf.qat.service.domain.QueryResult;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.enumeration.DataOperType;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.externalservice.IVmtQueryDataProcessorExt;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.NetConfQueryCmdFactory;
import com.huawei.vmf.qat.service.support.Sender;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOAttributeCustomHandler;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;
import com.huawei.vmf.qat.xmlprocessor.infomodel.RequestMessage;
import com.huawei.vmf.qat.xmlprocessor.util.XMLTools;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryDevServiceImpl implements QueryDevService {

    /**
     * Passed to the schema lookups to pick the MO type view, and MO customisation in queryData
     * runs only when it is GUIType.QUERY.
     */
    private GUIType guiType;

    private MOAttributeCustomHandler moAttributeCustomHandler;

    private MOXMLBuilder moXMLBuilder;

    private NetConfManager netconfManager;

    private CommandSender commandSender;

    private NetConfQueryCmdFactory netconfQueryCmdFactory;

    private SchemaInfoMgr schemaInfoMgr;

    private Sender sender;

    private static final Logger LOGGER = LoggerFactory.getLogger(QueryDevServiceImpl.class);

    /**
     * With a hyphenated xpath only the segment after the first hyphen is kept ("a-b-c" gives "b"),
     * and only the feature path is removed. Any other xpath also releases the online session and
     * clears the stored get-next path.
     */
    @Override
    public void closeGetNextCmdSession(String httpSessionId, DevInstanceLayerInfo instanceLayer, String xpath)
            throws QatOperException {
        if (xpath.contains("-")) {
            xpath = xpath.split("-")[1];
            String instanceLayerString = instanceLayer.toString();
            // The key is the instance layer's string form followed by the xpath, the same form
            // built by the plain concatenation in the other branch.
            netconfManager.removeGetNextFeaturePath(httpSessionId, PrimaryDeviceHolder.getDeviceIp(),
                    instanceLayerString + xpath);
            return;
        }
        netconfManager.removeGetNextFeaturePath(httpSessionId, PrimaryDeviceHolder.getDeviceIp(),
                instanceLayer + xpath);
        netconfManager.releaseOnlineSession(httpSessionId, PrimaryDeviceHolder.getDeviceIp());
        SessionDataHolder.setGetNextFeaturePath(null);

    }

    /**
     * Returns true only when the device answers the CDB request with an OK reply that has no
     * content. A read failure or an empty reply list gives false.
     */
    @Override
    public boolean createCDB(String httpSessionId, String vrID, LRVRType type, String devIP) throws QatOperException {
        String contentFilePath = GlobalConstants.QAT_ROOT_DIR + File.separator + "conf"
                + File.separator + "qat" + File.separator + "createcdb.xml";
        File file = FileGenerator.generate(contentFilePath);
        // The file length is in bytes while the buffer holds chars; only the chars actually read
        // become the sent content.
        int len = (int) file.length();
        char[] buffer = new char[len];
        int total = 0;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8));
            // A single read may fill less than the buffer; keep reading until the end of the file.
            // An empty file reads -1 and only logs a warning.
            int ret = reader.read(buffer);
            if (ret == -1) {
                LoggerFactory.getLogger(QueryDevServiceImpl.class).warn("cdb file is null!");
            }
            while (ret > 0) {
                total += ret;
                ret = reader.read(buffer, total, len - total);
            }
        } catch (IOException e) {
            LoggerFactory.getLogger(QueryDevServiceImpl.class).warn("read create cdb file fail.", e);
            return false;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                LoggerFactory.getLogger(QueryDevServiceImpl.class).warn("close cdb file reader fail.", e.getMessage());
            }
        }
        String content = new String(buffer, 0, total);
        // The same content is sent with an empty string argument and TargetType.CDB; only the
        // first reply in the list is examined.
        List<IRpcReply> rspList = sender.sendCreateCDBCmd(httpSessionId, null, content, "", TargetType.CDB);
        if (null == rspList || rspList.isEmpty()) {
            return false;
        }
        IRpcReply rspCmd = rspList.get(0);
        // A reply carrying content is treated as failure even when it is marked OK.
        return null == rspCmd.getContent() && rspCmd.isOK();
    }

    /**
     * Resolves the table's MO type from the condition MO, then delegates to the MOType overload.
     * Throws if the condition is null.
     */
    @Override
    public QueryResult getNextPackageData(TableId tableId, LightMO cnodition, boolean discard, int nextPackageID)
            throws QatOperException {
        MOType conditionMOType = getTableMOType(cnodition, tableId);

        return getNextPackageData(tableId, conditionMOType, discard, nextPackageID);
    }

    /**
     * Fetches the next package of a paged query on the client stored in tableId by
     * getQueryRDBResult. The package ID comes from the previous result's next package ID. The
     * returned result's next package ID is the reply's set ID.
     */
    @Override
    public QueryResult getNextPackageData(TableId tableId, MOType motype, boolean discard, int nextPackageID)
            throws QatOperException {
        PerfLogger.debug("enter getNextPackageData");
        List<LightMO> rspMOList = null;
        QueryResult queryResult = new QueryResult();
        String rspContent = "";
        int setId = 0;
        String httpSessionId = tableId.getHttpSessionID();

        PerfLogger.debug("start getNextPackageData sender.sendGetNextCmd.");
        // Filled only when still unset, so a device chosen earlier in the same context is kept;
        // queryData instead always overwrites both values.
        if (null == PrimaryDeviceHolder.getDeviceIp()) {
            PrimaryDeviceHolder.setDeviceIp(tableId.getDeviceIp());
        }
        if (null == PrimaryDeviceHolder.getDeviceId()) {
            PrimaryDeviceHolder.setDeviceId(tableId.getDevId().toString());
        }
        // The discard flag is copied into the get-next argument, so the caller can tell the device
        // to drop the pending result set instead of sending more.
        ReqCmd getNextCmd = netconfQueryCmdFactory.genGetNextCmd(tableId.getInstanceLayer(), nextPackageID);
        ((GetNextArg) getNextCmd.getOperationArg()).setDiscard(discard);

        INetconfClient netconfClient = tableId.getNetconfClient();
        LOGGER.info("netconfClient={}", netconfClient);
        boolean success = false;
        IRpcReply rpcReply = null;
        try {
            getNextCmd.setPacketEndTag("<get-next>");
            rpcReply = send(getNextCmd, netconfClient);

            PerfLogger.debug("end getNextPackageData sender.sendGetNextCmd.");
            // A reply without content is an error reply. handleError throws if it yields errors;
            // otherwise rspContent stays empty and an empty result is returned.
            if (null != rpcReply) {
                setId = rpcReply.getSetID();
                if (null != rpcReply.getContent()) {
                    rspContent = rpcReply.getContent();
                } else {
                    handleError(motype, httpSessionId, tableId.getInstanceLayer(), rpcReply);
                }
            } else {
                LOGGER.error("rpcReply = null");
            }
            // Reached only when nothing above threw, so on any exception the finally block always
            // closes the client.
            success = true;
        } finally {
            // keep the client open only while further packages are pending
            if (null != netconfClient && (!success || !hasNext(rpcReply))) {
                netconfClient.close();
            }
        }
        PerfLogger.debug("exit sendGetNextCmd");

        // With no content or no MO type the result carries neither an MO list nor a next package
        // ID.
        if (!StringUtil.isEmpty(rspContent) && null != motype) {

            PerfLogger.debug("start getNextPackageData createMos");
            rspMOList = moXMLBuilder.createMos(rspContent, motype, false);
            // The sorting extension point is optional; when registered it reorders the parsed MOs
            // by port name before they are returned.
            Object obj =
                    FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IInterfaceSortedExtPoint.class);
            if (null != obj) {
                IInterfaceSortedExtPoint sortedExtPoint = (IInterfaceSortedExtPoint)obj;
                sortedExtPoint.sortPortNameForPtn(rspMOList);
            }
            PerfLogger.debug("end getNextPackageData createMos");
            queryResult.setMoList(rspMOList);
            queryResult.setNextPackageID(setId);
        }

        PerfLogger.debug("exit getNextPackageData");

        return queryResult;
    }

    /**
     * Returns null when checkPara rejects the condition MO, session ID or feature type. Otherwise
     * it resolves the table MO type, records the device, and runs the query.
     */
    @Override
    public QueryResult queryData(LightMO conditionMO, TableId tableId, boolean isQueryAll) throws QatOperException {
        PerfLogger.debug("start QueryDevServiceImpl.queryData");
        String httpSessionId = tableId.getHttpSessionID();
        DataOperType operType = tableId.getFeatureType();
        if (!CommonUtil.checkPara(conditionMO, httpSessionId, operType)) {
            return null;
        }
        // Custom send-related type info is applied to the condition MO before its XML is built, so
        // the customised values are what gets sent.
        if (guiType == GUIType.QUERY && conditionMO.getMOType() instanceof CustomMOType) {
            List<TypeCustomInfo> typecustomInfos = schemaInfoMgr.getTypeCustomInfoByCutomType(getSchemaId(conditionMO),
                    tableId.getXpath(), guiType, CustomInfoType.SEND_RELATED_TYPE);
            moAttributeCustomHandler.customMO(conditionMO, typecustomInfos);
        }
        PerfLogger.debug("start parseMoToQueryXml");
        // The request message holds two forms: the XML sent to the device and a separate XML used
        // for logging.
        RequestMessage reqMsg = moXMLBuilder.parseMoToQueryXml(conditionMO);
        PerfLogger.debug("end parseMoToQueryXml");

        MOType motype = getTableMOType(conditionMO, tableId);

        // Must precede getQueryRDBResult, which reads the device IP and ID from
        // PrimaryDeviceHolder to obtain its NETCONF client.
        PrimaryDeviceHolder.setDeviceIp(tableId.getDeviceIp());
        PrimaryDeviceHolder.setDeviceId(tableId.getDevId().toString());
        QueryResult queryResult =
                getQueryRDBResult(httpSessionId, tableId, motype, isQueryAll, reqMsg.getRequestXml(),
                        reqMsg.getLogXml());

        PerfLogger.debug("exit QueryDevServiceImpl.queryData");
        return queryResult;
    }

    /**
     * Unlike queryData it skips checkPara and custom MO handling, builds the XML directly and does
     * not set PrimaryDeviceHolder. The device must therefore already be recorded there.
     */
    @Override
    public QueryResult queryPanelData(LightMO conditionMO, TableId tableId, boolean isQueryAll)
            throws QatOperException {
        String httpSessionId = tableId.getHttpSessionID();
        DataOperType operType = tableId.getFeatureType();
        if (null == conditionMO || null == httpSessionId || null == operType) {
            return null;
        }
        String contentXML = moXMLBuilder.parseMOToQueryXML(conditionMO);
        // The log XML is built from a root-level heavy clone with password attributes reset, so
        // the conditionMO used for the request XML is left unchanged.
        LightMO logConditionMO = (LightMO)conditionMO.createHeavyClone();
        logConditionMO = XMLTools.getRoot(logConditionMO);
        logConditionMO.resetPasswordAttributeValue();
        String logContentXML = moXMLBuilder.parseMOToQueryXML(logConditionMO);
        MOType motype = getTableMOType(conditionMO, tableId);
        return getQueryRDBResult(httpSessionId, tableId, motype, isQueryAll, contentXML, logContentXML);
    }

    /**
     * Wraps a NetconfException in a QatOperException that keeps its error code and adds the
     * client's device IP.
     */
    private IRpcReply send(IRpc rpc, INetconfClient netconfClient) throws QatOperException {
        try {
            return netconfClient.execute(rpc);
        } catch (NetconfException e) {
            LOGGER.error("send request NetconfException. netconfClient={}", netconfClient, e);
            throw new QatOperException(e.getErrorCode(), "",
                    netconfClient.getNetconfAccessInfo().getDevIp());
        }
    }

    /**
     * Runs the initial get of a query and returns the parsed MOs with the reply's set ID as the
     * next package ID. A null content returns an empty result without opening a client.
     */
    private QueryResult getQueryRDBResult(String httpSessionId, TableId tableId, MOType motype, boolean isQueryAll,
            String content, String logContent) throws QatOperException {
        PerfLogger.debug("enter getQueryRDBResult");
        if (null == content) {
            return new QueryResult();
        }

        DevInstanceLayerInfo instanceLayer = tableId.getInstanceLayer();

        int setId = 0;
        List<LightMO> rspMOList = new ArrayList<>();

        INetconfClient netconfClient = commandSender.getNetconfClient(getClass().getName(),
                PrimaryDeviceHolder.getDeviceIp(), PrimaryDeviceHolder.getDeviceId(), false);
        // Stored so that getNextPackageData can continue on the same client while the device still
        // holds more packages.
        tableId.setNetconfClient(netconfClient);
        boolean success = false;
        IRpcReply rpcReply = null;
        try {
            ReqCmd getRpc = netconfQueryCmdFactory.genGetCmd(instanceLayer, content, logContent);
            if (null != getRpc) {
                // The packet end tag is the closing tag of the table's root element: an MO type
                // named "ifm" gives "</ifm>".
                getRpc.setPacketEndTag("</" + motype.getName() + ">");
                // Paging is requested only for query-all; the set ID of the reply is what
                // getNextPackageData later sends back.
                getRpc.setEnableGetNext(isQueryAll);
                PerfLogger.debug("start sendGetCmd.");
                rpcReply = send(getRpc, netconfClient);
                PerfLogger.debug("end sendGetCmd.");
                if (null != rpcReply) {
                    setId = rpcReply.getSetID();
                    PerfLogger.debug("start getRspMOList.");
                    getRspMOList(httpSessionId, rpcReply, rspMOList, instanceLayer, motype);
                    PerfLogger.debug("end getRspMOList.");
                } else {
                    LOGGER.error("rpcReply = null");
                }
            } else {
                LOGGER.error("getRpc = null");
            }
            // A null request or reply still counts as success, but hasNext(null) is false, so the
            // client is then closed.
            success = true;
        } finally {
            // keep the client open only while further packages are pending
            if (!success || !hasNext(rpcReply)) {
                netconfClient.close();
            }
        }
        // The post-processing extension is looked up per table: its key is the interface's simple
        // name followed by the table xpath. It sees the parsed MO list before that list is
        // returned.
        IVmtQueryDataProcessorExt vmtQueryDataCustom =
                (IVmtQueryDataProcessorExt)VmtExtendPointMgr.getInstance().getMultiextendPoitService(
                        IVmtQueryDataProcessorExt.class.getSimpleName() + tableId.getXpath());
        if (null != vmtQueryDataCustom) {
            vmtQueryDataCustom.preProcessData(null, rspMOList, null);
        }
        QueryResult queryResult = new QueryResult();
        queryResult.setMoList(rspMOList);
        queryResult.setNextPackageID(setId);
        PerfLogger.debug("exit getQueryRDBResult");
        return queryResult;
    }

    /**
     * True only for a non-null, OK reply that says more data is pending. Each query path uses this
     * test to decide whether to keep the client open.
     */
    private boolean hasNext(IRpcReply rpcReply) {
        return null != rpcReply && rpcReply.isOK() && rpcReply.hasNext();
    }

    /**
     * Appends the MOs parsed from a content-bearing reply to totalRspMos. A reply without content
     * is analysed for errors instead.
     */
    private void getRspMOList(String httpSessionId, IRpcReply rspCmd, List<LightMO> totalRspMos,
            DevInstanceLayerInfo instanceLayer, MOType moType) throws QatOperException {
        if (null != rspCmd.getContent()) {
            String rspContent = rspCmd.getContent();
            // set the values about attributes from the result.
            PerfLogger.debug("start createMos.");
            List<LightMO> tmpMos = moXMLBuilder.createMos(rspContent, moType, false);
            PerfLogger.debug("end createMos.");
            if (null != tmpMos && !tmpMos.isEmpty()) {
                totalRspMos.addAll(tmpMos);
            }
        } else {

            List<OperErrorInfo<String>> errorLst = new ArrayList<>();
            NEUtil.analyseRspCmd(rspCmd, errorLst, null, moType);
            // Only the first error is raised, after the get-next session is closed so no paged
            // state is left behind. No errors leaves the list unchanged.
            if (0 != errorLst.size()) {
                closeGetNextCmdSession(httpSessionId, instanceLayer, moType.getXPath());
                QatOperException exp =
                        new QatOperException(errorLst.get(0).getErrorCode(), errorLst.get(0).getNeErrorMsg());
                exp.setErrorParas(errorLst.get(0).getErrParas());
                throw exp;
            }

        }
    }

    /**
     * Climbs from the condition MO's type through its parents to the root type, e.g. C with parent
     * B with parent A ends at A. It uses the root's schema ID, with the table's instance layer,
     * xpath and GUI type, to look up the table's MO type.
     */
    private MOType getTableMOType(LightMO conditionMO, TableId tableId) throws QatOperException {
        if (conditionMO == null) {
            throw new QatOperException(" conditionMO  is null !");
        }
        MOType currentMOType = conditionMO.getMOType();
        MOType rootMoType = currentMOType;
        for (; null != currentMOType;) {
            MOType parentMoType = currentMOType.getParent();
            if (null == parentMoType) {
                rootMoType = currentMOType;
                break;
            } else {
                currentMOType = parentMoType;
            }
        }
        Schema schema = rootMoType.getSchema();
        return schemaInfoMgr.getMOType(schema.getSchemaId(), tableId.getInstanceLayer(), tableId.getXpath(), guiType);
    }

    /**
     * Same root walk as getTableMOType, returning only the schema ID; unlike that method it has no
     * null check on conditionMO.
     */
    private SchemaId getSchemaId(LightMO conditionMO) {
        MOType currentMOType = conditionMO.getMOType();
        MOType rootMoType = currentMOType;
        for (; null != currentMOType;) {
            MOType parentMoType = currentMOType.getParent();
            if (null == parentMoType) {
                rootMoType = currentMOType;
                break;
            } else {
                currentMOType = parentMoType;
            }
        }
        Schema schema = rootMoType.getSchema();
        return schema.getSchemaId();
    }

    /**
     * Throws a QatOperException built from the first error found in the reply, after closing the
     * get-next session. A reply with no errors returns normally.
     */
    private void handleError(MOType motype, String httpSessionId, DevInstanceLayerInfo instanceLayer, IRpcReply rspCmd)
            throws QatOperException {
        OperResult<String, String> res = NEUtil.getOperResultByRspCmd(rspCmd, null, motype);
        if (null != res.getErrors() && 0 != res.getErrors().size()) {
            closeGetNextCmdSession(httpSessionId, instanceLayer, motype.getXPath());
            QatOperException exp =
                    new QatOperException(res.getErrors().get(0).getErrorCode(), res.getErrors().get(0).getNeErrorMsg());
            exp.setErrorParas(res.getErrors().get(0).getErrParas());
            throw exp;
        }
    }

    public void setGuiType(GUIType guiType) {
        this.guiType = guiType;
    }

    public void setMoAttributeCustomHandler(MOAttributeCustomHandler moAttributeCustomHandler) {
        this.moAttributeCustomHandler = moAttributeCustomHandler;
    }

    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    public void setNetconfManager(NetConfManager netconfManager) {
        this.netconfManager = netconfManager;
    }

    public CommandSender getCommandSender() {
        return commandSender;
    }

    public void setCommandSender(CommandSender commandSender) {
        this.commandSender = commandSender;
    }

    public void setNetconfQueryCmdFactory(NetConfQueryCmdFactory netconfQueryCmdFactory) {
        this.netconfQueryCmdFactory = netconfQueryCmdFactory;
    }

    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr) {
        this.schemaInfoMgr = schemaInfoMgr;
    }

    public void setSender(Sender sender) {
        this.sender = sender;
    }

}
