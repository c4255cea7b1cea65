/*
 * Batch-modify preview processor that commits through batchCommitByExcuteBatch and, after a commit
 * that is not wholly failed, refreshes only the rows that succeeded. getRefreshMos drops the MOs
 * named in the errors and removes their entries from indexesInCacheTable in place, so the shorter
 * index list stays aligned with the surviving MOs through the read-back, index matching and cache
 * updates. The refreshed MOs are customized as query data before they reach the session cache, the
 * unfiltered origin table under a column filter, and the returned model.
 */
package com.huawei.vmf.qat.service.business.config.impl;

import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class BatchModifyDataTableConfigProcessorImpl extends BatchModifyPreviewConfigProcessor {

    @Override
    protected OperResult<DataTableModel, ErrorTypeInfo> batchCommit(String httpSessionId,
            DeviceForm deviceForm, FeatureForm featureForm, List<LightMO> moLst) {
        return getCommitExecutor().batchCommitByExcuteBatch(httpSessionId, deviceForm,
                featureForm, moLst);
    }

    /**
     * No return object is set when the result is OPER_NOK or when every committed MO failed.
     * indexesInCacheTable is shortened through getRefreshMos, so the caller's list must be
     * mutable.
     */
    @Override
    protected void fillResult(FeatureForm featureForm, DeviceForm domainDeviceForm,
            FrameForm frameForm, TableId tableId, List<DataTblColumn> columns,
            List<String> indexesInCacheTable,
            OperResult<DataTableModel, ErrorTypeInfo> operResult, List<LightMO> mos) {
        if (OperResultType.OPER_NOK != operResult.getResultType()) {
            List<LightMO> mosTmp = getRefreshMos(mos, operResult, indexesInCacheTable);
            if (mosTmp.size() == 0) {
                return;
            }
            List<LightMO> refreshedMos = refreshFromNE(mosTmp, domainDeviceForm, featureForm);
            // An empty read-back turns the result into OPER_NOK with error code 1107525812.
            if (CommonUtil.isEmpty(refreshedMos)) {
                operResult.setResultType(OperResultType.OPER_NOK);
                operResult.addError(1107525812);
                getLogger().error(
                        "The NE data is NULL Querying the records after VMT commit edit-config messages ");
            } else {
                List<String> refreshedIndexes = matchedIndexes(mosTmp, refreshedMos, indexesInCacheTable);
                refreshedMos = shiftRefreshedMos(mosTmp, refreshedMos);
                // The clone carries the QUERY form type into customization without changing the
                // caller's featureForm, which is used again for the cache and the model.
                FeatureForm customFeatureForm = featureForm.clone();
                customFeatureForm.setGuiType(GUIType.QUERY);
                getPubtypeCustomTypeFactory().customMOs(domainDeviceForm, customFeatureForm,
                        frameForm, refreshedMos);
                updateCacheTable(tableId, refreshedIndexes, refreshedMos);
                if (featureForm.getColumnFilter()){
                    TableId originTableId = getTableId(domainDeviceForm, featureForm, frameForm);
                    originTableId.setFilterTempTable(false);
                    updateColFilterOriginTbl(refreshedMos, originTableId);
                }
                DataTableModel dataModel = getDataTableModelFactory().createModel(domainDeviceForm,
                        featureForm, null, columns, refreshedMos.get(0).getMOType(), null,
                        refreshedMos, refreshedIndexes);
                operResult.setReturnObj(dataModel);
            }
        }
    }

    /**
     * Filtering applies only to a result that is not OPER_OK and has errors; otherwise both lists
     * are left as they are. MO i pairs with index i: mos [A, B, C], indexes ["1", "2", "3"] and B
     * in the errors give [A, C], and the list becomes ["1", "3"]. Removal is by value, so a
     * duplicated index string survives if any of its MOs succeeded.
     */
    private List<LightMO> getRefreshMos(List<LightMO> mos,
            OperResult<DataTableModel, ErrorTypeInfo> operResult,
            List<String> indexesInCacheTable) {
        if (OperResultType.OPER_OK != operResult.getResultType()
                && !CommonUtil.isEmpty(operResult.getErrors())) {
            List<LightMO> moOuts = new ArrayList<LightMO>();
            Set<String> newIndexs = new HashSet<String>();
            List<OperErrorInfo<ErrorTypeInfo>> errors = operResult.getErrors();
            boolean isFound = false;
            int index = 0;
            for (LightMO mo : mos) {
                isFound = ConfigFrameUtil.isSameErrorMo(errors, mo);
                if (!isFound) {
                    moOuts.add(mo);
                    newIndexs.add(indexesInCacheTable.get(index));
                }
                index++;
            }
            Iterator<String> iter = indexesInCacheTable.iterator();
            while (iter.hasNext()) {
                String indexNum = iter.next();
                if (!newIndexs.contains(indexNum)) {
                    iter.remove();
                }
            }
            return moOuts;
        }
        return mos;
    }

}
