/*
 * Builds the MOs for a modify commit and its follow-up query, then, after a successful commit,
 * re-reads the record from the NE and writes it back into the cache table, the DB cache and, with
 * column filtering on, the unfiltered table. Both construct methods share one private builder. It
 * composes the requested MO, hangs it under ancestor key MOs when parent nodes are given, prunes
 * descendant key-only merge MOs and selects the MO at the xpath. fillResult first runs preProcess,
 * and all refresh and cache work happens only when the commit result is OPER_OK and the device
 * form has no device ID. Cache failures write an error code into the shared operResult and stop.
 */
package com.huawei.vmf.qat.service.business.config.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.externalservice.CustomMoUtil;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractModifyConfigProcessor extends AbstractConfigProcessor {

        
    /**
     * The commit MO takes its GUI type from the subclass's getGuiType; lrVRType does not affect
     * how it is built.
     */
    @Override
    protected LightMO constructCommitMO(DeviceForm deviceForm, FeatureForm featureForm,
        String xpath, SchemaId schemaID, LRVRType lrVRType, List<NodeContent> nodes, List<NodeLabel> nodeLabels,
        List<NodeContent> pNodes) throws QatOperException {
        // 构造单个MO
        LightMO mo =
            constructMO(deviceForm, featureForm, xpath, schemaID, nodes, nodeLabels, pNodes, getGuiType());
        return mo;
    }
    
    /**
     * Built exactly like the commit MO except for GUIType.QUERY, so the query targets the same
     * xpath and keys that were committed.
     */
    @Override
    protected LightMO constructQueryMO(DeviceForm deviceForm, FeatureForm featureForm, String xpath,
        SchemaId schemaID, LRVRType lrVRType, List<NodeContent> nodes, List<NodeLabel> nodeLabels,
        List<NodeContent> pNodes, LightMO defaultMo) throws QatOperException {
        // 构造单个MO
        LightMO mo =
            constructMO(deviceForm, featureForm, xpath, schemaID, nodes, nodeLabels, pNodes, GUIType.QUERY);
        return mo;
    }
    
    @Override
    protected void fillResult(FeatureForm featureForm, DeviceForm domainDeviceForm, FrameForm frameForm,
        List<DataTblColumn> columns, String indexInCacheTable,
        OperResult<DataTableModel, ErrorTypeInfo> operResult, LightMO mo, List<MultiMOData> multiMODatas) {
        // 预处理
        if (!preProcess(domainDeviceForm, operResult)) {
            return;
        }
        
        // 声明TableId
        TableId tableId = getTableId(domainDeviceForm, featureForm, frameForm, mo);
        // The filter flag follows the feature form; with filtering on, the row goes to the filter
        // temp table, and dealOrigin later syncs the unfiltered table.
        tableId.setFilterTempTable(featureForm.getColumnFilter());
        
        DevInstanceLayerInfo devInstanceLayer =
            new DevInstanceLayerInfo(domainDeviceForm, featureForm);
        tableId.setInstanceLayer(devInstanceLayer);
        
        // 在NE上查询
        OperResult<List<LightMO>, String> refreshOperResult =
            refreshFromNE(mo, domainDeviceForm, featureForm, columns);
        
        // 错误处理
        if (refreshOperResult.getResultType() == OperResultType.OPER_NOK) {
            // On a failed refresh, adaptOperResult carries the refresh errors into operResult and
            // no cache is touched.
            adaptOperResult(operResult, refreshOperResult, mo, featureForm, domainDeviceForm);
            
            // 成功
        } else if (refreshOperResult.getResultType() == OperResultType.OPER_OK
            && !CommonUtil.isEmpty(refreshOperResult.getReturnObj())) {
            // 扩展MO
            CustomMoUtil.vmtExtendMOs(domainDeviceForm, featureForm, refreshOperResult.getReturnObj());
            // vmtExtendMOs processes the whole list, but only the first MO is used as the
            // refreshed row.
            LightMO refreshedMo = (LightMO)refreshOperResult.getReturnObj().get(0);
            String nextIndexInCacheTable;
            try {
                // A modify updates the row in place, so the index returned here is the same as
                // indexInCacheTable.
                nextIndexInCacheTable = updateCacheTable(tableId, indexInCacheTable, refreshedMo);
            } catch (QatOperException e) {
                getLogger().error("Failed to update cache table by modify operation ", e);
                operErrorResult(operResult, OperResultType.OPER_NOK, 1107525822);
                return;
            }
            try {
                // This runs after the in-memory update, so if it fails, that row stays updated
                // while operResult reports NOK.
                updateDBCacheTable(tableId, refreshedMo);
            } catch (QatOperException e) {
                getLogger().error("Failed to update db cache table by modify operation ", e);
                operErrorResult(operResult, OperResultType.OPER_NOK, 1107525825);
                return;
            }
            // 如果刷新前行索引存在，则返回刷新后的mo
            if (null != indexInCacheTable) {
                DataTableModel dataModel =
                    getDataTableModelFactory().createModel(domainDeviceForm, featureForm, null, columns,
                        refreshedMo.getMOType(), null, refreshedMo, nextIndexInCacheTable);
                operResult.setReturnObj(dataModel);
                // 处理列过滤
                dealOrigin(featureForm, domainDeviceForm, operResult, tableId, refreshedMo);
            }
        } else {
            // Reached when the refresh is OK but returns an empty list, or when its result type is
            // neither OK nor NOK.
            operErrorResult(operResult, OperResultType.OPER_OK_QUERY_NODATA,
                1107525812);
            getLogger().error("The NE data is NULL Querying the record after VMT commit edit-config messages ");
        }
    }
    
    /**
     * Recurses depth-first, so grandchildren are pruned before their parent is tested. Example:
     * merge child B holds only keys plus a key-only merge child C. C is deleted first, B is left
     * with no children, and then B is deleted too.
     */
    protected void removeDescendantKeyMOs(LightMO mo, String currentXpath) {
        if (null == mo) {
            return;
        }
        List<LightMO> children = mo.getAllChildren();
        for (LightMO child : children) {
            removeDescendantKeyMOs(child, currentXpath);
            
            // 只要不是当前节点，并且是只含key属性的merge MO,都从父MO中删除
            if (!currentXpath.equals(child.getMOType().getXPath()) && isKeyMO(child) && isMergeMO(child)) {
                mo.deleteChild(child);
            }
        }
    }

    @Override
    protected String updateCacheTable(TableId tableId, String indexInCacheTable, LightMO mo)
        throws QatOperException {
        getTableManager().updateRow(tableId, indexInCacheTable, mo);
        return indexInCacheTable;
    }
    
    @Override
    protected void updateDBCacheTable(TableId tableId, LightMO mo) throws QatOperException {
        // Only tables that have a DB cache policy are written; for other tables this method does
        // nothing.
        if (getTableManager().isExistDBCachePolicy(tableId)) {
            List<LightMO> mos = new ArrayList<LightMO>();
            mos.add(mo);
            getTableManager().updateRowsOfDBCache(tableId, mos);
        }
    }
    
    private LightMO constructMO(DeviceForm deviceForm, FeatureForm featureForm, String xpath,
        SchemaId schemaID, List<NodeContent> nodes, List<NodeLabel> nodeLabels, List<NodeContent> pNodes,
        GUIType guiType) throws QatOperException {
        LightMO originMO =
            getRequestDataFactory().composeMO(deviceForm, featureForm, schemaID, nodes, nodeLabels, guiType);
        LightMO parentMO =
            null != pNodes ? getRequestDataFactory().composeAncestorKeyMOs(deviceForm, featureForm,
                schemaID, pNodes, guiType) : null;
        // With parent nodes, originMO becomes a child of the composed ancestor chain, and
        // selectSingleMo then picks the MO at xpath starting from originMO.
        if (null != parentMO) {
            parentMO.addChild(originMO);
        }
        // Pruning starts at originMO, so the ancestor key MOs added above are never removed.
        removeDescendantKeyMOs(originMO, xpath);
        LightMO mo = selectSingleMo(originMO, xpath);
        return mo;
        
    }
    
    private boolean isKeyMO(LightMO mo) {
        if (null == mo) {
            return false;
        }
        List<AttributeType> keyAttributes = mo.getMOType().getKeyAttributeTypeList();
        Map<String, String> attributes = mo.getAttributes();
        // A key-only MO has no more attributes than key attribute types and no children. Example:
        // with two key types, attributes {id, name} qualify, but {id, name, mtu} do not.
        return keyAttributes.size() >= attributes.size() && mo.getAllChildren().isEmpty();
    }
    
    private boolean isMergeMO(LightMO mo) {
        // A missing operation property does not equal "merge", so it gives false.
        return "merge".equals(mo.getPropertyValue("operation"));
    }
    
    /**
     * Returns false to skip the NE refresh. A non-OK commit is downgraded to OPER_NOK and trimmed
     * to its first error. A non-null device ID also skips the refresh but leaves operResult
     * unchanged.
     */
    private boolean preProcess(DeviceForm domainDeviceForm,
        OperResult<DataTableModel, ErrorTypeInfo> operResult) {
        // 提交不成功，直接返回
        if (OperResultType.OPER_OK != operResult.getResultType()) {
            operResult.setResultType(OperResultType.OPER_NOK);
            List<OperErrorInfo<ErrorTypeInfo>> targetErrors =
                new ArrayList<OperErrorInfo<ErrorTypeInfo>>();
            // Assumes a failed commit carries at least one error; an empty error list would throw
            // here.
            targetErrors.add(operResult.getErrors().get(0));
            operResult.setErrors(targetErrors);
            return false;
        }
        
        // 存在设备ID时,不进行读取查询
        if (null != domainDeviceForm.getDevId()) {
            return false;
        }
        return true;
    }
    
    
    
    private void dealOrigin(FeatureForm featureForm, DeviceForm domainDeviceForm,
        OperResult<DataTableModel, ErrorTypeInfo> operResult, TableId tableId, LightMO refreshedMo) {
        if (featureForm.getColumnFilter()) {// 开启列过滤，需同步更新非列过滤表
            // The clone keeps the caller's tableId on the filter temp table while this copy points
            // at the unfiltered table.
            TableId originTableId = (TableId)tableId.clone();
            originTableId.setFilterTempTable(false);
            DevInstanceLayerInfo devInstanceLayer =
                new DevInstanceLayerInfo(domainDeviceForm, featureForm);
            originTableId.setInstanceLayer(devInstanceLayer);
            
            try {
                getTableManager().updateRowByMo(originTableId, refreshedMo);
            } catch (QatOperException e) {
                getLogger()
                    .error("Failed to update cache column filter table by modify operation ", e);
                // Uses the same code as a failed cache-table update; the DataTableModel already
                // set in operResult is left in place.
                operErrorResult(operResult, OperResultType.OPER_NOK, 1107525822);
                return;
            }
        }
    }
}
