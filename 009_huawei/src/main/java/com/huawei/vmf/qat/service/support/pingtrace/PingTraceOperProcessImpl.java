/*
 * Runs ping/trace style tests on a device by turning the operation lists in the data model's
 * config data into device requests. Each operation becomes either a NETCONF action or a
 * configuration commit, depending on its action flag. sendStartTest first generates main-key data,
 * interval and timeout and stores them on the data model. It then builds each request from key
 * aliases and the caller's node rows. Stop, delete and clear all go through the same two stop
 * helpers, which fill key attributes from the main-key data already held on the data model. Every
 * public method records the target device on PrimaryDeviceHolder before building requests, and a
 * failed result becomes a QatOperException built from the first reported error.
 */
package com.huawei.vmf.qat.service.support.pingtrace;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.OperationType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.service.business.view.ActionService;
import com.huawei.vmf.qat.service.domain.ActionInfo;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.pingtrace.ClearTestOper;
import com.huawei.vmf.qat.service.domain.pingtrace.DelTestOper;
import com.huawei.vmf.qat.service.domain.pingtrace.KeyData;
import com.huawei.vmf.qat.service.domain.pingtrace.MainKeyData;
import com.huawei.vmf.qat.service.domain.pingtrace.OperarionData;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceConfigData;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceDataModel;
import com.huawei.vmf.qat.service.domain.pingtrace.StartTestOper;
import com.huawei.vmf.qat.service.domain.pingtrace.StopTestOper;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.support.CommitExecutor;
import com.huawei.vmf.qat.service.support.netconfaction.NetconfActionService;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PingTraceOperProcessImpl implements PingTraceOperProcess
{
    private Logger logger = LoggerFactory.getLogger(PingTraceOperProcessImpl.class);
    
    /**
     * Collaborators from here down are injected through the setters at the end of the class; none
     * is checked for null here, so each must be set before the operation methods run.
     */
    private PingTraceCommonProcess pingTraceCommonProcess;
    
    private CommitExecutor commitExecutor;
    
    private MOXMLBuilder moXMLBuilder;
    
    private NetconfActionService netconfActionService;
    
    private MainKeyDataGenerator mainKeyDataGenerator;
    
    private SchemaInfoMgr schemaInfoMgr;
    
    private ActionService actionService;
    
    private IntervalTimeGenetator intervalTimeGenetator;
    
    private TimeOutTimeGenerator timeOutTimeGenerator;
    
    /**
     * Sends every clear operation in order. Each operation's object xpath is reduced to its
     * feature name, giving a fresh FeatureForm with the top feature's domain and xpath "/" plus
     * that name.
     */
    @Override
    public void sendClearTest(DeviceForm deviceForm, FeatureForm topFeatureForm, FrameForm frameForm,
            PingTraceDataModel dataModel, String id, String mainKeyId)
    {
        // The device is recorded on PrimaryDeviceHolder before any MO is built or sent.
        PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
        PrimaryDeviceHolder.setDeviceId(deviceForm.getDevId());
        PingTraceConfigData pingTraceConfigData = dataModel.getConfigData();
        OperarionData operarionData = pingTraceConfigData.getOperarionData();
        List<ClearTestOper> clearTestOpers = operarionData.getClearTestOpers();
        try
        {
            for (ClearTestOper clearTestOper : clearTestOpers)
            {
                String xpath = clearTestOper.getObjXpath();
                String fetureName = ConfigFrameUtil.getFeauterNameFromXpath(xpath);
                FeatureForm newFeatureForm = new FeatureForm();
                newFeatureForm.setDomain(topFeatureForm.getDomain());
                newFeatureForm.setXpath("/" + fetureName);
                // Action operations go through the NETCONF action path; all others are committed
                // as a delete of the object.
                if (clearTestOper.isAction())
                {
                    // sendAction
                    this.sendStopActionTest(deviceForm, newFeatureForm, frameForm, dataModel, xpath);
                }
                else
                {
                    this.sendStopConfigTest(deviceForm, newFeatureForm, frameForm, dataModel, xpath);
                }
            }
        }
        catch (QatOperException e)
        {
            // The exception is only logged, so the caller sees no failure and any operations after
            // the failing one are not sent.
            logger.error("send del test error." + e);
        }
    }
    
    /**
     * Same flow as sendClearTest, but over the delete operation list; failures are likewise logged
     * and stop the remaining operations.
     */
    @Override
    public void sendDelTest(DeviceForm deviceForm, FeatureForm topFeatureForm, FrameForm frameForm,
            PingTraceDataModel dataModel, String id, String mainKeyId)
    {
        PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
        PrimaryDeviceHolder.setDeviceId(deviceForm.getDevId());
        PingTraceConfigData pingTraceConfigData = dataModel.getConfigData();
        OperarionData operarionData = pingTraceConfigData.getOperarionData();
        List<DelTestOper> delTestOpers = operarionData.getDelTestOpers();
        
        try
        {
            for (DelTestOper delTestOper : delTestOpers)
            {
                
                String xpath = delTestOper.getObjXpath();
                String fetureName = ConfigFrameUtil.getFeauterNameFromXpath(xpath);
                FeatureForm newFeatureForm = new FeatureForm();
                newFeatureForm.setDomain(topFeatureForm.getDomain());
                newFeatureForm.setXpath("/" + fetureName);
                if (delTestOper.isAction())
                {
                    // sendAction
                    this.sendStopActionTest(deviceForm, newFeatureForm, frameForm, dataModel, xpath);
                }
                else
                {
                    this.sendStopConfigTest(deviceForm, newFeatureForm, frameForm, dataModel, xpath);
                }
            }
        }
        catch (QatOperException e)
        {
            logger.error("send del test error." + e);
        }
    }
    
    /**
     * Unlike the stop paths, this method derives per-test data first and propagates failures to
     * the caller. The first start operation that fails aborts the rest.
     */
    @Override
    public void sendStartTest(DeviceForm deviceForm, FeatureForm topFeatureForm, FrameForm frameForm,
            PingTraceDataModel dataModel, List<List<NodeContent>> rowKeysLstLst, List<NodeContent> nodes,
            List<NodeLabel> nodeLabels, String id, String mainKeyId)
        throws QatOperException
    {
        PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
        PrimaryDeviceHolder.setDeviceId(deviceForm.getDevId());
        PingTraceConfigData configData = dataModel.getConfigData();
        // Main-key data is stored on the data model because buildStartConfigTestMo,
        // processNodeContentData and buildDelTestMo all read it from there, not from a parameter.
        MainKeyData mainKeyData = mainKeyDataGenerator.genMainKeyData(deviceForm, topFeatureForm, configData, nodes);
        dataModel.setMainKeyData(mainKeyData);
        
        // For the Y.1731 smart test the generated test name is replaced by "md|ma|mep" taken from
        // the first node's first three attribute values. For example, "md1", "ma1" and "3" give
        // "md1|ma1|3". This needs at least one node, and when attributes are present, at least
        // three of them.
        if (null != dataModel.getMainKeyData()
                && dataModel.getMainKeyData()
                        .getMainKeyMap()
                        .containsKey("/y1731/startSmartTest/testName"))
        {
            List<Attribute> attributes = nodes.get(0).getAttributes();
            if (attributes != null)
            {
                String mdName = attributes.get(0).getValue();
                String maName = attributes.get(1).getValue();
                String mepId = attributes.get(2).getValue();
                String testName = mdName + "|" + maName + "|" + mepId;
                
                dataModel.getMainKeyData()
                        .getMainKeyMap()
                        .put("/y1731/startSmartTest/testName", testName);
            }
        }
        // Interval and timeout are computed from the same inputs and only stored on the data model
        // here; this class does not read them back.
        Integer intervalTime = intervalTimeGenetator.genIntervalTime(deviceForm, configData, nodes);
        Integer timeOutTime = timeOutTimeGenerator.genTimeOutTime(deviceForm, configData, nodes);
        dataModel.setIntervalTime(intervalTime);
        dataModel.setTimeOutTime(timeOutTime);
        
        OperarionData operarionData = configData.getOperarionData();
        List<StartTestOper> startTestOpers = operarionData.getStartTestOpers();
        
        // Unlike the stop paths, the FeatureForm xpath here is the operation's full object xpath
        // rather than "/" plus the feature name.
        for (StartTestOper startTestOper : startTestOpers)
        {
            FeatureForm newFeatureForm = new FeatureForm();
            newFeatureForm.setDomain(topFeatureForm.getDomain());
            newFeatureForm.setXpath(startTestOper.getObjXpath());
            if (startTestOper.isAction())
            {
                this.sendStartActionTest(deviceForm, newFeatureForm, frameForm, dataModel, startTestOper, nodes);
            }
            else
            {
                this.sendStartConfigTest(deviceForm, newFeatureForm, dataModel, startTestOper, nodes);
            }
        }
    }
    
    /**
     * Same loop as sendDelTest over the stop operation list, but a QatOperException propagates to
     * the caller and aborts the remaining operations.
     */
    @Override
    public void sendStopTest(DeviceForm deviceForm, FeatureForm topFeatureForm, FrameForm frameForm,
            PingTraceDataModel dataModel, String id, String mainKeyId)
        throws QatOperException
    {
        PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
        PrimaryDeviceHolder.setDeviceId(deviceForm.getDevId());
        PingTraceConfigData pingTraceConfigData = dataModel.getConfigData();
        OperarionData operarionData = pingTraceConfigData.getOperarionData();
        List<StopTestOper> stopTestOpers = operarionData.getStopTestOpers();
        
        for (StopTestOper stopTestOper : stopTestOpers)
        {
            String xpath = stopTestOper.getObjXpath();
            String fetureName = ConfigFrameUtil.getFeauterNameFromXpath(xpath);
            FeatureForm newFeatureForm = new FeatureForm();
            newFeatureForm.setDomain(topFeatureForm.getDomain());
            newFeatureForm.setXpath("/" + fetureName);
            if (stopTestOper.isAction())
            {
                // sendAction
                this.sendStopActionTest(deviceForm, newFeatureForm, frameForm, dataModel, xpath);
            }
            else
            {
                this.sendStopConfigTest(deviceForm, newFeatureForm, frameForm, dataModel, xpath);
            }
        }
    }
    
    /**
     * Builds the MO used to stop or remove a test. Its type comes from the common process, and for
     * a config operation the MO is marked with the delete operation. Each attribute of the type
     * that has a key alias gets its value from main-key data, looked up by alias and main key.
     * Attributes with no alias or no value stay unset, and when main-key data is null no
     * attributes are filled at all.
     */
    private LightMO buildDelTestMo(DeviceForm deviceForm, String objXpath, boolean isAction,
            PingTraceDataModel dataModel, PingTraceConfigData configData)
    {
        MainKeyData mainKeyData = dataModel.getMainKeyData();
        KeyData keyData = configData.getKeyData();
        String fetureName = ConfigFrameUtil.getFeauterNameFromXpath(objXpath);
        ComplexType complexType = pingTraceCommonProcess.getComplexType(deviceForm, fetureName, objXpath, isAction);
        LightMO mo = moXMLBuilder.createMO(complexType);
        if (!isAction)
        {
            mo.setPropertyValue("operation", OperationType.DELETE.getDescription());
        }
        // All attribute types are scanned, not just keys, so any aliased attribute is filled.
        List<AttributeType> list = complexType.getAllAttributeTypeList();
        if (null != mainKeyData)
        {
            for (AttributeType attr : list)
            {
                // 关键字属性将关键字数据平台参数设置进去，以便实现关键字属于名称匹配
                String attrXPath = attr.getXPath();
                String aliasName = keyData.getAliasName(attrXPath);
                if (null == aliasName)
                {
                    continue;
                }
                
                String value = mainKeyData.getKeyValue(aliasName, keyData.getMainKey());
                if (null != value)
                {
                    if (attr.isPassword())
                    {
                        // 需要转平台编码
                        value = StringUtil.frame2PlatformEncode(value);
                    }
                    mo.setAttributeValue(attrXPath, value);
                }
            }
        }
        return mo;
    }
    
    /**
     * Builds the create MO for a config start operation. The MO type is the CREATE view of the
     * object xpath, found through the schema id for the device and feature. Key attributes are
     * filled from main-key data by alias, and non-key attributes are copied from the node row that
     * matches the object xpath.
     */
    private LightMO buildStartConfigTestMo(DeviceForm deviceForm, PingTraceDataModel dataModel,
            StartTestOper startTestOper, List<NodeContent> nodes)
    {
        PingTraceConfigData pingTraceConfigData = dataModel.getConfigData();
        MainKeyData mainKeyData = dataModel.getMainKeyData();
        
        KeyData keyData = pingTraceConfigData.getKeyData();
        String objXpath = startTestOper.getObjXpath();
        String featureName = ConfigFrameUtil.getFeauterNameFromXpath(objXpath);
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureName);
        MOType moType = schemaInfoMgr.getMOType(schemaId, objXpath, GUIType.CREATE);
        LightMO mo = moXMLBuilder.createMO(moType);
        
        // 关键字属性使用业务数据设置
        List<AttributeType> keyAttrs = moType.getKeyAttributeTypeList();
        
        // Unlike buildDelTestMo, main-key data must be non-null here, and a missing key value is
        // passed to setAttributeValue as is.
        for (AttributeType keyAttr : keyAttrs)
        {
            String keyXpath = keyAttr.getXPath();
            String keyAliasName = keyData.getAliasName(keyXpath);
            if (null != keyAliasName)
            {
                String keyValue = mainKeyData.getKeyValue(keyAliasName, keyData.getMainKey());
                mo.setAttributeValue(keyXpath, keyValue);
            }
        }
        
        // 非关键字属性
        NodeContent nodeContent = getNodeContent(objXpath, nodes);
        // When no node row matches the object xpath, the MO carries only its key attributes.
        if (null != nodeContent)
        {
            List<Attribute> attributes = nodeContent.getAttributes();
            
            for (Attribute attribute : attributes)
            {
                // 转成XPATH
                String attrRowId = attribute.getRowId();
                String attrXpath = ConfigFrameUtil.getXpath(attrRowId);
                AttributeType attr = moType.getAttrType(attrXpath);
                // Attributes unknown to the MO type, key attributes (already set above) and null
                // values are skipped, so user data cannot override keys.
                if (null != attr && !attr.isKey())
                {
                    String value = attribute.getValue();
                    if (null == value)
                    {
                        continue;
                    }
                    
                    mo.setAttributeValue(attrXpath, value);
                }
            }
        }
        
        if (!startTestOper.isAction())
        {
            mo.setPropertyValue("operation", OperationType.CREATE.getDescription());
        }
        return mo;
    }
    
    /**
     * Returns the first node whose row id, converted to an xpath, equals the given xpath, or null
     * when none matches; with duplicate matches later nodes are ignored.
     */
    private NodeContent getNodeContent(String xpath, List<NodeContent> nodes)
    {
        // 将RowId转成xpath, 从业务数据中获取相应的内容
        for (NodeContent nodeContent : nodes)
        {
            String rowId = nodeContent.getRowId();
            if (ConfigFrameUtil.getXpath(rowId).equals(xpath))
            {
                return nodeContent;
            }
        }
        return null;
    }
    
    /**
     * Adds key values the action type needs but the node lacks. For every key-map xpath that the
     * action type knows and that none of the node's attributes already maps to, a synthetic
     * attribute is created with its value from main-key data. The node passed in is changed in
     * place: its attribute list is replaced by a new list.
     */
    private void processNodeContentData(ComplexType actionType, PingTraceDataModel dataModel,
            NodeContent nodeContent)
    {
        MainKeyData mainKeyData = dataModel.getMainKeyData();
        KeyData keyData = dataModel.getConfigData().getKeyData();
        Map<String, String> keyMap = keyData.getKeyMap();
        List<Attribute> attributes = nodeContent.getAttributes();
        List<Attribute> tmpAttributes = new ArrayList<Attribute>();
        
        for (Map.Entry<String, String> entry : keyMap.entrySet())
        {
            String attrXpath = entry.getKey();
            
            // Key xpaths the action type does not define are ignored.
            if (null == actionType.getAttrType(attrXpath))
            {
                continue;
            }
            boolean isAttrExist = false;
            for (Attribute attribute : attributes)
            {
                String attrRowId = attribute.getRowId();
                String tmpAttrXpath = ConfigFrameUtil.getXpath(attrRowId);
                if (attrXpath.equals(tmpAttrXpath))
                {
                    isAttrExist = true;
                }
            }
            
            // A synthetic row id is built from the xpath. For example, "/a/b" has each "/"
            // replaced with "_0", giving "_0a_0b", and then "@xp_la@" and "_0" are appended to
            // make "_0a_0b@xp_la@_0".
            if (!isAttrExist)
            {
                Attribute attribute = new Attribute();
                // 构造RowId
                String rowId = new StringBuilder().append(attrXpath.replaceAll("/", "_0"))
                        .append("@xp_la@")
                        .append("_0")
                        .toString();
                
                attribute.setRowId(rowId);
                
                String value = mainKeyData.getKeyValue(entry.getValue(), keyData.getMainKey());
                // A key with no main-key value gets no attribute at all, rather than one with a
                // null value.
                if (null != value)
                {
                    attribute.setValue(value);
                    tmpAttributes.add(attribute);
                }
                
            }
        }
        // Synthetic key attributes come first, followed by the node's original attributes in their
        // original order.
        tmpAttributes.addAll(attributes);
        nodeContent.setAttributes(tmpAttributes);
    }
    
    /**
     * Sends a start action. The caller's node row for the action xpath is required, enriched with
     * missing key values and wrapped as the single row of a single-row list. The row is then
     * passed to ActionService with an ActionInfo flagged as having an action operation GUI.
     */
    private void sendStartActionTest(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            PingTraceDataModel dataModel, StartTestOper startTestOper, List<NodeContent> nodes)
        throws QatOperException
    {
        
        String xpath = startTestOper.getObjXpath();
        String fetureName = ConfigFrameUtil.getFeauterNameFromXpath(xpath);
        ComplexType actionType = pingTraceCommonProcess.getComplexType(deviceForm,
                fetureName,
                xpath,
                startTestOper.isAction());
        
        ActionInfo actionInfo = new ActionInfo();
        actionInfo.setHasActOperationGUI(true);
        actionInfo.setActionXpath(xpath);
        List<List<NodeContent>> newNodess = new ArrayList<List<NodeContent>>();
        List<NodeContent> newNodes = new ArrayList<NodeContent>();
        NodeContent nodeContent = getNodeContent(xpath, nodes);
        // Without a matching row there is nothing to send, so the operation fails before any
        // request is made.
        if (null == nodeContent)
        {
            throw new QatOperException("sendAction error. nodeContent is null." + "xpath : " + xpath);
        }
        processNodeContentData(actionType, dataModel, nodeContent);
        newNodes.add(nodeContent);
        newNodess.add(newNodes);
        
        OperResult<String, String> actionResult = actionService.sendAction(deviceForm,
                featureForm,
                frameForm,
                actionType,
                actionInfo,
                null,
                newNodess,
                null,
                false,
                null,
                null);
        // Any result other than OPER_OK becomes an exception. When errors are reported, it carries
        // the first error's code, NE message, operation object and parameters; otherwise it
        // carries a generic message.
        if (actionResult.getResultType() != OperResultType.OPER_OK)
        {
            List<OperErrorInfo<String>> errors = actionResult.getErrors();
            if (!CommonUtil.isEmpty(errors))
            {
                OperErrorInfo<String> error = errors.iterator().next();
                QatOperException qatExcept = new QatOperException(error.getErrorCode(),
                        error.getNeErrorMsg(),
                        error.getOperObj());
                qatExcept.setErrorParas(error.getErrParas());
                throw qatExcept;
            }
            else
            {
                throw new QatOperException("sendAction error.");
            }
        }
    }
    
    /**
     * Commits the create MO for a config start operation. It uses the device form for the
     * feature's domain and the HTTP session id of the current JSON-RPC context.
     */
    private void sendStartConfigTest(DeviceForm deviceForm, FeatureForm featureForm, PingTraceDataModel dataModel,
            StartTestOper startTestOper, List<NodeContent> nodes)
        throws QatOperException
    {
        LightMO commitMo = this.buildStartConfigTestMo(deviceForm, dataModel, startTestOper, nodes);
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        OperResult<DataTableModel, ErrorTypeInfo> operResult = commitExecutor.commit(JSONRPCContextHolder.getHttpSessionId(),
                domainDeviceForm,
                featureForm,
                commitMo);
        // Errors are mapped as in sendStartActionTest, except that the operation object is taken
        // from the error's ErrorTypeInfo.
        if (operResult.getResultType() != OperResultType.OPER_OK)
        {
            List<OperErrorInfo<ErrorTypeInfo>> errors = operResult.getErrors();
            if (!CommonUtil.isEmpty(errors))
            {
                OperErrorInfo<ErrorTypeInfo> error = errors.iterator().next();
                QatOperException qatExcept = new QatOperException(error.getErrorCode(),
                        error.getNeErrorMsg(),
                        error.getOperObj().getOperObject());
                qatExcept.setErrorParas(error.getErrParas());
                throw qatExcept;
            }
            else
            {
                throw new QatOperException("sendStartConfigTest error.");
            }
        }
    }
    
    /**
     * Stops a test by sending an action. The action type is resolved with the action flag set, and
     * the MO is built without a delete operation. Failures are mapped from the first reported
     * error. With no error detail the message is "sendStopTest error.", and the clear and delete
     * paths share it.
     */
    private void sendStopActionTest(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            PingTraceDataModel dataModel, String objXpath)
        throws QatOperException
    {
        PingTraceConfigData configData = dataModel.getConfigData();
        String fetureName = ConfigFrameUtil.getFeauterNameFromXpath(objXpath);
        ComplexType actionType = pingTraceCommonProcess.getComplexType(deviceForm, fetureName, objXpath, true);
        LightMO mo = buildDelTestMo(deviceForm, objXpath, true, dataModel, configData);
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        @SuppressWarnings("deprecation")
        OperResult<String, String> sendActionResult = netconfActionService.sendActionXmlCmd(JSONRPCContextHolder.getHttpSessionId(),
                domainDeviceForm,
                featureForm,
                mo,
                actionType,
                0L,
                false,
                null);
        if (sendActionResult.getResultType() != OperResultType.OPER_OK)
        {
            List<OperErrorInfo<String>> errors = sendActionResult.getErrors();
            if (!CommonUtil.isEmpty(errors))
            {
                OperErrorInfo<String> operErrorInfo = errors.iterator().next();
                QatOperException qatOperException = new QatOperException(operErrorInfo.getErrorCode(),
                        operErrorInfo.getNeErrorMsg(),
                        operErrorInfo.getOperObj());
                qatOperException.setErrorParas(operErrorInfo.getErrParas());
                throw qatOperException;
            }
            else
            {
                throw new QatOperException("sendStopTest error.");
            }
        }
        
    }
    
    /**
     * Stops a test by committing the delete MO for the object xpath to the device form for the
     * feature's domain. Failures are mapped the same way as in sendStartConfigTest.
     */
    private void sendStopConfigTest(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            PingTraceDataModel dataModel, String objXpath)
        throws QatOperException
    {
        PingTraceConfigData configData = dataModel.getConfigData();
        LightMO commitMo = buildDelTestMo(deviceForm, objXpath, false, dataModel, configData);
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        OperResult<DataTableModel, ErrorTypeInfo> operResult = commitExecutor.commit(JSONRPCContextHolder.getHttpSessionId(),
                domainDeviceForm,
                featureForm,
                commitMo);
        if (operResult.getResultType() != OperResultType.OPER_OK)
        {
            List<OperErrorInfo<ErrorTypeInfo>> errors = operResult.getErrors();
            if (!CommonUtil.isEmpty(errors))
            {
                OperErrorInfo<ErrorTypeInfo> error = errors.iterator().next();
                QatOperException qatExcept = new QatOperException(error.getErrorCode(),
                        error.getNeErrorMsg(),
                        error.getOperObj().getOperObject());
                qatExcept.setErrorParas(error.getErrParas());
                throw qatExcept;
            }
            else
            {
                throw new QatOperException("sendStartConfigTest error.");
            }
        }
    }
    
    public void setPingTraceCommonProcess(PingTraceCommonProcess pingTraceCommonProcess)
    {
        this.pingTraceCommonProcess = pingTraceCommonProcess;
    }
    
    public void setCommitExecutor(CommitExecutor commitExecutor)
    {
        this.commitExecutor = commitExecutor;
    }
    
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder)
    {
        this.moXMLBuilder = moXMLBuilder;
    }
    
    public void setNetconfActionService(NetconfActionService netconfActionService)
    {
        this.netconfActionService = netconfActionService;
    }
    
    public void setMainKeyDataGenerator(MainKeyDataGenerator mainKeyDataGenerator)
    {
        this.mainKeyDataGenerator = mainKeyDataGenerator;
    }
    
    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr)
    {
        this.schemaInfoMgr = schemaInfoMgr;
    }
    
    public void setActionService(ActionService actionService)
    {
        this.actionService = actionService;
    }
    
    public void setIntervalTimeGenetator(IntervalTimeGenetator intervalTimeGenetator)
    {
        this.intervalTimeGenetator = intervalTimeGenetator;
    }
    
    public void setTimeOutTimeGenerator(TimeOutTimeGenerator timeOutTimeGenerator)
    {
        this.timeOutTimeGenerator = timeOutTimeGenerator;
    }
}
