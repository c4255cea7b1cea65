/*
 * Builds LightMO request trees for device configuration and query requests, and checks submitted
 * MOs before they are sent. The compose methods walk a list of NodeContent from outermost to
 * innermost node and make each new MO a child of the previous one. Earlier nodes carry only keys;
 * the last node carries attribute values, and that innermost MO is returned. Schema lookups go
 * through SchemaInfoMgr using xpaths derived by rowID2XPath. Validation has two passes:
 * per-attribute value checks, and linkage-rule checks whose rules come from LinkageMgr. Both
 * passes record the first failure in the caller's OperResult and then stop.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.tool.MacAddressUtil;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.OperationType;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.cache.TableManager;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.linkage.Linkage;
import com.huawei.vmf.qat.service.domain.linkage.LinkageCondition;
import com.huawei.vmf.qat.service.domain.linkage.LinkageOperation;
import com.huawei.vmf.qat.service.externalservice.IVmtNeedVerifyAttributeValue;
import com.huawei.vmf.qat.service.infomgr.LinkageMgr;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.MOFactory;
import com.huawei.vmf.qat.service.support.RequestDataFactory;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * 请求单板数据管理工厂
 */
public class RequestDataFactoryImpl implements RequestDataFactory {
    private static final Logger LOGGER = LoggerFactory.getLogger(RequestDataFactoryImpl.class);

    /**
     * MO property key that setOperationRecursively writes and getGuiType reads when the feature
     * form has no type of its own.
     */
    private static final String OPERATION = "operation";

    /**
     * Keys read from the value maps of linkage conditions and operations: propType picks the
     * comparison family, compareType says where the reference comes from, compareInfo holds the
     * reference itself, and relation names the comparison.
     */
    private static final String PROP_TYPE = "propType";

    private static final String COMPARE_INFO = "compareInfo";

    private static final String COMPARE_TYPE = "compareType";

    private static final String RELATION = "relation";

    /**
     * Relation values: inclusive means equal and exclusive means not equal; the max forms bound
     * the input from above and the min forms from below.
     */
    private static final String INCLUSIVE = "inclusive";

    private static final String EXCLUSIVE = "exclusive";

    private static final String MAX_EXCLUSIVE = "maxExclusive";

    private static final String MIN_EXCLUSIVE = "minExclusive";

    private static final String MAX_INCLUSIVE = "maxInclusive";

    private static final String MIN_INCLUSIVE = "minInclusive";

    /**
     * Values of propType (regexp, digital, ipAddress, string) and of compareType: fix uses
     * compareInfo as a literal, xpath reads an MO attribute named by compareInfo, and null tests
     * only whether the input is empty.
     */
    private static final String REGEXP = "regexp";

    private static final String FIX = "fix";

    private static final String XPATH = "xpath";

    private static final String NULL = "null";

    private static final String DIGITAL = "digital";

    private static final String IP_ADDRESS = "ipAddress";

    private static final String STRING = "string";

    /**
     * Operation type and condition type share the code 5; both select the propType-based
     * comparison.
     */
    private static final String OPER_TYPE_FIVE = "5";

    private static final String CONDITION_TYPE_FIVE = "5";

    /**
     * Marker key that verifyCondition adds when it meets a condition type other than 5;
     * verifyLinkage then skips the rest of that linkage.
     */
    private static final String OTHER_CONDITION_TYPE = "other";

    /**
     * Optional arithmetic on an xpath reference in digital comparisons: multiple, plus or minus by
     * destParameter, applied in calculateValue.
     */
    private static final String DEST_OPER_TYPE = "destOperType";

    private static final String DEST_PARAMETER = "destParameter";

    /**
     * compareType value that takes a condition or operation out of checking altogether.
     */
    private static final String ANYVALUE = "anyValue";

    private static final String MULTIPLE = "multiple";

    private static final String MINUS = "minus";

    private static final String PLUS = "plus";

    /**
     * Keys of the result maps built by verifyOperType and verifyCondition; isVerified holds TRUE
     * or FALSE, and key and value name the rejected attribute.
     */
    private static final String KEY = "key";

    private static final String IS_VERIFIED = "isVerified";

    private static final String VALUE = "value";

    /**
     * Keys read only by verifyOperTypeZero, the type 0 empty-value rule.
     */
    private static final String EQUAL_BLANK = "equalBlank";

    private static final String VALUE_INFO = "valueInfo";

    private static final String SET_TYPE = "setType";

    private static final String TRUE = "true";

    private static final String FALSE = "false";

    /**
     * Operation flags: a type 2 rule is checked only when enable is false, and a type 3 rule only
     * when visible is false.
     */
    private static final String ENABLE = "enable";

    private static final String VISIBLE = "visible";

    /**
     * Operation type codes dispatched in verifyOper: 0 empty value, 1 allowed-value list, 2
     * disabled field, 3 hidden field, 10 sibling count, 11 unsupported form, 12 numeric range, 16
     * IP family.
     */
    private static final String OPER_TYPE_ZERO = "0";

    private static final String OPER_TYPE_ONE = "1";

    private static final String OPER_TYPE_TWO = "2";

    private static final String OPER_TYPE_THREE = "3";

    private static final String OPER_TYPE_TEN = "10";

    private static final String OPER_TYPE_ELEVEN = "11";

    private static final String OPER_TYPE_TWELVE = "12";

    private static final String OPER_TYPE_SIXTEEN = "16";

    /**
     * A single dot or colon anywhere in a value is enough for isIPV4 or isIPV6 to report a match.
     */
    private static final String IPV4_IDENTIFY = ".";

    private static final String IPV6_IDENTIFY = ":";

    /**
     * Supplies the stored table row used as the reference MO when a non-create linkage check comes
     * with a row index.
     */
    private TableManager tableManager;

    /**
     * Source of the linkage rules that verifyMOLinkageValue checks.
     */
    private LinkageMgr linkageMgr;

    /**
     * Used only by composeMoWithDefault; every other path that needs an MOFactory goes through
     * moFactory.
     */
    private MOFactory defaultMoFactory;

    private MOFactory moFactory;

    /**
     * Creates empty MOs for an MOType and builds the ErrorTypeInfo attached to each validation
     * error.
     */
    private MOXMLBuilder moXMLBuilder;

    /**
     * Resolves the MOType for a schema, a device layer and an xpath.
     */
    private SchemaInfoMgr schemaInfoMgr;

    /**
     * {@inheritDoc}
     */
    @Override
    public LightMO composeAllAttributesMO(
            DeviceForm deviceForm, FeatureForm featureForm, SchemaId schemaId, List<NodeContent> nodeContents,
            GUIType guiType) {
        // Spring Assert rejects a null schemaId or an empty node list with
        // IllegalArgumentException. One MO is built per node, in list order, and each is made a
        // child of the one before. Example: nodes [A, B, C] yield A holding B holding C, and C is
        // returned rather than A.
        Assert.notNull(schemaId, "schemaId must not be null.");
        Assert.notEmpty(nodeContents, "nodeContents must not be empty.");
        LightMO tmpParentMO = null;
        LightMO tmpNewMO = null;

        int nodeSize = nodeContents.size();
        NodeContent nodeContent = null;
        // 最后一个节点含全部属性, 其余节点仅包含KEY
        for (int i = 0; i < nodeSize; i++) {
            nodeContent = nodeContents.get(i);

            // Only the last node is rebuilt from its schema MOType, found through its rowId, with
            // every attribute of that type present; earlier nodes come from moFactory.composeMO
            // and carry only what it puts in them.
            tmpNewMO = (i == nodeSize - 1) ? composeAllAttributesMO(
                    schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm, featureForm),
                            rowID2XPath(nodeContent.getRowId()), guiType)) : moFactory.composeMO(deviceForm,
                                    featureForm, schemaId, nodeContent, guiType);

            // 设置非commit属性值
            if (i == nodeSize - 1) {
                // Runs only for the last node and only after the empty seeding, so the values it
                // sets land in slots already present on the MO.
                moFactory.setMoValues(nodeContent, tmpNewMO);
            }

            // A null parent leaves the new MO unattached. This happens for the first node, and
            // also when composeMO returned null for the previous node, in which case the chain
            // goes on from the current MO.
            if (null != tmpParentMO) {
                tmpParentMO.addChild(tmpNewMO);
            }
            tmpParentMO = tmpNewMO;
        }

        return tmpParentMO;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LightMO composeAllAttributesMO(MOType moType) {
        // Every attribute type of the MOType gets an empty string; nothing here takes values from
        // user input.
        Assert.notNull(moType, "MOType must not be null.");
        LightMO mo = moXMLBuilder.createMO(moType);
        List<AttributeType> attributes = moType.getAllAttributeTypeList();

        // 为mo的所有属性赋值为空。mo是属性的有序容器,此处先进行初始赋值,后续依次赋新值
        for (AttributeType attribute : attributes) {
            mo.setAttributeValue(attribute, "");
        }

        return mo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LightMO composeAncestorKeyMOs(DeviceForm deviceForm, FeatureForm featureForm,
            SchemaId schemaId, List<NodeContent> nodeContents, GUIType guiType) {
        // Chains only the MOs that moFactory.composeMO returns for each node. A null result is
        // skipped, so the next non-null MO is attached to the last non-null one. Returns the MO
        // for the last non-null node, or null when every node yields null.
        Assert.notNull(schemaId, "schemaID must not be null.");
        Assert.notEmpty(nodeContents, "nodeContents must not be empty.");

        LightMO tmpParentMO = null;
        LightMO tmpNewMO = null;
        for (NodeContent nodeContent : nodeContents) {
            tmpNewMO = moFactory.composeMO(deviceForm, featureForm, schemaId, nodeContent, guiType);

            if (tmpNewMO == null) {
                continue;
            }
            if (null != tmpParentMO) {
                tmpParentMO.addChild(tmpNewMO);
            }
            tmpParentMO = tmpNewMO;
        }

        return tmpParentMO;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LightMO composeAncestorKeyMOs(MOType moType) {
        // Unlike the assert-based builders, a null MOType is logged and answered with null.
        if (moType == null) {
            LOGGER.error("moType is null");
            return null;
        }

        MOType parentMoType = moType.getParent();
        LightMO directParentMo = null;
        LightMO tmpMo = null;
        LightMO tmpParentMo = null;
        // Walks upward starting from the direct parent. The first MO created is the one kept and
        // returned, and each higher ancestor gets the previous one as its child. Example: for C
        // under B under A, B is created and kept, then A is created and B is added to A, and B is
        // returned. moType itself is never included, and a type with no parent yields null.
        while (null != parentMoType) {
            tmpParentMo = moXMLBuilder.createMO(parentMoType);

            if (null == directParentMo) {
                directParentMo = tmpParentMo;
            } else {
                tmpParentMo.addChild(tmpMo);
            }

            tmpMo = tmpParentMo;
            parentMoType = parentMoType.getParent();
        }

        return directParentMo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LightMO composeConfigAttributesMO(DeviceForm deviceForm, FeatureForm featureForm,
            SchemaId schemaId, List<NodeContent> nodeContents, GUIType guiType,
            boolean isSetDefaultValue) {
        // Same chaining as composeAllAttributesMO, except that the last node is seeded only with
        // the MOType's configuration attributes.
        Assert.notNull(schemaId, "schemaId must not be null.");
        Assert.notEmpty(nodeContents, "nodeContents must not be empty.");

        LightMO tmpParentMO = null;
        LightMO tmpNewMO = null;

        int nodeSize = nodeContents.size();
        NodeContent nodeContent = null;
        // 最后一个节点含已填写属性, 其余节点仅包含KEY
        for (int i = 0; i < nodeSize; i++) {
            nodeContent = nodeContents.get(i);

            tmpNewMO =
                    (i == nodeSize - 1) ? composeConfigAttributesMO(
                            schemaInfoMgr.getMOType(schemaId,
                                    new DevInstanceLayerInfo(deviceForm, featureForm),
                                    rowID2XPath(nodeContent.getRowId()), guiType), isSetDefaultValue)
                            : moFactory.composeMO(deviceForm, featureForm, schemaId, nodeContent,
                                    guiType);

            // 设置非commit属性值
            if (i == nodeSize - 1) {
                moFactory.setMoValues(nodeContent, tmpNewMO);
            }

            if (null != tmpParentMO) {
                tmpParentMO.addChild(tmpNewMO);
            }
            tmpParentMO = tmpNewMO;
        }

        return tmpParentMO;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LightMO composeConfigAttributesMO(MOType moType, boolean isSetDefaultValue) {
        Assert.notNull(moType, "MOType must not be null.");
        LightMO mo = moXMLBuilder.createMO(moType);
        // Only attributes in the configuration list are seeded; this method gives no value to any
        // other attribute of the type.
        List<AttributeType> configAttributes = moType.getConfList();

        // 为mo的所有已填写属性赋值。mo是属性的有序容器,此处先进行初始赋值,后续依次赋新值
        for (AttributeType configAttribute : configAttributes) {
            // isSetDefaultValue为false时将属性值设置为空, 否则设置属性默认值
            if (isSetDefaultValue) {
                mo.setAttributeValue(configAttribute, configAttribute.getDefaultValue());
            } else {
                mo.setAttributeValue(configAttribute, "");
            }
        }

        return mo;
    }

    @Override
    public LightMO composeEmptyMO(MOType moType) {
        // No attribute is seeded; the MO is returned as createMO builds it.
        return moXMLBuilder.createMO(moType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LightMO composeMO(DeviceForm deviceForm, FeatureForm featureForm, SchemaId schemaID,
            List<NodeContent> nodeContents, List<NodeLabel> nodeLabels, GUIType guiType) {

        // The whole build, node labels included, is left to moFactory.
        return moFactory.composeMO(deviceForm, featureForm, schemaID, nodeContents, nodeLabels,
                guiType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LightMO composeMO(DeviceForm deviceForm, FeatureForm featureForm, SchemaId schemaId,
            NodeContent nodeContent, GUIType guiType) {
        return moFactory.composeMO(deviceForm, featureForm, schemaId, nodeContent, guiType);
    }

    /**
     * 组mo,带默认值
     *
     * @param deviceForm 设备信息
     * @param featureForm 用户选择的功能
     * @param schemaID 功能对应的schemaID
     * @param nodeContents 要添加的节点列表
     * @param nodeLabels 节点属性集合
     * @param guiType 表单的操作类型
     * @return mo
     */
    @Override
    public LightMO composeMoWithDefault(DeviceForm deviceForm, FeatureForm featureForm,
            SchemaId schemaID, List<NodeContent> nodeContents, List<NodeLabel> nodeLabels,
            GUIType guiType) {
        // Takes the same inputs as composeMO but is built by defaultMoFactory instead of
        // moFactory.
        return defaultMoFactory.composeMO(deviceForm, featureForm, schemaID, nodeContents,
                nodeLabels, guiType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LightMO composeQueryMo(SchemaId schemaId, DevInstanceLayerInfo instanceLayer,
            String xpath, List<NodeContent> nodeContents, ColumnProvider columnProvider) {
        // Each node's xpath comes from its rowId, and its MOType is always resolved for the QUERY
        // form, whatever the caller's form type is. Each MO becomes a child of the one before, and
        // the MO for the last node is returned.
        Assert.notNull(schemaId, "schemaId must not be null.");
        Assert.notEmpty(nodeContents, "nodeContents must not be empty.");

        String moXpath = null;
        MOType moType = null;
        LightMO mo = null;
        LightMO parentMo = null;
        for (NodeContent node : nodeContents) {
            moXpath = rowID2XPath(node.getRowId());

            moType = schemaInfoMgr.getMOType(schemaId, instanceLayer, moXpath, GUIType.QUERY);

            mo = moXMLBuilder.createMO(moType);
            // Only the node whose xpath equals the query xpath gets empty result slots; every node
            // gets its key values.
            composeQueryAttrs(xpath, columnProvider, moXpath, moType, mo, node);

            if (null != parentMo) {
                parentMo.addChild(mo);
            }
            parentMo = mo;
        }

        return mo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LightMO composeQueryMo(SchemaId schemaId, DevInstanceLayerInfo instanceLayer,
            String xpath, List<NodeContent> nodeContents, List<DataTblColumn> columns) {
        // Same as the ColumnProvider variant, except that the target node's slots come from the
        // columns' xpaths plus all key attributes.
        Assert.notNull(schemaId, "schemaId must not be null.");
        Assert.notEmpty(nodeContents, "nodeContents must not be empty.");

        String moXpath = null;
        MOType moType = null;
        LightMO mo = null;
        LightMO parentMo = null;
        for (NodeContent node : nodeContents) {
            moXpath = rowID2XPath(node.getRowId());

            moType = schemaInfoMgr.getMOType(schemaId, instanceLayer, moXpath, GUIType.QUERY);

            mo = moXMLBuilder.createMO(moType);
            composeQueryAttrs(xpath, columns, moXpath, moType, mo, node);

            if (null != parentMo) {
                parentMo.addChild(mo);
            }
            parentMo = mo;
        }

        return mo;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LightMO composeSynQueryCommitMO(SchemaId schemaId, DevInstanceLayerInfo instanceLayer,
            String xpath, List<NodeContent> nodeContents, List<DataTblColumn> columns) {
        // Same shape as composeQueryMo with columns; the only difference lies in
        // composeSynQueryCommitAttrs.
        Assert.notNull(schemaId, "schemaId must not be null.");
        Assert.notEmpty(nodeContents, "nodeContents must not be empty.");

        String moXpath = null;
        MOType moType = null;
        LightMO mo = null;
        LightMO parentMo = null;
        for (NodeContent node : nodeContents) {
            moXpath = rowID2XPath(node.getRowId());

            moType = schemaInfoMgr.getMOType(schemaId, instanceLayer, moXpath, GUIType.QUERY);
            mo = moXMLBuilder.createMO(moType);

            // 创建节点过程中需要对MAC值进行转换
            composeSynQueryCommitAttrs(xpath, columns, moXpath, moType, mo, node);

            if (null != parentMo) {
                parentMo.addChild(mo);
            }
            parentMo = mo;
        }

        return mo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LightMO removeAndaddEmptyAttributes(LightMO mo, List<DataTblColumn> columns) {
        // A null or empty column list, a null MO, or an MO without an MOType is returned
        // untouched.
        if (CommonUtil.isEmpty(columns) || mo == null || null == mo.getMOType()) {
            return mo;
        }

        // 删除所有属性, 仅保留columns和mo的KEY, 其余属性以空值设置
        for (AttributeType attrType : mo.getMOType().getAllAttributeTypeList()) {
            // Key values are kept so that the MO still identifies its instance after the other
            // values are removed.
            if (attrType.isKey()) {
                continue;
            }
            mo.removeAttributeValue(attrType);

        }
        AttributeType attributeType = null;
        for (DataTblColumn columInfo : columns) {
            // A column whose xpath names no attribute of this MOType is ignored. A key column is
            // skipped so that the key value kept above is not blanked.
            attributeType = mo.getMOType().getAttrType(columInfo.getXpath());
            if (null == attributeType || attributeType.isKey()) {
                continue;
            }

            mo.setAttributeValue(attributeType, "");
        }

        return mo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOperationRecursively(List<LightMO> mos, OperationType operationType) {
        // Post-order walk: each MO's children are marked before the MO itself, all with the same
        // operation description under the operation property. A null or empty list ends the
        // recursion.
        if (CommonUtil.isEmpty(mos)) {
            return;
        }
        for (LightMO childMo : mos) {
            this.setOperationRecursively(childMo.getAllChildren(), operationType);
            childMo.setPropertyValue(OPERATION, operationType.getDescription());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void verifyMOAttributeValue(OperResult<DataTableModel, ErrorTypeInfo> operResult,
            LightMO commitMO) {
        // Checks each attribute of commitMO, then its children depth first, and stops at the first
        // invalid value; operResult is the only output. A null MO, or one with no attributes, is
        // accepted and its children are not visited.
        if (null == commitMO || CommonUtil.isEmpty(commitMO.getAttributes())) {
            return;
        }

        Iterator<Map.Entry<String, String>> attrIter = commitMO.getAttributes().entrySet()
                .iterator();
        Map.Entry<String, String> attrEntry = null;
        boolean verifyResult = false;
        while (attrIter.hasNext()) {
            verifyResult = false;
            attrEntry = attrIter.next();
            // A verifier can be registered per attribute under the name formed by the interface's
            // simple name followed by the attribute key. Example: key k is looked up as
            // IVmtNeedVerifyAttributeValuek.
            IVmtNeedVerifyAttributeValue verifyAttributeValueExt =
                    (IVmtNeedVerifyAttributeValue) VmtExtendPointMgr.getInstance()
                    .getMultiextendPoitService(IVmtNeedVerifyAttributeValue.class
                            .getSimpleName() + attrEntry.getKey());
            if (null != verifyAttributeValueExt) {
                verifyResult = verifyAttributeValueExt.verifyAttributeValue(commitMO,
                        attrEntry.getKey(), attrEntry.getValue());
            } else {
                // Without a registered verifier, a key containing datetime, starttime or endtime
                // in any letter case is accepted unchecked; every other key goes to the MO's own
                // check.
                String lowerKey = attrEntry.getKey().toLowerCase(Locale.ENGLISH);
                if (null != attrEntry.getKey()
                        && (lowerKey.contains("datetime") || lowerKey.contains("starttime")
                                || lowerKey.contains("endtime"))) {
                    verifyResult = true;
                } else {
                    verifyResult = commitMO.verifyAttributeValue(attrEntry.getKey(),
                            attrEntry.getValue());
                }
            }

            // The first invalid attribute sets OPER_NOK and adds one error holding the MO's
            // identification plus the failing key and value, under the same error code that
            // verifyLinkage uses. The loop then stops.
            if (!verifyResult) {
                operResult.setResultType(OperResultType.OPER_NOK);
                // 校验非法属性统一错误码
                ErrorTypeInfo errorInfo = moXMLBuilder.getOperObjInfo(commitMO,
                        commitMO.getMOType().getXPath());
                errorInfo.getKeyAttributeValues().put(attrEntry.getKey(), attrEntry.getValue());
                operResult.addError(1107525816, errorInfo);
                LOGGER.error(
                        "The attribute value is illagal, the xpath is {} ,the value is{},, errorinfo is {}",
                        attrEntry.getKey(), attrEntry.getValue(), errorInfo.toString());
                break;
            }
        }

        // Children are skipped once any failure is present, including one that operResult already
        // carried before this call.
        if (OperResultType.OPER_NOK == operResult.getResultType()) {
            return;
        }

        // 递归处理子节点
        List<LightMO> childMOList = commitMO.getAllChildren();
        for (LightMO childMO : childMOList) {
            verifyMOAttributeValue(operResult, childMO);
            if (OperResultType.OPER_NOK == operResult.getResultType()) {
                break;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void verifyMOsAttributeValue(OperResult<DataTableModel, ErrorTypeInfo> operResult,
            List<LightMO> commitMOs) {

        // Checks the MOs in list order and stops after the first one that leaves operResult NOK,
        // so one call adds at most one error.
        for (LightMO commitMO : commitMOs) {
            verifyMOAttributeValue(operResult, commitMO);

            if (OperResultType.OPER_NOK == operResult.getResultType()) {
                break;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void batchVerifyMOLinkageValue(OperResult<DataTableModel, ErrorTypeInfo> operResult,
            DeviceForm deviceForm, FeatureForm featureForm, List<LightMO> commitMOs, TableId tableId,
            List<String> index) {
        // Verification proceeds only when featureForm is non-null; a null form returns
        // immediately.
        if (null == featureForm) {
            return;
        }
        // Pairs each MO with a row index. A null or empty index list gives null, so each MO serves
        // as its own reference. A list shorter than the MO list makes every MO use its first
        // entry; otherwise MO i uses entry i. Example: three MOs with [r1] all use r1, and with
        // [r1, r2, r3] each uses its own.
        for (int i = 0; i < commitMOs.size(); i++) {
            if (null != index && index.size() > 0) {
                if (index.size() < commitMOs.size()) {
                    verifyMOLinkageValue(operResult, deviceForm, featureForm, commitMOs.get(i),
                            tableId, index.get(0));
                } else {
                    verifyMOLinkageValue(operResult, deviceForm, featureForm, commitMOs.get(i),
                            tableId, index.get(i));
                }
            } else {
                verifyMOLinkageValue(operResult, deviceForm, featureForm, commitMOs.get(i),
                        tableId, null);
            }

            // The batch stops after the first MO that leaves the result NOK.
            if (OperResultType.OPER_NOK == operResult.getResultType()) {
                break;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void verifyMOLinkageValue(OperResult<DataTableModel, ErrorTypeInfo> operResult,
            DeviceForm deviceForm, FeatureForm featureForm, LightMO commitMO, TableId tableId,
            String index) {
        
        // Linkage checks run only when the system property appName is exactly close; with any
        // other value, or none, the method returns and operResult is not touched.
        String appName = System.getProperty("appName");
        if (!StringUtils.equals("close", appName)){
            return;
        }
        
        // 获取guiType并判断是否为空
        GUIType guiType = getGuiType(featureForm, commitMO);
        if (null == guiType) {
            return;
        }

        // 只校验新增，删除，修改提交数据
        if (!GUIType.CREATE.equals(guiType) && !GUIType.DELETE.equals(guiType)
                && !GUIType.MODIFY.equals(guiType)) {
            return;
        }

        // 获取关联关系对象
        Map<String, List<Linkage>> linkageMap = linkageMgr.getLinkages(deviceForm, featureForm,
                Collections.singletonList(featureForm.getGuiType()));
        if (CollectionUtils.isEmpty(linkageMap)) {
            LOGGER.error("Size of LinkageMap is empty and guiType is {}", guiType);
            return;
        }
        // 获取提交的属性
        Map<String, String> attributes = commitMO.getAttributes();
        // An MO with no attributes ends the check here, so its children are not checked either.
        if (CollectionUtils.isEmpty(attributes)) {
            LOGGER.error("Size of commitMO attributes is empty and guiType is {}", guiType);
            return;
        }

        //非创建表单且有index时，需查询页面mo作为校验条件，其他情况直接用提交的mo作为校验条件
        LightMO currentMO = null;
        // For modify or delete with an index, the reference MO is the stored table row. A failed
        // lookup or a missing row ends the check for this MO and its children without recording an
        // error. A create, or any call without an index, compares commitMO with itself.
        if (!guiType.equals(GUIType.CREATE) && null != index) {
            try {
                currentMO = tableManager.getRow(tableId, index);

            } catch (QatOperException e) {
                LOGGER.error("Failed to get currentMO, the tableId is {} and index is {}", tableId,
                        index);
            }
            if (null == currentMO) {
                return;
            }
        } else {
            currentMO = commitMO;
        }

        // 获取对应单板的具体关联对象
        for (Map.Entry<String, List<Linkage>> listEntry : linkageMap.entrySet()) {
            // Stops at the first failing group; verifyLinkage has already recorded the error in
            // operResult.
            boolean verifyResult = verifyLinkage(operResult, listEntry.getValue(), commitMO,
                    currentMO, featureForm);
            if (!verifyResult) {
                LOGGER.error("verifyMOLinkageValue fail, the ErrorsInfo is {} ",
                        operResult.getErrorsInfo().toString());
                break;
            }
        }

        // 递归处理子节点
        List<LightMO> childMOList = commitMO.getAllChildren();
        // Children reuse the same table id and index, so their conditions are read against the
        // parent's stored row.
        for (LightMO childMO : childMOList) {
            verifyMOLinkageValue(operResult, deviceForm, featureForm, childMO, tableId, index);
            if (OperResultType.OPER_NOK == operResult.getResultType()) {
                LOGGER.error("Verify childMO fail, the ErrorsInfo is {}",
                        operResult.getErrorsInfo().toString());
                break;
            }
        }
    }

    /**
     * Uses the form's own type when it is set. Otherwise it maps the MO's operation property:
     * create to CREATE, delete to DELETE, merge to MODIFY, and any other or missing value to null.
     * The result is written back to featureForm even when it is null.
     */
    private GUIType getGuiType(FeatureForm featureForm, LightMO commitMO) {
        GUIType guiType;
        guiType = featureForm.getGuiType();
        // 没有表单类型时，需要从提交数据的属性里面获取
        if (guiType == null) {
            // 获取属性
            Map<String, String> properties = commitMO.getProperties();
            // 获取具体操作类型
            String operation = properties.get(OPERATION);
            // 获取具体操作类型对应表单类型
            if ("create".equals(operation)) {
                guiType = GUIType.CREATE;
            } else if ("delete".equals(operation)) {
                guiType = GUIType.DELETE;
            } else if ("merge".equals(operation)) {
                guiType = GUIType.MODIFY;
            } else {
                guiType = null;
            }
            // 设置表单类型
            featureForm.setGuiType(guiType);
        }
        return guiType;
    }

    /**
     * Returns false after recording one error for the first linkage that fails. A linkage fails in
     * two ways. In the first, its allowed operations reject an attribute while its conditions hold
     * and no non-type-5 condition was seen. In the second, its disallowed operations reject an
     * attribute while its conditions fail and no non-type-5 condition was seen.
     */
    private boolean verifyLinkage(OperResult<DataTableModel, ErrorTypeInfo> operResult,
            List<Linkage> linkages, LightMO commitMO, LightMO currentMO, FeatureForm featureForm) {
        boolean verifyResult = true;
        // 遍历该节点下面所有的关联关系
        for (Linkage linkage : linkages) {
            List<LinkageOperation> operInfos = linkage.getOperInfos();
            Map<String, String> resultMap = verifyOperType(operInfos, commitMO, currentMO,
                    featureForm);
            // 是否满足输入值是否要包含的条件，不满足则校验条件
            if (resultMap.get(IS_VERIFIED).equals(FALSE)) {
                Map<String, String> verifyConditionResult =
                        verifyCondition(linkage, commitMO, currentMO);
                if (verifyConditionResult.get(IS_VERIFIED).equals(TRUE)) {
                    // A non-type-5 condition skips the rest of this linkage, including its
                    // disallowed-operations check.
                    if (verifyConditionResult.containsKey(OTHER_CONDITION_TYPE)) {
                        continue;
                    }
                    // 校验结果放入operResult和日志打印
                    operResult.setResultType(OperResultType.OPER_NOK);
                    ErrorTypeInfo errorInfo = moXMLBuilder.getOperObjInfo(commitMO,
                            commitMO.getMOType().getXPath());
                    // The error carries the attribute key and value that verifyOperType reported
                    // as rejected.
                    errorInfo.getKeyAttributeValues().put(resultMap.get(KEY),
                            resultMap.get(VALUE));
                    operResult.addError(1107525816, errorInfo);
                    LOGGER.error("The attribute value is illagal, the xpath is {} , errorinfo is {}",
                            resultMap.get(KEY), errorInfo.toString());
                    verifyResult = false;
                    return verifyResult;
                }

            }
            // 不允许的操作集合
            List<LinkageOperation> unOperInfos = linkage.getUnOperInfos();
            Map<String, String> unOperResultMap =
                    verifyOperType(unOperInfos, commitMO, currentMO, featureForm);
            if (unOperResultMap.get(IS_VERIFIED).equals(FALSE)) {
                Map<String, String> verifyConditionResult =
                        verifyCondition(linkage, commitMO, currentMO);
                // Control continues to the next linkage when the conditions hold, or when they
                // fail after a non-type-5 condition was seen; only the remaining case records an
                // error.
                if (verifyConditionResult.get(IS_VERIFIED).equals(FALSE)) {
                    if (verifyConditionResult.containsKey(OTHER_CONDITION_TYPE)) {
                        continue;
                    }
                } else {
                    continue;
                }
                // 校验结果放入operResult和日志打印
                operResult.setResultType(OperResultType.OPER_NOK);
                ErrorTypeInfo errorInfo = moXMLBuilder.getOperObjInfo(commitMO,
                        commitMO.getMOType().getXPath());
                errorInfo.getKeyAttributeValues().put(unOperResultMap.get(KEY),
                        unOperResultMap.get(VALUE));
                operResult.addError(1107525816, errorInfo);
                LOGGER.error("The attribute value is illagal, the xpath is {} , errorinfo is {}",
                        unOperResultMap.get("key"), errorInfo.toString());
                verifyResult = false;
                break;
            }

        }
        return verifyResult;
    }

    // 校验输入值是否在条件操作集合之内
    private Map<String, String> verifyCondition(Linkage linkage, LightMO commitMO,
            LightMO currentMo) {
        // Starts as verified, and returns that at once for a linkage with no conditions. Each
        // condition's attribute is read from currentMo. anyValue conditions are skipped; a type
        // other than 5 adds the other marker and counts as passed; type 5 conditions are compared
        // by propType, and an unknown propType is skipped. The first failing condition sets FALSE
        // and ends the loop, and an other marker set earlier stays in the map.
        Map<String, String> returnMap = new HashMap<String, String>();
        List<LinkageCondition> conditions = linkage.getConditions();
        returnMap.put(IS_VERIFIED, TRUE);
        if (conditions == null || conditions.size() == 0) {
            return returnMap;
        }
        for (LinkageCondition condition : conditions) {
            // 条件对应的属性值
            String value = currentMo.getAttributeValue(condition.getXpath());
            Map<String, String> values = condition.getValues();
            // The condition type must be non-null, because equals is called on it.
            String type = condition.getType();
            String relation = values.get(RELATION);
            String propType = values.get(PROP_TYPE);
            String compareInfo = values.get(COMPARE_INFO);
            String compareType = values.get(COMPARE_TYPE);

            // anyValue不用校验属性值，直接进行下一层循环
            if (!StringUtils.isEmpty(compareType) && ANYVALUE.equals(compareType)) {
                continue;
            }
            // 比较类型仅仅支持类型5,其他类型标记为other并视为校验通过
            if (!type.equals(CONDITION_TYPE_FIVE)) {
                returnMap.put(OTHER_CONDITION_TYPE, OTHER_CONDITION_TYPE);
                returnMap.put(IS_VERIFIED, TRUE);
                continue;
            }

            boolean isVerified = false;
            // Pattern.matches requires the whole value to match compareInfo, not just a part of
            // it.
            if (REGEXP.equals(propType) && !StringUtils.isEmpty(compareInfo)
                    && INCLUSIVE.equals(relation)) {
                // A null attribute value does not match.
                isVerified = null != value && java.util.regex.Pattern.matches(compareInfo, value);
            } else if (STRING.equals(propType)) {
                isVerified = propTypeStringCompare(values, value, currentMo, commitMO);
            } else if (DIGITAL.equals(propType)) {
                isVerified = propTypeDigitalCompare(values, value, currentMo, commitMO);
            } else if (IP_ADDRESS.equals(propType)) {
                isVerified = propTypeIpAddressCompare(values, value);
            } else {
                continue;
            }
            if (!isVerified) {
                returnMap.put(IS_VERIFIED, FALSE);
                LOGGER.error(
                        "Verify condition with type five fail, the xpath is {} and linkageName is {}",
                        condition.getXpath(), linkage.getLinkName());
                break;
            }

        }
        return returnMap;
    }

    // 验证关联关系的操作类型
    private Map<String, String> verifyOperType(List<LinkageOperation> operInfos, LightMO currentMo,
            LightMO commitMo, FeatureForm featureForm) {

        // 获取提交的节点属性信息，用于判断输入值是否是操作属性之内的值
        Map<String, String> attributes = commitMo.getAttributes();
        // 验证结果，如果失败，则将具体校验失败的属性名和属性值返回
        Map<String, String> returnMap = new HashMap<String, String>();
        // 根据输入值和操作的属性值匹配，判断是否符合要求
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            // Each attribute of the commitMo parameter goes through verifyResult, in the attribute
            // map's iteration order. The first rejected key and value are returned with isVerified
            // FALSE. An empty operation list or an MO with no attributes gives TRUE.
            if (CollectionUtils.isEmpty(operInfos)) {
                continue;
            }
            String key = entry.getKey();
            String value = entry.getValue();
            boolean isVerified = verifyResult(operInfos, entry, commitMo, currentMo, featureForm);
            // 有一个不满足则失败，整个操作也要失败
            if (!isVerified) {
                returnMap.put(IS_VERIFIED, FALSE);
                returnMap.put(KEY, key);
                returnMap.put(VALUE, value);
                LOGGER.error("VerifyOperType fail: the xpath is {} ", key);
                return returnMap;
            }
        }
        returnMap.put(IS_VERIFIED, TRUE);
        return returnMap;
    }

    /**
     * 属性类型判断为string验证：判断输入值是否满足要求
     *
     * @param operations 操作参数
     * @param value 输入值
     * @param currentMo 当前mo
     * @param commitMo 提交的mo
     * @return 校验结果
     */
    private boolean propTypeStringCompare(Map<String, String> operations, String value,
            LightMO currentMo, LightMO commitMo) {
        // 例如<compareType>fix</compareType>
        String compareType = operations.get(COMPARE_TYPE);
        // 例如 at[0]/mo
        String compareInfo = operations.get(COMPARE_INFO);
        // 关系
        String relation = operations.get(RELATION);
        // With fix, the value is compared with compareInfo as a literal. With xpath, it is
        // compared with the attribute named by compareInfo, read from commitMo or, if absent
        // there, from currentMo. With null, inclusive requires an empty value and any other
        // relation a non-empty one. Any other compareType gives false, and a null compareType
        // makes the String switch throw NullPointerException.
        boolean result = false;
        switch (compareType) {
        case FIX:
            result = compareDestValueString(relation, value, compareInfo);
            break;
        case XPATH:
            String attributeValue;
            attributeValue = commitMo.getAttributeValue(compareInfo);
            if (attributeValue == null) {
                attributeValue = currentMo.getAttributeValue(compareInfo);
            }
            result = compareDestValueString(relation, value, attributeValue);
            break;
        case NULL:
            result = INCLUSIVE.equals(relation) ? (StringUtils.isEmpty(value))
                    : StringUtils.isNotEmpty(value);
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * 属性类型判断为digital模块：判断是否是数字属性之间的大小比较
     *
     * @param operations 操作参数
     * @param value 输入值
     * @param currentMo 当前mo
     * @param commitMo 提交的mo
     * @return 校验结果
     */
    private boolean propTypeDigitalCompare(Map<String, String> operations, String value,
            LightMO currentMo, LightMO commitMo) {
        // 例如<compareType>xpath</compareType>
        String compareType = operations.get(COMPARE_TYPE);
        // 例如 <compareInfo>at[1]/mo</compareInfo>
        String compareInfo = operations.get(COMPARE_INFO);
        // 关系
        String relation = operations.get(RELATION);
        // fix compares the input numerically with compareInfo. xpath reads the reference the same
        // way as the string variant and accepts the input when the reference is empty. Otherwise
        // it compares only when the reference is all digits, after the arithmetic in
        // calculateValue, so a reference such as -5 or 1.5 leaves the result false. Example:
        // reference 10 with destOperType multiple and destParameter 3 gives 30, so input 25 with
        // maxInclusive passes. null works as in the string variant.
        boolean result = false;
        switch (compareType) {
        case FIX:
            result = compareDestValue(relation, value, compareInfo);
            break;
        case XPATH:
            // 提交的mo中没有时取当前mo的值
            String xpathValue = commitMo.getAttributeValue(compareInfo);
            if (xpathValue == null) {
                xpathValue = currentMo.getAttributeValue(compareInfo);
            }
            String destOperType = operations.get(DEST_OPER_TYPE);
            String destParameter = operations.get(DEST_PARAMETER);
            Pattern pattern = Pattern.compile("^[0-9]*$");
            // 参照值为空时不校验
            if (StringUtils.isEmpty(xpathValue)) {
                result = true;
                break;
            }
            // 正则匹配
            if (pattern.matcher(xpathValue).matches()) {
                // 是否需要操作
                int calculateValue = calculateValue(destOperType, destParameter, xpathValue);
                result = compareDestValue(relation, value, String.valueOf(calculateValue));
            }
            break;
        case NULL:
            result = INCLUSIVE.equals(relation) ? (StringUtils.isEmpty(value))
                    : StringUtils.isNotEmpty(value);
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * 属性类型判断为ipAddress，判断是否是IP地址之间的大小比较
     *
     * @param operations 操作参数
     * @param value 输入值
     * @return 校验结果
     */
    private boolean propTypeIpAddressCompare(Map<String, String> operations, String value) {
        // 例如<compareType>fix</compareType>
        String compareType = operations.get(COMPARE_TYPE);
        // 比较的目标值
        String compareInfo = operations.get(COMPARE_INFO);
        // 关系
        String relation = operations.get(RELATION);
        // Only null, an emptiness test, and fix, a numeric comparison of two dotted addresses, are
        // handled; any other compareType, xpath included, gives false.
        boolean result = false;
        if (NULL.equals(compareType)) {
            result = INCLUSIVE.equals(relation) ? (StringUtils.isEmpty(value))
                    : StringUtils.isNotEmpty(value);
        } else if (FIX.equals(compareType)) {
            result = compareDestValueIp(relation, value, compareInfo);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * 基于关系判断string是否满足要求
     *
     * @param relation 关系
     * @param value 输入值
     * @param compareInfo 比较值
     * @return 比较结果
     */
    private boolean compareDestValueString(String relation, String value, String compareInfo) {
        // An empty or null value on either side gives false for every relation. Otherwise
        // inclusive means a case-sensitive equal and exclusive means not equal; any other relation
        // gives false.
        boolean result = false;
        // 任意值为空，返回false
        if (StringUtils.isEmpty(value) || StringUtils.isEmpty(compareInfo)) {
            LOGGER.error("CompareDestValueString fail: the value or compareInfo is empty ");
            return false;
        }
        if (INCLUSIVE.equals(relation)) {
            result = value.equals(compareInfo);
        } else if (EXCLUSIVE.equals(relation)) {
            result = !value.equals(compareInfo);
        }
        return result;
    }

    // 基于关系判断两个IP地址是否满足IP地址之间的大小比较
    private boolean compareDestValueIp(String relation, String value, String compareInfo) {
        boolean result = true;
        // 任意值为空，返回false
        if (StringUtils.isEmpty(value) || StringUtils.isEmpty(compareInfo)) {
            LOGGER.error("CompareDestValueIp fail: the value or compareInfo is empty");
            return false;
        }
        // ip地址转换成long
        long orignValue = convertStrIpToLongValue(value);
        long compareInfoValue = convertStrIpToLongValue(compareInfo);

        switch (relation) {

        case INCLUSIVE: {
            result = (orignValue == compareInfoValue);
            break;
        }
        case EXCLUSIVE: {
            result = (orignValue != compareInfoValue);
            break;
        }
        case MAX_INCLUSIVE: {
            result = orignValue <= compareInfoValue;
            break;
        }
        case MAX_EXCLUSIVE: {
            result = orignValue < compareInfoValue;
            break;
        }
        case MIN_EXCLUSIVE: {
            result = orignValue > compareInfoValue;
            break;
        }
        case MIN_INCLUSIVE: {
            result = orignValue >= compareInfoValue;
            break;
        }
        default:
            break;
        }
        return result;
    }

    private long convertStrIpToLongValue(String strIp) {
        long ipAddress = 0;
        String[] arrIp = strIp.split("\\.");
        // 获取ip地址的四位长度
        int len = arrIp.length;
        if (len != 4) {
            return 0;
        }
        for (int i = 0; i < len; i++) {
            int ip1 = Integer.parseInt(arrIp[i]);
            if (ip1 == -1) {
                return 0;
            }
            ipAddress = (ipAddress * 256) + ip1;
        }
        return ipAddress;
    }

    // 根据操作类型计算出目标值
    private int calculateValue(String operType, String parameter, String compareValue) {
        // 获取需要操作的参数
        int parameterValue = 0;
        // 参照的属性值
        int destCompareValue = 0;
        // With no operation or no parameter, returns the reference parsed as it is. Otherwise it
        // applies multiple, plus or minus with the parameter, and any other operation returns the
        // reference unchanged. Example: minus with parameter 2 and reference 10 gives 8. A parse
        // failure is logged, and the numbers not yet parsed stay 0.
        try {
            if (StringUtils.isEmpty(operType) || StringUtils.isEmpty(parameter)) {
                return Integer.parseInt(compareValue);
            }

            parameterValue = Integer.parseInt(parameter);
            // 参照的属性值
            destCompareValue = Integer.parseInt(compareValue);
        } catch (NumberFormatException e) {
            LOGGER.error("NumberFormatException: destOperType is {} and destParameter is {}  ",
                    operType, parameter);
        }

        int returnValue;
        switch (operType) {
        case MULTIPLE:
            returnValue = destCompareValue * parameterValue;
            break;
        case PLUS:
            returnValue = destCompareValue + parameterValue;
            break;
        case MINUS:
            returnValue = destCompareValue - parameterValue;
            break;
        default:
            returnValue = destCompareValue;
        }

        return returnValue;
    }

    // 根据关系判断数值是否满足
    private boolean compareDestValue(String relation, String value, String compareInfo) {
        // Parses both sides as int. A parse failure is logged rather than thrown, and the
        // comparison goes on with 0 for any number not yet parsed. Either side empty gives false.
        // The relations map to ==, !=, <=, <, > and >= with the input on the left, and an unknown
        // relation passes. Example: input 5 against compareInfo 8 with minInclusive tests 5 >= 8
        // and fails.
        boolean result;
        int attributeValue = 0;
        int compareInfoValue = 0;

        try {
            // 输入值
            attributeValue = Integer.parseInt(value);
            // 关系属性值
            compareInfoValue = Integer.parseInt(compareInfo);
        } catch (NumberFormatException e) {
            LOGGER.error("NumberFormatException: param compareInfo is {} and relation is {} ",
                    compareInfo, relation);
        }

        // 任意值为空，返回false
        if (StringUtils.isEmpty(value) || StringUtils.isEmpty(compareInfo)) {
            result = false;
            return result;
        }

        switch (relation) {

        case INCLUSIVE: {
            result = (attributeValue == compareInfoValue);
            break;
        }
        case EXCLUSIVE: {
            result = (attributeValue != compareInfoValue);
            break;
        }
        case MAX_INCLUSIVE: {
            result = attributeValue <= compareInfoValue;
            break;
        }
        case MAX_EXCLUSIVE: {
            result = attributeValue < compareInfoValue;
            break;
        }
        case MIN_EXCLUSIVE: {
            result = attributeValue > compareInfoValue;
            break;
        }
        case MIN_INCLUSIVE: {
            result = attributeValue >= compareInfoValue;
            break;
        }
        default:
            result = true;
            break;
        }
        return result;
    }

    // 基于操作类型，进行数据校验
    private boolean verifyResult(List<LinkageOperation> operInfos, Map.Entry<String, String> entry,
            LightMO commitMo, LightMO currentMo, FeatureForm featureForm) {
        // Applies every operation to one attribute and fails on the first rejection; anyValue
        // operations are skipped. An operation whose xpath equals the attribute key goes through
        // verifyOper. A type 10 operation whose xpath names the MO's own type checks the sibling
        // count instead. Any other operation does not concern this attribute, so no applicable
        // operation means true.
        boolean verifyResult = true;
        // 获取属性名和属性值
        String key = entry.getKey();
        String value = entry.getValue();
        // 遍历操作集合，基于操作类型调用不同的方法
        for (LinkageOperation oper : operInfos) {
            //基于字段anyValue过滤属性比较
            Map<String, String> operations = oper.getOperations();
            String compareType = operations.get(COMPARE_TYPE);
            if (!StringUtils.isEmpty(compareType) && ANYVALUE.equals(compareType)) {
                continue;
            }
            if (key.equals(oper.getXpath())) {
                verifyResult = verifyOper(oper, currentMo, featureForm, value, commitMo);
            } else {
                // 不是本节点自己的操作，需要再判读是否是本节点迭代个数的操作
                if (OPER_TYPE_TEN.equals(oper.getType())
                        && commitMo.getMOType().getXPath().equals(oper.getXpath())) {
                    verifyResult = compareListCount(operations, commitMo);
                } else {
                    continue;
                }
            }

            if (!verifyResult) {
                return false;
            }
        }
        return true;
    }

    // 操作类型
    private boolean verifyOper(LinkageOperation oper, LightMO currentMo, FeatureForm featureForm,
            String value, LightMO commitMo) {
        // Dispatches on the operation type. Several branches have extra guards, and when a guard
        // is false the chain reaches the final else and passes: type 1 with an empty value, type 2
        // unless the value is empty and enable is false, and type 3 in every case. Type 5 uses the
        // same propType comparisons as type 5 conditions, applied to the attribute's own value.
        Map<String, String> operations = oper.getOperations();
        String relation = operations.get(RELATION);
        // 属性类型
        String propType = operations.get(PROP_TYPE);
        String compareInfo = operations.get(COMPARE_INFO);

        boolean verifyResult;
        // 不允许为空
        if (OPER_TYPE_ZERO.equals(oper.getType())) {
            verifyResult = verifyOperTypeZero(operations, value, currentMo, commitMo);
        } else if (OPER_TYPE_ONE.equals(oper.getType()) && StringUtils.isNotEmpty(value)) {
            // 在输入值范围内
            verifyResult = operTypeOne(operations, value);
        } else if (OPER_TYPE_TWO.equals(oper.getType()) && !StringUtils.isNotEmpty(value)
                && FALSE.equals(operations.get(ENABLE))) {

            verifyResult = operTypeTwo(currentMo, oper, value);
        } else if (OPER_TYPE_THREE.equals(oper.getType()) && FALSE.equals(operations.get(VISIBLE))
                && commitMo.getAttributes().keySet().isEmpty()) {
            verifyResult = true;
        } else if (OPER_TYPE_FIVE.equals(oper.getType())) {
            if (REGEXP.equals(propType) && !StringUtils.isEmpty(compareInfo)
                    && INCLUSIVE.equals(relation)) {
                // Whole-value regex match, as in verifyCondition.
                verifyResult = java.util.regex.Pattern.matches(compareInfo, value);
            } else if (STRING.equals(propType)) {
                verifyResult = propTypeStringCompare(operations, value, currentMo, commitMo);
            } else if (DIGITAL.equals(propType)) {
                verifyResult = propTypeDigitalCompare(operations, value, currentMo, commitMo);
            } else if (IP_ADDRESS.equals(propType)) {
                verifyResult = propTypeIpAddressCompare(operations, value);
            } else {
                // 如果propType不是这些情况，直接返回true
                verifyResult = true;
            }
        } else if (OPER_TYPE_ELEVEN.equals(oper.getType())) {
            // 不支持的表单的校验
            String curType = featureForm.getGuiType().getDescription();

            // The form type has already been checked to be CREATE, DELETE or MODIFY by
            // verifyMOLinkageValue, which is the only route into this method.
            verifyResult = compareUnSupportOper(operations, curType);
        } else if (OPER_TYPE_TEN.equals(oper.getType())) {
            // 子节点迭代的个数判断
            verifyResult = compareListCount(operations, commitMo);
        } else if (OPER_TYPE_TWELVE.equals(oper.getType())) {
            // 范围判断
            verifyResult = compareRange(operations, value);
        } else if (OPER_TYPE_SIXTEEN.equals(oper.getType())) {
            verifyResult = compareIpAdress(operations, value);
        } else {
            // 其他操作类型不校验
            verifyResult = true;
        }
        return verifyResult;
    }

    // 判断为空类型
    private boolean verifyOperTypeZero(Map<String, String> operations, String value,
            LightMO currentMo, LightMO commitMo) {
        // Passes when both the rule value and the input are non-empty, when equalBlank is unset,
        // or when the rule value is empty. Only a rule value with an empty input and equalBlank
        // set is examined further. That case passes without valueInfo. With valueInfo, it passes
        // if commitMo has a non-empty value at that xpath or currentMo has any entry under that
        // key.
        String operValue = operations.get(VALUE);
        String valueInfo = operations.get(VALUE_INFO);
        // 是否支持是不是空白字符串
        String equalBlank = operations.get(EQUAL_BLANK);
        boolean verifyResult;
        if (StringUtils.isNotEmpty(operValue) && StringUtils.isNotEmpty(value)) {
            verifyResult = true;
        } else if (StringUtils.isEmpty(equalBlank)) {
            verifyResult = StringUtils.isEmpty(equalBlank);
        } else if (StringUtils.isEmpty(operValue)) {
            verifyResult = StringUtils.isEmpty(operValue);
        } else {
            // 验证是否允许的值
            if (StringUtils.isNotEmpty(valueInfo)) {
                String xpathValue = commitMo.getAttributeValue(valueInfo);
                if (StringUtils.isEmpty(xpathValue)) {
                    verifyResult = currentMo.getAttributes().containsKey(valueInfo);
                } else {
                    verifyResult = true;
                }
            } else {
                verifyResult = true;
            }
        }
        return verifyResult;
    }

    // 范围输入值类型
    private boolean operTypeOne(Map<String, String> operations, String value) {
        // Accepts the input only when it exactly equals one entry of the comma-separated list.
        // Entries are not trimmed, so a rule of a, b holds the entry " b". Example: 2 against
        // 1,2,3 passes. The rule value must be present, since split is called on it.
        String operValue = operations.get(VALUE);
        List<String> result = Arrays.asList(operValue.split(","));
        return result.contains(value);
    }

    // 设置为空或空白字符串类型
    private boolean operTypeTwo(LightMO currentMo, LinkageOperation oper, String value) {
        // Passes when currentMo has no value at the operation's xpath; otherwise the input must
        // equal that value. verifyOper calls this only with an empty input, so a non-empty stored
        // value fails.
        boolean verifyResult;
        if (StringUtils.isEmpty(currentMo.getAttributeValue(oper.getXpath()))) {
            verifyResult = true;
        } else {
            verifyResult = currentMo.getAttributeValue(oper.getXpath()).equals(value);
        }
        return verifyResult;
    }

    // 不支持操作类型
    private boolean compareUnSupportOper(Map<String, String> operations, String curType) {
        // Fails when the form type's description appears in the comma-separated unSupportOper
        // list; no list means pass. Example: a list of create,delete rejects a form whose
        // description is create.
        String unSupportOper = operations.get("unSupportOper");
        if (StringUtils.isEmpty(unSupportOper)) {
            return true;
        }
        String[] unSupportOpers = unSupportOper.split(",");
        if (unSupportOpers.length > 0) {
            for (String unSupportOper1 : unSupportOpers) {
                if (curType.equals(unSupportOper1)) {
                    LOGGER.error("CompareUnSupportOper fail and unSupportOper is {} and curType is {} ",
                            unSupportOper1, curType);
                    return false;
                }
            }

        }
        return true;
    }

    // 子节点迭代次数类型
    private boolean compareListCount(Map<String, String> operations, LightMO commitMO) {
        // Counts the children of commitMO's parent that carry commitMO's type xpath and compares
        // that count with compareInfo. A missing relation or compareType fails, an unknown
        // relation passes, and a compareInfo that is not a number is logged and fails. Example:
        // three such children with maxInclusive and compareInfo 4 pass because 3 <= 4.
        String relation = operations.get(RELATION);
        String info = operations.get(COMPARE_TYPE);
        boolean isVerified = false;

        Long listCount =
                (long) commitMO.getParent().getChildren(commitMO.getMOType().getXPath()).size();
        if (StringUtils.isEmpty(relation) || StringUtils.isEmpty(info)) {
            return false;
        }
        try {
            Long compareInfo = Long.valueOf(operations.get(COMPARE_INFO));
            switch (relation) {
            case INCLUSIVE: {
                isVerified = listCount.equals(compareInfo);
                break;
            }
            case EXCLUSIVE: {
                isVerified = !listCount.equals(compareInfo);
                break;
            }
            case MAX_EXCLUSIVE: {
                isVerified = listCount < compareInfo;
                break;
            }
            case MIN_EXCLUSIVE: {
                isVerified = listCount > compareInfo;
                break;
            }
            case MAX_INCLUSIVE: {
                isVerified = listCount <= compareInfo;
                break;
            }
            case MIN_INCLUSIVE: {
                isVerified = listCount >= compareInfo;
                break;
            }
            default:
                return true;
            }
        } catch (NumberFormatException e) {
            // compareInfo不是数字时记录日志，校验不通过
            LOGGER.error("compareInfo or listCount NumberFormatException  compareInfo={}",
                    operations.get(COMPARE_INFO));
        }
        return isVerified;
    }

    // 范围
    private boolean compareRange(Map<String, String> operations, String value) {
        // range is read as one opening character, two comma-separated bounds and one closing
        // character; both ends are stripped by position, and the bounds are inclusive. Example:
        // [1,100] accepts 50 and rejects 150. Fewer than two bounds pass, and a non-numeric input
        // or bound is logged and passes.
        String range = operations.get("range");
        if (StringUtils.isEmpty(range)) {
            return false;
        }

        try {
            String temp = range.substring(1, range.length() - 1);
            Long intVal = Long.valueOf(value);
            if (temp.split(",").length <= 1) {
                return true;
            }
            Long minVal = Long.valueOf(temp.split(",")[0]);
            Long maxVal = Long.valueOf(temp.split(",")[1]);
            return maxVal >= intVal && intVal >= minVal;
        } catch (NumberFormatException e) {
            // 非数字时默认无限制
            LOGGER.error("compareRange NumberFormatException. value= {}", value);
            return true;
        }
    }

    // 16 IP类型判断
    private boolean compareIpAdress(Map<String, String> operations, String value) {
        // compareInfo IPV4 or IPV6 picks the family: inclusive requires the input to belong to it,
        // and exclusive requires it not to. A missing relation or compareInfo fails, and any other
        // family or relation passes. Membership is only the presence of a dot or a colon, so
        // fe80::1 counts as IPV6, and a value holding both characters counts as either.
        String relation = operations.get(RELATION);
        String compareInfo = operations.get(COMPARE_INFO);
        if (StringUtils.isEmpty(relation) || StringUtils.isEmpty(compareInfo)) {
            return false;
        }
        switch (compareInfo) {
        case "IPV4": {
            switch (relation) {
            case INCLUSIVE:
                return isIPV4(value);
            case EXCLUSIVE:
                return !isIPV4(value);
            default:
                return true;
            }
        }
        case "IPV6": {
            switch (relation) {
            case INCLUSIVE:
                return isIPV6(value);
            case EXCLUSIVE:
                return !isIPV6(value);
            default:
                return true;
            }
        }
        default:
            return true;
        }
    }

    // IPV4校验
    private static boolean isIPV4(String ipAddress) {
        // Null is not IPv4; otherwise any dot anywhere qualifies, and the parts themselves are not
        // checked.
        if (null == ipAddress) {
            return false;
        }
        int position = ipAddress.indexOf(IPV4_IDENTIFY);
        return position >= 0;
    }

    // IPV6校验
    private static boolean isIPV6(String ipAddress) {
        // Null is not IPv6; otherwise any colon anywhere qualifies.
        if (null == ipAddress) {
            return false;
        }
        int position = ipAddress.indexOf(IPV6_IDENTIFY);
        return position >= 0;
    }

    /**
     * 查询场景组查询对象
     *
     * @param xpath 目标节点xpath
     * @param columnProvider 结果集列信息
     * @param moXpath 待创建mo的xpath信息
     * @param moType 待创建mo的mo类型
     * @param mo 待创建mo
     * @param node 节点信息
     */
    private void composeQueryAttrs(String xpath, ColumnProvider columnProvider, String moXpath,
            MOType moType, LightMO mo, NodeContent node) {
        // Only the target node, whose xpath equals the query xpath, gets empty slots for the
        // provider's normal attributes. Every node then receives its submitted key values; non-key
        // values and xpaths unknown to the MOType are dropped.
        if (moXpath.equals(xpath)) {
            List<AttributeType> normalAtts = columnProvider.getNormalAttributes(moType);
            for (AttributeType att : normalAtts) {
                mo.setAttributeValue(att, "");
            }
        }

        List<Attribute> atts = node.getAttributes();
        String attXpath = null;
        if (!CommonUtil.isEmpty(atts)) {
            for (Attribute att : atts) {
                attXpath = rowID2XPath(att.getRowId());
                if (null != moType.getAttrType(attXpath)
                        && moType.getAttrType(attXpath).isKey()) {
                    mo.setAttributeValue(attXpath, att.getValue());
                }
            }
        }
    }

    /**
     * 查询场景组查询对象
     *
     * @param xpath 目标节点xpath
     * @param columns 结果集列信息
     * @param moXpath 待创建mo的xpath信息
     * @param moType 待创建mo的mo类型
     * @param mo 待创建mo
     * @param node 节点信息
     */
    private void composeQueryAttrs(String xpath, List<DataTblColumn> columns, String moXpath,
            MOType moType, LightMO mo, NodeContent node) {
        // For the target node, every key attribute and every attribute named by a column gets an
        // empty value, in the MOType's attribute order; the HashSet only makes the membership test
        // fast. Key values from the node are then copied for every node.
        if (moXpath.equals(xpath)) {
            List<AttributeType> allAttributes = moType.getAllAttributeTypeList();
            Set<String> columnXpaths = new HashSet<String>(columns.size());
            for (DataTblColumn column : columns) {
                columnXpaths.add(column.getXpath());
            }
            for (AttributeType att : allAttributes) {
                if (att.isKey() || columnXpaths.contains(att.getXPath())) {
                    mo.setAttributeValue(att, "");
                }
            }
        }

        List<Attribute> atts = node.getAttributes();
        String attXpath = null;
        if (!CommonUtil.isEmpty(atts)) {
            for (Attribute att : atts) {
                attXpath = rowID2XPath(att.getRowId());
                if (null != moType.getAttrType(attXpath)
                        && moType.getAttrType(attXpath).isKey()) {
                    mo.setAttributeValue(attXpath, att.getValue());
                }
            }
        }
    }

    /**
     * 提交同步查询对象
     *
     * @param xpath 目标节点xpath
     * @param columns 结果集列信息
     * @param moXpath 待创建mo的xpath信息
     * @param moType 待创建mo的mo类型
     * @param mo 待创建mo
     * @param node 节点信息
     */
    private void composeSynQueryCommitAttrs(String xpath, List<DataTblColumn> columns,
            String moXpath, MOType moType, LightMO mo, NodeContent node) {
        // Same as composeQueryAttrs with columns, except that a key attribute typed as a MAC
        // address has its value passed through MacAddressUtil.convertToNeMac before it is set.
        if (moXpath.equals(xpath)) {
            List<AttributeType> allAttributes = moType.getAllAttributeTypeList();
            List<String> columnXpaths = new ArrayList<String>(columns.size());
            for (DataTblColumn column : columns) {
                columnXpaths.add(column.getXpath());
            }
            for (AttributeType att : allAttributes) {
                // 实体键或者结果集展示列都需要填充空值
                if (att.isKey() || columnXpaths.contains(att.getXPath())) {
                    mo.setAttributeValue(att, "");
                }
            }
        }

        List<Attribute> atts = node.getAttributes();
        String attXpath = null;
        String value = null;
        if (!CommonUtil.isEmpty(atts)) {
            for (Attribute att : atts) {
                attXpath = rowID2XPath(att.getRowId());
                AttributeType type = moType.getAttrType(attXpath);
                if (null != type && type.isKey()) {
                    value = att.getValue();
                    //判断设置的值是否为mac属性，将从GUI获取的mac值的格式进行转换xxx-xxx-xxx-xxx-xxx->xxxxxxxxxxxx
                    if (type.isMacAddress()) {
                        value = MacAddressUtil.convertToNeMac(value);
                    }
                    mo.setAttributeValue(attXpath, value);
                }
            }
        }
    }

    /**
     * 节点rowID转XPath
     *
     * @param rowID 待转换rowID
     * @return 转换结果
     */
    private String rowID2XPath(String rowID) {
        // An empty rowId gives an empty xpath, and a rowId without the @xp_la@ marker is returned
        // unchanged. Otherwise the part before the marker is kept and every _0 in it becomes a
        // slash. Example: a_0b_0c@xp_la@x gives a/b/c.
        if (CommonUtil.isEmpty(rowID)) {
            return "";
        }

        int xpathEndIndex = rowID.indexOf("@xp_la@");

        if (-1 == xpathEndIndex) {
            return rowID;
        }

        String xpath = rowID.substring(0, xpathEndIndex);

        return xpath.replaceAll("_0", "/");
    }

    /**
     * @param tableManager 要设置的 tableManager
     */
    public void setTableManager(TableManager tableManager) {
        // Setter injection: none of the compose or verify methods checks its collaborators for
        // null, so each one must be set before use.
        this.tableManager = tableManager;
    }

    /**
     * @param linkageMgr 要设置的 linkageMgr
     */
    public void setLinkageMgr(LinkageMgr linkageMgr) {
        this.linkageMgr = linkageMgr;
    }

    /**
     * @param defaultMoFactory 要设置的 defaultMoFactory
     */
    public void setDefaultMoFactory(MOFactory defaultMoFactory) {
        this.defaultMoFactory = defaultMoFactory;
    }

    /**
     * @param moFactory 要设置的 moFactory
     */
    public void setMoFactory(MOFactory moFactory) {
        this.moFactory = moFactory;
    }

    /**
     * @param moXMLBuilder 要设置的 moXMLBuilder
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    /**
     * @param schemaInfoMgr 要设置的 schemaInfoMgr
     */
    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr) {
        this.schemaInfoMgr = schemaInfoMgr;
    }
}
