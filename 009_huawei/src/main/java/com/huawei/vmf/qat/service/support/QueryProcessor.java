/*
 * Declares device-facing query operations for a feature and frame: reading table data by node
 * contents, search key, history condition, column filter or page, synchronizing rows by key parts,
 * reading page info and stopping a query. All methods but one wrap their result in OperResult,
 * whose second type argument names the error detail that call can report.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.ColFilterParam;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.PageQueryParam;
import com.huawei.vmf.qat.service.domain.SynchronizeResult;
import com.huawei.vmf.qat.service.domain.cache.PageInfo;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;

public interface QueryProcessor {
    OperResult<DataTableModel, ErrorTypeInfo> queryData(DeviceForm deviceForm,
        FeatureForm feature, FrameForm frame, List<List<NodeContent>> nodeContentList,
        List<DataTblColumn> colList, String userFilter);

    /**
     * Unlike the other overloads this one returns a plain List of NodeContent with no OperResult
     * wrapper, so it carries no error detail; it takes index maps and a list of MO names.
     */
    List<NodeContent> queryData(DeviceForm deviceForm,
            FeatureForm feature, FrameForm frame, List<Map<String, String>> indexInfoMapList,
            List<String> notifyMoNameList);

    /**
     * isSorted is a boxed Boolean, so it can also be null, alongside the string columnName and
     * orderFlag.
     */
    OperResult<DataTableModel, ErrorTypeInfo> queryData(DeviceForm deviceForm,
            FeatureForm feature, FrameForm frame, String searchKey,
            List<DataTblColumn> colList, String columnName, String orderFlag, Boolean isSorted);

    OperResult<DataTableModel, ErrorTypeInfo> queryDataByCondition(DeviceForm deviceForm,
            FeatureForm feature, FrameForm frame, HistoryConditions condition,
            List<DataTblColumn> colList);

    /**
     * This method and queryDataByPage use ObjectUtils.Null as the error type, so their results
     * hold no typed error detail, unlike the ErrorTypeInfo-based queries.
     */
    OperResult<DataTableModel, ObjectUtils.Null> queryDataByFilter(DeviceForm deviceForm,
                                                       FeatureForm feature, FrameForm frame,
                                                       List<DataTblColumn> colList,
                                                       List<ColFilterParam> colFilterList,
                                                       PageQueryParam pageParam);

    OperResult<PageInfo, ErrorTypeInfo> queryPageInfo(String searchKey, FeatureForm feature);

    OperResult<DataTableModel, ObjectUtils.Null> queryDataByPage(DeviceForm deviceForm,
                                  FeatureForm feature, FrameForm frame, List<DataTblColumn> colList,
                                  PageQueryParam pageParam);

    OperResult<List<SynchronizeResult>, ErrorTypeInfo> synchronizeData(
            DeviceForm deviceForm, FeatureForm feature, FrameForm frame, List<List<NodeContent>> nodeContentList,
            List<String> partKeys, List<DataTblColumn> colList);

    /**
     * Both stopQuery forms return OperResult<Void, Void>, whose slots can only hold null; the
     * second form also takes a FeatureForm.
     */
    OperResult<Void, Void> stopQuery(DeviceForm deviceForm);

    OperResult<Void, Void> stopQuery(DeviceForm deviceForm, FeatureForm feature);
}
