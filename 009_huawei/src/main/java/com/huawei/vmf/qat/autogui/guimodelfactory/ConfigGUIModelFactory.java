package com.huawei.vmf.qat.autogui.guimodelfactory;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.GUIType;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;
import java.util.Map;

/**
 * 在type为功能的托盘页面(没有应用到的资源页面),
 * 
 * 根据功能对应的资源信息生成表格行数据
 * 
 *
 */
public interface ConfigGUIModelFactory {

	/**
	 *
	 * @param type                      资源对应的MOType
	 * @param tableDatas               资源信息
	 * @param rootMO                  点击配置按钮得到的
	 * @param columnProvider                   页面的底层对象
	 * @param configer                  从管理对象中的属性filter对应的东西  filter     Object
	 */
	public abstract TableRowsWidgetsData genarateConfigGUIModel(
			MOType type,
			Map<MOType, List<List<String>>> tableDatas,
			LightMO rootMO,
			ColumnProvider columnProvider,
			Map<String, String> configer,
			GUIType gt);
}
