package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

/**
 * 子表的表格数据查询处理类
 *
 */
public class ChildDataTableQueryProcessorImpl extends QueryProcessorImpl
{
    /**
     * 子表查询。先退掉当前子表对应的母表查询
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> queryData(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm, List<List<NodeContent>> fiterNodes, List<DataTblColumn> columns, String isGUIFilter)
    {
        // 退出在deviceform.neip上的母表查询
        tableManager.stopQuery(JSONRPCContextHolder.getHttpSessionId(), deviceForm.getDeviceIp());
        // 再正常查询
        return super.queryData(deviceForm, featureForm, frameForm, fiterNodes, columns, isGUIFilter);
    }
}
