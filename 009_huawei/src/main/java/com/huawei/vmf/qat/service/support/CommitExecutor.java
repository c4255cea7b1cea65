/*
 * Declares commit operations for device configuration held as LightMO objects. They cover a single
 * MO, a batch, a batch through an execute-batch path, a commit with rollback objects, and
 * multi-feature batch commits. Batch dispatch is also tracked by task id, along with
 * commitCdb2Rdb, discardChangesFromCdb and a handler that post-processes commit errors. Methods
 * that commit take a session id and a device form and return an OperResult of DataTableModel and
 * ErrorTypeInfo.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureConfigInfos;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

public interface CommitExecutor {
    /**
     * Batch dispatch is addressed by task id alone. This call cancels the dispatch, and
     * queryBatchDispatchProgress reports its progress as an Integer.
     */
    OperResult<String, String> cancelBatchDispatch(String taskId);

    OperResult<Integer, String> queryBatchDispatchProgress(String taskId);

    OperResult<DataTableModel, ErrorTypeInfo> batchCommit(String sessionId, DeviceForm deviceForm, FeatureForm featureForm, List<LightMO> lightMOs);

    OperResult<DataTableModel, ErrorTypeInfo> batchCommitByExcuteBatch(String sessionId, DeviceForm deviceForm, FeatureForm featureForm, List<LightMO> lightMOs);

    OperResult<DataTableModel, ErrorTypeInfo> commit(String sessionId, DeviceForm deviceForm, FeatureForm featureForm, LightMO lightMO);

    OperResult<DataTableModel, ErrorTypeInfo> commitCdb2Rdb(String sessionId, DeviceForm deviceForm);

    /**
     * Takes the MOs to roll back together with the single MO being committed.
     */
    OperResult<DataTableModel, ErrorTypeInfo> commitWithRollBack(String sessionId, DeviceForm deviceForm, FeatureForm featureForm, LightMO lightMO, List<LightMO> rollBackMOs);

    OperResult<DataTableModel, ErrorTypeInfo> deleteCommitByExcuteBatch(String sessionId, DeviceForm deviceForm, FeatureForm featureForm, List<LightMO> lightMOs);

    OperResult<DataTableModel, ErrorTypeInfo> discardChangesFromCdb(String sessionId, DeviceForm deviceForm);

    /**
     * Takes an existing commit OperResult with the LightMOs that produced it and returns the same
     * result type, so it can follow any of the commit calls.
     */
    OperResult<DataTableModel, ErrorTypeInfo> handleCommitErrorInfo(List<LightMO> lightMOs, OperResult<DataTableModel, ErrorTypeInfo> operResult, String sessionId);

    /**
     * Commits several feature configurations in one call; the next overload adds a list of string
     * params.
     */
    OperResult<DataTableModel, ErrorTypeInfo> multiBatchCommitByExcuteBatch(String sessionId, DeviceForm deviceForm, FeatureForm featureForm, List<FeatureConfigInfos> featureConfigInfos);

    OperResult<DataTableModel, ErrorTypeInfo> multiBatchCommitByExcuteBatch(String sessionId, DeviceForm deviceForm, FeatureForm featureForm, List<FeatureConfigInfos> featureConfigInfos, List<String> params);
}
