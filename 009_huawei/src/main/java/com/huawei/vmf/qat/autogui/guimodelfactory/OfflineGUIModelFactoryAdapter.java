/*
 * Implements all three OfflineGUIModelFactory methods as stubs that return null, so a subclass
 * overrides only the methods it needs. Any method a subclass leaves alone still returns null,
 * whatever the arguments. Callers therefore have to check each result for null before using it.
 */
package com.huawei.vmf.qat.autogui.guimodelfactory;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.GUIModel;
import com.huawei.vmf.qat.autogui.service.GUIType;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

public abstract class OfflineGUIModelFactoryAdapter implements
		OfflineGUIModelFactory {

	@Override
	public GUIModel genarateTreeTableGUIModelMulti(
			MOType type,
			LightMO result,
			ColumnProvider columnProvider,
			GUIType gt,
			String[] curElements) {
		return null;
	}

	@Override
	public TableRowsWidgetsData genMultiColumnPlusSignGUIModel(
			String fatherId,
			String tableSuff,    
			MOType type,
			List<LightMO> rootList,
			ColumnProvider columnProvider,
			GUIType gt) {
		return null;
	}

	@Override
	public GUIModel genPreviewGUIModel(
			MOType type,
			LightMO result,
			ColumnProvider columnProvider
			) {
		return null;
	}

}
