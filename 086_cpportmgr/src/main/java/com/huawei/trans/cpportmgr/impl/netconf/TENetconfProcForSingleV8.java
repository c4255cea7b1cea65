/*
 * Sends NETCONF edit-config, get and action requests to one network element, chosen by devID, and
 * turns each reply into a Result that holds an error code and either a message or a list of
 * attribute maps. Every public send method resolves an MOType from an xsd schema and fills a
 * LightMO. Its helper serializes the LightMO twice, once for the wire and once with password
 * attributes reset for logging, and wraps the XML in an EditConfigArg, GetArg or ExecuteActionArg.
 * The method then takes a client from the injected factory, executes, checks the reply, commits
 * most edit-configs and closes the client. Queries that can return several parts keep calling
 * getNext and merge all parts into one list. The schema builder, the MO/XML builder and the client
 * factory are injected through setters and must be set before any send method runs.
 */
package com.huawei.trans.cpportmgr.impl.netconf;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.neinterface.neadapter.Iv8NetconfOperForSingle;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.vmf.adapter.framework.device.AbstractNetconfOperator;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.datadefination.EditConfigArg;
import com.huawei.vmf.netconf.common.datadefination.ExecuteActionArg;
import com.huawei.vmf.netconf.common.datadefination.GetArg;
import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.ErrorOperationType;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.service.OperationType;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.service.TestOperationType;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.netconf.datadefination.RpcErrorInfo;
import com.huawei.vmf.netconf.datadefination.RspCmd;
import com.huawei.vmf.netconf.service.IChildRpcReply;
import com.huawei.vmf.netconf.service.INetconfClientFactory;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;
import com.huawei.vmf.qat.xmlprocessor.infomodel.RequestMessage;
import com.huawei.vmf.qat.xmlprocessor.util.XMLTools;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Apart from the logger and the three injected collaborators, the operator keeps no fields. Each
 * call opens and closes its own client and leaves no per-device state behind.
 */
public class TENetconfProcForSingleV8 extends AbstractNetconfOperator implements Iv8NetconfOperForSingle {
    private final Logger logger = LoggerFactory.getLogger(TENetconfProcForSingleV8.class);
    /**
     * Charset given to the communication argument when TENECommMgr reports no charset for the
     * device.
     */
    private static final String DEFAULT_NEENCODE = "UTF-8";
    /**
     * These xsd file names are appended to the per-device schema directory that getMoType builds;
     * they are not full paths.
     */
    private static final String XSDFILE_DEVM = "devm.xsd";
    private static final String XSDFILE_DEVM_ACTION = "devm_action.xsd";
    private static final String XSDFILE_SYS = "system.xsd";

    /**
     * Turns an xsd path into a Schema for getMOType. It is null until setSchemaBuilder is called.
     */
    private SchemaBuilder schemaBuilder;

    /**
     * Creates empty MOs from an MOType, serializes them to commit or query XML, and parses reply
     * XML back into MOs.
     */
    private MOXMLBuilder moXMLBuilder;

    /**
     * Source of the NETCONF clients used by every send method, through getNetconfClientFactory.
     */
    private INetconfClientFactory<NetconfAccessInfo> osnClientFactory;

    /**
     * Action selectors for createGetOperationArgWithConditionsForNeMemo, compared with equals.
     * GET_MEMO picks a get request and SET_MEMO an edit-config.
     */
    public static final String GET_MEMO = "GetMemo";
    public static final String SET_MEMO = "SetMemo";

    /**
     * Turns a numeric error code into a localized text, falling back to the message supplied by
     * the caller. It reads an ini resource chosen by the current system language, so the same code
     * can give different text per language.
     */
    public String getErrorMessage(int errorcode,String errorMessage ){
        StringBuffer tmp = new StringBuffer();
        // The resource path is RESOURCE_PROFILE_PATH + "errcode_" + language + ".ini"; with
        // language "en" it ends in "errcode_en.ini".
        tmp.append(TEPathManager.RESOURCE_PROFILE_PATH).append("errcode_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil resUtil = null;
        resUtil =  TEResourceUtil.getInstance(tmp.toString());
        if(resUtil != null){
            // The key is the decimal form of the code, so errorcode 42 looks up the key "42". A
            // missing key or a missing resource both return errorMessage unchanged.
            String test = resUtil.getString(String.valueOf(errorcode));
            if(test != null){
                return test;
            }else{
                return errorMessage;
            }
        }
        return errorMessage;
    }

    /**
     * Builds the access information for one device from its gateway address, as held in the NE
     * list. The NE must exist in TENEListMgr, because the result of getNE is dereferenced without
     * a check.
     */
    private NetconfAccessInfo getCommpara(int devID){
        TENE ne = TENEListMgr.getInstance().getNE(devID);
        NetconfAccessInfo na = new NetconfAccessInfo(devID, ne.getNEGWAddress());
        CommunicateArg commuArg = new CommunicateArg(ne.getNEGWAddress(),null, null, 0);
        // The protocol is named by the class name of EQX; the factory receives it through the
        // communication argument.
        commuArg.setProtocol(EQX.class.getName());
        // A per-device charset overrides DEFAULT_NEENCODE; UTF-8 is used only when none is
        // configured.
        String strCharset = TENECommMgr.getInstance().getNECharset(devID);
        if(strCharset == null){
            commuArg.setCharset(DEFAULT_NEENCODE);
        }else {
            commuArg.setCharset(strCharset);
        }
        na.setCommArg(commuArg);
        return na;
    }

    /**
     * Returns the factory injected by setOsnClientFactory; every send method gets and closes its
     * clients through this accessor.
     */
    protected INetconfClientFactory<NetconfAccessInfo> getNetconfClientFactory() {
        return osnClientFactory;
    }

    /**
     * Returns null when the schema file cannot be built or the xpath has no MO type in it. Callers
     * treat null as "cannot build the request": they return error 1090605056 or a null operation
     * arg.
     */
    private MOType getMOType(String schemapath, String xpath){
        Schema schema = schemaBuilder.buildSchema(schemapath);
        MOType moType = null;
        if (null != schema) {
            moType = schema.getMOType(xpath);
        }

        return moType;
    }
    @Override
    public Result<String> sendConfigCommand(int devID, MO mo, String configType) {
        Result<String> finalRes = new Result<String>(0);
        // buid com para

        NetconfAccessInfo na = this.getCommpara(devID);
        // The client is obtained before the operation arg is built. When the arg is null, this
        // method returns without reaching the try, so the client is closed before that return.
        INetconfClient client = this.getNetconfClientFactory().getNetconfClient(na, this.getClass().getName());

        OperationArg operationArg = createConfigOperationArg(devID, mo, configType);
        if (operationArg == null) {
            this.getNetconfClientFactory().close(client);
            finalRes.setErrcode(1090605056);
            return finalRes;
        }

        // The request carries an empty list, the built operation and the flag true; the same form
        // is used by every send method.
        ReqCmd reqCmd = new ReqCmd(new ArrayList<>(), operationArg, true);
        try {
            IRpcReply reply = client.execute(reqCmd);
            // checkReply maps a non-OK or unexpected reply to an error code and a String message.
            // That is why the cast of getResultObj to String below is valid.
            Result<?> checkRly = checkReply(devID,reply);
            if(checkRly.isFailed()){
                finalRes.setErrcode(checkRly.getErrcode());
                finalRes.setResultObj((String)checkRly.getResultObj());
                return finalRes;
            }
            // The commit is sent only after the edit reply has passed checkReply, so a rejected
            // edit is never committed. configType is passed as the third commit argument.
            IRpcReply replyCommit = client.commit(10L, true, configType);
            Result<?> checkreplyCommit = checkReply(devID,replyCommit);
            if(checkreplyCommit.isFailed()){
                finalRes.setErrcode(checkreplyCommit.getErrcode());
                finalRes.setResultObj((String)checkreplyCommit.getResultObj());
                return finalRes;
            }
        } catch (NetconfException e) {
            logger.error("Send command error. ErrorInfos", e);
            finalRes.setErrcode(e.getErrorCode());
            finalRes.setResultObj(getErrorMessage(e.getErrorCode(), e.getMessage()));
            return finalRes;
        } finally {
            // The finally block closes the client on every path inside the try, including the
            // early returns after a failed check.
            this.getNetconfClientFactory().close(client);
        }
        return finalRes;
    }

    /**
     * Runs a board reset action for one slot, with warm or cold mode chosen by warmReset. Actions
     * are not committed, so only the execute reply is checked.
     */
    public Result<String> sendBdResetCommand(int devID, int slotid, boolean warmReset) {
        Result<String> finalRes = new Result<String>(0);
        // buid com para

        NetconfAccessInfo na = this.getCommpara(devID);
        INetconfClient client = this.getNetconfClientFactory().getNetconfClient(na, this.getClass().getName());

        OperationArg operationArg = createExecuteOperationArg(devID,slotid,warmReset);
        if (operationArg == null) {
            // As in sendConfigCommand, the client is already open here and the finally below is
            // not reached yet, so it is closed before returning 1090605056.
            this.getNetconfClientFactory().close(client);
            finalRes.setErrcode(1090605056);
            return finalRes;
        }

        ReqCmd reqCmd = new ReqCmd(new ArrayList<>(), operationArg, true);
        try {
            IRpcReply reply = client.execute(reqCmd);
            Result<?> checkRly = checkReply(devID,reply);
            if(checkRly.isFailed()){
                finalRes.setErrcode(checkRly.getErrcode());
                finalRes.setResultObj((String)checkRly.getResultObj());
                return finalRes;
            }
        } catch (NetconfException e) {
            logger.error("Send command error. ErrorInfos", e);
            finalRes.setErrcode(e.getErrorCode());
            finalRes.setResultObj(getErrorMessage(e.getErrorCode(), e.getMessage()));
            return finalRes;
        } finally {
            this.getNetconfClientFactory().close(client);
        }
        return finalRes;
    }

    /**
     * Builds the reset action from the "/devm" type in devm_action.xsd for this device. It returns
     * null when that type cannot be found.
     */
    private OperationArg createExecuteOperationArg(int devID, int slotid, boolean warmReset) {
        OperationArg operationArg = null;
        String xpath = "/devm" ;
        MOType moType = getMoType(devID, xpath, XSDFILE_DEVM_ACTION);
        if (moType == null) {
            logger.error("createExecuteOperationArg create mo failed moType is null,mo:"+xpath);
            return operationArg;
        }
        LightMO newMO = moXMLBuilder.createMO(moType);
        // TESchemaAdptUtil fills the action attributes from the device, the slot and the reset
        // mode. The MO must be filled before serialization, because both XML forms are produced
        // from it afterwards.
        TESchemaAdptUtil.fillAttrsForBdResetMo(newMO, xpath, devID, slotid, warmReset);
        List<RequestMessage> msgs= moXMLBuilder.parseMoToCommitXml(newMO);

        // Only the first generated request message is used for the wire and for the log.
        String content = msgs.get(0).getRequestXml();
        LightMO logNewMO = XMLTools.getRoot((LightMO) newMO.createHeavyClone());   //clone 对象,log打印密码改为rc值
        logNewMO.resetPasswordAttributeValue();
        List<RequestMessage> logmsgs= moXMLBuilder.parseMoToCommitXml(logNewMO);
        String logContent = logmsgs.get(0).getRequestXml();

        operationArg = new ExecuteActionArg(content, logContent);
        return operationArg;
    }

    /**
     * Builds an edit-config for an arbitrary MO; TESchemaAdptUtil supplies both the xsd path and
     * the xpath from the device and the MO. A missing MO type or a failing EditConfigArg
     * constructor both yield null, which the caller reports as 1090605056.
     */
    private OperationArg createConfigOperationArg(int devID, MO mo, String configType) {
        OperationArg operationArg = null;
        String xsdfile = TESchemaAdptUtil.getXsdFilePath(devID, mo);
        String xpath = TESchemaAdptUtil.getXPath(mo);
        MOType moType = getMOType(xsdfile, xpath);
        if (moType == null) {
            logger.error("create mo failed moType is null,mo:" + mo.toString());
            return operationArg;
        }
        LightMO newMO = moXMLBuilder.createMO(moType);
        TESchemaAdptUtil.fillAttrsForMo(newMO, mo, xpath, configType);
        List<RequestMessage> msgs= moXMLBuilder.parseMoToCommitXml(newMO);

        String content = msgs.get(0).getRequestXml();
        LightMO logNewMO = XMLTools.getRoot((LightMO) newMO.createHeavyClone());   //clone 对象,log打印密码改为rc值
        logNewMO.resetPasswordAttributeValue();
        List<RequestMessage> logmsgs= moXMLBuilder.parseMoToCommitXml(logNewMO);
        String logContent = logmsgs.get(0).getRequestXml();

        try {
            // The edit goes to the CDB target with MERGE as the default operation. It is tested
            // before it is set and rolled back on error, so a partly invalid edit does not stay
            // applied.
            operationArg = new EditConfigArg(TargetType.CDB, OperationType.MERGE,
                    ErrorOperationType.ROLLBACK_ON_ERROR, TestOperationType.TEST_THEN_SET,
                    content, logContent);
        } catch (NetconfException e) {
            logger.error("create operation arg failed", e);
        }
        return operationArg;
    }

    /**
     * Builds a subtree-filter get from an empty MO of the given type, so the filter names the type
     * without constraining any attribute and asks for all its instances. It returns null if GetArg
     * rejects the XML.
     */
    private OperationArg createGetOperationArg(MOType moType) {
        OperationArg operationArg = null;

        LightMO newMO = moXMLBuilder.createMO(moType);
        String content = moXMLBuilder.parseMOToQueryXML(newMO);
        LightMO logNewMO = XMLTools.getRoot((LightMO) newMO.createHeavyClone());   //clone 对象,log打印密码改为rc值
        logNewMO.resetPasswordAttributeValue();
        String logContent = moXMLBuilder.parseMOToQueryXML(logNewMO);
        try {
            operationArg = new GetArg(FilterType.SUBTREE,content, logContent);
        } catch (NetconfException e) {
            logger.error("create operation arg failed", e);
        }

        return operationArg;
    }

    /**
     * Like createGetOperationArg, but each condition becomes a match value in the filter.
     */
    private OperationArg createGetOperationArgWithConditions(MOType moType, String xpath, Map<String, String> conditions) {
        OperationArg operationArg = null;

        LightMO newMO = moXMLBuilder.createMO(moType);
        for (Map.Entry<String, String> conditionsEntry : conditions.entrySet()) {
            // The key is appended to the type's xpath: with xpath "/devm/logicEntitys/logicEntity"
            // and key "entClass" the attribute path is "/devm/logicEntitys/logicEntity/entClass".
            // An empty map yields the unfiltered query.
            newMO.setAttributeValue(xpath + "/"+ conditionsEntry.getKey(), conditionsEntry.getValue());
        }
        String content = moXMLBuilder.parseMOToQueryXML(newMO);
        LightMO logNewMO = XMLTools.getRoot((LightMO) newMO.createHeavyClone());   //clone 对象,log打印密码改为rc值
        logNewMO.resetPasswordAttributeValue();
        String logContent = moXMLBuilder.parseMOToQueryXML(logNewMO);
        try {
            operationArg = new GetArg(FilterType.SUBTREE, content, logContent);
        } catch (NetconfException e) {
            logger.error("create operation arg failed", e);
        }

        return operationArg;
    }
    /**
     * Builds the memo request from the same filled MO for both directions. GET_MEMO gives a
     * subtree get and SET_MEMO a CDB merge edit-config of the same XML. Any other action,
     * including one that matches neither constant, returns null. action must not be null, because
     * equals is called on it.
     */
    private OperationArg createGetOperationArgWithConditionsForNeMemo(MOType moType, String xpath, Map<String, String> conditions, String action) {
        OperationArg operationArg = null;

        LightMO newMO = moXMLBuilder.createMO(moType);
        for (Map.Entry<String, String> conditionsEntry : conditions.entrySet()) {
            // Conditions are placed under the globalPara container: xpath "/devm" and key "neMemo"
            // give "/devm/globalPara/neMemo".
            newMO.setAttributeValue(xpath + "/"+"globalPara"+"/"+ conditionsEntry.getKey(), conditionsEntry.getValue());
        }
        String content = moXMLBuilder.parseMOToQueryXML(newMO);
        LightMO logNewMO = XMLTools.getRoot((LightMO) newMO.createHeavyClone());   //clone 对象,log打印密码改为rc值
        logNewMO.resetPasswordAttributeValue();
        String logContent = moXMLBuilder.parseMOToQueryXML(logNewMO);
        if(action.equals(GET_MEMO)){
            try {
                operationArg = new GetArg(FilterType.SUBTREE, content, logContent);
            } catch (NetconfException e) {
                logger.error("create operation arg failed", e);
            }
        }
        if(action.equals(SET_MEMO)){
            try {
                operationArg = new EditConfigArg(TargetType.CDB, OperationType.MERGE,
                        ErrorOperationType.ROLLBACK_ON_ERROR, TestOperationType.TEST_THEN_SET,
                        content, logContent);
            } catch (NetconfException e) {
                logger.error("create operation arg failed", e);
            }
        }

        return operationArg;
    }

    /**
     * Builds a CDB merge edit-config in which every map entry becomes an attribute under xpath,
     * including entries whose value is null.
     */
    private OperationArg createConfigArgWithConditions(MOType moType, String xpath, Map<String, String> conditions) {
        OperationArg operationArg = null;

        LightMO newMO = moXMLBuilder.createMO(moType);
        // 处理设置参数，像根据简单序列修饰符插入对象参数在谓词表达式中需要特殊处理
        for (Map.Entry<String, String> conditionsEntry : conditions.entrySet()) {
            String key = conditionsEntry.getKey();
            String value = conditionsEntry.getValue();
            if(value!=null){
                newMO.setAttributeValue(xpath + "/"+ key, value);
            } else {
                newMO.setAttributeValue(xpath + "/"+ key, null);
            }
        }
        // The MO itself is marked with the operation property "create", while the edit-config
        // default operation stays MERGE.
        newMO.setPropertyValue("operation", "create");
        List<RequestMessage> msgs= moXMLBuilder.parseMoToCommitXml(newMO);

        String content = msgs.get(0).getRequestXml();
        LightMO logNewMO = XMLTools.getRoot((LightMO) newMO.createHeavyClone());   //clone 对象,log打印密码改为rc值
        logNewMO.resetPasswordAttributeValue();
        List<RequestMessage> logmsgs= moXMLBuilder.parseMoToCommitXml(logNewMO);
        String logContent = logmsgs.get(0).getRequestXml();

        try {
            operationArg = new EditConfigArg(TargetType.CDB, OperationType.MERGE,
                    ErrorOperationType.ROLLBACK_ON_ERROR, TestOperationType.TEST_THEN_SET,
                    content, logContent);
        } catch (NetconfException e) {
            logger.error("create operation arg failed", e);
        }

        return operationArg;
    }

    /**
     * Reads every instance of the MO's type from the device in one get and returns a list of
     * attribute-name to value maps. The MO type is checked before a client is opened, so the early
     * error return needs no close.
     */
    public Result<?> sendQueryCommand(int devID, MO mo) {
        Result<Object> finalRes = new Result<Object>();
        String xsdfile = TESchemaAdptUtil.getXsdFilePath(devID, mo);
        String xpath = TESchemaAdptUtil.getXPath(mo);
        MOType moType = getMOType(xsdfile, xpath);
        if (moType == null) {
            logger.error("create mo failed moType is null,mo:" + mo.toString());
            finalRes.setErrcode(1090605056);
            return finalRes;
        }
        // buid com para

        NetconfAccessInfo na = this.getCommpara(devID);
        INetconfClient client = this.getNetconfClientFactory().getNetconfClient(na, this.getClass().getName());

        OperationArg operationArg = createGetOperationArg(moType);

        ReqCmd reqCmd = new ReqCmd(new ArrayList<>(), operationArg, true);
        try {
            IRpcReply reply = client.execute(reqCmd);
            Result<?> checkRly = checkReply(devID,reply);
            if(checkRly.isFailed()){
                return checkRly;
            }
            // The reply XML is parsed into MOs of the queried type; the result list keeps the
            // order of the reply. This method reads only the first reply part and makes no getNext
            // calls.
            List<LightMO> res = moXMLBuilder.createMos(reply.getContent(), moType, true);
            List<Map<String, String>> result = new ArrayList<Map<String, String>>(res.size());
            for (LightMO mor : res) {
                // Every attribute type of moType becomes a key in the row, even one the device did
                // not return.
                List<AttributeType> attributeTypes = moType.getAllAttributeTypeList();
                result.add(parseXpathAttrs(mor, attributeTypes));
            }
            finalRes.setErrcode(0);
            finalRes.setResultObj(result);

        } catch (NetconfException e) {
            logger.error("Send command error. ErrorInfos", e);
            finalRes.setErrcode(e.getErrorCode());
            finalRes.setResultObj(getErrorMessage(e.getErrorCode(), e.getMessage()));
            return finalRes;
        } finally {
            this.getNetconfClientFactory().close(client);
        }
        return finalRes;
    }
    /**
     * Resolves a type from a file in the per-device schema directory: PNP_DIR/<deviceType without
     * spaces>/<hostVersion>/schema/<xsdfilename>. A device type "A B" with version "V1" and
     * devm.xsd gives PNP_DIR/AB/V1/schema/devm.xsd. The NE must exist in TENEListMgr.
     */
    private MOType getMoType(int devID, String xpath, String xsdfilename) {
        TENE neObj = TENEListMgr.getInstance().getNE(devID);
        String xsdfile = PnpConstants.PNP_DIR + File.separator
            + neObj.getDeviceType().replaceAll(" ", "") + File.separator
            + neObj.getHostVersion() + File.separator + "schema" + File.separator + xsdfilename;

        return getMOType(xsdfile, xpath);
    }

    /**
     * Queries the logic entities whose entClass equals devPartKeyName and gathers them from every
     * reply part into one list.
     */
    public Result<?> sendQueryDevm(int devID, String devPartKeyName) {
        Result<Object> finalRes = new Result<Object>();
        String xpath = "/devm/logicEntitys/logicEntity";
        MOType moType = getMoType(devID, xpath, XSDFILE_DEVM);
        if (moType == null) {
            logger.error("create mo failed moType is null,mo:system");
            finalRes.setErrcode(1090605056);
            return finalRes;
        }
        // buid com para

        NetconfAccessInfo na = this.getCommpara(devID);
        INetconfClient client = this.getNetconfClientFactory().getNetconfClient(na, this.getClass().getName());
        Map<String, String> conditions = new HashMap<String, String>();
        conditions.put("entClass", devPartKeyName);
        OperationArg operationArg = createGetOperationArgWithConditions(moType, xpath, conditions);

        ReqCmd reqCmd = new ReqCmd(new ArrayList<>(), operationArg, true);
        try {
            IRpcReply reply = client.execute(reqCmd);
            Result<?> checkRly = checkReply(devID,reply);
            if(checkRly.isFailed()){
                return checkRly;
            }
            // 处理应答码，如果为更多数据，并且nesetid不为空，继续执行查询动作
            List<Map<String, String>> result = new ArrayList<Map<String, String>>();
            List<LightMO> res = moXMLBuilder.createMos(reply.getContent(), moType, true);
            for (LightMO mor : res) {
                List<AttributeType> attributeTypes = moType.getAllAttributeTypeList();
                //获取对象属性和关联对象属性在谓词表达式中的属性信息
                result.add(parseXpathAttrs(mor, attributeTypes));
            }
            // do and check the reply
            while (reply.hasNext()) {
                // Each further part is fetched with the set ID of the previous reply until hasNext
                // is false. A failed check on any part returns that part's error, and the rows
                // gathered so far are dropped.
                reply = client.getNext(reply.getSetID(), false);
                Result<?> checkRlyTrap = checkReply(devID,reply);
                if(checkRlyTrap.isFailed()){
                    return checkRlyTrap;
                }
                res = moXMLBuilder.createMos(reply.getContent(), moType, true);
                for (LightMO mor : res) {
                    List<AttributeType> attributeTypes = moType.getAllAttributeTypeList();
                    result.add(parseXpathAttrs(mor, attributeTypes));
                }
            }
            finalRes.setErrcode(0);
            finalRes.setResultObj(result);

        } catch (NetconfException e) {
            logger.error("Send command error. ErrorInfos", e);
            finalRes.setErrcode(e.getErrorCode());
            finalRes.setResultObj(getErrorMessage(e.getErrorCode(), e.getMessage()));
            return finalRes;
        } finally {
            this.getNetconfClientFactory().close(client);
        }
        return finalRes;
    }

    /**
     * Reads the memo under /devm/globalPara, following further reply parts in the same way as
     * sendQueryDevm.
     */
    public Result<?> sendQueryNeMemo(int devID) {
        Result<Object> finalRes = new Result<Object>();
        String xpath = "/devm";
        MOType moType = getMoType(devID, xpath, XSDFILE_DEVM);
        if (moType == null) {
            logger.error("create mo failed moType is null,mo:system");
            finalRes.setErrcode(1090605056);
            return finalRes;
        }
        // buid com para

        NetconfAccessInfo na = this.getCommpara(devID);
        INetconfClient client = this.getNetconfClientFactory().getNetconfClient(na, this.getClass().getName());
        Map<String, String> conditions = new HashMap<String, String>();
        // The neMemo key puts that leaf into the filter under globalPara.
        conditions.put("neMemo", "");
        OperationArg operationArg = createGetOperationArgWithConditionsForNeMemo(moType, xpath, conditions,GET_MEMO);

        ReqCmd reqCmd = new ReqCmd(new ArrayList<>(), operationArg, true);
        try {
            IRpcReply reply = client.execute(reqCmd);
            Result<?> checkRly = checkReply(devID,reply);
            if(checkRly.isFailed()){
                return checkRly;
            }
            // 处理应答码，如果为更多数据，并且nesetid不为空，继续执行查询动作
            List<Map<String, String>> result = new ArrayList<Map<String, String>>();
            List<LightMO> res = moXMLBuilder.createMos(reply.getContent(), moType, true);
            for (LightMO mor : res) {
                List<AttributeType> attributeTypes = moType.getAllAttributeTypeList();
                //获取对象属性和关联对象属性在谓词表达式中的属性信息
                result.add(parseXpathAttrs(mor, attributeTypes));
            }
            // do and check the reply
            while (reply.hasNext()) {
                reply = client.getNext(reply.getSetID(), false);
                Result<?> checkRlyTrap = checkReply(devID,reply);
                if(checkRlyTrap.isFailed()){
                    return checkRlyTrap;
                }
                res = moXMLBuilder.createMos(reply.getContent(), moType, true);
                for (LightMO mor : res) {
                    List<AttributeType> attributeTypes = moType.getAllAttributeTypeList();
                    result.add(parseXpathAttrs(mor, attributeTypes));
                }
            }
            finalRes.setErrcode(0);
            finalRes.setResultObj(result);

        } catch (NetconfException e) {
            logger.error("Send command error. ErrorInfos", e);
            finalRes.setErrcode(e.getErrorCode());
            finalRes.setResultObj(getErrorMessage(e.getErrorCode(), e.getMessage()));
            return finalRes;
        } finally {
            this.getNetconfClientFactory().close(client);
        }
        return finalRes;
    }


    /**
     * Writes neMemo to /devm/globalPara and commits it. This Result is built without an initial
     * code, unlike the commands that start from 0.
     */
    public Result<String> sendSetNeMemo(int devID,String neMemo) {
        Result<String> finalRes = new Result<String>();
        String xpath = "/devm";
        MOType moType = getMoType(devID, xpath, XSDFILE_DEVM);
        if (moType == null) {
            logger.error("create mo failed moType is null,mo:system");
            finalRes.setErrcode(1090605056);
            return finalRes;
        }
        // buid com para
        NetconfAccessInfo na = this.getCommpara(devID);
        INetconfClient client = this.getNetconfClientFactory().getNetconfClient(na, this.getClass().getName());
        Map<String, String> conditions = new HashMap<String, String>();
        conditions.put("neMemo", neMemo);
        // The SET_MEMO action makes the helper return an edit-config rather than a get.
        OperationArg operationArg = createGetOperationArgWithConditionsForNeMemo(moType, xpath, conditions,SET_MEMO);

        ReqCmd reqCmd = new ReqCmd(new ArrayList<>(), operationArg, true);
        try {
            IRpcReply reply = client.execute(reqCmd);
            Result<?> checkRly = checkReply(devID,reply);
            if(checkRly.isFailed()){
                finalRes.setErrcode(checkRly.getErrcode());
                finalRes.setResultObj((String)checkRly.getResultObj());
                return finalRes;
            }
            // The commit runs only after the edit reply passes checkReply. The third argument is a
            // fixed text, not derived from neMemo.
            IRpcReply replyCommit = client.commit(10L, true, "MODIFY DevSysInfo [adminStatus=null, charset=UTF-8, confi...");
            Result<?> checkreplyCommit = checkReply(devID,replyCommit);
            if(checkreplyCommit.isFailed()){
                finalRes.setErrcode(checkreplyCommit.getErrcode());
                finalRes.setResultObj((String)checkreplyCommit.getResultObj());
                return finalRes;
            }
        } catch (NetconfException e) {
            logger.error("Send command error. ErrorInfos", e);
            finalRes.setErrcode(e.getErrorCode());
            finalRes.setResultObj(getErrorMessage(e.getErrorCode(), e.getMessage()));
            return finalRes;
        } finally {
            this.getNetconfClientFactory().close(client);
        }
        return finalRes;
    }

    /**
     * Creates a logic entity from the given attribute map, commits it, and returns the rows parsed
     * from the content of the edit reply. It checks replies inline instead of through checkReply,
     * so NE error codes are not translated.
     */
    public Result<?> sendSetDevm(int devID, Map<String, String> conditions) {
        Result<Object> finalRes = new Result<Object>();
        String xpath = "/devm/logicEntitys/logicEntity";
        MOType moType = getMoType(devID, xpath, XSDFILE_DEVM);
        if (moType == null) {
            logger.error("create mo failed moType is null,mo:system");
            finalRes.setErrcode(1090605056);
            return finalRes;
        }
        // buid com para

        NetconfAccessInfo na = this.getCommpara(devID);
        INetconfClient client = this.getNetconfClientFactory().getNetconfClient(na, this.getClass().getName());
        OperationArg operationArg = createConfigArgWithConditions(moType, xpath, conditions);
        ReqCmd reqCmd = new ReqCmd(new ArrayList<>(), operationArg, true);
        try {
            IRpcReply reply = client.execute(reqCmd);
            // do and check the reply
            if (!(reply instanceof RspCmd)) {
                finalRes.setErrcode(1090646019);
                finalRes.setResultObj("");
                return finalRes;
            }
            RspCmd rspCmd = (RspCmd) reply;
            if (!reply.isOK()) {
                // With error details present, only the first error's message is returned, always
                // under code 1090605056. Without details the code is 1090646019 and the message is
                // empty.
                if (rspCmd.getErrorInfos() != null && !rspCmd.getErrorInfos().isEmpty()) {
                    List<RpcErrorInfo> errs = new ArrayList<RpcErrorInfo>(rspCmd.getErrorInfos());
                    RpcErrorInfo err = errs.get(0);
                    finalRes.setErrcode(1090605056);
                    finalRes.setResultObj(err.getErrMsg());
                    return finalRes;
                } else {
                    finalRes.setErrcode(1090646019);
                    finalRes.setResultObj("");
                    return finalRes;
                }
            }

            IRpcReply replyCommit = client.commit(10L, true, "MODIFY DevSysInfo [adminStatus=null, charset=UTF-8, confi...");
            if (!replyCommit.isOK()) {
                // The commit reply is read through IChildRpcReply for its error list, under the
                // same first-error rule as the edit reply.
                if (((IChildRpcReply) replyCommit).getErrorInfos() != null
                    && !((IChildRpcReply) replyCommit).getErrorInfos().isEmpty()) {
                    List<RpcErrorInfo> errs =
                        new ArrayList<RpcErrorInfo>(((IChildRpcReply) replyCommit).getErrorInfos());
                    RpcErrorInfo err = errs.get(0);
                    finalRes.setErrcode(1090605056);
                    finalRes.setResultObj(err.getErrMsg());
                    return finalRes;
                } else {
                    finalRes.setErrcode(1090646019);
                    finalRes.setResultObj("");
                    return finalRes;
                }
            }

            // The rows come from rspCmd, the edit reply, not from the commit reply.
            List<LightMO> res = moXMLBuilder.createMos(rspCmd.getContent(), moType, true);
            List<Map<String, String>> result = new ArrayList<Map<String, String>>(res.size());
            for (LightMO mor : res) {
                List<AttributeType> attributeTypes = moType.getAllAttributeTypeList();
                //获取对象属性和关联对象属性在谓词表达式中的属性信息
                result.add(parseXpathAttrs(mor, attributeTypes));
            }
            finalRes.setErrcode(0);
            finalRes.setResultObj(result);

        } catch (NetconfException e) {
            logger.error("Send command error. ErrorInfos", e);
            finalRes.setErrcode(e.getErrorCode());
            finalRes.setResultObj(getErrorMessage(e.getErrorCode(), e.getMessage()));
            return finalRes;
        } finally {
            this.getNetconfClientFactory().close(client);
        }
        return finalRes;
    }

    /**
     * Flattens one MO into a map from attribute name to the value the MO holds for that type. If
     * two types share a name, the later one in the list overwrites the earlier.
     */
    private Map<String,String> parseXpathAttrs(LightMO mo, List<AttributeType> list){
        Map<String,String> attrsMap = new HashMap<String,String>();
        for (AttributeType attrType : list) {
            String attributeValue = mo.getAttributeValue(attrType);
            attrsMap.put(attrType.getName(), attributeValue);
        }
        return attrsMap;
    }


    /**
     * Returns code 0 for an OK RspCmd. Any other reply gets a nonzero code and a String message,
     * which callers rely on when they cast the result object.
     */
    private Result<Object> checkReply(int devID,IRpcReply reply) {
        Result<Object> finalRes = new Result<Object> (0);
        // do and check the reply
        if (!(reply instanceof RspCmd)) {
            // A reply of any other type cannot be inspected and gets code 1090646019 with an empty
            // message.
            finalRes.setErrcode(1090646019);
            finalRes.setResultObj("");
            return finalRes;
        }
        if (!reply.isOK()) {
            RspCmd rspCmd = (RspCmd) reply;
            // These defaults stay when the reply has no error details or its first error has no
            // app tag.
            int neErrCode = 1090646019;
            String neErrInfo = "";
            if (rspCmd.getErrorInfos() != null && !rspCmd.getErrorInfos().isEmpty()) {
                List<RpcErrorInfo> errs = new ArrayList<RpcErrorInfo>(rspCmd.getErrorInfos());
                RpcErrorInfo err = errs.get(0);
                if(err.getErrAppTag()!=null){
                    TENE neObj = TENEListMgr.getInstance().getNE(devID);
                    // The NE error resource is named <deviceType without
                    // spaces>_<hostVersion>_neerrorinfo.xml, so a type "A B" with version "V1"
                    // gives AB_V1_neerrorinfo.xml.
                    String neErrorRes = neObj.getDeviceType().replaceAll(" ", "") + "_"+ neObj.getHostVersion()+ "_neerrorinfo";
                    String lang = "en_US";
                    // Only the language "zh" selects zh_CN; every other language falls back to
                    // en_US.
                    if(TESysManagerBean.getInstance().getlanguage().equals("zh")){
                        lang = "zh_CN";
                    }
                    // The app tag becomes the error code, so it must be a decimal integer string;
                    // otherwise parseInt throws the unchecked NumberFormatException.
                    neErrCode = Integer.parseInt(err.getErrAppTag());
                    neErrInfo = MessageUtil.getI18NNeErrorMsg(neErrorRes+".xml", err.getErrAppTag(),lang);
                    Map<Integer, String> errParas = err.getErrParas();
                    // Without a localized text the device's own error message is used and no
                    // parameters are substituted.
                    if(null==neErrInfo){
                        neErrInfo = err.getErrMsg();
                    }else{
                        // Each placeholder "%<key>" in the template is replaced by its parameter:
                        // template "port %1 down" with parameter 1 = "3" gives "port 3 down".
                        for (Map.Entry<Integer, String> entry : errParas.entrySet()) {
                            neErrInfo = neErrInfo.replace("%"+entry.getKey().toString(), entry.getValue());
                        }
                    }
                }
            }
            finalRes.setErrcode(neErrCode);
            finalRes.setResultObj(neErrInfo);
            return finalRes;
        }
        return finalRes;
    }

    /**
     * Merges DCN site settings for the device and checks only the edit reply; no commit follows,
     * unlike the other edit-config commands.
     */
    public Result<String> sendMergeDcnSiteCommand(int devID, int phyID, Map<String, String> necom) {
        Result<String> finalRes = new Result<String>(0);
        // buid com para

        NetconfAccessInfo na = this.getCommpara(devID);
        INetconfClient client = this.getNetconfClientFactory().getNetconfClient(na, this.getClass().getName());

        OperationArg operationArg = editDCNOperationArg(devID, phyID, necom);
        if (operationArg == null) {
            this.getNetconfClientFactory().close(client);
            finalRes.setErrcode(1090605056);
            return finalRes;
        }

        ReqCmd reqCmd = new ReqCmd(new ArrayList<>(), operationArg, true);
        try {
            IRpcReply reply = client.execute(reqCmd);
            Result<?> checkRly = checkReply(devID,reply);
            if(checkRly.isFailed()){
                finalRes.setErrcode(checkRly.getErrcode());
                finalRes.setResultObj((String)checkRly.getResultObj());
                return finalRes;
            }
        } catch (NetconfException e) {
            logger.error("Send command error. ErrorInfos", e);
            finalRes.setErrcode(e.getErrorCode());
            finalRes.setResultObj(getErrorMessage(e.getErrorCode(), e.getMessage()));
            return finalRes;
        } finally {
            this.getNetconfClientFactory().close(client);
        }
        return finalRes;
    }

    /**
     * Returns null at once only when there is nothing to send, that is, phyID below 1 and no necom
     * map. For example phyID 0 with a map still proceeds and sets only the map's fields.
     */
    private OperationArg editDCNOperationArg(int devID, int phyID, Map<String, String> necom) {
        if (phyID < 1 && necom == null) {
            return null;
        }
        OperationArg operationArg = null;
        // A null MO is passed to TESchemaAdptUtil, so the xsd path and xpath come from the device
        // alone.
        String xsdfile = TESchemaAdptUtil.getXsdFilePath(devID, null);
        String xpath = TESchemaAdptUtil.getXPath(null);
        MOType moType = getMOType(xsdfile, xpath);
        if (moType == null) {
            logger.error("create mo failed moType is null,mo: dcn");
            return operationArg;
        }
        LightMO newMO = moXMLBuilder.createMO(moType);
        // The dcnSite container attribute is set before its children, so it appears in the commit
        // XML even when only some children are set.
        newMO.setAttributeValue(xpath + "/dcnSite", "");

        if (phyID > 0) {
            // The NE ID is written in hex with a "0x" prefix: phyID 26 becomes "0x1a". IDs of 0 or
            // less are left out.
            newMO.setAttributeValue(xpath + "/dcnSite/neId", "0x" + Integer.toHexString(phyID));
        }
        if (necom != null) {
            // Only these four keys are copied from necom; any other key is ignored, and a missing
            // key leaves that field unset.
            if (necom.containsKey("neIp")) {
                newMO.setAttributeValue(xpath + "/dcnSite/neIp", necom.get("neIp"));
            }
            if (necom.containsKey("gatewayIpAddress")) {
                newMO.setAttributeValue(xpath + "/dcnSite/gatewayIpAddress", necom.get("gatewayIpAddress"));
            }
            if (necom.containsKey("neIpMask")) {
                newMO.setAttributeValue(xpath + "/dcnSite/neIpMask", necom.get("neIpMask"));
            }
            if (necom.containsKey("connectionMode")) {
                newMO.setAttributeValue(xpath + "/dcnSite/connectionMode", necom.get("connectionMode"));
            }
        }
        List<RequestMessage> msgs = moXMLBuilder.parseMoToCommitXml(newMO);
        String content = msgs.get(0).getRequestXml();
        LightMO logNewMO = XMLTools.getRoot((LightMO) newMO.createHeavyClone());   // clone MO,  重置密码属性值
        logNewMO.resetPasswordAttributeValue();
        List<RequestMessage> logmsgs = moXMLBuilder.parseMoToCommitXml(logNewMO);
        String logContent = logmsgs.get(0).getRequestXml();
        try {
            // This edit targets RDB, whereas the other edit-configs here target CDB.
            operationArg = new EditConfigArg(TargetType.RDB, OperationType.MERGE, ErrorOperationType.ROLLBACK_ON_ERROR,
            TestOperationType.TEST_THEN_SET, content, logContent);
        } catch (NetconfException e) {
            logger.error("create operation arg failed", e);
        }

        return operationArg;
    }

    /**
     * Sets the device's system name and commits it, once the edit reply has passed checkReply.
     */
    public Result<String> sendMergeNeAttrCommand(int devID, String neName) {
        Result<String> finalRes = new Result<String>(0);
        // buid com para

        NetconfAccessInfo na = this.getCommpara(devID);
        INetconfClient client = this.getNetconfClientFactory().getNetconfClient(na, this.getClass().getName());

        OperationArg operationArg = createConfigSystemOperationArg(devID, neName);
        if (operationArg == null) {
            this.getNetconfClientFactory().close(client);
            finalRes.setErrcode(1090605056);
            return finalRes;
        }

        ReqCmd reqCmd = new ReqCmd(new ArrayList<>(), operationArg, true);
        try {
            IRpcReply reply = client.execute(reqCmd);
            Result<?> checkRly = checkReply(devID,reply);
            if(checkRly.isFailed()){
                finalRes.setErrcode(checkRly.getErrcode());
                finalRes.setResultObj((String)checkRly.getResultObj());
                return finalRes;
            }
            IRpcReply replyCommit = client.commit(10L, true, "MODIFY DevSysInfo [adminStatus=null, charset=UTF-8, confi...");
            Result<?> checkreplyCommit = checkReply(devID,replyCommit);
            if(checkreplyCommit.isFailed()){
                finalRes.setErrcode(checkreplyCommit.getErrcode());
                finalRes.setResultObj((String)checkreplyCommit.getResultObj());
                return finalRes;
            }
        } catch (NetconfException e) {
            logger.error("Send command error. ErrorInfos", e);
            finalRes.setErrcode(e.getErrorCode());
            finalRes.setResultObj(getErrorMessage(e.getErrorCode(), e.getMessage()));
            return finalRes;
        } finally {
            this.getNetconfClientFactory().close(client);
        }
        return finalRes;
    }

    /**
     * Builds a CDB merge edit-config that sets /system/systemInfo/sysName from system.xsd for this
     * device. neName must not be null, because getBytes is called on it.
     */
    private OperationArg createConfigSystemOperationArg(int devID, String neName) {
        OperationArg operationArg = null;
        String xpath = "/system";
        MOType moType = getMoType(devID, xpath, XSDFILE_SYS);
        if (moType == null) {
            logger.error("create mo failed moType is null,mo /system/systemInfo/sysName");
            return operationArg;
        }
        LightMO newMO = moXMLBuilder.createMO(moType);

        try {
            // The name is encoded and decoded as UTF-8, so the result equals the input.
            newMO.setAttributeValue( xpath + "/systemInfo/sysName", new String(neName.getBytes("UTF-8"), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a standard charset on every Java platform, so this branch is not expected
            // to run. If it did, the name would stay unset.
            logger.info("createConfigSystemOperationArg: newMO.setAttributeValue fail!",e);
        }

        List<RequestMessage> msgs = moXMLBuilder.parseMoToCommitXml(newMO);
        String content = msgs.get(0).getRequestXml();
        LightMO logNewMO = XMLTools.getRoot((LightMO) newMO.createHeavyClone());   // clone MO,  重置密码属性值
        logNewMO.resetPasswordAttributeValue();
        List<RequestMessage> logmsgs = moXMLBuilder.parseMoToCommitXml(logNewMO);
        String logContent = logmsgs.get(0).getRequestXml();
        try {
            operationArg = new EditConfigArg(TargetType.CDB, OperationType.MERGE, ErrorOperationType.ROLLBACK_ON_ERROR,
                TestOperationType.TEST_THEN_SET,content, logContent);
        } catch (NetconfException e) {
            logger.error("create operation arg failed", e);
        }

        return operationArg;
    }


    /**
     * Reads the whole /system subtree from one get reply and returns one attribute map per
     * returned MO.
     */
    public Result<?> sendQueryNeNameCommand(int devID) {
        Result<Object> finalRes = new Result<Object>();
        String xpath = "/system";
        MOType moType = getMoType(devID, xpath, XSDFILE_SYS);
        if (moType == null) {
            logger.error("create mo failed moType is null,mo:system");
            finalRes.setErrcode(1090605056);
            return finalRes;
        }
        // buid com param
        NetconfAccessInfo na = this.getCommpara(devID);
        INetconfClient client = this.getNetconfClientFactory().getNetconfClient(na, this.getClass().getName());
        OperationArg operationArg = createGetOperationArg(moType);

        ReqCmd reqCmd = new ReqCmd(new ArrayList<>(), operationArg, true);
        try {
            IRpcReply reply = client.execute(reqCmd);
            Result<?> checkRly = checkReply(devID,reply);
            if(checkRly.isFailed()){
                return checkRly;
            }
            List<LightMO> res = moXMLBuilder.createMos(reply.getContent(), moType, true);
            List<Map<String, String>> result = new ArrayList<Map<String, String>>(res.size());
            for (LightMO mor : res) {
                List<AttributeType> attributeTypes = moType.getAllAttributeTypeList();
                result.add(parseXpathAttrs(mor, attributeTypes));
            }
            finalRes.setErrcode(0);
            finalRes.setResultObj(result);

        } catch (NetconfException e) {
            logger.error("Send command error. ErrorInfos", e);
            logger.error(getErrorMessage(e.getErrorCode(), e.getMessage()) + "abctest");
            finalRes.setErrcode(e.getErrorCode());
            finalRes.setResultObj(getErrorMessage(e.getErrorCode(), e.getMessage()));
            return finalRes;
        } finally {
            this.getNetconfClientFactory().close(client);
        }
        return finalRes;
    }


    /**
     * Queries all logic ports of one board, by filtering on its chassis, slot and card, and
     * follows further reply parts until hasNext is false.
     */
    public Result<?> sendQueryLogicPortByBoard(int devID, int slotID) {
        Result<Object> finalRes = new Result<Object>();
        String xpath = "/devm/logicPorts/logicPort";
        MOType moType = getMoType(devID, xpath, XSDFILE_DEVM);
        if (moType == null) {
            logger.error("create mo failed moType is null,mo:/devm/logicPorts/logicPort");
            finalRes.setErrcode(1090605056);
            return finalRes;
        }
        // buid com para

        NetconfAccessInfo na = this.getCommpara(devID);
        INetconfClient client = this.getNetconfClientFactory().getNetconfClient(na, this.getClass().getName());
        // A null portID leaves the port out of the filter, so every port of the board matches.
        OperationArg operationArg = createGetPortOperationArg(moType, xpath, slotID, null);

        ReqCmd reqCmd = new ReqCmd(new ArrayList<>(), operationArg, true);
        try {
            IRpcReply reply = client.execute(reqCmd);
            Result<?> checkRly = checkReply(devID,reply);
            if(checkRly.isFailed()){
                return checkRly;
            }
            // 处理应答码，如果为更多数据，并且nesetid不为空，继续执行查询动作
            List<Map<String, String>> result = new ArrayList<Map<String, String>>();
            List<LightMO> res = moXMLBuilder.createMos(reply.getContent(), moType, true);
            for (LightMO mor : res) {
                List<AttributeType> attributeTypes = moType.getAllAttributeTypeList();
                //获取对象属性和关联对象属性在谓词表达式中的属性信息
                result.add(parseXpathAttrs(mor, attributeTypes));
            }
            // do and check the reply
            while (reply.hasNext()) {
                reply = client.getNext(reply.getSetID(), false);
                Result<?> checkRlyTrap = checkReply(devID,reply);
                if(checkRlyTrap.isFailed()){
                    return checkRlyTrap;
                }
                res = moXMLBuilder.createMos(reply.getContent(), moType, true);
                for (LightMO mor : res) {
                    List<AttributeType> attributeTypes = moType.getAllAttributeTypeList();
                    result.add(parseXpathAttrs(mor, attributeTypes));
                }
            }
            finalRes.setErrcode(0);
            finalRes.setResultObj(result);

        } catch (NetconfException e) {
            logger.error("Send command error. ErrorInfos", e);
            finalRes.setErrcode(e.getErrorCode());
            finalRes.setResultObj(getErrorMessage(e.getErrorCode(), e.getMessage()));
            return finalRes;
        } finally {
            this.getNetconfClientFactory().close(client);
        }
        return finalRes;
    }

    /**
     * Builds a subtree get for logic ports whose position attribute carries chassis, slot and card
     * properties; card is fixed at 255. TEBoardUtil splits slotID into the subrack and the slot
     * within it.
     */
    private OperationArg createGetPortOperationArg(MOType moType, String xpath, int slotID, Integer portID) {
        OperationArg operationArg = null;

        LightMO newMO = moXMLBuilder.createMO(moType);
        newMO.setAttributePropertyValue( xpath + "/position", "chassis", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(slotID)));

        newMO.setAttributePropertyValue( xpath + "/position", "slot", String.valueOf(TEBoardUtil.getSlotIDFromSlot(slotID)));

        newMO.setAttributePropertyValue( xpath + "/position", "card", String.valueOf(255));

        // When a port is given, the port property is added and the position value is set as
        // "0/<slotID>/255/<portID>" from the unsplit slotID. For example slotID 5 and portID 2
        // give "0/5/255/2".
        if(portID != null){
            newMO.setAttributePropertyValue( xpath + "/position", "port",  String.valueOf(portID));
            newMO.setAttributeValue( xpath + "/position", "0/" + slotID + "/255/" + portID);
        }

        String content = moXMLBuilder.parseMOToQueryXML(newMO);
        LightMO logNewMO = XMLTools.getRoot((LightMO) newMO.createHeavyClone());   //clone 对象,log打印密码改为rc值
        logNewMO.resetPasswordAttributeValue();
        String logContent = moXMLBuilder.parseMOToQueryXML(logNewMO);
        try {
            operationArg = new GetArg(FilterType.SUBTREE, content, logContent);
        } catch (NetconfException e) {
            logger.error("create operation arg failed", e);
        }

        return operationArg;
    }


    /**
     * Queries one logic port by board and port, reading a single reply part; portID is boxed, so
     * the position value and port property are always set.
     */
    public Result<?> sendQueryLogicPort(int devID, int slotID, int portID) {
        Result<Object> finalRes = new Result<Object>();
        String xpath = "/devm/logicPorts/logicPort";
        MOType moType = getMoType(devID, xpath, XSDFILE_DEVM);
        if (moType == null) {
            logger.error("create mo failed moType is null,mo:/devm/logicPorts/logicPort");
            finalRes.setErrcode(1090605056);
            return finalRes;
        }
        // buid com para

        NetconfAccessInfo na = this.getCommpara(devID);
        INetconfClient client = this.getNetconfClientFactory().getNetconfClient(na, this.getClass().getName());
        OperationArg operationArg = createGetPortOperationArg(moType, xpath, slotID, portID);

        ReqCmd reqCmd = new ReqCmd(new ArrayList<>(), operationArg, true);
        try {
            IRpcReply reply = client.execute(reqCmd);
            Result<?> checkRly = checkReply(devID,reply);
            if(checkRly.isFailed()){
                return checkRly;
            }
            List<Map<String, String>> result = new ArrayList<Map<String, String>>();
            List<LightMO> res = moXMLBuilder.createMos(reply.getContent(), moType, true);
            for (LightMO mor : res) {
                List<AttributeType> attributeTypes = moType.getAllAttributeTypeList();
                //获取对象属性和关联对象属性在谓词表达式中的属性信息
                result.add(parseXpathAttrs(mor, attributeTypes));
            }
            finalRes.setErrcode(0);
            finalRes.setResultObj(result);

        } catch (NetconfException e) {
            logger.error("Send command error. ErrorInfos", e);
            finalRes.setErrcode(e.getErrorCode());
            finalRes.setResultObj(getErrorMessage(e.getErrorCode(), e.getMessage()));
            return finalRes;
        } finally {
            this.getNetconfClientFactory().close(client);
        }
        return finalRes;
    }

    /**
     * Must be called before any send method, because getMOType dereferences schemaBuilder.
     */
    public void setSchemaBuilder(SchemaBuilder schemaBuilder) {
        this.schemaBuilder = schemaBuilder;
    }

    /**
     * Must be set before any send method, because every request helper creates its MO through this
     * builder.
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    /**
     * Supplies the factory returned by getNetconfClientFactory; without it no client can be
     * obtained.
     */
    public void setOsnClientFactory(INetconfClientFactory<NetconfAccessInfo> osnClientFactory) {
        this.osnClientFactory = osnClientFactory;
    }

}
