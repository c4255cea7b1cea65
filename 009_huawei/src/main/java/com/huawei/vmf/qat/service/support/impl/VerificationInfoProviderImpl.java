/*
 * Builds client-side validation rules for schema attributes. Each rule pairs a range (numeric
 * bounds, value-list or bitmap limits, or string length) with an optional regular expression and a
 * type tag. getVerificationInfo walks an MO type's attributes and recurses into referenced MO
 * types and, on request, child MO types; getAttrVerifycationInfo wraps each rule with the
 * attribute's xpath. getRelatedFeatureVerificationInfo does the same for table columns that come
 * from other features, resolving each feature's MO type through the schema manager. That method
 * needs both setter-injected collaborators set first.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.MOTypeInAttributeType;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.GuiTool;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.autogui.guiservice.DataTblGuiService;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.Verification;
import com.huawei.vmf.qat.service.domain.VerificationInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.VerificationInfoProvider;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VerificationInfoProviderImpl implements VerificationInfoProvider {
    protected final Logger logger = LoggerFactory.getLogger(VerificationInfoProviderImpl.class);

    private static final String TYPE_DIGITAL = "digital";

    private static final String TYPE_FLOAT = "float";

    private static final String TYPE_STRING = "string";

    private static final String TYPE_VALUELIST = "valuelist";

    private static final String TYPE_BITMAP = "bitmap";

    private static final String TYPE_DATE = "date";

    private static final String TYPE_TIME = "time";

    private static final String TYPE_DATETIME = "datetime";

    private static final String REG_TIME = "^(\\d{2}):(\\d{2}):(\\d{2})$";

    private static final String REG_DATE = "^(\\d{4})-(\\d{2})-(\\d{2})$";

    private static final String REG_DATETIME = "^(\\d{4})-(\\d{2})-(\\d{2}) (\\d{2}):(\\d{2}):(\\d{2})$";

    /**
     * Length caps used as the maximum next to the date, time and datetime patterns; the minimum
     * passed with them is 0 in every case.
     */
    private static final int DATE_MAX_LENGTH = 11;

    private static final int TIME_MAX_LENGTH = 8;

    private static final int DATETIME_MAX_LENGTH = 20;

    /**
     * Set via setSchemaInfoMgr and used only to resolve the MO type of a related feature.
     */
    private SchemaInfoMgr schemaInfoMgr;

    /**
     * Set via setGuiService; it decides whether append columns exist and produces the column list.
     */
    private DataTblGuiService guiService;

    @Override
    public List<VerificationInfo> getRelatedFeatureVerificationInfo(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm, ComplexType complexType, List<TabAppendColumnInfo> tabAppendColumnInfos) {
        List<VerificationInfo> verificationInfos = new ArrayList<VerificationInfo>();

        // 判断是否有存在关联的其它特性中的属性展示列
        boolean hasAppendColumns = guiService.hasAppendColumn(featureForm, deviceForm);
        // With no columns from other features, an empty list is returned before any columns are
        // built.
        if (!hasAppendColumns) {
            return verificationInfos;
        }

        // Only each returned column's xpath is used below; null is passed as the second argument.
        List<DataTblColumn> columns = guiService.genDataTblColums(complexType, null, featureForm, deviceForm);

        // key is featureName, value is xpathList
        Map<String, List<String>> columnInfos = new HashMap<String, List<String>>();
        // Groups column xpaths by the feature name parsed from each xpath and keeps column order
        // within a feature. The put is redundant for an existing key but required for a new list.
        for (DataTblColumn column : columns) {
            String xpath = column.getXpath();
            String featureName = ConfigFrameUtil.getFeauterNameFromXpath(xpath);

            List<String> xpathList;
            if (columnInfos.containsKey(featureName)) {
                xpathList = columnInfos.get(featureName);
            } else {
                xpathList = new ArrayList<String>();
            }

            xpathList.add(xpath);
            columnInfos.put(featureName, xpathList);
        }

        // Device form for the feature's domain, shared by the layer info and the schema id of
        // every related feature.
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());

        // One clone is reused for every append entry, and its xpath and feature name are
        // overwritten on each pass, so these setters act on the clone and not on featureForm.
        FeatureForm relatedFeatureForm = featureForm.clone();
        for (TabAppendColumnInfo tabAppendColumnInfo : tabAppendColumnInfos) {
            String relatedObjectXpath = tabAppendColumnInfo.getMotypeXpath();

            relatedFeatureForm.setXpath(relatedObjectXpath);
            String relatedFeatureName = ConfigFrameUtil.getFeauterNameFromXpath(relatedObjectXpath);
            relatedFeatureForm.setFeatureName(relatedFeatureName);
            DevInstanceLayerInfo relatedDevInstanceLayerInfo =
                new DevInstanceLayerInfo(domainDeviceForm, relatedFeatureForm);

            SchemaId relatedSchemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, relatedFeatureForm);
            // The MO type is resolved before the column check below, so it is looked up even for
            // features that contribute no columns.
            MOType relatedMOType =
                schemaInfoMgr.getMOType(relatedSchemaId, relatedDevInstanceLayerInfo, relatedObjectXpath,
                    relatedFeatureForm.getGuiType());

            List<String> relatedColumns = columnInfos.get(relatedFeatureName);
            // Skips append entries whose feature contributed no columns to this table.
            if (CommonUtil.isEmpty(relatedColumns)) {
                continue;
            }

            for (String relatedColumnXpath : relatedColumns) {
                // An attribute may be declared on an ancestor of the MO type, so the lookup climbs
                // parents. Columns found at no level are left out of the result.
                AttributeType attr = this.getAttribute(relatedMOType, relatedColumnXpath);
                if (null != attr) {
                    verificationInfos.add(this.getAttrVerifycationInfo(attr));
                }

            }
        }

        return verificationInfos;

    }

    /**
     * Single-attribute variant with no xpath. Unlike getAttrVerifycationInfo, it tests value list
     * before float and has no IP checks. For floats it adds a pattern requiring exactly
     * getFloatMultiple() decimals.
     */
    @Override
    public Verification getVerification(AttributeType attribute) {
        Verification attributeVerification;

        if (attribute.isBitMap()) {
            attributeVerification =
                new Verification(attribute.getBitMapRangeMin(), attribute.getBitMapRangeMax(), null, TYPE_BITMAP);
        } else if (attribute.isValueList()) {
            attributeVerification =
                new Verification(attribute.getValueListRangeMin(), attribute.getValueListRangeMax(), null,
                    TYPE_VALUELIST);
        } else if (attribute.isFloat()) {
            attributeVerification =
                new Verification(attribute.getMinInclusive(), attribute.getMaxInclusive(),
                    getRegFloat(attribute.getFloatMultiple()), TYPE_FLOAT);
        } else if (attribute.isNumber()) {
            attributeVerification =
                new Verification(attribute.getMinInclusive(), attribute.getMaxInclusive(), TYPE_DIGITAL);
        } else if (attribute.isDate()) {
            attributeVerification = new Verification(0, DATE_MAX_LENGTH, REG_DATE, TYPE_DATE);
        } else if (attribute.isTime()) {
            attributeVerification = new Verification(0, TIME_MAX_LENGTH, REG_TIME, TYPE_TIME);
        } else if (attribute.isDateTime()) {
            attributeVerification = new Verification(0, DATETIME_MAX_LENGTH, REG_DATETIME, TYPE_DATETIME);
        } else if (attribute.isString()) {
            attributeVerification =
                new Verification(attribute.getMinLength(), attribute.getMaxLength(), attribute.getRegularExpression(),
                    TYPE_STRING);
        } else {
            // Attributes of an unrecognised kind get an empty Verification and are only logged at
            // debug level.
            attributeVerification = new Verification();
            logger.debug("============== attribute xpath : {}", attribute.toString());
        }

        return attributeVerification;
    }

    @Override
    public List<VerificationInfo> getVerificationInfo(ComplexType motype, boolean hasChildren) {
        // A null input yields an empty list, including a referenced MO type that resolves to null
        // during recursion.
        if (null == motype) {
            return new ArrayList<VerificationInfo>();
        }
        // 根据每个属性，获取信息
        List<AttributeType> attributes = motype.getAllAttributeTypeList();
        List<VerificationInfo> verificationInfos = new ArrayList<VerificationInfo>(attributes.size());

        for (AttributeType attribute : attributes) {
            // 获取验证信息
            VerificationInfo attributeVerificationInfo = getAttrVerifycationInfo(attribute);

            // 判断该原子属性是否引用其它MO的schema
            if (attribute instanceof MOTypeInAttributeType) {
                // 递归处理被引用MO的属性
                MOType attributeMOType = ((MOTypeInAttributeType) attribute).getOriginalMOType();
                // The referenced MO's rules are added before the referencing attribute's own rule.
                // hasChildren is passed through, so when it is true the referenced MO's children
                // are included too.
                verificationInfos.addAll(getVerificationInfo(attributeMOType, hasChildren));
            }
            verificationInfos.add(attributeVerificationInfo);
        }

        // 递归处理所有的子MO属性
        if (hasChildren) {
            // Children are visited after all own attributes, each recursing with true, so every
            // descendant level is included.
            List<MOType> childMOTypes = motype.getDirectChildrenMOType();
            for (MOType childMOType : childMOTypes) {
                verificationInfos.addAll(getVerificationInfo(childMOType, true));
            }
        }
        return verificationInfos;
    }

    /**
     * 获取成员和父成员中的属性
     * 
     * @param moType 成员
     * @param xpath 属性xpath
     * @return Attribute
     */
    private AttributeType getAttribute(MOType moType, String xpath) {
        // Checks the MO type itself first, then each ancestor up to the root, and returns the
        // first match. Returns null if no level defines the xpath.
        AttributeType attr = moType.getAttrType(xpath);
        if (null == attr) {
            MOType parentMOType = moType.getParent();
            while (null != parentMOType) {
                attr = parentMOType.getAttrType(xpath);
                if (null != attr) {
                    return attr;
                }
                parentMOType = parentMOType.getParent();
            }
        }
        return attr;
    }

    /**
     * Branch order decides the tag when an attribute matches several kinds. IP addresses come
     * first and take GuiTool's IP type as tag. Float is tested before value list. IPv4 masks come
     * before plain numbers and get empty bounds with the ipv4Address tag. An attribute of no known
     * kind gets an xpath-only VerificationInfo.
     */
    private VerificationInfo getAttrVerifycationInfo(AttributeType attribute) {
        String xpath = attribute.getXPath();

        VerificationInfo attributeVerificationInfo;
        if (GuiTool.isIPAddress(attribute)) {
            Verification attributeVerification =
                new Verification(attribute.getMinLength(), attribute.getMaxLength(), attribute.getRegularExpression());
            attributeVerificationInfo = new VerificationInfo(xpath, attributeVerification, GuiTool.getIPType(attribute));
        } else if (attribute.isBitMap()) {
            Verification attributeVerification = new Verification(attribute.getBitMapRangeMin(),
                attribute.getBitMapRangeMax());
            attributeVerificationInfo = new VerificationInfo(xpath, attributeVerification, TYPE_BITMAP);
        } else if (attribute.isFloat()) {
            Verification attributeVerification = new Verification(attribute.getMinInclusive(),
                attribute.getMaxInclusive());
            attributeVerificationInfo = new VerificationInfo(xpath, attributeVerification, TYPE_FLOAT);
        } else if (attribute.isValueList()) {
            Verification attributeVerification = new Verification(attribute.getValueListRangeMin(),
                attribute.getValueListRangeMax());
            attributeVerificationInfo = new VerificationInfo(xpath, attributeVerification, TYPE_VALUELIST);
        } else if (attribute.isIpv4Mask()) {
            Verification attributeVerification = new Verification();
            attributeVerificationInfo = new VerificationInfo(xpath, attributeVerification, "ipv4Address");
        } else if (attribute.isNumber()) {
            Verification attributeVerification = new Verification(attribute.getMinInclusive(),
                attribute.getMaxInclusive());
            attributeVerificationInfo = new VerificationInfo(xpath, attributeVerification, TYPE_DIGITAL);
        } else if (attribute.isDate()) {
            Verification attributeVerification = new Verification(0, DATE_MAX_LENGTH, REG_DATE);
            attributeVerificationInfo = new VerificationInfo(xpath, attributeVerification, TYPE_DATE);

        } else if (attribute.isTime()) {
            Verification attributeVerification = new Verification(0, TIME_MAX_LENGTH, REG_TIME);
            attributeVerificationInfo = new VerificationInfo(xpath, attributeVerification, TYPE_TIME);

        } else if (attribute.isDateTime()) {
            Verification attributeVerification = new Verification(0, DATETIME_MAX_LENGTH, REG_DATETIME);
            attributeVerificationInfo = new VerificationInfo(xpath, attributeVerification, TYPE_DATETIME);

        } else if (attribute.isString()) {
            Verification attributeVerification =
                new Verification(attribute.getMinLength(), attribute.getMaxLength(), attribute.getRegularExpression());
            attributeVerificationInfo = new VerificationInfo(xpath, attributeVerification, TYPE_STRING);
        } else {
            attributeVerificationInfo = new VerificationInfo(xpath);
        }

        return attributeVerificationInfo;
    }

    /**
     * eg:^\\d+\\.\\d{2}$
     * 
     * @param digit
     * @return
     */
    private String getRegFloat(long digit) {
        // The digit count becomes the quantifier after the dot. For example, 2 gives a pattern
        // that accepts 12.34 but rejects 12.3 and 12.
        return "^\\d+\\.\\d{" + digit + "}$";
    }

    /**
     * Must be called before getRelatedFeatureVerificationInfo, which uses this field without a
     * null check.
     */
    public void setGuiService(DataTblGuiService guiService) {
        this.guiService = guiService;
    }

    /**
     * Must be set before getRelatedFeatureVerificationInfo resolves any related MO type.
     */
    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr) {
        this.schemaInfoMgr = schemaInfoMgr;
    }
}
