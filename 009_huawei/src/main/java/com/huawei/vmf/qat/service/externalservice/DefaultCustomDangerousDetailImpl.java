/*
 * Builds the detail rows shown for a dangerous operation, each pairing an operated object with
 * localized text about attribute changes. Node contents are first grouped into one
 * FeatureConfigInfos per input map. In each group, the entry whose last row id equals the feature
 * xpath becomes the main object and modified others become related objects, each turned into a
 * LightMO by the injected RequestDataFactory. If the feature xpath equals the root MO type's
 * xpath, the global path emits one row per attribute. Otherwise each group yields one row joining
 * its attribute changes. The operation's conditions limit which attributes and values appear.
 */
package com.huawei.vmf.qat.service.externalservice;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.commonutil.MessageUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.ResConstants;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DangerousTableDetailInfo;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperCondition;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureConfigInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureConfigInfos;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.support.RequestDataFactory;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * default IDangerousDetailService implementation
 */
public class DefaultCustomDangerousDetailImpl implements IDangerousDetailsService {
    /**
     * Injected through setRequestDataFactory. It must be set before getCustomDangerousDetaiInfo
     * runs, because contructConfigInfos calls it for every non-empty node entry.
     */
    private RequestDataFactory requestDataFactory;

    /**
     * 
     * get detail info
     * @param deviceForm
     * @param featureForm
     * @param frameForm
     * @param dangerousOperInfo
     * @param nodeList
     * @param guiType
     * @param conditionName
     * @return OperResult<List<DangerousTableDetailInfo>, String>
     */
    @Override
    public OperResult<List<DangerousTableDetailInfo>, String> getCustomDangerousDetaiInfo(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, DangerousOperInfo dangerousOperInfo,
            List<Map<String, List<NodeContent>>> nodeList, GUIType guiType, String conditionName) {
        OperResult<List<DangerousTableDetailInfo>, String> result = new OperResult<>();
        // MOs must be built from the nodes first, because the rendering step below reads their
        // attributes and types.
        List<FeatureConfigInfos> infos = contructConfigInfos(deviceForm, featureForm, nodeList, guiType);
        List<DangerousTableDetailInfo> detailInfos = constructCustomDetailInfos(deviceForm, featureForm,
                dangerousOperInfo, infos);
        result.setReturnObj(detailInfos);
        return result;
    }

    private List<DangerousTableDetailInfo> constructCustomDetailInfos(DeviceForm deviceForm, FeatureForm featureForm,
            DangerousOperInfo dangerousOperInfo, List<FeatureConfigInfos> infos) {
        // The scope is decided from the first group's main object. So nodeList must be non-empty,
        // and its first map must hold an entry whose last row id equals the feature xpath;
        // otherwise mainFeatureConfigInfo is null and this call throws.
        LightMO mainMo = infos.get(0).getMainFeatureConfigInfo().getLightMo();
        String rootXpath = mainMo.getRootMO().getMOType().getXPath();
        // 全局
        if (featureForm.getXpath().equals(rootXpath)) {
            return constructGlobalDetailInfos(deviceForm, infos, dangerousOperInfo);
        }
        // 功能对象
        return constructFeatureObjectDetailInfos(deviceForm, featureForm, infos, dangerousOperInfo);
    }

    private List<FeatureConfigInfos> contructConfigInfos(DeviceForm deviceForm, FeatureForm featureForm,
            List<Map<String, List<NodeContent>>> nodesMapList, GUIType guiType) {
        // One FeatureConfigInfos is added per input map, in input order, so the result has the
        // same size as nodesMapList.
        List<FeatureConfigInfos> featureConfigInfoList = new ArrayList<>(nodesMapList.size());
        for (Map<String, List<NodeContent>> nodeMaps : nodesMapList) {
            FeatureConfigInfo mainFeatureConfigInfo = null;
            List<FeatureConfigInfo> relatesFeatureConfigInfos = new ArrayList<>();
            for (Map.Entry<String, List<NodeContent>> entry : nodeMaps.entrySet()) {
                List<NodeContent> nodeContents = entry.getValue();
                if (CommonUtil.isEmpty(nodeContents)) {
                    continue;
                }
                // The last node's row id is taken as the xpath of the object to build. The map key
                // only supplies the feature name.
                NodeContent lastNodeContent = nodeContents.get(nodeContents.size() - 1);
                String xpath = lastNodeContent.getRowId();
                // The caller's form is cloned so that setting a per-entry name and xpath leaves
                // featureForm unchanged, since it is still compared against in later iterations.
                FeatureForm tempFeatureForm = featureForm.clone();
                tempFeatureForm.setFeatureName(ConfigFrameUtil.getFeauterNameFromXpath(entry.getKey()));
                tempFeatureForm.setXpath(xpath);
                // Only the main object keeps the group xpath. Related objects have it cleared
                // before their schema id is generated from the form.
                if (!featureForm.getXpath().equals(xpath)) {
                    tempFeatureForm.setGroupXpath(null);
                }
                SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, tempFeatureForm);
                LightMO tmpMo = requestDataFactory.composeAncestorKeyMOs(deviceForm, tempFeatureForm, schemaId, nodeContents,
                    guiType);
                // 主对象
                if (featureForm.getXpath().equals(xpath)) {
                    // The main object is kept even when unmodified. If several entries end at the
                    // feature xpath, the last one processed replaces earlier ones.
                    mainFeatureConfigInfo = new FeatureConfigInfo(featureForm, tmpMo);
                    continue;
                }
                // 从对象
                if (!ConfigFrameUtil.isModified(tmpMo, xpath)) {
                    continue;
                }
                relatesFeatureConfigInfos.add(new FeatureConfigInfo(tempFeatureForm, tmpMo));
            }
            // mainFeatureConfigInfo is still null here when no entry of this map ended at the
            // feature xpath.
            featureConfigInfoList.add(new FeatureConfigInfos(mainFeatureConfigInfo, relatesFeatureConfigInfos));
        }
        return featureConfigInfoList;
    }

    /**
     * operObj is the schema message under xpath + "_d", so "/a/b" looks up "/a/b_d". operation is
     * the converted "modifyOper" text followed by the converted display value from getValueRes.
     */
    private DangerousTableDetailInfo getGlobalDetail(String xpath, String schemaFileName, AttributeType attrType,String value){
           String operObj = MessageUtil.getI18NSchemaMsg(schemaFileName, xpath + "_d");
           String operation = ConfigFrameUtil.getConventedString(MessageUtil.getI18NMsg("modifyOper"))
                    + ConfigFrameUtil.getConventedString(getValueRes(attrType, value, schemaFileName));
           DangerousTableDetailInfo detail = new DangerousTableDetailInfo(operObj, operation);
           return detail;
    }
    
    /**
     * 全局
     * 
     * @param deviceForm
     * @param infos
     * @param dangerousOperInfo
     * @return
     */
    protected List<DangerousTableDetailInfo> constructGlobalDetailInfos(DeviceForm deviceForm,
            List<FeatureConfigInfos> infos, DangerousOperInfo dangerousOperInfo) {
        List<DangerousTableDetailInfo> detailInfos = new ArrayList<>();
        // Only the first group is read on the global path; any further groups in infos produce no
        // rows.
        FeatureConfigInfos featureConfigInfo = infos.get(0);

        // Maps each attribute xpath named by any condition to every value that makes it dangerous,
        // merged across all conditions.
        Map<String, Set<String>> dangerousAttrConditions = new HashMap<String, Set<String>>();

        List<DangerousOperCondition> conditions = dangerousOperInfo.getConditions();
        List<String> customAttrXpaths = new ArrayList<>();

        if (!CommonUtil.isEmpty(conditions)) {
            for (DangerousOperCondition condition : conditions) {
                parsesConditions(dangerousAttrConditions, condition);
            }
        }
        // The condition xpaths become the attribute list for every MO. When there are none, each
        // MO lists all of its own attributes instead (below).
        customAttrXpaths.addAll(dangerousAttrConditions.keySet());

        List<FeatureConfigInfo> allFeatureConfigInfos = new ArrayList<>();
        // The main object is added first, so its rows come before those of related objects.
        allFeatureConfigInfos.add(featureConfigInfo.getMainFeatureConfigInfo());
        allFeatureConfigInfos.addAll(featureConfigInfo.getRelatesFeatureConfigInfos());
        for (FeatureConfigInfo tempFeatureConfigInfo : allFeatureConfigInfos) {
            LightMO mo = tempFeatureConfigInfo.getLightMo();

            Map<String, String> attrMap = mo.getAttributes();

            if (CommonUtil.isEmpty(attrMap)) {
                continue;
            }
            List<String> tempCustomAttrXpaths = new ArrayList<>();
            tempCustomAttrXpaths.addAll(customAttrXpaths);
            if (CommonUtil.isEmpty(tempCustomAttrXpaths)) {
                tempCustomAttrXpaths.addAll(attrMap.keySet());
            }

            FeatureForm tempFeatureForm = tempFeatureConfigInfo.getFeatureForm();
            String featureName = ConfigFrameUtil.getFeauterNameFromXpath(tempFeatureForm.getXpath());
            // For device type "T", version "V" and feature "f", the resource file name is
            // "T_V_f.xml".
            String schemaFileName = deviceForm.getDeviceType() + "_"
                    + deviceForm.getDeviceVersion() + "_" + featureName + ".xml";

            for (String xpath : tempCustomAttrXpaths) {
                DangerousTableDetailInfo detail = constructGlobalDetailInfo(mo, attrMap, xpath, schemaFileName,
                        dangerousAttrConditions);
                // Null means the attribute was skipped: it has no type on this MO, it is a
                // password, or its value matched no condition.
                if(null != detail){
                    detailInfos.add(detail);
                }
            }
        }
        return detailInfos;
    }

    /**
     * A new xpath gets a fresh set, and an existing one gains the value. So two conditions naming
     * x with "1" and "2" give x -> {"1", "2"}, and a repeated value is stored once.
     */
    private void parsesConditions(Map<String, Set<String>> dangerousAttrConditions, DangerousOperCondition condition) {
        for (String xPath : condition.getAttrConditions().keySet()) {
            if (!dangerousAttrConditions.containsKey(xPath)) {
                Set<String> attrCondition = new HashSet<>();
                attrCondition.add(condition.getAttrConditions().get(xPath));
                dangerousAttrConditions.put(xPath, attrCondition);
            } else {
                dangerousAttrConditions.get(xPath).add(condition.getAttrConditions().get(xPath));
            }
        }
    }

    private DangerousTableDetailInfo constructGlobalDetailInfo(LightMO mo, Map<String, String> attrMap, final String xpath, final String schemaFileName,
            Map<String, Set<String>> dangerousAttrConditions) {
        DangerousTableDetailInfo detail = null;
        // A null type means the xpath is not an attribute of this MO. This happens when condition
        // xpaths from one object are checked against another.
        AttributeType attrType = mo.getMOType().getAttrType(xpath);
        // 不展示password类型的属性
        if ((null == attrType) || attrType.isPassword()) {
            return detail;
        }
        String value = attrMap.get(xpath);
        // Without conditions, every typed, non-password attribute is reported. If attrMap lacks
        // it, value is null and is rendered from null.
        if (CommonUtil.isEmpty(dangerousAttrConditions)){
             detail = getGlobalDetail(xpath, schemaFileName, attrType, value);
        } else{
            // With conditions, the attribute must be present in the MO. It is reported when its
            // xpath has no recorded values, or when its value is one of them; with x -> {"1",
            // "2"}, value "2" gives a row and "3" gives none.
            if (attrMap.containsKey(xpath)) {
                Set<String> conditionValue = dangerousAttrConditions.get(xpath);
                if (CommonUtil.isEmpty(conditionValue)
                        || (!CommonUtil.isEmpty(conditionValue) && conditionValue.contains(value))) {
                   detail = getGlobalDetail(xpath, schemaFileName, attrType, value);
                }
            }
        } 
        return detail;
    }

    /**
     * 功能对象
     * 
     * @param deviceForm
     * @param featureForm
     * @param infos
     * @param dangerousOperInfo
     * @return
     */
    protected List<DangerousTableDetailInfo> constructFeatureObjectDetailInfos(DeviceForm deviceForm,
            FeatureForm featureForm, List<FeatureConfigInfos> infos, DangerousOperInfo dangerousOperInfo) {
        List<String> customAttrXpaths = new ArrayList<>();
        // Unlike the global path, conditions are merged with putAll into one value per xpath. A
        // later condition naming the same xpath replaces the earlier value.
        Map<String, String> dangerousAttrConditions = new HashMap<String, String>();
        List<DangerousOperCondition> conditions = dangerousOperInfo.getConditions();
        if (!CommonUtil.isEmpty(conditions)) {
            for (DangerousOperCondition condition : conditions) {
                dangerousAttrConditions.putAll(condition.getAttrConditions());
            }
        }
        customAttrXpaths.addAll(dangerousAttrConditions.keySet());

        List<DangerousTableDetailInfo> detailInfos = new ArrayList<>();
        // Each group yields at most one row. Its object text comes from the main MO and the
        // caller's featureForm.
        for (FeatureConfigInfos featureConfigInfos : infos) {
            List<FeatureConfigInfo> allFeatureConfigInfos = new ArrayList<>();
            allFeatureConfigInfos.add(featureConfigInfos.getMainFeatureConfigInfo());
            allFeatureConfigInfos.addAll(featureConfigInfos.getRelatesFeatureConfigInfos());
            String mainKeyInfos = ConfigFrameUtil.getDetailOperationObj(
                    featureConfigInfos.getMainFeatureConfigInfo().getLightMo(), featureForm);
            StringBuffer buf = new StringBuffer();
            for (FeatureConfigInfo featureConfigInfo : allFeatureConfigInfos) {
                FeatureForm tempFeatureForm = featureConfigInfo.getFeatureForm();
                LightMO mo = featureConfigInfo.getLightMo();
                // Null MOs and MOs without attributes add nothing to the group's text.
                if (null == mo || CommonUtil.isEmpty(mo.getAttributes())) {
                    continue;
                }
                buf.append(getFeatureDetailInfo(deviceForm, tempFeatureForm, mo, customAttrXpaths,
                        dangerousAttrConditions));
            }
            // The last character, which ends the last fragment's ResConstants.SEMICOLON, is
            // removed. A group with nothing reported adds no row.
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
                DangerousTableDetailInfo detail = new DangerousTableDetailInfo(mainKeyInfos, buf.toString());
                detailInfos.add(detail);
            }
        }
        return detailInfos;
    }

    /**
     * Choice types look up "/" + typeName + "/" + value + "_d", so type "mode" with value "fast"
     * gives "/mode/fast_d". Boolean types look up "/typeName/value" and, when the schema has no
     * entry, fall back to the general key "isBoolean_" + value + "_d". Other types return the raw
     * value.
     */
    private String getValueRes(AttributeType attrType, String value, String schemaFileName) {
        String tempValue = null;
        if (attrType.isChoice()) {
            String typeName = attrType.getTypeName();
            value = '/' + typeName + '/' + value + "_d";
            tempValue = MessageUtil.getI18NSchemaMsg(schemaFileName, value);
        } else if (attrType.isBoolean()) {
            String typeName = attrType.getTypeName();
            String cellValue = '/' + typeName + '/' + value;
            tempValue = MessageUtil.getI18NSchemaMsg(schemaFileName, cellValue);
            if (tempValue == null) {
                tempValue = MessageUtil.getI18NMsg("isBoolean_" + value + "_d");
            }
        } else {
            tempValue = value;
        }
        return tempValue;
    }

    private String getFeatureDetailInfo(DeviceForm deviceForm, FeatureForm tempFeatureForm, LightMO mo,
            List<String> customAttrXpaths, Map<String, String> dangerousAttrConditions) {
        StringBuffer buf = new StringBuffer();
        Map<String, String> attrMap = mo.getAttributes();
        List<String> tempCustomAttrXpath = new ArrayList<>();
        tempCustomAttrXpath.addAll(customAttrXpaths);
        String featureName = ConfigFrameUtil.getFeauterNameFromXpath(tempFeatureForm.getXpath());
        String schemaFileName = deviceForm.getDeviceType() + "_" + deviceForm.getDeviceVersion()
                + "_" + featureName + ".xml";
        // As on the global path, an empty condition list means every attribute of this MO is
        // considered.
        if (CommonUtil.isEmpty(tempCustomAttrXpath)) {
            tempCustomAttrXpath.addAll(attrMap.keySet());
        }
        for (String customAttrXpath : tempCustomAttrXpath) {
            AttributeType attrType = mo.getMOType().getAttrType(customAttrXpath);
            // Xpaths that this MO's type does not define, and password attributes, are skipped.
            if ((null == attrType) || attrType.isPassword()) {
                continue;
            }
            String value = attrMap.get(customAttrXpath);
            if (CommonUtil.isEmpty(dangerousAttrConditions)){
                buf.append(getFeatureDetail(schemaFileName, customAttrXpath, attrType, value));
            } else if (attrMap.containsKey(customAttrXpath)) {
                String conditionValue = dangerousAttrConditions.get(customAttrXpath);
                // The combined test reduces to: skip when the condition value is non-empty and
                // differs from the attribute value. So condition x -> "1" keeps value "1" and
                // drops "2", while an empty condition value keeps any value.
                if(!CommonUtil.isEmpty(conditionValue) && (CommonUtil.isEmpty(conditionValue) || !conditionValue.equals(value))){
                    continue;
                }
                buf.append(getFeatureDetail(schemaFileName, customAttrXpath, attrType, value));
            }
        }
        return buf.toString();
    }

    /**
     * Each fragment reads: converted attribute name (schema key xpath + "_d"), ResConstants.COLON,
     * converted "modifyOper" text, converted display value, then ResConstants.SEMICOLON. The
     * caller joins fragments directly.
     */
    private String getFeatureDetail(String schemaFileName, String customAttrXpath, AttributeType attrType, String value) {
        StringBuffer buf = new StringBuffer();
        String tempValue = getValueRes(attrType, value, schemaFileName);
        buf.append(ConfigFrameUtil.getConventedString(MessageUtil.getI18NSchemaMsg(schemaFileName, customAttrXpath
                + "_d")));
        buf.append(ResConstants.COLON);
        buf.append(ConfigFrameUtil.getConventedString(MessageUtil.getI18NMsg("modifyOper")));
        buf.append(ConfigFrameUtil.getConventedString(tempValue));
        buf.append(ResConstants.SEMICOLON);
        return buf.toString();
    }

    /**
     * Setter injection for the factory that composes MOs. Call it before any detail request.
     */
    public void setRequestDataFactory(final RequestDataFactory requestDataFactory) {
        this.requestDataFactory = requestDataFactory;
    }

}
