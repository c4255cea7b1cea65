/*
 * Declares builders of the DataTableModel for a device feature query. Each createModel overload
 * takes the same device form, feature form, history conditions, columns and MOType. The overloads
 * differ only in where the rows come from: a DataPage, a PageInfo alone, or a PageInfo together
 * with one LightMO and key, lists of LightMOs and keys, a list of MOData, or one MOData.
 * createMultiModel instead builds a MultiDataTableModel from a DataPage and MultiMOData, with a
 * second column list for sub columns and no MOType.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.cache.DataPage;
import com.huawei.vmf.qat.service.domain.cache.MOData;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.PageInfo;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.modify.MultiDataTableModel;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

public interface DataTableModelFactory {
    /**
     * Its parameters match the private createModel in AbsQueryProcessor, which passes the DataPage
     * returned by the query.
     */
    DataTableModel createModel(DeviceForm deviceForm, FeatureForm featureForm, List<HistoryConditions> conditions, List<DataTblColumn> columns, MOType moType, DataPage dataPage);

    /**
     * This variant takes page information but no row objects.
     */
    DataTableModel createModel(DeviceForm deviceForm, FeatureForm featureForm, List<HistoryConditions> conditions, List<DataTblColumn> columns, MOType moType, PageInfo pageInfo);

    DataTableModel createModel(DeviceForm deviceForm, FeatureForm featureForm, List<HistoryConditions> conditions, List<DataTblColumn> columns, MOType moType, PageInfo pageInfo, LightMO lightMO, String key);

    DataTableModel createModel(DeviceForm deviceForm, FeatureForm featureForm, List<HistoryConditions> conditions, List<DataTblColumn> columns, MOType moType, PageInfo pageInfo, List<LightMO> lightMOs, List<String> keys);

    DataTableModel createModel(DeviceForm deviceForm, FeatureForm featureForm, List<HistoryConditions> conditions, List<DataTblColumn> columns, MOType moType, PageInfo pageInfo, List<MOData> moDataList);

    DataTableModel createModel(DeviceForm deviceForm, FeatureForm featureForm, List<HistoryConditions> conditions, List<DataTblColumn> columns, MOType moType, PageInfo pageInfo, MOData moData);

    MultiDataTableModel createMultiModel(DeviceForm deviceForm, FeatureForm featureForm, List<HistoryConditions> conditions, List<DataTblColumn> columns, DataPage dataPage, List<MultiMOData> multiMODataList, List<DataTblColumn> subColumns);
}
