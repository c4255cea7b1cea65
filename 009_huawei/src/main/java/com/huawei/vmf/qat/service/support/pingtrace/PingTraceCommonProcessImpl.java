/*
 * Shared helpers for ping/trace operations: resolving the schema type behind an xpath, and
 * composing the localized operation object and operation description strings. getOperDesc takes
 * attribute values from the submitted node contents through getAttrValue and attribute names from
 * the schema. It then appends the device error when one is given. Schema lookups go through the
 * injected SchemaInfoMgr, and action types are parsed from the action schema file with the
 * injected SchemaBuilder, so both setters must be called before use.
 */
package com.huawei.vmf.qat.service.support.pingtrace;

import com.huawei.vmf.common.commonutil.QatOperException;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.ResConstants;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceConfigData;
import com.huawei.vmf.qat.service.domain.pingtrace.ResData;
import com.huawei.vmf.qat.service.domain.pingtrace.TestParm;
import com.huawei.vmf.qat.service.domain.pingtrace.TestParmAttr;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.service.util.Util;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * PingTrace公共处理实现
 */
public class PingTraceCommonProcessImpl implements PingTraceCommonProcess
{
    private static final Logger LOGGER = LoggerFactory.getLogger(PingTraceCommonProcessImpl.class);
    
    private SchemaBuilder schemaBuilder;
    
    private SchemaInfoMgr schemaInfoMgr;
    
    /**
     * 获取ComplexType
     * @param deviceForm deviceForm
     * @param featureName featureName
     * @param xpath xpath
     * @param isAction isAction
     * @return ComplexType
     */
    @Override
    public ComplexType getComplexType(DeviceForm deviceForm, String featureName, String xpath, boolean isAction)
    {
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureName);
        // Non-action xpaths resolve to the MO type the schema manager provides for GUIType.CREATE.
        if (!isAction)
        {
            return schemaInfoMgr.getMOType(schemaId, xpath, GUIType.CREATE);
        }
        
        // Action types come from a separate schema file, which this method passes to parseSchema
        // on every call.
        String actionSchemaUrl = schemaInfoMgr.getActionSchemaFilePath(schemaId);
        try
        {
            Schema actiona = schemaBuilder.parseSchema(actionSchemaUrl, schemaId);
            Map<String, Type> xpathToTypeMap = actiona.getXpathToTypeMap();
            Type type = xpathToTypeMap.get(xpath);
            if (type == null)
            {
                // An xpath absent from the action schema yields null, as does a parse failure
                // below.
                return null;
            }
            
            // Only key references whose source xpath equals this exact xpath are attached to the
            // type; the cast then takes the action type to be complex.
            List<KeyRef> keyrefList = schemaInfoMgr.getKeyRefList(schemaId, xpath);
            for (KeyRef keyref : keyrefList)
            {
                if (keyref.getSrcXPath().equals(xpath))
                {
                    type.addKeyRef(keyref);
                }
            }
            return (ComplexType)type;
        }
        catch (QatOperException e)
        {
            LOGGER.error("get ComplexType error.", e);
            return null;
        }
    }
    
    /**
     * 获取操作对象
     * @param configData configData
     * @return 操作对象
     */
    @Override
    public String getOperObj(PingTraceConfigData configData)
    {
        ResData resData = configData.getGuiData().getResData();
        
        String dialogCaption = resData.getDialogCaption();
        
        // A missing caption leaves just the localized test-name prefix, not the prefix followed by
        // the text null.
        dialogCaption = null != dialogCaption ? MessageUtil.getI18NMsg(dialogCaption) : "";
        
        return MessageUtil.getI18NMsg("pingtrace.testname_d") + dialogCaption;
    }
    
    /**
     * 获取操作描述
     * @param deviceForm deviceForm
     * @param configData configData
     * @param nodes 节点
     * @param e e
     * @return 操作描述
     */
    @Override
    public String getOperDesc(DeviceForm deviceForm, PingTraceConfigData configData, List<NodeContent> nodes,
        com.huawei.vmf.qat.common.rsp.QatOperException e)
    {
        // Example result: "<device label>:<ip>,<config label>:Caption(name1=v1,name2=v2;<error
        // label>msg)", with labels localized and separators taken from ResConstants.
        StringBuffer des = new StringBuffer();
        
        des.append(MessageUtil.getI18NMsg("DEVICEINFORMATION"));
        des.append(ResConstants.COLON);
        des.append(deviceForm.getDeviceIp());
        des.append(ResConstants.COMMA);
        des.append(MessageUtil.getI18NMsg("CONFIGURATIONINFO"));
        des.append(ResConstants.COLON);
        
        ResData resData = configData.getGuiData().getResData();
        
        String dialogCaption = resData.getDialogCaption();
        
        dialogCaption = null != dialogCaption ? MessageUtil.getI18NMsg(dialogCaption) : "";
        
        des.append(dialogCaption);
        des.append(ResConstants.LEFTBRACKET);
        
        List<TestParm> testParms = configData.getGuiData().getTestParms();
        
        for (TestParm testParm : testParms)
        {
            String objXpath = testParm.getObjXpath();
            SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, ConfigFrameUtil.getFeauterNameFromXpath(objXpath));
            int count = 0;
            List<TestParmAttr> testParmAttrs = testParm.getTestParmAttrs();
            for (TestParmAttr testParmAttr : testParmAttrs)
            {
                // Only attributes flagged for logging appear; count is kept per TestParm and
                // decides whether a comma precedes the name=value pair.
                if (!testParmAttr.isWritelog())
                {
                    continue;
                }
                String attrXpath = testParmAttr.getAttrXpath();
                String attributeValue = getAttrValue(objXpath, attrXpath, nodes);
                // The display name comes from the schema of the feature owning objXpath, while the
                // value comes from the nodes; a value not found there is appended as the text
                // null.
                String attributeName = Util.getObjetStr(schemaId, attrXpath);
                if (0 == count)
                {
                    des.append(attributeName);
                    des.append("=");
                    des.append(attributeValue);
                }
                else
                {
                    des.append(ResConstants.COMMA);
                    des.append(attributeName);
                    des.append("=");
                    des.append(attributeValue);
                }
                count++;
            }
        }
        if (null != e)
        {
            des.append(ResConstants.SEMICOLON);
            des.append(MessageUtil.getI18NMsg("log.deverrorinfo"));
            // The localized message for the error code is preferred, and the exception's initial
            // message is used when no localization exists.
            String errorMessage = MessageUtil.getI18NError(e.getErrorCode());
            if (errorMessage == null)
            {
                errorMessage = e.getInitMessage();
            }
            des.append(errorMessage);
        }
        // Closes the bracket opened after the caption, whether or not error text was added.
        des.append(ResConstants.RIGHTBRACKET);
        
        return des.toString();
    }
    
    /**
     * @param objXpath objXpath
     * @param attrXpath attrXpath
     * @param nodes 节点信息
     * @return 属性的值
     */
    @Override
    public String getAttrValue(String objXpath, String attrXpath, List<NodeContent> nodes)
    {
        // Nodes are scanned in order; the first attribute whose row id maps to attrXpath, on any
        // node whose row id maps to objXpath, is returned, and null when none matches.
        for (NodeContent nodeContent : nodes)
        {
            String rowId = nodeContent.getRowId();
            String xpath = ConfigFrameUtil.getXpath(rowId);
            if (xpath.equals(objXpath))
            {
                List<Attribute> attributes = nodeContent.getAttributes();
                for (Attribute attribute : attributes)
                {
                    String attrRowId = attribute.getRowId();
                    if (ConfigFrameUtil.getXpath(attrRowId).equals(attrXpath))
                    {
                        return attribute.getValue();
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * @param schemaBuilder the schemaBuilder to set
     */
    public void setSchemaBuilder(SchemaBuilder schemaBuilder)
    {
        this.schemaBuilder = schemaBuilder;
    }
    
    /**
     * @param schemaInfoMgr the schemaInfoMgr to set
     */
    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr)
    {
        this.schemaInfoMgr = schemaInfoMgr;
    }
    
}
