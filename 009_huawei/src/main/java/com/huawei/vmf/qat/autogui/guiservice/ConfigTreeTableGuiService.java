/*
 * Declares builders of tree-table row data for configuration views: initial rows, rows expanded
 * one level or all levels, and rows inserted under a parent. Most builders come in pairs. One form
 * works from a single complete LightMO plus a relative xpath. The other works from an action
 * string or a list of LightMOs. Every builder takes a column provider and an array of column width
 * strings, so the caller supplies the layout together with the data.
 */
package com.huawei.vmf.qat.autogui.guiservice;

import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.service.domain.ActionInfo;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

public interface ConfigTreeTableGuiService {

	/**
	 * Unlike the generators, this returns nothing, and no generator takes a GUIType argument. Any
	 * effect it has on later calls therefore comes from state the implementation keeps.
	 */
	void setGuiType(GUIType guiType);

	/**
	 * generate table gui rows data
	 */
	TreeTableRowsData generateExpandSelfRows(DeviceForm device, String relativeXpath, String viewXpath,
			MOType moType, LightMO completeMO, ColumnProvider columnProvider, String[] widthInfos);

	/**
	 * generate table gui rows data
	 */
	TreeTableRowsData generateExpandSelfRows(DeviceForm device, String viewXpath, String action, MOType moType,
			java.util.List<LightMO> lightmos, ColumnProvider columnProvider, String[] widthInfos);

	/**
	 * generate tree table gui rows data
	 */
	List<TreeTableRowsData> generateExpandAllRows(DeviceForm device, String viewXpath, String relativeXpath,
			MOType moType, LightMO completeMO, ColumnProvider columnProvider, String[] widthInfos);

	/**
	 * generate tree table gui rows data
	 */
	List<TreeTableRowsData> generateExpandAllRows(DeviceForm device, String viewXpath, String action, MOType moType,
			List<LightMO> lightMOList, ColumnProvider columnProvider, String[] widthInfos);

	/**
	 * generate init gui rows data
	 */
	TreeTableRowsData generateInitTreeTableRowsGui(MOType attrType, ComplexType simpleType,
			ColumnProvider columnProvider, List<List<NodeContent>> rowsList, String[] columnWidthInfo,
			ActionInfo actionInfo);

	/**
	 * generate init gui rows data
	 */
	TreeTableRowsData generateInitTreeTableRowsGui(ComplexType complexType, ColumnProvider columnProvider,
			List<List<NodeContent>> rowsList, String[] columnWidthInfo);

	/**
	 * Builds the initial rows for a device from one complete LightMO and returns a list. The
	 * overloads above instead take a ComplexType and prepared NodeContent rows and return a single
	 * rows object.
	 */
	List<TreeTableRowsData> generateInitTreeTableRowsGui(DeviceForm device, MOType moType,
			ColumnProvider columnProvider, LightMO completeMO, String[] widthInfos);

	/**
	 * Takes the same inputs as the overload above, plus a feature form and a frame form.
	 */
	List<TreeTableRowsData> generateInitTreeTableRowsGui(DeviceForm device, FeatureForm featureForm, FrameForm frameForm,
			MOType moType, ColumnProvider columnProvider, LightMO completeMO, String[] widthInfos);

	/**
	 * generate init gui rows data
	 */
	List<TreeTableRowsData> generateInitBatchTreeTableRowsGui(DeviceForm device, MOType moType,
			List<LightMO> lightMOList, ColumnProvider columnProvider, String[] widthInfos, boolean needAllList);

	/**
	 * generate insert table rows data
	 */
	List<TreeTableRowsData> generateInsertChildRows(DeviceForm device, String viewXpath, String relativeXpath,
			MOType MO, LightMO completeMO, ColumnProvider columnProvider, String[] widthInfos);

	/**
	 * generate insert tree table rows data
	 */
	List<TreeTableRowsData> generateInsertChildRows(DeviceForm device, String viewXpath, String action, MOType MO,
			ColumnProvider columnProvider, String[] widthInfos);
}
