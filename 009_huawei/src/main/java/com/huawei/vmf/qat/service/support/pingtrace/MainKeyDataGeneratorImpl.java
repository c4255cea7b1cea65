/*
 * Builds the main-key attribute values for a ping/trace test, one per MainKeyAttr of the
 * configured MainKey, keyed by that attribute's xpath. The allocation policy string chooses the
 * source for every attribute. User-defined values are read from the submitted node contents.
 * Router-allotted values are queried from the device through GetExecutor with a condition object
 * built from the schema. Any other policy gets a random non-negative number. Attributes whose
 * value comes back null are logged and left out of the map. The schema manager, MO builder and
 * executor come in through setters and must be set before router allocation runs.
 */
package com.huawei.vmf.qat.service.support.pingtrace;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.pingtrace.KeyAllotPolicy;
import com.huawei.vmf.qat.service.domain.pingtrace.MainKey;
import com.huawei.vmf.qat.service.domain.pingtrace.MainKeyAttr;
import com.huawei.vmf.qat.service.domain.pingtrace.MainKeyData;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceConfigData;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * MainKey生成实现
 */
public class MainKeyDataGeneratorImpl implements MainKeyDataGenerator
{
    private Logger logger = LoggerFactory.getLogger(MainKeyDataGeneratorImpl.class);
    
    private MOXMLBuilder moXMLBuilder;
    
    private SchemaInfoMgr schemaInfoMgr;
    
    protected GetExecutor getExecutor;
    
    /**
     * @param deviceInfo deviceInfo
     * @param featureForm featureForm
     * @param pingTraceConfigData pingTraceConfigData
     * @param nodes 节点信息
     * @return MainKeyData
     */
    @Override
    public MainKeyData genMainKeyData(DeviceForm deviceInfo, FeatureForm featureForm,
        PingTraceConfigData pingTraceConfigData, List<NodeContent> nodes)
    {
        MainKeyData mainKeyData = new MainKeyData();
        Map<String, String> mainKeyMap = new HashMap<String, String>();
        MainKey mainKey = pingTraceConfigData.getKeyData().getMainKey();
        // This string is compared with equals on each iteration, so a null policy throws; the same
        // policy applies to every attribute.
        String keyAllotPolicy = mainKey.getKeyAllotPolicy();
        String objXpath = mainKey.getObjXpath();
        List<MainKeyAttr> mainKeyAttrs = mainKey.getMainKeyAttrs();
        for (MainKeyAttr mainKeyAttr : mainKeyAttrs)
        {
            String keyAttrXpath = mainKeyAttr.getKeyAttrXpath();
            String value = null;
            if (keyAllotPolicy.equals(KeyAllotPolicy.UserDefine.getDescription()))
            {
                value = getAttrValue(objXpath, keyAttrXpath, nodes);
            }
            else if (keyAllotPolicy.equals(KeyAllotPolicy.RouterAllot.getDescription()))
            {
                value = queryAttrValueFromDevice(deviceInfo, featureForm, mainKeyAttr);
            }
            else
            {
                // Example: nextInt gives -123456, and removing the minus sign leaves "123456", so
                // the key is always a digit string.
                SecureRandom random = new SecureRandom();
                value = String.valueOf(random.nextInt());
                value = value.replaceAll("-", "");
            }
            if (null == value)
            {
                logger.error("gen MainKey value is null. keyAttrXpath : " + keyAttrXpath);
                // Skipping instead of failing means the returned map can hold fewer entries than
                // there are MainKeyAttrs.
                continue;
            }
            mainKeyMap.put(keyAttrXpath, value);
        }
        mainKeyData.setMainKeyMap(mainKeyMap);
        return mainKeyData;
    }
    
    /**
     * Scans nodes in order and returns the first attribute whose row id resolves to attrXpath on a
     * node whose row id resolves to objXpath, or null when none matches; same logic as
     * PingTraceCommonProcessImpl.getAttrValue.
     */
    private String getAttrValue(String objXpath, String attrXpath, List<NodeContent> nodes)
    {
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
    
    private LightMO buildConditionMo(DeviceForm deviceForm, FeatureForm featureForm,
        MainKeyAttr mainKeyAttr)
    {
        String srcObjXpath = mainKeyAttr.getSrcObjXpath();
        // The feature name comes from the source object xpath, so the schema is resolved for the
        // feature that owns the source object.
        String featureName = ConfigFrameUtil.getFeauterNameFromXpath(srcObjXpath);
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureName);
        
        MOType moType = schemaInfoMgr.getMOType(schemaId, srcObjXpath, GUIType.QUERY);
        LightMO mo = moXMLBuilder.createMO(moType);
        // The source key attribute is set to an empty string on the QUERY-type MO;
        // queryAttrValueFromDevice later reads that same attribute from the returned MOs.
        mo.setAttributeValue(mainKeyAttr.getSrcKeyAttrXpath(), "");
        return mo;
    }
    
    /**
     * 从设备上查询对应主键属性的值
     * @param deviceForm deviceForm
     * @param featureForm featureForm
     * @param mainKeyAttr mainKeyAttr
     * @return 主键属性的值
     */
    private String queryAttrValueFromDevice(DeviceForm deviceForm, FeatureForm featureForm,
        MainKeyAttr mainKeyAttr)
    {
        String objXpath = mainKeyAttr.getSrcObjXpath();
        LightMO conditionMo = buildConditionMo(deviceForm, featureForm, mainKeyAttr);
        // A fresh FeatureForm carries only the caller's domain and the source object xpath, so the
        // query targets the source object and not whatever xpath featureForm held.
        FeatureForm newFeatureForm = new FeatureForm();
        newFeatureForm.setDomain(featureForm.getDomain());
        newFeatureForm.setXpath(objXpath);
        // The query is sent with the device form that ConfigFrameUtil returns for that domain.
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, newFeatureForm.getDomain());
        OperResult<List<LightMO>, String> operResult =
            getExecutor.commitGet(JSONRPCContextHolder.getHttpSessionId(), domainDeviceForm, newFeatureForm, conditionMo);
        List<LightMO> mos = operResult.getReturnObj();
        // An empty result gives null, which genMainKeyData logs and skips; when several MOs come
        // back, only the first is read.
        return CommonUtil.isEmpty(mos)
            ? null
            : mos.iterator().next().getAttributeValue(mainKeyAttr.getSrcKeyAttrXpath());
    }
    
    /**
     * @param moXMLBuilder the moXMLBuilder to set
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder)
    {
        this.moXMLBuilder = moXMLBuilder;
    }
    
    /**
     * @param schemaInfoMgr the schemaInfoMgr to set
     */
    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr)
    {
        this.schemaInfoMgr = schemaInfoMgr;
    }
    
    /**
     * @param getExecutor the getExecutor to set
     */
    public void setGetExecutor(GetExecutor getExecutor)
    {
        this.getExecutor = getExecutor;
    }
    
}
