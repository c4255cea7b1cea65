/*
 * Serves per-feature attribute capability data for devices, built either from capability XML files
 * or from the device schema. getAdapterService takes the inherited new-adapter flow when adapter
 * device info is loaded. Otherwise it takes the parent's auto-adapt lookup, which locates files
 * through composeAdaptableFilePath and reads them with parseAdaptableService. Separately,
 * getAttrCapabilityInfoBySchema resolves one field of an MO class by chaining the relax MO
 * mapping, the schema and its attribute type. It caches those results per adapter info and field
 * name in cacheMappings.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.common.utilty.XmlParser;
import com.huawei.vmf.adapter.framework.capability.AttrCapabilityInfo;
import com.huawei.vmf.adapter.framework.capability.CapabilityInfo;
import com.huawei.vmf.adapter.framework.capability.ICapabilityInfoMgr;
import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.common.MediationConstants;
import com.huawei.vmf.adapter.mediation.relax.config.DynaConfigService;
import com.huawei.vmf.adapter.mediation.relax.schema.SchemaParserService;
import com.huawei.vmf.adapter.mediation.relax.xml.config.mapping.Mo;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CapabilityInfoMgr extends AutoAdpAbstractAdapterSvcMgr<FeatureAdapterInfo, CapabilityInfo>
        implements ICapabilityInfoMgr
{
    private final static Logger LOGGER = LoggerFactory.getLogger(CapabilityInfoMgr.class);
    // 通过模型搜索能力文件xml所在路径
    public static final String MEDIATION_MO_CAP_DIR_NEW = MediationConstants.MEDIATION_BUNDLE_PATH + File.separator
                                                    + "conf" + File.separator + "capabilityInfo" + File.separator + "vmt";
    /**
     * This value is used twice: as the map key that holds a PARA element's own type, and as the
     * attribute naming each VALUE item.
     */
    private static final String ATTR_CAP_NAME = "type";
    private static final String ATTR_CAP_VALUE = "value";
    /**
     * Both upper- and lower-case VALUE tags are read, at any depth below the PARA element.
     */
    private static final String ATTR_CPA_ELE = ".//VALUE";
    private static final String ATTR_CPA_ELE_LOW = ".//value";
    private static final String ATTR_ELE = ".//PARA";
    private static final String ATTR_NAME = "name";
    private static final String ATTR_TYPE_2 = "type";
    private static final String MO_ELE = ".//DESC";
    private static final String MO_NAME = "descname";
    
    /**
     * Keyed by the initialized adapter info; each inner map goes from field name to the capability
     * worked out from the schema. A field whose resolution failed is never stored here.
     */
    private final Map<FeatureAdapterInfo, Map<String, AttrCapabilityInfo>> cacheMappings
                                                            = new ConcurrentHashMap<FeatureAdapterInfo,
                                                                                    Map<String, AttrCapabilityInfo>>();

    @Override
    public CapabilityInfo getAdapterService(FeatureAdapterInfo adapterInfo) throws VMFException
    {
        if (isNeedNewAdapterService())
            return getNewAdapterService(adapterInfo);
        return super.getAdapterService(adapterInfo);
    }

    @Override
    protected String composeAdaptableFilePath(String devType, Integer devTypeID, Integer devVersionID,
            String productVersion, FeatureAdapterInfo adapterInfo)
    {
        // Without a version ID the directory is just the regularized device type; with one, the
        // type ID and version ID are appended. For example, type T, IDs 5 and 2, version V1 and
        // feature root F give MEDIATION_MO_CAP_DIR/T_5_2/V1/F.xml after regularization.
        if (null == devVersionID)
        {
            return MediationConstants.MEDIATION_MO_CAP_DIR + File.separator
                    + AdapterInfoUtils.regularDevType(devType) + File.separator
                    + AdapterInfoUtils.regularProductVersion(productVersion) + File.separator
                    + adapterInfo.getFeatureName().getFeatureRootName() + ".xml";
        }
        else {
            return MediationConstants.MEDIATION_MO_CAP_DIR + File.separator
                    + AdapterInfoUtils.regularDevType(devType) + "_" + devTypeID + "_" + devVersionID + File.separator
                    + AdapterInfoUtils.regularProductVersion(productVersion) + File.separator
                    + adapterInfo.getFeatureName().getFeatureRootName() + ".xml";
        }
    }

    @Override
    protected CapabilityInfo parseAdaptableService(String adaptableFilePath, FeatureAdapterInfo adapterInfo)
            throws VMFException
    {
        // Each DESC element names an MO through descname. Each PARA under it yields one
        // AttrCapabilityInfo, whose item map starts with type set to the PARA type and then takes
        // every VALUE item's type-to-value pair.
        CapabilityInfo capabilityInfo = new CapabilityInfo();
        Document capabilityDom = XmlParser.parse(adaptableFilePath);
        List<Node> moCapabilitys = capabilityDom.selectNodes(MO_ELE);
        for (Node moCapabilityNode : moCapabilitys)
        {
            Element moCapability = (Element) moCapabilityNode;
            String moName = moCapability.attributeValue(MO_NAME);
            List<Node> attrCapabilitys = moCapability.selectNodes(ATTR_ELE);
            for (Node attrCapabilityNode : attrCapabilitys)
            {
                Element attrCapability = (Element) attrCapabilityNode;
                String attrName = attrCapability.attributeValue(ATTR_NAME);
                String attrType = attrCapability.attributeValue(ATTR_TYPE_2);
                Map<String, String> capabilityItems = new HashMap<String, String>();
                capabilityItems.put(ATTR_CAP_NAME, attrType);
                List<Node> attrCapabilityItems = attrCapability.selectNodes(ATTR_CPA_ELE);
                // Lower-case items are added after upper-case ones, so when an item type repeats,
                // the map keeps the lower-case value.
                attrCapabilityItems.addAll(attrCapability.selectNodes(ATTR_CPA_ELE_LOW));
                for (Node attrCapabilityItemNode : attrCapabilityItems)
                {
                    Element attrCapabilityItem = (Element) attrCapabilityItemNode;
                    String attrCapabilityItemName = attrCapabilityItem.attributeValue(ATTR_CAP_NAME);
                    String attrCapabilityItemValue = attrCapabilityItem.attributeValue(ATTR_CAP_VALUE);
                    capabilityItems.put(attrCapabilityItemName, attrCapabilityItemValue);
                }
                capabilityInfo.addMoAttrCapabilityInfo(moName, new AttrCapabilityInfo(attrName, capabilityItems));
            }
        }
        return capabilityInfo;
    }

    @Override
    protected boolean isNeedNewAdapterService()
    {
        // True whenever adapter device info has been loaded, in which case getAdapterService takes
        // getNewAdapterService.
        return !AbstractAdapterVersionInfoMgr.isAdapterDevInfoEmpty();
    }

    @Override
    protected FeatureAdapterInfo getCopyAdapter(FeatureAdapterInfo adapterInfo) {
        // Keeps the feature name and product version, but takes the Com-prefixed type name, type
        // ID and version ID.
        return new FeatureAdapterInfo(adapterInfo.getFeatureName(), adapterInfo.getComDevTypeName(),
                adapterInfo.getProductVersion(), adapterInfo.getComDevTypeID(), adapterInfo.getComDevVersionID());
    }

    @Override
    protected String getNavigationFilePath(FeatureAdapterInfo adapterInfo) {
        // The same navigation file is returned whatever the adapter info.
        return MEDIATION_MO_CAP_DIR_NEW + File.separator + "capabilityDevtypeAdaptor.xml";
    }

    @Override
    protected String getAdapterFilePath(String strFileName, FeatureAdapterInfo adapterInfo) {
        // strFileName names a directory under the vmt tree, and the feature root name picks the
        // XML file inside it.
        return MEDIATION_MO_CAP_DIR_NEW + File.separator + strFileName + File.separator
                + adapterInfo.getFeatureName().getFeatureRootName() + ".xml";
    }

    public AttrCapabilityInfo getAttrCapabilityInfoBySchema(Integer devId, FeatureName featureName,
            Class<? extends VmfMO> cls, String fieldName) throws com.huawei.vmf.adapter.common.exception.VMFException {
        // The cache key is this object after initAdapterInfo has filled it, so lookups only match
        // infos initialized the same way.
        FeatureAdapterInfo adapterInfo = new FeatureAdapterInfo(devId, featureName);
        initAdapterInfo(adapterInfo);
        // Double-checked creation: the first check avoids the lock for known adapter infos, and
        // the second, under the lock, stops two threads from each building a map for the same key.
        Map<String, AttrCapabilityInfo> fieldName2CapaInfoMap = cacheMappings.get(adapterInfo);
        if (null == fieldName2CapaInfoMap) {
            synchronized (cacheMappings) {
                fieldName2CapaInfoMap = cacheMappings.get(adapterInfo);
                if (null == fieldName2CapaInfoMap) {
                    fieldName2CapaInfoMap = Collections.synchronizedMap(new HashMap<String, AttrCapabilityInfo>());
                    getAttrCapabilityInfo(cls, fieldName, adapterInfo, fieldName2CapaInfoMap);
                    // The map is published only after the first field is resolved; later
                    // fields are added under the lock, and the map itself is synchronized so
                    // reads outside the lock are safe.
                    cacheMappings.put(adapterInfo, fieldName2CapaInfoMap);
                }
            }
        }
        // A miss here covers both a new field and one whose earlier resolution failed, so failed
        // fields are retried on every call; null is returned if the retry also fails.
        AttrCapabilityInfo attrCapabilityInfo = fieldName2CapaInfoMap.get(fieldName);
        if (null == attrCapabilityInfo) {
            synchronized (cacheMappings) {
                attrCapabilityInfo = fieldName2CapaInfoMap.get(fieldName);
                if (null == attrCapabilityInfo) {
                    getAttrCapabilityInfo(cls, fieldName, adapterInfo, fieldName2CapaInfoMap);
                }
            }
        }
        return fieldName2CapaInfoMap.get(fieldName);
    }

    /**
     * Walks from MO class to relax mapping, to the MO and field XPaths, then to the schema's MO
     * type and attribute type. Each missing step logs a warning and returns without touching the
     * map.
     */
    private void getAttrCapabilityInfo(Class<? extends VmfMO> cls, String fieldName, FeatureAdapterInfo adapterInfo,
            Map<String, AttrCapabilityInfo> fieldName2CapaInfoMap) {
        DynaConfigService dynaConfigService = DynaConfigService.getInstance();
        Map<String, Mo> dynaMappings = dynaConfigService.getMoMapppings(adapterInfo.getFeatureName());
        // Scans for the entry whose key equals the class's canonical name; the result is null when
        // no such MO mapping exists.
        Mo mo = dynaMappings.entrySet().stream().filter(item -> cls.getCanonicalName().equals(item.getKey()))
                .findFirst().map(item -> item.getValue())
                .orElse(null);
        if (null == mo) {
            LOGGER.warn("devId={} can't find mo class({}) by relax!", adapterInfo.getDevId(), cls.getCanonicalName());
            return;
        }
        String parentXpath = mo.getXpath();
        // An empty XPath stands for a field absent from the MO mapping, so it fails the check
        // below.
        String xpath = mo.getAttr().stream().filter(item -> fieldName.equals(item.getField())).findFirst()
                .map(item -> item.getXpath())
                .orElse("");
        if (StringUtils.isEmpty(parentXpath) || StringUtils.isEmpty(xpath)) {
            LOGGER.warn("devId={} parentXpath:{} or xpath:{} is null！", adapterInfo.getDevId(), parentXpath,
                    xpath);
            return;
        }
        SchemaParserService schemaParserService = SchemaParserService.getInstance();
        Schema schema = schemaParserService.getSchema(adapterInfo, adapterInfo.getFeatureName());
        if (schema == null) {
            LOGGER.warn("devId={} can't find Pnpp File！", adapterInfo.getDevId());
            return;
        }
        MOType moType = schema.getMOType(parentXpath);
        if (moType == null) {
            LOGGER.warn("devId={} can't find mo (Xpath:{})！", adapterInfo.getDevId(), parentXpath);
            return;
        }
        AttributeType attributeType = moType.getAttrType(xpath);
        if (null == attributeType) {
            LOGGER.warn("devId={} can't find xpath({})！", adapterInfo.getDevId(), xpath);
            return;
        }
        // Type name precedence: a numeric attribute is reported as DOUBLE even if it is also a
        // choice, a non-numeric choice as ENUM, and anything else by its schema base type name.
        // The schema default fills both of the last two constructor arguments.
        boolean isEnum = attributeType.isChoice();
        boolean isNumber = attributeType.isNumber();
        AttrCapabilityInfo attrCapabilityInfo = new AttrCapabilityInfo(fieldName,
                isNumber ? AttrCapabilityInfo.ATTR_TYPE.DOUBLE.getTypeName() :
                        isEnum ? AttrCapabilityInfo.ATTR_TYPE.ENUM.getTypeName() : attributeType.getBaseTypeName(),
                attributeType.getDefaultValue(), attributeType.getDefaultValue());
        if (isEnum) {
            // This is a raw cast, so the enumeration entries are taken to be strings.
            List<String> valueList = (List) attributeType.getEnumeration();
            attrCapabilityInfo.addEnumValues(valueList);
        }
        attrCapabilityInfo.setNumerical(attributeType.isNumber());
        attrCapabilityInfo.setCharactered(attributeType.isString());
        // The device and NMS ranges both come from the same inclusive schema bounds.
        attrCapabilityInfo.setMax(attributeType.getMaxInclusive());
        attrCapabilityInfo.setMin(attributeType.getMinInclusive());
        attrCapabilityInfo.setNmsMax(attributeType.getMaxInclusive());
        attrCapabilityInfo.setNmsMin(attributeType.getMinInclusive());
        fieldName2CapaInfoMap.put(fieldName,  attrCapabilityInfo);
    }
}
