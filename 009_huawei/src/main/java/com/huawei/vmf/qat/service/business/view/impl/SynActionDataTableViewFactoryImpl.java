/*
 * Synchronizes rows of a cached table with freshly read MOs. updateCacheTable writes each re-read
 * MO back into its row, deletes rows that have no counterpart, and records one SynchronizeResult
 * per row. initOperResult then folds those results into an overall result type, errors and the row
 * indexes to select next; related-data synchronization does nothing in this subclass.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.SynchronizeResult;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.enumeration.SynchronizeResultType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.support.impl.QueryProcessorImpl;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.Assert;

public class SynActionDataTableViewFactoryImpl extends QueryProcessorImpl {

    @Override
    protected OperResult<List<SynchronizeResult>, ErrorTypeInfo> initOperResult(TableId tableId,
            List<SynchronizeResult> queryResult) {
        OperResult<List<SynchronizeResult>, ErrorTypeInfo> operResult =
                new OperResult<List<SynchronizeResult>, ErrorTypeInfo>();
        List<String> selectTableRowIndex = new ArrayList<String>();
        // With no results, the caller gets NOK and an empty selection list.
        if ((queryResult == null) || (queryResult.size() == 0)) {
            operResult.setNextOperObjs(selectTableRowIndex);
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }
        int errorNum = 0;
        for (SynchronizeResult result : queryResult) {
            // DELETED rows are left out of the selection. An ERROR carrying the code that
            // updateCacheTable assigns after deleting a row under a successful query is selected
            // but not counted as an error.
            if (result.getResultType().equals(SynchronizeResultType.DELETED)) {
                continue;
            } else if (result.getResultType().equals(SynchronizeResultType.ERROR)
                    && (result.getErrorCode() == 1107525808)) {
                selectTableRowIndex.add(result.getCacheMoTableIndex());
                continue;
            } else if (result.getResultType().equals(SynchronizeResultType.ERROR)) {
                // Any other error is counted, recorded with its key info and message, and marks
                // the result POK, and its row is still selected.
                errorNum++;
                operResult.setResultType(OperResultType.OPER_POK);
                operResult.addError(result.getErrorCode(), result.getErrorMoKeyInfo(), result.getErrorMsg());
                selectTableRowIndex.add(result.getCacheMoTableIndex());
                continue;
            } else {
                selectTableRowIndex.add(result.getCacheMoTableIndex());
            }
        }
        // When nothing was selected, the row after the first result's index is asked from the
        // table manager, and a failure there is only logged.
        if (selectTableRowIndex.size() == 0) {
            try {
                selectTableRowIndex.add(getTableManager().getNextIndex(tableId,
                        queryResult.get(0).getCacheMoTableIndex()));
            } catch (QatOperException e) {
                logger.error("get syschronize data selelt row Id is error!", e);
            }
        }

        if (!queryResult.isEmpty()) {
            // Only when every result is a counted error is POK raised to NOK: three results with
            // three errors give NOK, while three results with one error stay POK.
            if (queryResult.size() == errorNum) {
                operResult.setResultType(OperResultType.OPER_NOK);
            }
        } else {
            operResult.setResultType(OperResultType.OPER_OK);
        }
        operResult.setNextOperObjs(selectTableRowIndex);
        return operResult;
    }

    @Override
    protected void synchronizeRelatedData(DeviceForm domainDeviceForm, FeatureForm featureForm, FrameForm frameform,
            TableId tableId, List<String> cacheMoTableIndexes, List<DataTblColumn> rawColumns, List<LightMO> returnMOs,
            List<SynchronizeResult> synResults) {
    }

    @Override
    protected List<SynchronizeResult> updateCacheTable(TableId tableId, List<String> indexesInCacheTable,
            List<LightMO> mos, OperResult<List<LightMO>, String> operResult, boolean isRelatedUpdate) {
        // Spring's Assert throws IllegalArgumentException for a null or empty index list. Indexes
        // and mos are paired by position, so mos needs at least as many entries.
        Assert.notEmpty(indexesInCacheTable, "indexesInCacheTable must be not empty!");
        List<SynchronizeResult> resultLst = new ArrayList<SynchronizeResult>(indexesInCacheTable.size());
        LightMO mo = null;
        SynchronizeResult sysnResult;
        String index = null;
        try {
            int size = indexesInCacheTable.size();
            for (int i = 0; i < size; i++) {
                index = indexesInCacheTable.get(i);
                mo = getDstMo(operResult.getReturnObj(), mos.get(i));
                // A null counterpart in the returned objects means the object is gone, so its
                // cached row is deleted.
                if (null == mo) {
                    getTableManager().deleteRow(tableId, index);
                    if (operResult.getResultType() == OperResultType.OPER_OK) {
                        sysnResult = new SynchronizeResult(index, SynchronizeResultType.ERROR,
                                1107525808, null);
                        // After a deletion under a successful query, the reported index moves one
                        // row on, so "4" becomes "5". The index must be a decimal integer.
                        sysnResult.setCacheMoTableIndex(String.valueOf(Integer.parseInt(index) + 1));
                        resultLst.add(sysnResult);
                    } else {
                        // When the query itself failed, a different error code is used and the
                        // index is kept.
                        resultLst.add(new SynchronizeResult(index, SynchronizeResultType.ERROR,
                                1107525804, null));
                    }
                    continue;
                }

                getTableManager().updateRow(tableId, index, mo);
                resultLst.add(new SynchronizeResult(index, SynchronizeResultType.SUCCESS, index, null));
            }
        } catch (QatOperException e) {
            logger.error("Modify update table failed!", e);
        }

        return resultLst;
    }
}
