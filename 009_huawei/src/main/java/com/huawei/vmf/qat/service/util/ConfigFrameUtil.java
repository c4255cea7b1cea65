/*
 * Static helpers for a device configuration service, with no mutable state beyond the logger. They
 * resolve device type and version through PnpPathUtil to build SchemaId values and folder paths.
 * They turn row IDs into xpaths and back: xpath2RowId writes each "/" as "_0" and appends
 * "@xp_la@" plus an index, and getXpath, rowID2XPath and getPosLabel split that form again. They
 * read localized text from files named deviceType_version_feature.xml, keyed by an xpath plus a
 * suffix. The rest converts bitmap and float values for the device side, copies LightMO trees into
 * persistence records, matches MOs against operation errors, writes CSV lines and history
 * conditions, and finds constants by reflection.
 */
package com.huawei.vmf.qat.service.util;

import com.huawei.vmf.common.commonutil.MessageUtil;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.pnp.domain.PnpPath;
import com.huawei.vmf.common.pnp.service.PnpPathUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainInstanceType;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureSchemaType;
import com.huawei.vmf.common.schemaprocessor.infomodel.IdSegment;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.util.TextTools;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.persistence.vmtdb.CompositeMoData;
import com.huawei.vmf.qat.persistence.vmtdb.LightMoData;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.HisConditionType;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.Property;
import com.huawei.vmf.qat.service.domain.board.BoardQueryProp;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthCheckResultType;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthResultInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthUserInfo;
import com.huawei.vmf.qat.service.domain.enumeration.DataOperType;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.domain.DeviceInstanceType;
import com.huawei.vmf.qat.xmlprocessor.convert.ValueConvert;
import com.huawei.vmf.qat.xmlprocessor.convert.impl.BitMapConvert;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;
import com.huawei.vmf.qat.xmlprocessor.infomodel.RequestMessage;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 配置网元包工具类
 * 
 */
public abstract class ConfigFrameUtil {

    /**
     * 分隔符
     */
    private static final String UNDERLINE = "_";

    private static final Logger logger = LoggerFactory.getLogger(ConfigFrameUtil.class);
    
    /**
     * 属性值
     */
    private static final int PROPERTY_ATTRIBUTE = 0;

    /**
     * 关键字
     */
    private static final int KEY_ATTRIBUTE = 1;

    /**
     * 默认TAG值
     */
    private static final int GROUP_ATTRIBUTE = 2;

    /**
     * 必选
     */
    private static final int NOKEY_MANDATORY = 3;

    /**
     * 关闭netconfClient
     * 
     * @param netconfClient
     *            netconfClient
     */
    public static void closeNetconfClient(INetconfClient netconfClient) {
        // A null client is not treated as an error. It is only logged at info level, and the
        // attached VMFException lets the log show the calling stack.
        if (null != netconfClient) {
            netconfClient.close();
        } else {
            logger.info("netconfClient is null.", new VMFException(1107498880));
        }

    }

    /**
     * Creates a new BitMapConvert on each call and turns the device value into the NMS form.
     * revertBitMapID goes the other way.
     */
    public static String convertBitMapToNMSValue(AttributeType attribute, String neValue) {
        ValueConvert valueConvert = new BitMapConvert();
        return valueConvert.convert(attribute, neValue);
    }

    /**
     * 根据featureForm中的chassis, slot, card生成BoardQueryProp
     * 
     * @param featureForm
     *            查询参数
     * @return BoardQueryProp
     */
    public static BoardQueryProp genBoardQueryProp(FeatureForm featureForm) {
        // Only non-null parts are put in the map, so an absent key stands for an unset part. For
        // example, chassis "1", slot null and card "0" give {chassis=1, card=0}.
        Map<String, String> boardPropMap = new HashMap<String, String>();
        String chassis = featureForm.getChassis();
        String slot = featureForm.getSlot();
        String card = featureForm.getCard();
        if (null != chassis) {
            boardPropMap.put("chassis", chassis);
        }
        if (null != slot) {
            boardPropMap.put("slot", slot);
        }
        if (null != card) {
            boardPropMap.put("card", card);
        }
        return new BoardQueryProp(boardPropMap);
    }

    /**
     * 根据DeviceForm和FeatureForm生成对应的SchemaId
     * 
     * @param deviceForm
     *            设备ip,devid,viewType
     * @param featureForm
     *            featureName,xpath
     * @return SchemaId对象
     */
    public static SchemaId genSchemaId(final DeviceForm deviceForm,
        final FeatureForm featureForm) {

        // The custom feature name is the root feature of the form's xpath. An empty devId becomes
        // 0, and a non-numeric one throws NumberFormatException from parseInt.
        String customFeatureName = getFeauterNameFromXpath(featureForm.getXpath());
        String deviceIp = deviceForm.getDeviceIp();
        int devId = StringUtils.isEmpty(deviceForm.getDevId()) ? 0 : Integer.parseInt(deviceForm
            .getDevId());
        // Zero means the device ID is unknown, so it is looked up by IP before the PnpPath is
        // resolved. The resolved ID, not the form's string, is passed to the SchemaId below.
        if (devId == 0) {
            devId = PnpPathUtil.getDevIdByIp(deviceIp);
        }
        PnpPath pnpPathObj = PnpPathUtil.getPnpPathObjByDevIdOrIp(devId, deviceIp);
        if (null == pnpPathObj) {
            throw new IllegalArgumentException("get PnpPath is null! devID : " + devId
                + ", deviceIp : " + deviceIp);
        }
        return new SchemaId(pnpPathObj.getRegularDevType(), pnpPathObj.getDevVersion(),
            featureForm.getFeatureName(), FeatureSchemaType.data, customFeatureName, String
                .valueOf(devId), deviceForm.getViewType());
    }

    /**
     * 根据deviceForm和featureName生成对应SchemaId
     * 
     * @param deviceForm
     *            设备参数
     * @param featureName
     *            框图特性名称
     * @return SchemaId对象
     */
    public static SchemaId genSchemaId(final DeviceForm deviceForm, String featureName) {
        // Unlike the overload above, this does not look up devId by IP first. It passes the form's
        // raw devId string, which may be empty, to the SchemaId constructor, whose argument order
        // differs from the one above.
        String deviceIp = deviceForm.getDeviceIp();
        int devId = StringUtils.isEmpty(deviceForm.getDevId()) ? 0 : Integer.parseInt(deviceForm
            .getDevId());
        PnpPath pnpPathObj = PnpPathUtil.getPnpPathObjByDevIdOrIp(devId, deviceIp);
        if (null == pnpPathObj) {
            throw new IllegalArgumentException("get PnpPath is null! devID : " + devId
                + ", deviceIp : " + deviceIp);
        }

        return new SchemaId(pnpPathObj.getRegularDevType(), pnpPathObj.getDevVersion(),
            featureName, deviceForm.getDevId(), FeatureSchemaType.data, deviceForm.getViewType());
    }

    /**
     * 生成SchemaId
     * 
     * @param pnpDeviceType
     *            设备类型
     * @param pnpDeviceVersion
     *            设备版本
     * @param featureName
     *            子特性名
     * @param devId
     *            设备唯一标识，可为""
     * @return SchemaId
     */
    @Deprecated
    public static SchemaId genSchemaId(String pnpDeviceType, String pnpDeviceVersion,
        String featureName, String devId) {
        // Device type and version come from the PnpPath found by numeric devId, not from the two
        // string parameters. An empty devId looks up ID 0, and no PnpPath throws
        // IllegalArgumentException. The view type is null here.
        int deviceId = 0;
        if (!StringUtils.isEmpty(devId)) {
            deviceId = Integer.parseInt(devId);
        }
        PnpPath pnpPathObj = PnpPathUtil.getPnpPathById(deviceId);
        if (null == pnpPathObj) {
            throw new IllegalArgumentException("get PnpPath is null! devID : " + deviceId);
        }
        return new SchemaId(pnpPathObj.getRegularDevType(), pnpPathObj.getDevVersion(),
            featureName, devId, FeatureSchemaType.data, null);
    }

    /**
     * 生成SchemaId
     * 
     * @param pnpDeviceType
     *            设备类型
     * @param pnpDeviceVersion
     *            设备版本
     * @param featureName
     *            特征名称
     * @param devId
     *            设备id, 可为""
     * @param viewType
     *            视图类型
     * @return SchemaId
     */
    public static SchemaId genSchemaId(String pnpDeviceType, String pnpDeviceVersion,
        String featureName, String devId, String viewType) {
        // Same lookup as the deprecated overload above, except that the given viewType is passed
        // on to the SchemaId.
        int deviceId = 0;
        if (!StringUtils.isEmpty(devId)) {
            deviceId = Integer.parseInt(devId);
        }
        PnpPath pnpPathObj = PnpPathUtil.getPnpPathById(deviceId);
        if (null == pnpPathObj) {
            throw new IllegalArgumentException("get PnpPath is null! devID : " + deviceId);
        }
        return new SchemaId(pnpPathObj.getRegularDevType(), pnpPathObj.getDevVersion(),
            featureName, devId, FeatureSchemaType.data, viewType);
    }

    /**
     * Builds deviceType + "_" + deviceVersion + "_alarm", the same pattern getSchemaResFileName
     * uses with the schema name in place of "alarm".
     */
    public static String getAlarmResFileName(SchemaId schemaId) {
        return schemaId.getDeviceType() + UNDERLINE + schemaId.getDeviceVersion() + UNDERLINE
            + "alarm";
    }

    /**
     * trim is applied only to the whole value, not to each item, so " a, b " yields ["a", " b"].
     * The list from Arrays.asList has a fixed size, and the empty result is Collections.emptyList,
     * so callers cannot add to either.
     */
    public static List<String> getAttributeValues(Element element, String attributeName) {
        String attributeValue = element.attributeValue(attributeName);

        if (CommonUtil.isEmpty(attributeValue)) {
            return Collections.emptyList();
        }

        return Arrays.asList(attributeValue.trim().split(","));
    }

    /**
     * 获取数据默认存放路径
     * 
     * @param pnpDeviceType
     *            设备类型
     * @param pnpDeviceVersion
     *            设备版本
     * @param devIp
     *            设备IP地址，可为""
     * @return 存放默认数据路径
     */
    public static String getDefaultFolderPath(String pnpDeviceType, String pnpDeviceVersion,
        String devIp) {

        // When an IP is given and a PnpPath is registered for it, that path's type and version
        // replace the parameters. Otherwise the parameters are used as passed. The result is
        // PNP_DIR/type/version/default.
        if (!StringUtils.isEmpty(devIp)) {
            PnpPath pnpPathObj = PnpPathUtil.getPnpPathByIp(devIp);
            if (null != pnpPathObj) {
                pnpDeviceType = pnpPathObj.getRegularDevType();
                pnpDeviceVersion = pnpPathObj.getDevVersion();
            }
        }

        return PnpConstants.PNP_DIR + File.separator + pnpDeviceType + File.separator
            + pnpDeviceVersion + File.separator + "default";
    }

    /**
     * 获取指定框图的DeviceForm
     * 
     * @param deviceForm
     *            带有整体框图信息的FeatureForm
     * @param domain
     *            指定框图类型
     * @return 指定框图的DeviceForm
     */
    public static DeviceForm getDeviceFormByDomain(DeviceForm deviceForm, DomainLayerType domain) {
        // A VR domain on a device without partition support is handled as the LR with vrId "0".
        // The setters act on a clone, not on the argument. Every other case returns the same
        // instance that was passed in.
        if (domain == DomainLayerType.VR && !deviceForm.getIsSupportPartition()) {
            DeviceForm newDeviceForm = (DeviceForm) deviceForm.clone();
            newDeviceForm.setType(LRVRType.LR);
            newDeviceForm.setVrId("0");
            return newDeviceForm;
        }
        return deviceForm;
    }

    /**
     * 可操作的网元包. 包实例
     * 
     * @param deviceForm
     *            查询参数
     * @return 可操作的网元包实例
     */
    public static DeviceInstanceType getDeviceInstanceTypeForTemplet(DeviceForm deviceForm) {
        // LR with the COMMON role maps to LRn, LR with any other role maps to LR0, VR maps to VRn,
        // and any other type, null included, maps to TEMPLET.
        if (deviceForm.getType() == LRVRType.LR) {
            if (DomainInstanceType.COMMON == deviceForm.getLrRole()) {
                return DeviceInstanceType.LRn;
            } else {
                return DeviceInstanceType.LR0;
            }
        } else if (LRVRType.VR == deviceForm.getType()) { return DeviceInstanceType.VRn; }
        return DeviceInstanceType.TEMPLET;
    }

    /**
     * 获取当前xpath的根特征名featureName
     * 
     * @param xpath
     *            属性xpath
     * @return featureName featureName
     */
    public static String getFeauterNameFromXpath(String xpath) {

        return TextTools.getFeatureNameFromXpath(xpath);
    }

    /**
     * 根据attrType生成Attribute的Key
     * 
     * @param attrType
     *            属性类型
     * @return Integer 0-ATTRIBUTE,1-keyATTRIBUTE,2-GROUPATTRIBUTE,3-noKeyMandatory
     *         属性
     */
    public static int getGroupKeyValue(final AttributeType attrType) {
        // The key check comes first, so a key attribute that also disallows null still returns 1.
        // A non-key attribute that disallows null returns 3, and all others return 0. The starting
        // value 3 is always overwritten.
        int groupKey = 3;
        if (attrType.isKey()) {
            groupKey = KEY_ATTRIBUTE;
        } else if (!attrType.isAllowNull()) {
            groupKey = NOKEY_MANDATORY;
        } else {
            groupKey = PROPERTY_ATTRIBUTE;
        }
        return groupKey;
    }

    /**
     * 获取关联对象 KEYREF
     * 
     * @param keyrefList
     *            List<KeyRef>
     * @param attributeXpath
     *            attributeXpath
     * @return List<Keyref>
     */
    public static List<KeyRef> getKeyRef(final List<KeyRef> keyrefList, String attributeXpath) {

        // Keeps the order of keyrefList and adds each KeyRef whose source field xpaths contain
        // attributeXpath exactly. A KeyRef that lists the same xpath twice is added twice. A null
        // source list is skipped.
        List<KeyRef> keyRefs = new ArrayList<KeyRef>();
        KeyRef keyRef = null;
        List<String> attributeTypes = null;

        for (int i = 0; i < keyrefList.size(); i++) {
            keyRef = keyrefList.get(i);
            attributeTypes = keyRef.getSrcFieldXPaths();
            for (int j = 0; (null != attributeTypes && j < attributeTypes.size()); j++) {
                if (attributeXpath.equals(attributeTypes.get(j))) {
                    keyRefs.add(keyRef);
                }
            }
        }

        return keyRefs;

    }

    /**
     * 获取Keyref相关的属性
     * 
     * @param moType
     *            MoType实例
     * @return 参考属性列表
     */
    public static List<KeyRef> getKeyRefList(final MOType moType) {
        // MO-level keyrefs come first, then those of each attribute group in list order. The group
        // list itself must be non-null, or the loop throws.
        List<KeyRef> keyRefList = new ArrayList<KeyRef>();
        List<KeyRef> moKeyRefList = moType.getKeyRefs();
        if (moKeyRefList != null && moKeyRefList.size() > 0) {
            keyRefList.addAll(moKeyRefList);
        }
        List<AttributeTypeGroup> attributeGroupList = moType.getAttributeTypeGroupList();
        for (AttributeTypeGroup attributeTypeGroup : attributeGroupList) {
            List<KeyRef> groupKeyRefList = attributeTypeGroup.getKeyRefs();
            if (groupKeyRefList != null && groupKeyRefList.size() > 0) {
                keyRefList.addAll(groupKeyRefList);
            }
        }
        return keyRefList;
    }

    /**
     * 获取特定描述信息的总方法
     * 
     * @param xPath
     *            xpath
     * @param schemaId
     *            主键
     * @return 对象描述
     */
    public static String getObjetStr(SchemaId schemaId, String xPath) {
        // Reads key xPath + "_d" from deviceType_version_name.xml. The same key suffix is used in
        // getTabRes and getDetailOperationObj.
        String fileName = ConfigFrameUtil.getSchemaResFileName(schemaId) + ".xml";
        String resPath = xPath + "_d";
        return MessageUtil.getI18NSchemaMsg(fileName, resPath);
    }

    /**
     * RowId转pos
     * 
     * @param rowId
     *            待转换的rowId字符串
     * @return 对应的pos
     */
    public static String getPosLabel(String rowId) {
        // For "_0a_0b@xp_la@3" the result is "3". A row ID with no separator gives "". If the
        // separator appears more than once, only the text between the first and second one is
        // returned.
        if (CommonUtil.isEmpty(rowId)) { return ""; }
        String posLabel = "";
        String[] strs = rowId.split("@xp_la@");
        if (strs.length > 1) {
            posLabel = strs[1];
        }
        return posLabel;
    }

    /**
     * 提取指定特性的关联列
     * 
     * @param columns
     *            所有的列
     * @param relatedFeatureName
     *            关联的特性名称
     * @return 指定特性名对应的列
     */
    public static List<DataTblColumn> getRelatedColumns(List<DataTblColumn> columns,
        String relatedFeatureName) {
        // Keeps, in input order, the columns whose xpath has relatedFeatureName as its root
        // feature. relatedFeatureName must be non-null.
        List<DataTblColumn> relatedColumns = new ArrayList<DataTblColumn>();
        for (DataTblColumn column : columns) {
            String xpath = column.getXpath();
            if (relatedFeatureName.equals(getFeauterNameFromXpath(xpath))) {
                relatedColumns.add(column);
            }
        }
        return relatedColumns;
    }

    /**
     * 获取Schema的默认目录
     * 
     * @param pnpDeviceType
     *            设备类型
     * @param pnpDeviceVersion
     *            设备版本
     * @param devIp
     *            设备IP
     * @return Schema目录
     */
    public static String getSchemaFolderPath(String pnpDeviceType, String pnpDeviceVersion,
        String devIp) {
        // Same IP override as getDefaultFolderPath, ending in "schema" instead of "default".
        if (!StringUtils.isEmpty(devIp)) {
            PnpPath pnpPathObj = PnpPathUtil.getPnpPathByIp(devIp);
            if (null != pnpPathObj) {
                pnpDeviceType = pnpPathObj.getRegularDevType();
                pnpDeviceVersion = pnpPathObj.getDevVersion();
            }
        }

        return PnpConstants.PNP_DIR + File.separator + pnpDeviceType + File.separator
            + pnpDeviceVersion + File.separator + "schema";
    }

    /**
     * 拼接schema i18n 文件名
     * 
     * @param schemaId
     *            SchemaId实例
     * @return i8n文件名
     */
    public static String getSchemaResFileName(SchemaId schemaId) {
        return schemaId.getDeviceType() + "_" + schemaId.getDeviceVersion() + "_"
            + schemaId.getName();
    }

    /**
     * 获得指定rowid 的NodeContent信息
     * 
     * @param xPath
     *            节点的rowId
     * @param nodes
     *            当前表格节点信息
     * @return 指定rowid 的NodeContent信息
     */
    public static NodeContent getSpecialNodeContent(String xPath,List<NodeContent> nodes) {

        // Compares the given string with each node's row ID and returns the first match. It
        // returns null when there is none, so callers must check.
        for (NodeContent nodeContent : nodes) {
            if (xPath.equals(nodeContent.getRowId())) { return nodeContent; }
        }
        return null;
    }

    /**
     * RowId转Xpath
     * 
     * @param rowId
     *            原始的rowiId
     * @return 对应的Xpath
     */
    public static String getXpath(String rowId) {
        // For example, "_0a_0b@xp_la@0" is cut to "_0a_0b" and becomes "/a/b". Unlike rowID2XPath,
        // a row ID without the separator is still rewritten.
        if (CommonUtil.isEmpty(rowId)) { return ""; }
        String xpath = rowId;
        // If xpath doesn't contain "@xp_la@", it's treated as a normal xpath
        int labelSeparatorIndex = rowId.indexOf("@xp_la@");
        if (-1 != labelSeparatorIndex) {
            xpath = rowId.substring(0, labelSeparatorIndex);
        }
        // replaceAll takes a regex, and every "_0" is rewritten, including one inside a node name.
        // For example, "_0x_0y" becomes "/x/y", but a name such as "a_01" would also be split.
        return xpath.replaceAll("_0",
            "/");
    }

    /**
     * Walks up the MOType parents, nearest first. It leaves out the type's own xpath and stops
     * before the schema root "/rootName". For type /r/a/b/c it gives ["/r/a/b", "/r/a"].
     */
    public static List<String> getParentXpaths(MOType moType) {
        List<String> xpaths = new ArrayList<String>();
        String rootXpath = "/" + moType.getSchema().getRootName();
        MOType pMOType = moType.getParent();
        while (pMOType != null && !pMOType.getXPath().equals(rootXpath)) {
            xpaths.add(pMOType.getXPath());
            pMOType = pMOType.getParent();
        }
        return xpaths;
    }

    /**
     * If the MO has direct children at the xpath, those are returned and nothing deeper in that
     * branch is searched. Otherwise the search recurses into every child, so matches may come from
     * different depths in different branches.
     */
    public static List<LightMO> getChildMosFromRootMOByXpath(LightMO mo, String childMOXpath){
        List<LightMO> childMOList = new ArrayList<LightMO>();
        List<LightMO> tmpChildMOList = mo.getChildren(childMOXpath);
        if (!CollectionUtils.isEmpty(tmpChildMOList)) {
            childMOList.addAll(tmpChildMOList);
        } else {
            for(LightMO childMO:mo.getAllChildren()){
                tmpChildMOList=getChildMosFromRootMOByXpath(childMO, childMOXpath);
                childMOList.addAll(tmpChildMOList);
            }
        }
        
        return childMOList;
    }
    
    /**
     * For each MO, the record carries either the query XML built from that single MO (the first
     * RequestMessage) or its parsed node. It also holds ancestor records keyed by MOType xpath,
     * nearest first in a LinkedHashMap, up to but not including the schema root MO.
     */
    public static List<CompositeMoData> getCompositeMoDatas(List<LightMO> mos,
        MOXMLBuilder moXMLBuilder, boolean isXmlReq) {
        List<CompositeMoData> compositeMoDatas = new ArrayList<CompositeMoData>(mos.size());
        for (LightMO mo : mos) {
            CompositeMoData compositeMoData = new CompositeMoData();
            LightMoData lightMoData = getLightMoData(mo);
            if (isXmlReq) {
                lightMoData.setRpcXml(((RequestMessage) moXMLBuilder.parseMosToQueryXmls(Arrays.asList(mo)).iterator()
                    .next()).getRequestXml());
            } else {
                lightMoData.setNode(moXMLBuilder.parseMosToNode(mo));
            }

            Map<String, LightMoData> parentLightMoDataMap = new LinkedHashMap<String, LightMoData>();
            String rootXpath = "/" + mo.getMOType().getSchema().getRootName();
            LightMO pMO = mo.getParent();
            while(pMO != null && !pMO.getMOType().getXPath().equals(rootXpath)){
                parentLightMoDataMap.put(pMO.getMOType().getXPath(), getLightMoData(pMO));
                pMO = pMO.getParent();
            }

            lightMoData.setParentMoDataMap(parentLightMoDataMap);
            compositeMoData.setLightMoData(lightMoData);
            compositeMoDatas.add(compositeMoData);
        }
        return compositeMoDatas;
    }
    
    /**
     * The MO's MOType must have a parent type, because its xpath is read as parentXpath. The
     * attribute map and property map are passed as LightMO returns them.
     */
    public static LightMoData getLightMoData(LightMO mo) {
        LightMoData lightMoData = new LightMoData();
        lightMoData.setXpath(mo.getMOType().getXPath());
        lightMoData.setAttrs(mo.getAttributes());
        lightMoData.setAttributePropMap(mo.getAllAttributeProperties());
        lightMoData.setParentXpath(mo.getMOType().getParent().getXPath());
        return lightMoData;
    }

    /**
     * SchemaResKey转Xpath
     * 
     * @param schemaResKey
     *            原始的schemaResKey
     * @return 对应的Xpath
     */
    public static String getXpathBySchemaResKey(String schemaResKey) {
        // For "/a/b_d" the result is "/a/b". Any underscore counts, so "/a/my_attr" gives "/a/my".
        // A key without an underscore is returned unchanged.
        if (CommonUtil.isEmpty(schemaResKey)) { return ""; }
        // Returns the text before the last underscore, which separates the resource suffix.
        int suffixIndex = schemaResKey.lastIndexOf(UNDERLINE);
        return -1 == suffixIndex ? schemaResKey : schemaResKey.substring(0, suffixIndex);
    }

    /**
     * 指定xpath，schemaId，判断schema中是否有tip信息
     * 
     * @param schemaId
     *            SchemaId对象
     * @param attrXpath
     *            特征对应xPath
     * @return 是否存在tip信息
     */
    public static boolean hasRangeTip(SchemaId schemaId, String attrXpath) {
        // True when schema file deviceType_version_name.xml has a text for attrXpath + "_r",
        // meaning only that the lookup returned non-null.
        String resFileName = getSchemaResFileName(schemaId);
        String rangeTip = MessageUtil.getI18NSchemaMsg(resFileName
            + ".xml", attrXpath + "_r");
        return null != rangeTip;
    }

    /**
     * 判断mo是否为出错的MO
     * 
     * @param errors
     *            错误信息列表
     * @param mo
     *            MO
     * @return boolean
     */
    public static boolean isErrorMo(List<OperErrorInfo<ErrorTypeInfo>> errors, LightMO mo) {
        // Null entries are skipped, but each remaining error needs a non-null operObj. An error
        // with a null key map matches any MO. Otherwise every key value must equal the MO's own
        // attribute value, with no parent lookup, unlike isSameErrorMo. An empty key map also
        // matches.
        Map<String, String> keyValMap = null;
        Set<Map.Entry<String, String>> entrySet = null;
        String key = null;
        String val = null;
        boolean isFound = false;
        boolean isEquals = true;
        for (OperErrorInfo<ErrorTypeInfo> err : errors) {
            if (null == err) {
                continue;
            }
            keyValMap = err.getOperObj().getKeyAttributeValues();

            if (null == keyValMap) {
                isFound = true;
                break;
            }
            isEquals = true;
            entrySet = keyValMap.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                key = entry.getKey();
                val = mo.getAttributeValue(key);
                if (null == val || !val.equals(entry.getValue())) {
                    isEquals = false;
                }
            }
            if (isEquals) {
                isFound = true;
                break;
            }
        }

        return isFound;
    }

    /**
     * 判断是否是key mo
     * 
     * @param mo
     *            mo
     * @return key mo
     */
    public static boolean isKeyMO(final LightMO mo) {
        // An MO counts as key-only when it has no more attributes than its type has key attributes
        // and it has no children. Null gives false.
        if (null == mo) {
            return false;
        }

        List<AttributeType> keyAttributes = mo.getMOType().getKeyAttributeTypeList();
        Map<String, String> attributes = mo.getAttributes();
        return keyAttributes.size() >= attributes.size() && mo.getAllChildren().isEmpty();
    }

    /**
     * 判断mo是否为出错的MO,基于key值的查找
     * 
     * @param errors
     *            错误信息列表
     * @param mo
     *            MO
     * @return boolean
     */
    public static boolean isSameErrorMo(List<OperErrorInfo<ErrorTypeInfo>> errors, LightMO mo) {
        // Unlike isErrorMo, entries must be non-null here. A null operObj or a null key map counts
        // as a match. Otherwise isSameMO compares values, looking each key up through the MO's
        // ancestors when the MO lacks it.
        Map<String, String> keyValMap = null;

        boolean isFound = false;
        boolean isEquals = true;
        for (OperErrorInfo<ErrorTypeInfo> err : errors) {
            ErrorTypeInfo operObj = err.getOperObj();
            if (null == operObj) {
                isFound = true;
                break;
            }
            keyValMap = err.getOperObj().getKeyAttributeValues();

            if (null == keyValMap) {
                isFound = true;
                break;
            }

            isEquals = isSameMO(keyValMap, mo);
            if (isEquals) {
                isFound = true;
                break;
            }
        }

        return isFound;
    }

    /**
     * 根据操作码判定是否是工作区操作
     * 
     * @param dataOperType
     *            操作码
     * @return 是否工作区
     */
    public static String isWorkSpace(DataOperType dataOperType) {
        // CFG and CFG_LR give "true", OPER and OPER_LR give "false", and any other value, null
        // included, gives "".
        String isWorkspace = "";
        if ((dataOperType == DataOperType.CFG) || (dataOperType == DataOperType.CFG_LR)) {
            isWorkspace = "true";
        } else if ((dataOperType == DataOperType.OPER)
            || (dataOperType == DataOperType.OPER_LR)) {
            isWorkspace = "false";
        }
        return isWorkspace;
    }

    /**
     * A non-empty value goes through revert2Hex. For example, with a 16-bit bitmap, "0,3" sets
     * bits 0 and 3 of "1001000000000000" and yields "9000".
     */
    public static String revertBitMapID(String newNmsValue, AttributeType attribute) {
        if (CommonUtil.isEmpty(newNmsValue)) { return newNmsValue; }
        String neNewValue;

        if (CommonUtil.isEmpty(newNmsValue)) {
            StringBuffer buffer = new StringBuffer();
            int len = (int) attribute.getBitMapLength() / 4;
            for (int i = 0; i < len; i++) {
                buffer.append("0");
            }
            neNewValue = buffer.toString();
        } else {
            neNewValue = revert2Hex(newNmsValue, attribute);
        }

        return neNewValue;
    }

    /**
     * Returns NEWHEX:XORHEX in upper case. When only the old value is empty, both halves are the
     * new hex. An empty new value becomes bitmapLength/4 zeros before the comparison.
     */
    public static String revertBitMapID(String newNmsValue, String oldNmsValue,
        AttributeType attribute) {
        if (CommonUtil.isEmpty(newNmsValue) && CommonUtil.isEmpty(oldNmsValue)) { return newNmsValue; }
        String neNewValue;
        String neOldValue;

        if (CommonUtil.isEmpty(newNmsValue)) {
            StringBuffer buffer = new StringBuffer();
            int len = (int) attribute.getBitMapLength() / 4;
            for (int i = 0; i < len; i++) {
                buffer.append("0");
            }
            neNewValue = buffer.toString();
        } else {
            neNewValue = revert2Hex(newNmsValue, attribute);
        }

        if (CommonUtil.isEmpty(oldNmsValue)) {
            return neNewValue.toUpperCase(Locale.ENGLISH)
                + ":"
                + neNewValue.toUpperCase(Locale.ENGLISH);
        }
        neOldValue = revert2Hex(oldNmsValue, attribute);

        StringBuffer operBuffer = new StringBuffer();

        int i = 0;// NOPMD
        // With a bitmap of 16 bits or more, the hex strings are XORed in 4-digit chunks, each
        // padded back to 4 digits. For 32 bits, new "0" = "80000000" and old "1" = "40000000" give
        // "C000" and "0000", so the result is "80000000:C0000000".
        int times = (int) attribute.getBitMapLength() / 4 / 4;
        if (0 == times) {

            // Below 16 bits, the whole hex string is parsed at once and the result is padded to 2
            // digits. For 8 bits, new "0,3" = "90" and old "0" = "80" XOR to "10", giving "90:10".
            times = (int) attribute.getBitMapLength() / 4 / 2;
            do {
                Integer newVlanId = Integer.parseInt(neNewValue, 16);
                Integer oldVlanId = Integer.parseInt(neOldValue, 16);

                Integer oper = newVlanId ^ oldVlanId;// 异或

                String operHex = Integer.toHexString(oper);
                for (int j = 1; times > 0 && j <= 2 - operHex.length(); j++) {
                    operBuffer.append("0");
                }
                operBuffer.append(operHex);
                i++;
            } while (--times > 0);// 判断是否大于0
        } else {
            do {
                String neNewValueTemp;
                String neOldValueTemp;
                if (times > 0) {
                    neNewValueTemp = neNewValue.substring(i * 4, i * 4 + 4);
                    neOldValueTemp = neOldValue.substring(i * 4, i * 4 + 4);
                } else {
                    neNewValueTemp = neNewValue;
                    neOldValueTemp = neOldValue;
                }

                Integer newVlanId = Integer.parseInt(neNewValueTemp, 16);
                Integer oldVlanId = Integer.parseInt(neOldValueTemp, 16);

                Integer oper = newVlanId ^ oldVlanId;// 异或

                String operHex = Integer.toHexString(oper);
                for (int j = 1; times > 0 && j <= 4 - operHex.length(); j++) {
                    operBuffer.append("0");
                }
                operBuffer.append(operHex);
                i++;
            } while (--times > 0);// 判断是否大于0
        }
        return neNewValue.toUpperCase(Locale.ENGLISH)
            + ":"
            + operBuffer.toString().toUpperCase(Locale.ENGLISH);
    }

    public static String revertFloat(String nmsValue, AttributeType attribute) {
        if (CommonUtil.isEmpty(nmsValue)) { return nmsValue; }
        // The multiple is cast to int before use, and the product is formatted as a double. For
        // example, "1.5" with multiple 10 gives "15.0". A non-numeric value throws
        // NumberFormatException.
        int floatMultiple = (int) attribute.getFloatMultiple();
        return String.valueOf(Double.valueOf(nmsValue) * floatMultiple);
    }

    /**
     * row的ID转换为xpath：截取"@xp_la@"之前的部分，并将"_0"替换为"/"
     * 
     * @param rowID
     *            待转换的rowID字符串
     * @return 对应xpath
     */
    public static String rowID2XPath(String rowID) {
        // Unlike getXpath, a row ID without "@xp_la@" is returned exactly as given, with no "_0"
        // rewriting.
        if (CommonUtil.isEmpty(rowID)) { return ""; }
        int xpathEndIndex = rowID.indexOf("@xp_la@");
        if (-1 == xpathEndIndex) { return rowID; }
        String xpath = rowID.substring(0, xpathEndIndex);
        return xpath.replaceAll("_0",
            "/");
    }

    /**
     * 设置属性属性的属性值，如：
     * /a/b/c/d/ref，可以通过此方法设置ref的key属性，即其引用的Node节点的属性，如
     * /a/b/e/f/key
     * 
     * @param mo
     *            被更改属性的LightMO，如上例中包含ref属性的MO
     * @param attrXpath
     *            属性xPath，如上例中的key属性的xPath
     * @param props
     *            属性属性值列表
     */
    public static void setAttrPropValue(LightMO mo, final String attrXpath,
        final List<Property> props) {
        // Does nothing for a null MO, a null xpath or an empty list. Otherwise each property name
        // and value is set on the attribute in list order.
        if (null == mo || null == attrXpath || CollectionUtils.isEmpty(props)) { return; }
        for (Property property : props) {
            mo.setAttributePropertyValue(attrXpath, property.getPropName(),
                property.getPropValue());
        }
    }

    /**
     * 将名值对的list转换为HistoryConditions对象,
     * 根据list的size大小判断是AND关系还是OR关系
     * 
     * @param conditions
     *            :用户输入的条件
     * @return HistoryConditions
     */
    public static HistoryConditions transferConditions(List<Map<String, String>> conditions) {
        // More than one map means OR, and one map or an empty list means AND. The list object
        // itself is stored in the result.
        HistoryConditions hisConditions = new HistoryConditions();

        if (conditions.size() > 1) {
            hisConditions.setConditionType(HisConditionType.OR);
        } else {
            hisConditions.setConditionType(HisConditionType.AND);
        }
        hisConditions.setConditions(conditions);

        return hisConditions;
    }

    /**
     * 将HistoryConditions对象转换为一个字串
     * 
     * @param hisConditions
     *            :历史条件
     * @return 转换后的字串
     */
    public static String transferConditionToString(HistoryConditions hisConditions) {
        // Each entry is written as key, separator, value, separator. For AND only the first map is
        // written, so an AND object needs at least one map or get(0) throws. For OR every map is
        // written and each one ends with the condition separator. Entry order follows the maps'
        // iteration order.
        StringBuilder conditionValue = new StringBuilder();
        List<Map<String, String>> conditions = hisConditions.getConditions();
        
        if (hisConditions.getConditionType() == HisConditionType.AND) {
            Map<String, String> conditionMap = conditions.get(0);
            Iterator<Map.Entry<String, String>> iter = conditionMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                conditionValue.append(entry.getKey());
                conditionValue
                    .append(ConfigFrameConstants.HISTORY_CONDITION_SEPARATOR.SEPARATOR_XPATH_VALUE);
                conditionValue.append(entry.getValue());
                conditionValue
                    .append(ConfigFrameConstants.HISTORY_CONDITION_SEPARATOR.SEPARATOR_XPATH_VALUE);
            }
        } else if (hisConditions.getConditionType() == HisConditionType.OR) {
            for(Map<String,String> orConditionMap:conditions){
                Iterator<Map.Entry<String, String>> orIter = orConditionMap.entrySet().iterator();
                while (orIter.hasNext()) {
                    Map.Entry<String, String> orEntry = orIter.next();
                    conditionValue.append(orEntry.getKey());
                    conditionValue
                        .append(ConfigFrameConstants.HISTORY_CONDITION_SEPARATOR.SEPARATOR_XPATH_VALUE);
                    conditionValue.append(orEntry.getValue());
                    conditionValue
                        .append(ConfigFrameConstants.HISTORY_CONDITION_SEPARATOR.SEPARATOR_XPATH_VALUE);
                }
                conditionValue
                   .append(ConfigFrameConstants.HISTORY_CONDITION_SEPARATOR.SEPARATOR_CONDITION);
                
            }
        }

        return conditionValue.toString();
    }

    /**
     * xpath转换为rowID 如: xpath:/vla/ietf-ip/interfaces/interface/interface/vlan_pair/p_id
     * ,nodeIndex:0 转换为 _0vla_0ietf-ip_0interfaces
     * _0interface_0interface_0vlan_pair_0p_id@xp_la@0
     * 
     * @param xpath
     *            待转换的xpath
     * @param nodeIndex
     *            对应xpath的index
     * @return 对应rowID
     */
    public static String xpath2RowId(String xpath, String nodeIndex) {
        // For "/a/b" and index "0" the result is "_0a_0b@xp_la@0". When CommonUtil.checkPara
        // rejects the arguments, the result is "".
        if (!CommonUtil.checkPara(xpath, nodeIndex)) { return ""; }
        String rowID = xpath.replaceAll("/", "_0");
        return rowID + "@xp_la@" + nodeIndex;
    }

    /**
     * Returns the first non-null value of the attribute, starting at the MO and moving up its
     * parents, or null when no ancestor has it.
     */
    private static String getValue(String xpath, LightMO mo) {
        String value = mo.getAttributeValue(xpath);
        if (value == null) {
            LightMO parentmo = mo.getParent();
            if (null != parentmo) { return getValue(xpath, parentmo); }
        }
        return value;
    }

    /**
     * All key entries must match. The check stops at the first mismatch, and an empty map matches.
     */
    private static boolean isSameMO(Map<String, String> keyValMap, LightMO mo) {
        boolean isEquals = true;
        Set<Map.Entry<String, String>> entrySet = keyValMap.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            String key = entry.getKey();
            String value = getValue(key, mo);
            if (null == value || !value.equals(entry.getValue())) {
                isEquals = false;
                break;
            }
        }
        return isEquals;
    }

    /**
     * Accepts a comma list of IDs and "a-b" ranges. An entry with "-" that does not split into
     * exactly two parts is skipped, and a non-numeric part throws NumberFormatException. Bit i of
     * a bitmapLength-long string is 1 when i lies in any range, so IDs outside 0..length-1 set
     * nothing.
     */
    private static String revert2Hex(String nmsValue, AttributeType attribute) {
        String[] idRanges = nmsValue.split(",");
        List<IdSegment> idSegs = new ArrayList<IdSegment>();
        IdSegment idSeg = null;
        for (int i = 0; i < idRanges.length; i++) {
            if (idRanges[i].indexOf("-") != -1) {
                String[] idRange = idRanges[i].split("-");
                if (idRange.length == 2) {
                    int idLeft = Integer.parseInt(idRange[0]);
                    int idRight = Integer.parseInt(idRange[1]);
                    idSeg = new IdSegment(idLeft, idRight);
                    idSegs.add(idSeg);
                }
            } else {
                idSeg = new IdSegment(Integer.parseInt(idRanges[i]),
                    Integer.parseInt(idRanges[i]));
                idSegs.add(idSeg);
            }
        }

        StringBuffer id = new StringBuffer();
        String idValue = "0";
        int len = (int) attribute.getBitMapLength();
        for (int i = 0; i < len; i++) {
            idValue = "0";
            for (int j = 0; j < idSegs.size(); j++) {
                idSeg = idSegs.get(j);
                if (i >= idSeg.getiStart() && i <= idSeg.getiEnd()) {
                    idValue = "1";
                    break;
                }
            }
            id.append(idValue);
        }

        StringBuffer neValue = new StringBuffer();
        // Only bitmapLength/8 full bytes are emitted, each as 2 lowercase hex digits, so
        // "00000101" becomes "05".
        int times = (int) attribute.getBitMapLength() / 8;
        String str;
        int shouldStrLen;
        int len1;
        for (int i = 0; i < times; i++) {
            shouldStrLen = 8 / 4;
            str = id.substring(i * 8, i * 8 + 8);
            Integer binaryInt = Integer.parseInt(str, 2);
            String strHex = Integer.toHexString(binaryInt);
            len1 = shouldStrLen - strHex.length();
            for (int j = 1; j <= len1; j++) {
                neValue.append("0");
            }
            neValue.append(strHex);
        }

        return neValue.toString();
    }

    /**
     * Doubles each double quote, the CSV escape for a quote inside a quoted field. For example,
     * a"b becomes a""b.
     */
    @SuppressWarnings("PMD")
    public static StringBuilder processLine(String nextElement) {
        StringBuilder sb = new StringBuilder(128);
        char nextChar;
        for (int j = 0; j < nextElement.length(); j++) {
            nextChar = nextElement.charAt(j);
            if (nextChar == '"') {
                sb.append('"').append(nextChar);
            } else {
                sb.append(nextChar);
            }
        }
        return sb;
    }

    /**
     * 组织内容为CSV格式的数据
     * 
     * @param nextLine
     *            内容List
     * @return CSV格式的数据
     */
    public static String writeNext(List<String> nextLine) {
        // A null list gives "". A null element leaves an empty field between commas, and every
        // other element is quoted with its quotes doubled. For example, ["a", null, "x\"y"] gives
        // "a",,"x""y" followed by CRLF.
        if (nextLine == null) { return ""; }
        StringBuilder sb = new StringBuilder(128);
        String nextElement;
        for (int i = 0; i < nextLine.size(); i++) {
            if (i != 0) {
                sb.append(',');
            }
            nextElement = nextLine.get(i);
            if (nextElement == null) { continue; }
            sb.append('"');
            sb.append((stringContainsSpecialCharacters(nextElement)) ? processLine(nextElement) : nextElement);
            sb.append('"');
        }

        sb.append("\r\n");
        return sb.toString();
    }

    private static boolean stringContainsSpecialCharacters(String line) {
        return line.indexOf('"') != -1;
    }

    /**
     * A tab starting with "vmt]" is read as a chain whose last "]"-separated part is an xpath, so
     * "vmt]/a/b" uses "/a/b". The xpath's "_d" text comes from type_version_feature.xml. Other
     * tabs look up tabId in tabResFileName.xml first and fall back to the same xpath lookup when
     * that is empty. A null result becomes "".
     */
    public static String getTabRes(String currentTab, String tabId,
        String tabResFileName, SchemaId schemaId) {
        String vmtSeperator = "vmt]";
        String seperator = "]";
        String tabRes = "";
        if (currentTab.startsWith(vmtSeperator)) {
            String[] xpaths = currentTab.split(seperator);
            String xpath = xpaths[xpaths.length - 1];
            String featureName = ConfigFrameUtil.getFeauterNameFromXpath(xpath);
            String schemaFileName = schemaId.getDeviceType() + UNDERLINE
                + schemaId.getDeviceVersion() + UNDERLINE + featureName;
            tabRes = getConventedString(MessageUtil.getI18NSchemaMsg(schemaFileName
                + ".xml", xpath + "_d"));
        } else {
            tabRes = getConventedString(MessageUtil.getI18NTabtitleMsg(tabResFileName
                + ".xml", tabId));
            if (CommonUtil.isEmpty(tabRes)) {
                String[] xpaths = currentTab.split(seperator);
                String xpath = xpaths[xpaths.length - 1];
                String featureName = ConfigFrameUtil.getFeauterNameFromXpath(xpath);
                String schemaFileName = schemaId.getDeviceType() + UNDERLINE
                    + schemaId.getDeviceVersion() + UNDERLINE + featureName;
                tabRes = getConventedString(MessageUtil.getI18NSchemaMsg(schemaFileName
                    + ".xml", xpath + "_d"));
            }
        }
        return tabRes;
    }

    public static String getConventedString(String str) {
        if (null == str) { return ""; }
        return str;
    }

    /**
     * 查看mo是否被对应xpath节点修改了
     * 
     * @param mo
     *            MO
     * @param xpath
     *            xpath
     * @return boolean
     */
    public static boolean isModified(LightMO mo, String xpath) {
        // Any MO that is not key-only counts as modified. For a key-only MO, the root is pruned of
        // null child MOs first, which changes the tree, and the result is whether the root has
        // children at xpath.
        if (!isKeyMO(mo)) { return true; }

        LightMO rootMO = mo.getRootMO();
        rootMO.removeNullChildMos();
        return !CommonUtil.isEmpty(rootMO.getChildren(xpath));
    }

    /**
     * 获取详细操作对象
     * 
     * @param mo
     *            MO
     * @param featureForm
     *            FeatureForm
     * @return 详细操作对象
     */
    public static String getDetailOperationObj(LightMO mo, final FeatureForm featureForm) {
        // A null MO is logged and gives "". On a custom tab, the tab or schema title replaces the
        // leading text of the object info, and everything from its first "(" is kept. For example,
        // title "Tab" and info "Obj(k=1)" give "Tab(k=1)".
        if (null == mo) {
            logger.error("getDetailOperationObj: mo is null");
            return "";
        }
        StringBuffer buf = new StringBuffer();
        String xpath = featureForm.getXpath();

        String tabID = featureForm.getTabId();
        if (!isCustomTab(tabID)) {
            buf.append(Util.getObjectInfo(mo, xpath));
        } else {

            SchemaId schemaId = mo.getMOType().getSchema().getSchemaId();
            String tempOperationObj = getDetailOperationObj(featureForm, schemaId);
            String operationObj = Util.getObjectInfo(mo, xpath);
            buf.append(tempOperationObj);
            int index = operationObj.indexOf("(");
            if (-1 != index) {
                buf.append(operationObj.subSequence(index, operationObj.length()));
            }
        }
        return buf.toString();
    }

    @SuppressWarnings("PMD")
    public static String getDetailOperationObj(FeatureForm featureForm, SchemaId schemaId) {
        // On the feature tab, this gives the "_d" text of the form's xpath. On a custom tab, the
        // last comma-separated tab ID is passed to getTabRes as the current tab, and the full tab
        // ID is the key looked up in deviceType_version_tabtitle.xml.
        String opreationObj = null;
        String tabResFileName = schemaId.getDeviceType() + UNDERLINE
            + schemaId.getDeviceVersion() + UNDERLINE + "tabtitle";
        String tabID = featureForm.getTabId();
        if (!isCustomTab(tabID)) {
            String featureName = getFeauterNameFromXpath(featureForm.getXpath());

            String schemaFileName = schemaId.getDeviceType() + UNDERLINE
                + schemaId.getDeviceVersion() + UNDERLINE + featureName;
            opreationObj = getConventedString(MessageUtil.getI18NSchemaMsg(schemaFileName
                + ".xml", featureForm.getXpath() + "_d"));
        } else {
            String[] tabIds = tabID.split(",");
            opreationObj = getTabRes(tabIds[tabIds.length - 1], tabID, tabResFileName, schemaId);
        }
        return opreationObj;
    }

    public static boolean isCustomTab(String tabId) {

        // Only "feature" and IDs starting with "feature," count as non-custom, so "feature,vmt]/a"
        // is not custom but "vmt]/a" is. A null tabId throws.
        return !tabId.equals("feature")
            && !tabId.startsWith("feature" + ",");
    }

    /**
     *
     * @param resultInfo
     *            二次认证结果信息
     * @return 二次认证结果信息
     */
    public static String getSecondAuthLog(SecondAuthResultInfo resultInfo) {
        // Gives "" for a null result or when no second authentication is needed. Otherwise it
        // writes CRLF, the localized user-name label with the user name (empty when no user info),
        // then CRLF and the success label when checkResultValue is 0 or the failure label for any
        // other value.
        StringBuilder temp = new StringBuilder();
        if (null == resultInfo || SecondAuthCheckResultType.NOTNEED == resultInfo.getIsNeedSecondAuth()) {
            return temp.toString();
        }
        SecondAuthUserInfo userInfo = resultInfo.getUserInfo();
        temp.append("\r\n");
        temp.append(MessageUtil.getI18NMsg("secondAuthUserName"));
        temp.append(null != userInfo ? userInfo.getUserName() : "");
        temp.append("\r\n");
        if (resultInfo.getCheckResultValue() == 0) {
            temp.append(MessageUtil.getI18NMsg("secondAuthResult_true"));
        } else {
            temp.append(MessageUtil.getI18NMsg("secondAuthResult_false"));
        }
        return temp.toString();
    }

    /**
     * 0 is returned unchanged, each of -1 to -6 and -100 has its own error code, and any other
     * value falls back to the last code.
     */
    public static int getCheckSecondAuthErrorCode(int checkAccessValue) {
        if (0 == checkAccessValue) {
            return checkAccessValue;
        } else if (-1 == checkAccessValue) {
            return 1107525828;
        } else if (-2 == checkAccessValue) {
            return 1107525829;
        } else if (-3 == checkAccessValue) {
            return 1107525830;
        } else if (-4 == checkAccessValue) {
            return 1107525831;
        } else if (-5 == checkAccessValue) {
            return 1107525832;
        } else if (-6 == checkAccessValue) {
            return 1107525833;
        } else if (-100 == checkAccessValue) {
            return 1107525834;
        }
        return 1107525827;
    }

    /**
     * Searches the public member classes for moClass$CONST or superclass$CONST, where CONST comes
     * from defaultGetConstantName. For example, "ifmIf" on class p.Foo looks for "p.Foo$IFM_IF".
     * moClass must have a superclass. If neither name matches, IllegalArgumentException is thrown,
     * and its message names only the first.
     */
    public static Class<?> getInnerClass(Class<?> moClass, String name) {
        Class<?>[] innerEnumMappingClasses = moClass.getClasses();
        Class<?> innerEnumMappingClass = null;
        String innerClassName = moClass.getName() + '$' + defaultGetConstantName(name);
        String innerClassNameCopy = moClass.getSuperclass().getName()
            + '$' + defaultGetConstantName(name);
        for (Class<?> innerClass : innerEnumMappingClasses) {
            if (innerClass.getName().equals(innerClassName)
                || innerClass.getName().equals(innerClassNameCopy)) {
                innerEnumMappingClass = innerClass;
                break;
            }
        }
        if (innerEnumMappingClass == null) {
            throw new IllegalArgumentException("there's no " + innerClassName
                + " inner class in " + moClass.getName());
        }
        return innerEnumMappingClass;
    }

    /**
     * 将schema名称转变为常量名称
     * 
     * @param name
     *            schema名称
     * @return 常量名称
     */
    private static String defaultGetConstantName(String name) {
        // An underscore is put before an uppercase letter that follows a lowercase letter or a
        // digit. The text is upper-cased with the default locale, and each run of
        // non-alphanumerics becomes one underscore. So "ifmIf" gives "IFM_IF", "ipv4Addr" gives
        // "IPV4_ADDR", and "ietf-ip" gives "IETF_IP". The starting flag is true, so an initial
        // capital gets no underscore before it.
        StringBuilder builder = new StringBuilder();
        boolean lastCharUpper = true;
        boolean curCharUpper = false;
        for (int i = 0; i < name.length(); i++) {
            char value = name.charAt(i);
            if (!Character.isLetter(value)) {
                if (Character.isDigit(value)) {
                    lastCharUpper = false;
                }
                builder.append(value);
            } else {
                curCharUpper = Character.isUpperCase(value);
                if (!lastCharUpper && curCharUpper) {
                    builder.append(UNDERLINE);
                }
                builder.append(value);
                lastCharUpper = curCharUpper;
            }
        }
        String retValue = StringUtil.toDefaultLocaleUpperCase(builder.toString());
        String strValue = retValue.replaceAll("[^a-zA-Z0-9]+", UNDERLINE);
        // 补充别名，避免不符合常量命名规范
        if (strValue.equals(UNDERLINE)) {
            // A name made only of separators, such as "-", reduces to a lone "_" and is replaced
            // by this alias.
            strValue = "UNDERLINE_INVALID";
        }
        return strValue;
    }

    /**
     * 获取枚举值
     * 
     * @param enumClass
     *            Class
     * @param name
     *            name
     * @return Integer
     */
    public static Integer defaultGetEnumValue(Class<?> enumClass, String name) {
        // Reads the public static field named by getEnumValueName and casts it to Integer. A
        // missing field, an instance field, a wrong type or an empty name all surface as
        // IllegalArgumentException carrying the cause.
        try {
            String enumName = getEnumValueName(enumClass.getName(), name);
            Field field = enumClass.getField(enumName);
            return (Integer) field.get(null);
        } catch (Exception e) {
            throw new IllegalArgumentException("can't get " + name + " value from " + enumClass.getName(), e);
        }
    }

    /**
     * 获取枚举名称
     * 
     * @param enumClassName
     *            枚举类名
     * @param schemaName
     *            schema名称
     * @return 枚举名称
     */
    private static String getEnumValueName(String enumClassName, String schemaName) {
        String schemaNameCopy = schemaName;
        // 以数字开头的名称加上内部类名作为前缀
        if (Character.isDigit(schemaName.charAt(0))) {
            // A name starting with a digit is prefixed with the text after the first '$' in the
            // class name. For example, class p.Foo$IFM_TYPE and "10GE" become "IFM_TYPE_10GE",
            // which defaultGetConstantName turns into "IFM_TYPE_10_GE". Without a '$', the whole
            // class name is used as the prefix.
            schemaNameCopy = enumClassName.substring(enumClassName.indexOf('$') + 1) + "_"
                + schemaName;
        }
        return defaultGetConstantName(schemaNameCopy);
    }
}
