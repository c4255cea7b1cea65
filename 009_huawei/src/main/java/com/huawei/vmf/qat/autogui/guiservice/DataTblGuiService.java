/*
 * Declares the services that build a data table. They produce column lists from a complex type and
 * column provider, optionally narrowed by feature and device, and columns derived from history
 * conditions. They also produce row cells for one LightMO or for several keyed by string,
 * appended-column info, and the operation rights held in an OperLevel. The generated column lists
 * are taken back as arguments by the row, OperLevel and sub-tab customization methods.
 */
package com.huawei.vmf.qat.autogui.guiservice;

import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.guiservice.model.ColumnsTblParater;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.common.domain.tab.CustomAccessLevel;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FilterViewInfo;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface DataTblGuiService {

	List<DataTblColumn> genDataTblColums(ComplexType moType, ColumnProvider columnProvider);

	List<DataTblCell> genDataTblRow(DeviceForm device, FeatureForm featureForm, ComplexType moType,
			List<DataTblColumn> dataColumns, LightMO dataObj);

	List<DataTblColumn> genHisConditionDataTblColums(ComplexType moType, List<HistoryConditions> historyConditions);

	List<TabAppendColumnInfo> getAppendColumnInfos(DeviceForm device, FeatureForm featureForm);

	OperLevel getOperLevel(DeviceForm device, ComplexType moType, List<DataTblColumn> columns,
			FilterViewInfo filterViewInfo);

	List<DataTblColumn> genDataTblColums(ComplexType moType, ColumnProvider columnProvider, FeatureForm featureForm,
			DeviceForm device);

	/**
	 * Unlike genDataTblRow, returns one flat cell list for many LightMOs keyed by string. It also
	 * takes a map of custom access levels, a map of string sets and a ColumnsTblParater bundle.
	 */
	List<DataTblCell> genMultiDataTblRow(Map<String, LightMO> mOTypeMapByMonGroupMOID,
			Map<String, CustomAccessLevel> aresultMap, Map<String, Set<String>> moOprMaskMap,
			ColumnsTblParater columnsTblParater);

	/**
	 * 是否含有附加列（交换后）
	 */
	boolean hasAppendColumn(FeatureForm featureForm, DeviceForm device);

	/**
	 * 当是集团模式，并是全集网元的跨子集查询时，根据列在子集中的显示模式决定自适应还是自定义
	 */
	List<DataTblColumn> customColumnsBySubTab(DeviceForm device, FeatureForm featureForm,
			List<DataTblColumn> currentDataColumns);
}
