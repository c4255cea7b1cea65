/*
 * Builds table models for a data-table view from managed-object (LightMO) data. Each single-type
 * createModel overload wraps its input into a list of MOData and passes it to the list variant.
 * That variant builds one row per object through guiService, plus two maps from cache-table index
 * to the object's node path: one with key attributes and one that also holds column attributes.
 * createMultiModel builds rows that each combine several objects keyed by xpath, limits them by
 * page size, and shares per-xpath DB-cache attribute sets across rows. It then passes the finished
 * model to an optional registered extension. guiService must be injected before any create call.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.autogui.guiservice.DataTblGuiService;
import com.huawei.vmf.qat.autogui.guiservice.model.ColumnsTblParater;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.tab.CustomAccessLevel;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.persistence.vmtdb.VmtDataProcessFactory;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.Property;
import com.huawei.vmf.qat.service.domain.RowData;
import com.huawei.vmf.qat.service.domain.cache.DataPage;
import com.huawei.vmf.qat.service.domain.cache.MOData;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.PageInfo;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.modify.MultiDataTableModel;
import com.huawei.vmf.qat.service.externalservice.IVmtQueryDataProcessorExt;
import com.huawei.vmf.qat.service.support.DataTableModelFactory;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class DataTableModelFactoryImpl implements DataTableModelFactory {
    /**
     * Key in the map returned by getNodeContent(mo, columns, currentXpath) for the list of nodes
     * that carry both column and key attributes.
     */
    private static final String ALL_NODES = "all";
    /**
     * Key in the same map for the parallel list of nodes that carry key attributes only.
     */
    private static final String KEY_NODES = "key";
    /**
     * Used to generate rows and to look up append-column info; it stays null until setGuiService
     * is called.
     */
    private DataTblGuiService guiService;

    @Override
    public DataTableModel createModel(DeviceForm deviceForm, FeatureForm featureForm, List<HistoryConditions> conditions,
        List<DataTblColumn> columns, MOType moType, DataPage dataPage) {
        // Passes the page's own MO list, so dataPage must be non-null here.
        return createModel(deviceForm, featureForm, conditions, columns, moType, dataPage.getPageInfo(),
            dataPage.getMoList());
    }

    @Override
    public DataTableModel createModel(DeviceForm deviceForm, FeatureForm featureForm, List<HistoryConditions> conditions,
        List<DataTblColumn> columns, MOType moType, PageInfo pageInfo) {
        // This overload uses only pageInfo; the rows, node maps and conditions passed to the model
        // are null.
        return new DataTableModel(null, null, pageInfo, null);
    }

    @Override
    public DataTableModel createModel(DeviceForm deviceForm, FeatureForm featureForm, List<HistoryConditions> conditions,
        List<DataTblColumn> columns, MOType moType, PageInfo pageInfo, LightMO mo, String indexInCacheTable) {
        // The MO is paired with its cache-table index and then goes through the single-MOData
        // overload, which wraps it in a one-element list.
        MOData moData = new MOData(mo, indexInCacheTable);
        return createModel(deviceForm, featureForm, conditions, columns, moType, pageInfo, moData);
    }

    @Override
    public DataTableModel createModel(DeviceForm deviceForm, FeatureForm featureForm, List<HistoryConditions> conditions,
        List<DataTblColumn> columns, MOType moType, PageInfo pageInfo, List<LightMO> mos,
        List<String> indexesInCacheTable) {
        // mos and indexes are paired by position, and the loop length comes from the index list.
        // mos must therefore have at least that many elements, and any extra MOs are ignored.
        List<MOData> moDatas = new ArrayList<>(indexesInCacheTable.size());
        int size = indexesInCacheTable.size();
        for (int i = 0; i < size; ++i) {
            moDatas.add(new MOData(mos.get(i), indexesInCacheTable.get(i)));
        }
        return createModel(deviceForm, featureForm, conditions, columns, moType, pageInfo, moDatas);
    }

    @Override
    public DataTableModel createModel(DeviceForm deviceForm, FeatureForm featureForm, List<HistoryConditions> conditions,
        List<DataTblColumn> columns, MOType moType, PageInfo pageInfo, List<MOData> moDatas) {
        // Rows come first, then the key-only node map (isAllAttributes false), then the fuller
        // map. Both maps are keyed by each MOData's cache-table index.
        List<RowData> rowDatas = getRowDatas(deviceForm, featureForm, moType, moDatas, columns);
        Map<String, List<NodeContent>> nodeMaps = getUnKeyrefRecKeys(moDatas, moType, false, columns);

        // With true, the object's own level lists every attribute that is a column or a key, while
        // its ancestors still list only key attributes.
        Map<String, List<NodeContent>> allNodeMaps = getUnKeyrefRecKeys(moDatas, moType, true, columns);

        return new DataTableModel(rowDatas, nodeMaps, conditions, pageInfo, allNodeMaps);
    }

    @Override
    public DataTableModel createModel(DeviceForm deviceForm, FeatureForm featureForm, List<HistoryConditions> conditions,
        List<DataTblColumn> columns, MOType moType, PageInfo pageInfo, MOData moData) {
        List<MOData> moDatas = new ArrayList<>();
        moDatas.add(moData);
        return createModel(deviceForm, featureForm, conditions, columns, moType, pageInfo, moDatas);
    }

    @Override
    public MultiDataTableModel createMultiModel(DeviceForm deviceForm, FeatureForm featureForm,
        List<HistoryConditions> conditions, List<DataTblColumn> columns, DataPage dataPage, List<MultiMOData> moDatas,
        List<DataTblColumn> customColumns) {
        // Rows are appended in input order until the row limit is reached.
        List<RowData> rowDatas = new ArrayList<>(moDatas.size());

        // The outer key is the row's cache-table index, the inner key is an object xpath, and the
        // value is that object's node path.
        Map<String, Map<String, List<NodeContent>>> multiFeatureNodeMaps = new HashMap<>();
        Map<String, Map<String, List<NodeContent>>> multiFeatureAllNodeMaps = new HashMap<>();

        // Maps MO-type xpath to the custom access level taken from the feature's append-column
        // info.
        Map<String, CustomAccessLevel> relateFeatureAccess = getRelateFeatureAccessMap(deviceForm, featureForm);

        // Limits the rows only when a page exists without a preloaded MO list; see getMaxRowSize.
        int iMaxRowSize = getMaxRowSize(dataPage, moDatas.size());

        int rowCount = 0;

        // key is xpath, value is the set of DB cache attributes
        Map<String, Set<String>> dbCacheAttrMap = new HashMap<String, Set<String>>();
        for (MultiMOData moData : moDatas) {
            if (rowCount >= iMaxRowSize) {
                break;
            }
            ++rowCount;
            String cacheTableIndex = moData.getMoTableIndex();
            Map<String, LightMO> mos = moData.getMoInfos();
            // Fills the shared map only for xpaths not seen yet, so rows that share an xpath
            // trigger one DB-cache lookup per call.
            initDbCacheAttrMap(deviceForm, mos, dbCacheAttrMap);

            String isQuerySelected = moData.getIsQuerySelected();
            ColumnsTblParater columnsTblParater = new ColumnsTblParater(deviceForm, featureForm, columns);
            // The DB-cache map is withheld only when isQuerySelected equals exactly "true". Null
            // or any other string, including "TRUE", passes the map.
            if (null == isQuerySelected || !"true".equals(isQuerySelected)) {
                rowDatas.add(new RowData(cacheTableIndex,
                    guiService.genMultiDataTblRow(mos, relateFeatureAccess, dbCacheAttrMap, columnsTblParater)));
            }
            else {
                rowDatas.add(new RowData(cacheTableIndex,
                    guiService.genMultiDataTblRow(mos, relateFeatureAccess, null, columnsTblParater)));
            }
            // Node maps for multi rows are built from customColumns, not from columns.
            initMultiFeatureNodeMaps(customColumns, multiFeatureNodeMaps,
                multiFeatureAllNodeMaps, cacheTableIndex, mos);
        }

        // pageInfo stays null when no page was given; the model accepts that.
        PageInfo pageInfo = null;
        if (null != dataPage) {
            pageInfo = dataPage.getPageInfo();
        }

        MultiDataTableModel multiDataTableModel = new MultiDataTableModel(rowDatas, multiFeatureNodeMaps, conditions,
            pageInfo, multiFeatureAllNodeMaps);
        // The lookup may return null when no extension is registered.
        IVmtQueryDataProcessorExt vmtQueryDataProcessorExt = (IVmtQueryDataProcessorExt) VmtExtendPointMgr
            .getInstance().getExtendPoitService(IVmtQueryDataProcessorExt.class);
        // let a registered extension customize the model
        if (null != vmtQueryDataProcessorExt) {
            // The extension receives the model after all rows and node maps are built and may
            // change it in place.
            vmtQueryDataProcessorExt.customMultiDataTableModel(deviceForm, featureForm, multiDataTableModel);
        }

        return multiDataTableModel;
    }

    /**
     * Builds both node maps for one row, one entry per object xpath, and stores them under the
     * row's cache-table index. A repeated index replaces the earlier row's maps.
     */
    private void initMultiFeatureNodeMaps(List<DataTblColumn> customColumns,
        Map<String, Map<String, List<NodeContent>>> multiFeatureNodeMaps,
        Map<String, Map<String, List<NodeContent>>> multiFeatureAllNodeMaps, String cacheTableIndex,
        Map<String, LightMO> mos) {
        Map<String, List<NodeContent>> nodeContentMap = new HashMap<>();
        Map<String, List<NodeContent>> allNodeContentMap = new HashMap<>();
        for (Map.Entry<String, LightMO> entry : mos.entrySet()) {
            String xpath = entry.getKey();
            LightMO mo = entry.getValue();
            // The entry key is passed as currentXpath, so the object whose type xpath equals that
            // key gets all matching attributes at its own level.
            Map<String, List<NodeContent>> nodes = getNodeContent(mo, customColumns, xpath);
            nodeContentMap.put(xpath, nodes.get(KEY_NODES));
            allNodeContentMap.put(xpath, nodes.get(ALL_NODES));
        }
        multiFeatureNodeMaps.put(cacheTableIndex, nodeContentMap);
        multiFeatureAllNodeMaps.put(cacheTableIndex, allNodeContentMap);
    }

    /**
     * Looks up the DB-cache attribute set once for each xpath not already present in the map.
     */
    private void initDbCacheAttrMap(DeviceForm deviceForm, Map<String, LightMO> mos,
        Map<String, Set<String>> dbCacheAttrMap) {
        for (Map.Entry<String, LightMO> entry : mos.entrySet()) {
            if (!dbCacheAttrMap.containsKey(entry.getKey())) {
                Set<String> dbCacheAttrs = new HashSet<String>();

                // In a deployment-independent setup the empty set is kept, so the xpath still
                // counts as seen and is not looked up again.
                if (!VmfCommonContants.isDeploymentIndependent()) {
                    dbCacheAttrs =
                        VmtDataProcessFactory.getInstance().getDBCacheAttrs(deviceForm.getDevId(),
                            deviceForm.getDeviceIp(), deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                            entry.getKey());

                }
                dbCacheAttrMap.put(entry.getKey(), dbCacheAttrs);
            }
        }
    }

    /**
     * Returns rowSize unless a page exists with a null MO list; in that case the result is capped
     * at the page size. For example, with 50 rows and page size 20, a null MO list gives 20, while
     * a non-null list gives 50.
     */
    private int getMaxRowSize(DataPage dataPage, int rowSize) {
        int iMaxRowSize = rowSize;
        if (dataPage != null && dataPage.getMoList() == null) {
            int iPageSize = dataPage.getPageInfo().getPageSize();
            if (iMaxRowSize > iPageSize) {
                iMaxRowSize = iPageSize;
            }
        }
        return iMaxRowSize;
    }

    /**
     * If two append-column entries share an MO-type xpath, the later entry's access level replaces
     * the earlier one.
     */
    private Map<String, CustomAccessLevel> getRelateFeatureAccessMap(DeviceForm deviceForm, FeatureForm featureForm) {
        Map<String, CustomAccessLevel> relateFeatureAccess = new HashMap<String, CustomAccessLevel>();
        List<TabAppendColumnInfo> tabAppendColumnInfos = guiService.getAppendColumnInfos(deviceForm, featureForm);
        if (!CommonUtil.isEmpty(tabAppendColumnInfos)) {
            for (TabAppendColumnInfo appendColumnInfo : tabAppendColumnInfos) {
                relateFeatureAccess.put(appendColumnInfo.getMotypeXpath(), appendColumnInfo.getCustomAccess());
            }
        }
        return relateFeatureAccess;
    }

    /**
     * Collects the source MO's values for the attribute's declared property types. The result is
     * empty when srcMo is null or the type declares no properties. attrType is dereferenced before
     * that check, so it must be non-null.
     */
    private List<Property> constructPropertys(LightMO srcMo, String srcAttrXpath, AttributeType attrType) {
        List<PropertyType> attrProperties = attrType.getPropTypeList();
        if (null == srcMo || CollectionUtils.isEmpty(attrProperties)) {
            return new ArrayList<Property>();
        }
        List<Property> propertys = new ArrayList<Property>();
        String propName = null;
        String propValue = null;
        Property property = null;
        for (PropertyType propType : attrProperties) {
            propName = propType.getName();
            propValue = srcMo.getAttributeProperty(srcAttrXpath, propName);
            // A property is skipped when the MO holds no value for it or the property type has no
            // name.
            if (null == propValue || null == propName) {
                continue;
            }
            property = new Property();
            property.setPropName(propName);
            property.setPropValue(propValue);
            propertys.add(property);
        }
        return propertys;
    }

    /**
     * Used for types with no parent. Only the first MOData contributes: one node with the type
     * xpath and no attributes, keyed by that MOData's index. Other MODatas get no entry.
     */
    private Map<String, List<NodeContent>> getGlobalRecord(List<MOData> moDataList) {
        MOData moData = moDataList.get(0);
        LightMO mo = moData.getMO();
        List<NodeContent> nodeList = new ArrayList<>();
        NodeContent node = new NodeContent(mo.getMOType().getXPath(), "", Collections.<Attribute>emptyList());
        nodeList.add(node);
        Map<String, List<NodeContent>> nodeMap = new HashMap<>();
        String indexInCacheTable = moData.getMoTableIndex();
        nodeMap.put(indexInCacheTable, nodeList);
        return nodeMap;
    }

    /**
     * Walks from the MO up through its parents, adding one node per level, then reverses the list
     * so the root comes first. For example, an object of type /a/b under /a gives [a, b]. A null
     * column list returns an empty path.
     */
    private List<NodeContent> getNodeContent(LightMO mo, boolean isAllAttributes, List<DataTblColumn> columns) {
        List<NodeContent> nodeList = new ArrayList<>();
        if (columns == null) {
            return nodeList;
        }
        String currentXpath = mo.getMOType().getXPath();
        // Kept as a set so the per-attribute membership test stays cheap.
        Set<String> columnXpaths = new HashSet<String>(columns.size());
        for (DataTblColumn column : columns) {
            columnXpaths.add(column.getXpath());
        }
        while (null != mo) {
            List<AttributeType> keyAttrList = mo.getMOType().getKeyAttributeTypeList();
            // The level whose type xpath equals the starting MO's type xpath uses all attribute
            // types; every other level uses key attributes only.
            if (isAllAttributes && currentXpath.equals(mo.getMOType().getXPath())) {
                keyAttrList = mo.getMOType().getAllAttributeTypeList();
            }
            List<Attribute> attributeList = new ArrayList<Attribute>();
            if (null != keyAttrList && !keyAttrList.isEmpty()) {
                for (AttributeType keyAttr : keyAttrList) {
                    String keyXpath = keyAttr.getXPath();
                    // An attribute is included if it is shown as a column or if it is a key
                    // attribute, even when it is not a column.
                    if (columnXpaths.contains(keyXpath) || keyAttr.isKey()) {
                        String keyValue = mo.getAttributeValue(keyXpath);
                        Attribute attrbute = new Attribute(keyXpath, keyValue);
                        attrbute.setDisplayValue(mo.getAttributeDisplayValue(keyXpath));
                        attrbute.setSortedValue(mo.getAttributeSortValue(keyXpath));
                        attrbute.setGroupKey(ConfigFrameUtil.getGroupKeyValue(keyAttr));
                        attrbute.setUnion(keyAttr.isUnion());
                        attrbute.setKey(keyAttr.isKey());
                        attrbute.setValueReplaceMap(keyAttr.getValueReplaceMap());
                        List<Property> properties = constructPropertys(mo, keyXpath, keyAttr);
                        attrbute.setPropertys(properties);
                        attributeList.add(attrbute);
                    }
                }
            }
            NodeContent node = new NodeContent(mo.getMOType().getXPath(), "", attributeList);
            nodeList.add(node);
            // The walk ends when an MO has no parent.
            mo = mo.getParent();
        }

        Collections.<NodeContent>reverse(nodeList);
        return nodeList;
    }

    /**
     * Single pass that builds both the full path and the key-only path. Unlike the other overload,
     * columns must be non-null because its size is read directly. Levels are matched against the
     * currentXpath argument rather than the starting MO's own type.
     */
    private Map<String, List<NodeContent>> getNodeContent(LightMO mo, List<DataTblColumn> columns, String currentXpath) {
        List<NodeContent> allNodes = new ArrayList<>();
        List<NodeContent> keyNodes = new ArrayList<>();
        List<String> columnXpaths = new ArrayList<String>(columns.size());
        for (DataTblColumn column : columns) {
            columnXpaths.add(column.getXpath());
        }
        List<AttributeType> allAttrList;
        List<Attribute> attributeList;
        List<Attribute> keyAttributeList;
        while (null != mo) {
            if (currentXpath.equals(mo.getMOType().getXPath())) {
                allAttrList = mo.getMOType().getAllAttributeTypeList();
            }
            else {
                allAttrList = mo.getMOType().getKeyAttributeTypeList();
            }
            attributeList = new ArrayList<Attribute>();
            keyAttributeList = new ArrayList<Attribute>();
            if (null != allAttrList && !allAttrList.isEmpty()) {
                for (AttributeType attr : allAttrList) {
                    String xpath = attr.getXPath();
                    // Key attributes go into both lists; column attributes that are not keys go
                    // into the full list only.
                    if (columnXpaths.contains(xpath) || attr.isKey()) {
                        String keyValue = mo.getAttributeValue(xpath);
                        Attribute attrbute = new Attribute(xpath, keyValue);
                        attrbute.setDisplayValue(mo.getAttributeDisplayValue(xpath));
                        // without a display value, use the raw value unless the first matching column is filterable
                        if (null == mo.getAttributeDisplayValue(xpath)) {
                            for (DataTblColumn column : columns) {
                                if (xpath.equals(column.getXpath())) {
                                    if (!column.isCanTableFilter()) {
                                        attrbute.setDisplayValue(mo.getAttributeValue(xpath));
                                    }
                                    // Only the first column with this xpath decides the fallback.
                                    break;
                                }
                            }
                        }
                        attrbute.setSortedValue(mo.getAttributeSortValue(xpath));
                        attrbute.setGroupKey(ConfigFrameUtil.getGroupKeyValue(attr));
                        attrbute.setUnion(attr.isUnion());
                        attrbute.setKey(attr.isKey());
                        attrbute.setValueReplaceMap(attr.getValueReplaceMap());
                        List<Property> properties = constructPropertys(mo, xpath, attr);
                        attrbute.setPropertys(properties);
                        attributeList.add(attrbute);
                        if (attr.isKey()) {
                            keyAttributeList.add(attrbute);
                        }
                    }
                }
            }
            // Both nodes are added for every level, even when their attribute lists are empty, so
            // the two paths always have the same length.
            NodeContent node = new NodeContent(mo.getMOType().getXPath(), "", attributeList);
            allNodes.add(node);

            NodeContent keyNode = new NodeContent(mo.getMOType().getXPath(), "", keyAttributeList);
            keyNodes.add(keyNode);
            mo = mo.getParent();
        }
        // Both lists are reversed so that index 0 is the root in each path.
        Collections.<NodeContent>reverse(keyNodes);
        Collections.<NodeContent>reverse(allNodes);

        Map<String, List<NodeContent>> nodesMap = new HashMap<String, List<NodeContent>>();
        nodesMap.put(KEY_NODES, keyNodes);
        nodesMap.put(ALL_NODES, allNodes);
        return nodesMap;
    }

    /**
     * Builds one row per MOData in input order, with no page limit, unlike createMultiModel.
     */
    private List<RowData> getRowDatas(DeviceForm deviceForm, FeatureForm featureForm, ComplexType complexType,
        List<MOData> moDatas, List<DataTblColumn> columns) {
        List<RowData> rowDatas = new ArrayList<>(moDatas.size());
        PerfLogger.debug("start guiService.genDataTblRow. moDatas size : " + moDatas.size());
        for (MOData moData : moDatas) {
            rowDatas.add(new RowData(moData.getMoTableIndex(),
                guiService.genDataTblRow(deviceForm, featureForm, complexType, columns, moData.getMO())));
        }
        PerfLogger.debug("end guiService.genDataTblRow.");
        return rowDatas;
    }

    /**
     * Returns an immutable empty map when CommonUtil.isEmpty reports the list as empty; otherwise
     * the map is keyed by cache-table index.
     */
    private Map<String, List<NodeContent>> getUnKeyrefRecKeys(List<MOData> moDataList, ComplexType moType,
        boolean isAllAttributes, List<DataTblColumn> columns) {
        if (CommonUtil.isEmpty(moDataList)) {
            return Collections.emptyMap();
        }

        Map<String, List<NodeContent>> nodeMap = new HashMap<>();

        // For a type with no parent, isAllAttributes and columns are ignored and the global record
        // is built instead.
        if (null == moType.getParent()) {
            nodeMap.putAll(getGlobalRecord(moDataList));
        }
        else {
            for (MOData moData : moDataList) {
                // If two MODatas share an index, the last one's path is kept.
                nodeMap.put(moData.getMoTableIndex(), getNodeContent(moData.getMO(), isAllAttributes, columns));
            }
        }
        return nodeMap;

    }

    public DataTblGuiService getGuiService() {
        return guiService;
    }

    /**
     * Must be called before any create method, because rows and append-column lookups go through
     * this service.
     */
    public void setGuiService(DataTblGuiService guiService) {
        this.guiService = guiService;
    }
}
