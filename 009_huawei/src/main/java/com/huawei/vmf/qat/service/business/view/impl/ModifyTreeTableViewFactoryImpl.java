/*
 * Completes the result of a modify tree-table view after managed objects were fetched: when the
 * fetch succeeds, operResult is left as it is, and when it fails, the fetch's result type and
 * errors are copied into it. If a cache-table index is given on failure, it first rebuilds the
 * table's cache key from session, domain device, feature and frame data. It then lets
 * updateCacheTable produce the next index and returns that index as the next operation object.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRowsData;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.service.business.view.IModifyTableView;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

public class ModifyTreeTableViewFactoryImpl extends AbstractEditTreeTableViewFactory implements IModifyTableView
{
    /**
     * 
     *@param deviceForm 设备信息
     *@param featureForm 特性信息
     *@param frameForm 视图框架信息
     *@param indexInCacheTable 视图编号
     *@param operResult 结果
     *@param moType 实例
     *@param moResult 结果
     */
    @Override
    protected void fillResult(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        String indexInCacheTable, OperResult<List<TreeTableRowsData>, ErrorTypeInfo> operResult, MOType moType,
        OperResult<List<LightMO>, ErrorTypeInfo> moResult)
    {
        // Nothing is added on success, so no next cache index is produced in that case.
        if (moResult.getResultType() == OperResultType.OPER_OK)
        {
            return;
        }
        // Without a cache index there is no cached table to update, so only the failure type and
        // errors are copied.
        if (null == indexInCacheTable)
        {
            operResult.setResultType(moResult.getResultType());
            operResult.addErrors(moResult.getErrors());
            return;
        }
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        // Integer.valueOf throws NumberFormatException for a non-numeric device id, and
        // ViewType.valueOf throws IllegalArgumentException if the view type string is not a
        // ViewType constant.
        TableId tableId = new TableId(JSONRPCContextHolder.getHttpSessionId(),
            domainDeviceForm.getOfficeName(),
            domainDeviceForm.getDeviceIp(),
            Integer.valueOf(domainDeviceForm.getDevId()),
            domainDeviceForm.getVrId(),
            featureForm.getFeatureName(),
            frameForm.isWorkspace(),
            domainDeviceForm.getType().toString(),
            featureForm.getXpath(),
            null,
            null,
            featureForm.getKeyrefXpath(),
            featureForm.getTabId(),
            ViewType.valueOf(domainDeviceForm.getViewType()),domainDeviceForm.getE2eViewId());

        // Set after construction and before the key is used for the cache update.
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        String nextIndexInCacheTable = updateCacheTable(tableId, indexInCacheTable);
        // The new index is returned to the caller as the next operation object, before the failure
        // type and errors are copied.
        operResult.addNextOperObj(nextIndexInCacheTable);
        operResult.setResultType(moResult.getResultType());
        operResult.addErrors(moResult.getErrors());
    }
}
