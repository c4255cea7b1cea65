/*
 * Handles the delete submission from a configuration frame. constructCommitMO marks the last
 * submitted node as a delete and builds the commit MO from the whole node list. fillResult then
 * removes the matching row from the session's cache table and, when a policy exists, from the DB
 * cache. With a column filter on, it also removes the row from the unfiltered origin table and
 * returns that table's page info. Any failed step turns the result into OPER_NOK, adds an error
 * code and stops the remaining steps.
 */
package com.huawei.vmf.qat.service.business.config.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.fineauthority.FineAuthorityOperationType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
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
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

public class DeleteConfigProcessor extends AbstractConfigProcessor {

    @Override
    protected LightMO constructCommitMO(final DeviceForm deviceForm, final FeatureForm featureForm,
            final String xpath, final SchemaId schemaID, final LRVRType type,
            final List<NodeContent> nodes, final List<NodeLabel> nodeLabels, List<NodeContent> pNodes)
            throws QatOperException {
        // nodes must hold at least one entry: with an empty list size - 1 is -1 and get throws
        // IndexOutOfBoundsException. Only the last entry gets the delete operation.
        final int size = nodes.size();
        final NodeContent currentNode = nodes.get(size - 1);
        currentNode.setOperation("delete");
        // composeAncestorKeyMOs receives the whole node list, so the MO it returns can hold more
        // than the target. selectSingleMo then narrows it to the MO at xpath, which becomes the
        // commit MO.
        final LightMO mo = getRequestDataFactory().composeAncestorKeyMOs(deviceForm, featureForm, schemaID, nodes,
                getGuiType());

        return selectSingleMo(mo, xpath);
    }

    @Override
    protected void fillResult(FeatureForm featureForm, DeviceForm domainDeviceForm, FrameForm frameForm,
            List<DataTblColumn> columns, String indexInCacheTable,
            OperResult<DataTableModel, ErrorTypeInfo> operResult, final LightMO mo,
            List<MultiMOData> multiMODatas) {
        // Any result other than OPER_OK is rewritten to OPER_NOK and no cache is touched, so
        // cached rows stay in place when the delete did not succeed.
        if (operResult.getResultType() != OperResultType.OPER_OK) {
            operResult.setResultType(OperResultType.OPER_NOK);
            return;
        }

        // Keys the cached table by session, device, feature and MO xpath. getDevId must hold a
        // decimal integer, or Integer.parseInt throws NumberFormatException. The filter flag set
        // next makes this the filtered temp table when a column filter is on.
        final TableId tableId = new TableId(JSONRPCContextHolder.getHttpSessionId(),
                domainDeviceForm.getOfficeName(), domainDeviceForm.getDeviceIp(),
                Integer.valueOf(Integer.parseInt(domainDeviceForm.getDevId())), domainDeviceForm.getVrId(),
                featureForm.getFeatureName(), frameForm.isWorkspace(), domainDeviceForm.getType().toString(), mo
                        .getMOType().getXPath(), null, null, featureForm.getKeyrefXpath(), featureForm.getTabId(),
                ViewType.valueOf(domainDeviceForm.getViewType()), domainDeviceForm.getE2eViewId());
        tableId.setFilterTempTable(featureForm.getColumnFilter());
        tableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        // Set only if updateCacheTable succeeds; on failure the method returns before this value
        // is used.
        String nextIndexInCacheTable = null;
        try {
            // The in-memory cache is updated before the DB cache, so a failure here leaves the DB
            // cache untouched and reports error 1107525822.
            nextIndexInCacheTable = updateCacheTable(tableId, indexInCacheTable, mo);
        } catch (QatOperException e1) {
            this.getLogger().error("Failed to update cache table by delete operation ", e1);
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107525822);
            return;
        }
        try {
            // A failure here comes after the in-memory row is already gone; the result is still
            // OPER_NOK, with its own error code.
            updateDBCacheTable(tableId, mo);
        } catch (QatOperException e) {
            this.getLogger().error("Failed to update db cache table by modify operation ", e);
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107525825);
            return;
        }
        // Reached only when both cache updates succeeded.
        operResult.addNextOperObj(nextIndexInCacheTable);

        // 列筛选情况下，返回原始表对应的分页数据
        if (featureForm.getColumnFilter()) {
            // Same key as tableId except that filterTempTable is false, so it addresses the
            // unfiltered origin table.
            TableId originTableId = new TableId(JSONRPCContextHolder.getHttpSessionId(),
                    domainDeviceForm.getOfficeName(), domainDeviceForm.getDeviceIp(),
                    Integer.valueOf(Integer.parseInt(domainDeviceForm.getDevId())), domainDeviceForm.getVrId(),
                    featureForm.getFeatureName(), frameForm.isWorkspace(), domainDeviceForm.getType().toString(), mo
                            .getMOType().getXPath(), null, null, featureForm.getKeyrefXpath(), featureForm.getTabId(),
                    ViewType.valueOf(domainDeviceForm.getViewType()), domainDeviceForm.getE2eViewId());
            originTableId.setFilterTempTable(false);
            originTableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
            originTableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
            try {
                // The row is removed by MO rather than by index, because indexInCacheTable was
                // used against the filtered table.
                getTableManager().deleteRow(originTableId, mo);
            } catch (QatOperException e) {
                this.getLogger().error("Failed to update cache table by delete operation ", e);
                operResult.setResultType(OperResultType.OPER_NOK);
                operResult.addError(1107525822);
                return;
            }
            // Page info is read after the delete, so it reflects the origin table without the row.
            // A return object is created if none exists, so the page info has somewhere to go.
            PageInfo originPageInfo = getTargetPageInfo(originTableId);
            if (operResult.getReturnObj() == null) {
                DataTableModel dataModel = new DataTableModel();
                operResult.setReturnObj(dataModel);
            }
            operResult.getReturnObj().setColfilterOriginPageInfo(originPageInfo);
        }
    }

    @Override
    protected String updateCacheTable(TableId tableId, String indexInCacheTable, LightMO mo)
            throws QatOperException {
        // The next index is read before deleteRow, while indexInCacheTable still names an existing
        // row. The mo argument is not used.
        String nextIndexInCacheTable = getTableManager().getNextIndex(tableId, indexInCacheTable);
        getTableManager().deleteRow(tableId, indexInCacheTable);
        return nextIndexInCacheTable;
    }

    @Override
    protected void updateDBCacheTable(TableId tableId, LightMO mo) throws QatOperException {
        // Tables without a DB cache policy are skipped.
        if (getTableManager().isExistDBCachePolicy(tableId)) {
            getTableManager().deleteRowOfDBCache(tableId, mo);
        }
    }

    @Override
    protected long getCmdCode(String xpath) {
        // Looks up the command code for a DELETE on this xpath. The feature name taken from the
        // xpath is passed along with the xpath itself.
        return getFineAuthorityInfoMgr().getCmdCode(ConfigFrameUtil.getFeauterNameFromXpath(xpath),
                xpath, FineAuthorityOperationType.DELETE,
                11544602L);
    }

}
