/*
 * Handles the create operation of a config processor. It builds the MO to commit or query, then
 * re-reads the committed MOs from the NE, stores the refreshed data in the cache tables and builds
 * the table model sent back. getAllInfoFromNE refreshes each query MO and runs customisation and
 * sorting on each result. It collects the results in one MultiMOData and inserts the new row into
 * the database cache table, returning the next cache index. fillResult takes such an index and
 * MultiMOData list, updates the DB cache and attaches the data table model for the feature's main
 * MO. Both steps do nothing further unless the operation result is still OPER_OK.
 */
package com.huawei.vmf.qat.service.business.config.impl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.OperationType;
import com.huawei.vmf.qat.common.domain.fineauthority.FineAuthorityOperationType;
import com.huawei.vmf.qat.common.domain.view.AttrInfo;
import com.huawei.vmf.qat.common.domain.view.ColumnInfo;
import com.huawei.vmf.qat.common.domain.view.ViewInfo;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.extendpoint.ifm.IInterCreatedSortedExtPoint;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.PageInfo;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.externalservice.CustomMoUtil;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Supplies the create-specific hooks of AbstractConfigProcessor; moXMLBuilder must be set through
 * its setter before a refresh can return no data.
 */
public class CreateConfigProcessor extends AbstractConfigProcessor {

    private static final Logger LOGGER = LoggerFactory.getLogger(CreateConfigProcessor.class);

    /**
     * Only used to describe the failing MO in the error added when a refresh returns no data.
     */
    private MOXMLBuilder moXMLBuilder;

    /**
     * {@inheritDoc}
     */
    @Override
    protected LightMO constructCommitMO(DeviceForm deviceForm, FeatureForm featureForm, String xpath, SchemaId schemaID,
            LRVRType type, List<NodeContent> nodes, List<NodeLabel> nodeLabels, List<NodeContent> pNodes)
            throws QatOperException {
        // The commit MO uses the processor's own GUI type, so empty attributes are stripped only
        // when that type is CREATE.
        return constructMO(deviceForm, featureForm, xpath, schemaID, type, nodes, nodeLabels, pNodes, getGuiType());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected LightMO constructQueryMO(DeviceForm deviceForm, FeatureForm featureForm, String xpath, SchemaId schemaID,
            LRVRType type, List<NodeContent> nodes, List<NodeLabel> nodeLabels, List<NodeContent> pNodes,
            LightMO defaultMo) throws QatOperException {
        // The query MO is always built with GUIType.QUERY, so empty attributes are kept; defaultMo
        // is not used here.
        return constructMO(deviceForm, featureForm, xpath, schemaID, type, nodes, nodeLabels, pNodes, GUIType.QUERY);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void fillResult(FeatureForm featureForm, DeviceForm domainDeviceForm, FrameForm frameForm,
            List<DataTblColumn> columns, String nextIndexInCacheTable,
            OperResult<DataTableModel, ErrorTypeInfo> operResult, LightMO mo, List<MultiMOData> multiMODatas) {

        // An earlier failure leaves the result untouched and builds no model.
        if (OperResultType.OPER_OK != operResult.getResultType()) {
            return;
        }
        // A null device type becomes an empty string, so the TableId always gets a non-null NE
        // type.
        String neType = null == domainDeviceForm.getType() ? "" : domainDeviceForm.getType().toString();
        // The key combines session, office, device, feature, MO xpath and view; devId is parsed as
        // an int, so a non-numeric id throws NumberFormatException.
        TableId tableId = new TableId(JSONRPCContextHolder.getHttpSessionId(), domainDeviceForm.getOfficeName(),
                domainDeviceForm.getDeviceIp(), Integer.valueOf(Integer.parseInt(domainDeviceForm.getDevId())),
                domainDeviceForm.getVrId(), featureForm.getFeatureName(), frameForm.isWorkspace(), neType,
                mo.getMOType().getXPath(), null, null, featureForm.getKeyrefXpath(), featureForm.getTabId(),
                ViewType.valueOf(domainDeviceForm.getViewType()), domainDeviceForm.getE2eViewId());
        // The filter flag follows the feature's column filter, so the page info read below comes
        // from the filtered temp table when filtering is on.
        tableId.setFilterTempTable(featureForm.getColumnFilter());
        tableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        LightMO refreshedMo = null;

        if (null != multiMODatas && null != multiMODatas.iterator()) {
            // Only the first MultiMOData is read; the refreshed MO is looked up by this MO's xpath
            // and is null if nothing was stored under it.
            MultiMOData multiMOData = multiMODatas.iterator().next();
            refreshedMo = multiMOData.getMoInfos().get(mo.getMOType().getXPath());
            try {
                // A cache failure turns the whole result into OPER_NOK with an error code and
                // skips building the model.
                updateDBCacheTable(tableId, refreshedMo);
            } catch (QatOperException e) {
                getLogger().error("Failed to update db cache table by modify operation ", e);
                operResult.setResultType(OperResultType.OPER_NOK);
                operResult.addError(1107525825);
                return;
            }
        } else {
            getLogger().info("ignore to update db cache table by modify operation, becaused multiMODatas is null.");
            // Without refreshed data, the submitted MO itself supplies the MO type for the model.
            refreshedMo = mo;
        }

        // Only the feature's main MO, whose xpath equals the feature xpath, gets a returned model
        // and next index; other MOs only update the cache.
        if (mo.getMOType().getXPath().equals(featureForm.getXpath())) {
            operResult.addNextOperObj(nextIndexInCacheTable);
            PageInfo pageInfo = getTargetPageInfo(tableId);
            DataTableModel dataModel = getDataTableModelFactory().createModel(domainDeviceForm, featureForm, null,
                    columns, refreshedMo.getMOType(), pageInfo);
            // With column filtering, also attach the page info of the unfiltered table
            if (featureForm.getColumnFilter()) {
                // Same key as tableId except that the filter flag is forced to false, so the model
                // also carries the page info of the unfiltered table.
                TableId originTableId = new TableId(JSONRPCContextHolder.getHttpSessionId(),
                        domainDeviceForm.getOfficeName(), domainDeviceForm.getDeviceIp(),
                        Integer.valueOf(Integer.parseInt(domainDeviceForm.getDevId())), domainDeviceForm.getVrId(),
                        featureForm.getFeatureName(), frameForm.isWorkspace(), neType,
                        mo.getMOType().getXPath(), null, null, featureForm.getKeyrefXpath(), featureForm.getTabId(),
                        ViewType.valueOf(domainDeviceForm.getViewType()), domainDeviceForm.getE2eViewId());
                originTableId.setFilterTempTable(false);
                originTableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
                originTableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
                PageInfo originPageInfo = getTargetPageInfo(originTableId);
                dataModel.setColfilterOriginPageInfo(originPageInfo);
            }
            operResult.setReturnObj(dataModel);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getAllInfoFromNE(FeatureForm featureForm, DeviceForm domainDeviceForm, FrameForm frameForm,
            List<DataTblColumn> columns, OperResult<DataTableModel, ErrorTypeInfo> operResult, List<LightMO> queryMOs,
            List<MultiMOData> multiMODatas) {

        // Any non-OK status, OPER_OK_QUERY_NODATA included, becomes OPER_NOK; nothing is queried
        // or inserted and null is returned.
        if (OperResultType.OPER_OK != operResult.getResultType()) {
            operResult.setResultType(OperResultType.OPER_NOK);
            return null;
        }
        LightMO mainMo = null;
        // One MultiMOData is shared by all query MOs and appended to the caller's list, which must
        // be non-null and mutable.
        MultiMOData oMultiMOData = new MultiMOData();
        multiMODatas.add(oMultiMOData);
        for (LightMO mo : queryMOs) {
            if (mo == null) {
                continue;
            }
            // The main MO is picked by xpath match; if several match the last one wins, and if
            // none match mainMo stays null and is still passed on.
            if (mo.getMOType().getXPath().equals(featureForm.getXpath())) {
                mainMo = mo;
            }
            OperResult<List<LightMO>, String> refreshOperResult = refreshFromNE(mo, domainDeviceForm, featureForm,
                    columns);
            // Three outcomes: NOK is merged into the overall result; OK with data is processed and
            // stored; anything else marks the result OPER_OK_QUERY_NODATA with an error naming the
            // MO. Later MOs are still refreshed after a failure.
            if (refreshOperResult.getResultType() == OperResultType.OPER_NOK) {
                adaptOperResult(operResult, refreshOperResult, mo, featureForm, domainDeviceForm);
            } else if (refreshOperResult.getResultType() == OperResultType.OPER_OK
                    && !CommonUtil.isEmpty(refreshOperResult.getReturnObj())) {
                operResultProcess(featureForm, domainDeviceForm, frameForm, oMultiMOData, refreshOperResult);
            } else {
                operResult.setResultType(OperResultType.OPER_OK_QUERY_NODATA);
                ErrorTypeInfo tmpMoInfo = moXMLBuilder.getOperObjInfo(mo, featureForm.getXpath());
                operResult.addError(1107525812, tmpMoInfo);
                getLogger().error("The NE data is NULL Querying the record after VMT commit edit-config messages ");
            }
        }

        // The row is inserted even when some MOs failed, using whatever MOs were collected.
        return addRow2H2DB(featureForm, domainDeviceForm, frameForm, multiMODatas, mainMo);
    }

    /**
     * Runs the custom MO extension, optional port-name sorting and pubtype customisation on the
     * first refreshed MO only, then stores it under its xpath.
     */
    private void operResultProcess(FeatureForm featureForm, DeviceForm domainDeviceForm, FrameForm frameForm,
            MultiMOData oMultiMOData, OperResult<List<LightMO>, String> refreshOperResult) {
        // 自定义业务处理
        CustomMoUtil.vmtExtendMOs(domainDeviceForm, featureForm, refreshOperResult.getReturnObj());

        // 处理完自定义MO后，存入OperResult中的返回值应该为刷新数据库成功后的返回值
        LightMO refreshedMo = refreshOperResult.getReturnObj().get(0);
        // The sorting extension point is optional; when none is registered the MO is left
        // unsorted.
        Object obj = FrameExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IInterCreatedSortedExtPoint.class);
        if (null != obj) {
            IInterCreatedSortedExtPoint sortedExtPoint = (IInterCreatedSortedExtPoint) obj;
            sortedExtPoint.sortPortNameForPtn(refreshedMo);
        }

        if (null != getPubtypeCustomTypeFactory()) {
            List<LightMO> refreshedMos = new ArrayList<LightMO>();
            refreshedMos.add(refreshedMo);

            // An unset GUI type is defaulted to CREATE on the shared feature form, so the change
            // persists for later MOs and for callers.
            GUIType oGUIType = featureForm.getGuiType();
            if (null == oGUIType) {
                featureForm.setGuiType(GUIType.CREATE);
            }
            getPubtypeCustomTypeFactory().customMOs(domainDeviceForm, featureForm, frameForm, refreshedMos);
        }
        // Entries are keyed by xpath, so a later MO with the same xpath replaces an earlier one.
        oMultiMOData.addMOInfo(refreshedMo.getMOType().getXPath(), refreshedMo);
    }

    /**
     * Inserts into the unfiltered table and, with column filtering on, also into the filtered temp
     * table; the returned index comes from the last insert. Errors are logged and null is returned
     * without changing the operation result.
     */
    private String addRow2H2DB(FeatureForm featureForm, DeviceForm domainDeviceForm, FrameForm frameForm,
            List<MultiMOData> multiMODatas, LightMO mainMo) {
        TableId tableId = getTableId(domainDeviceForm, featureForm, frameForm, mainMo);
        tableId.setFilterTempTable(false);
        try {
            ViewInfo viewInfo = getQueryService().getViewInfo(tableId);
            String nextIndexInCacheTable = null;
            // Two modes: an index-only insert built from index column values taken from the MO
            // data, or a full row insert after creating the table if it is missing.
            if (getTableManager().isUseH2Indexs(tableId, viewInfo)) {
                Collection<?> rowIndexs = getRowIndexsFromMODatas(tableId, multiMODatas, viewInfo);
                nextIndexInCacheTable = getTableManager().addRowIndex2H2DB(tableId, rowIndexs, viewInfo);
                // 有过滤标记，DB中插入两个表
                if (featureForm.getColumnFilter()) {
                    // The flag is changed on the same TableId, so the second insert targets the
                    // filtered temp table.
                    tableId.setFilterTempTable(true);
                    nextIndexInCacheTable = getTableManager().addRowIndex2H2DB(tableId, rowIndexs, viewInfo);
                }
            } else {
                if (!getTableManager().isExisted(tableId)) {
                    getTableManager().createDBTable(tableId);
                }
                nextIndexInCacheTable = getTableManager().addRow2H2DB(tableId, multiMODatas);
                // 有过滤标记，DB中插入两个表
                if (featureForm.getColumnFilter()) {
                    tableId.setFilterTempTable(true);
                    nextIndexInCacheTable = getTableManager().addRow2H2DB(tableId, multiMODatas);
                }
            }

            return nextIndexInCacheTable;
        } catch (QatOperException e) {
            getLogger().error("Failed to addRow2H2DB ", e);
            return null;
        }
    }

    /**
     * Returns a one-element list holding a single map from index column name to value; with no MO
     * data that map is empty.
     */
    private Collection<?> getRowIndexsFromMODatas(TableId tableId, List<MultiMOData> multiMODatas, ViewInfo viewInfo) {
        List<Map<?, ?>> indexsList = new ArrayList<Map<?, ?>>();
        Map<String, String> columnValueMap = new HashMap<String, String>();
        indexsList.add(columnValueMap);
        if (CollectionUtils.isEmpty(multiMODatas)) {
            return indexsList;
        }
        Map<String, LightMO> moInfos = multiMODatas.iterator().next().getMoInfos();
        List<ColumnInfo> indexColumnNamesList = viewInfo.getTempDBIndexList();
        Map<String, AttrInfo> attrMap = viewInfo.getColumnNameAttrMap();
        Map<String, String> enumMap = getEnumFieldFromViewInfo(viewInfo);
        if (null != moInfos && !moInfos.isEmpty()) {
            // For each index column, the first MO in map order that has the attribute supplies the
            // value and ends the search. An MO lacking it but whose parent has it writes the
            // parent's value and the search goes on, so a later MO with its own value overrides
            // it.
            for (ColumnInfo columnInfo : indexColumnNamesList) {
                String columnName = columnInfo.getColumnName();
                String xpath = attrMap.get(columnName).getXpath();
                for (Map.Entry<String, LightMO> entry : moInfos.entrySet()) {
                    String columnValue = entry.getValue().getAttributeValue(xpath);
                    if (columnValue == null) {
                        // 可能是父子MO
                        if (entry.getValue().getParent() != null) {
                            columnValue = entry.getValue().getParent().getAttributeValue(xpath);
                            if (columnValue != null) {
                                columnValue = translatorEnum(enumMap, columnName, columnValue);
                                columnValueMap.put(columnName, columnValue);
                            }
                        }
                        continue;
                    }
                    columnValue = translatorEnum(enumMap, columnName, columnValue);
                    columnValueMap.put(columnName, columnValue);
                    break;
                }
            }
        }
        // 判断是否全部获取到数据
        if (columnValueMap.size() != indexColumnNamesList.size()) {
            getLogger().error("get getRowIndexsFromMODatas failed. ViewIndexList : " + indexColumnNamesList.toString()
                    + "; MODatas columns : " + columnValueMap.keySet().toString());
        }
        return indexsList;
    }

    /**
     * Translate IOC value to GUI value if the view need.
     */
    private String translatorEnum(Map<String, String> enumMap, String columnName, String columnValue) {
        // Loads the class named for the column, finds its inner class columnName + "_ENUM" and
        // maps the value to that enum's integer. For column "adminStatus" the inner class is
        // "adminStatus_ENUM". It falls back to the raw value when there is no mapping or the class
        // is missing.
        if (enumMap.containsKey(columnName)) {
            String className = enumMap.get(columnName);
            try {
                // The class is resolved through the class loader of VmfMO.
                Class<?> clz = VmfMO.class.getClassLoader().loadClass(className);
                Class<?> innerClass = ConfigFrameUtil.getInnerClass(clz, columnName + "_ENUM");
                Integer enumObj = ConfigFrameUtil.defaultGetEnumValue(innerClass, columnValue);
                return enumObj == null ? columnValue : enumObj.toString();
            } catch (ClassNotFoundException e) {
                LOGGER.error("ClassNotFoundException : {}", className);
                return columnValue;
            }
        }
        return columnValue;
    }

    /**
     * Find all the enum fields.
     */
    private Map<String, String> getEnumFieldFromViewInfo(ViewInfo viewInfo) {
        Map<String, String> result = new HashMap<String, String>();
        for (String field : viewInfo.getColumnNameAttrMap().keySet()) {
            // Only the exact string "true" marks a column as enum; the result maps column name to
            // the class path of its MO.
            if ("true".equals(viewInfo.getColumnNameAttrMap().get(field).getIsEnum())) {
                result.put(field, viewInfo.getColumnNameAttrMap().get(field).getClassPath());
            }
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String updateCacheTable(TableId tableId, String indexInCacheTable, LightMO mo) throws QatOperException {

        // Creating always appends a new row; indexInCacheTable is not used.
        return getTableManager().addRow(tableId, mo);
    }

    @Override
    protected void updateDBCacheTable(TableId tableId, LightMO mo) throws QatOperException {

        // Only tables with a DB cache policy receive the row; otherwise the call does nothing.
        if (getTableManager().isExistDBCachePolicy(tableId)) {
            getTableManager().addRowToDBCache(tableId, mo);
        }
    }

    /**
     * Composes the full MO with defaults, selects the sub-MO at xpath and marks its children
     * MERGE. It returns null when xpath is not found, and that null goes to the caller as the MO.
     */
    private LightMO constructMO(DeviceForm deviceForm, FeatureForm featureForm, String xpath, SchemaId schemaID,
            LRVRType type, List<NodeContent> nodes, List<NodeLabel> nodeLabels, List<NodeContent> pNodes,
            GUIType guiType) throws QatOperException {
        LightMO mo = getRequestDataFactory().composeMoWithDefault(deviceForm, featureForm, schemaID, nodes, nodeLabels,
                guiType);

        LightMO currentMo = selectSingleMo(mo, xpath);

        if (null == currentMo) {
            getLogger().error("currentMo is null ");
            return null;
        }

        // Only currentMo's children are passed to setOperationRecursively; currentMo itself is
        // not.
        getRequestDataFactory().setOperationRecursively(currentMo.getAllChildren(), OperationType.MERGE);
        // Empty-string attributes are dropped only for CREATE, so they are not sent in the commit;
        // query MOs keep them.
        if (GUIType.CREATE.equals(guiType)) {
            removeEmptyAttributes(currentMo.getAllChildren());
        }
        return currentMo;
    }

    /**
     * Remove all empty attributes recursively.
     * 
     * @param mos
     *            child MOs to clean
     */
    private void removeEmptyAttributes(List<LightMO> mos) {
        // Depth first over all descendants; only values equal to "" are removed, and null values
        // are kept.
        for (LightMO childMo : mos) {
            Map<String, String> attributes = childMo.getAttributes();
            for (Map.Entry<String, String> attributesEntry : attributes.entrySet()) {
                if ("".equals(attributesEntry.getValue())) {
                    getLogger().warn("removeEmptyAttribute: " + (String) attributesEntry.getKey());
                    childMo.removeAttriubteValue((String) attributesEntry.getKey());
                }
            }
            removeEmptyAttributes(childMo.getAllChildren());
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected long getCmdCode(String xpath) {
        // The command code is looked up by the feature name derived from the xpath, the xpath
        // itself and the CREATE operation type.
        return getFineAuthorityInfoMgr()
                .getCmdCode(ConfigFrameUtil.getFeauterNameFromXpath(xpath), xpath, FineAuthorityOperationType.CREATE,
                        11544599L);
    }

    /**
     * Must be called before getAllInfoFromNE can meet a refresh without data, which dereferences
     * this builder.
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

}
