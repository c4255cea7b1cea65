package com.huawei.vmf.qat.autogui.guimodelfactory;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.GUIModel;
import com.huawei.vmf.qat.autogui.service.GUIType;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;
import java.util.Map;

/**
 * 在type为功能的托盘页面(没有应用到的资源页面),
 * 
 * 根据功能对应的资源信息生成GUIModel
 * 
 *
 */
public interface BatchStrategyGUIModelFactory {

	/**
	 *
	 * @param type                      资源对应的MOType
	 * @param typeDatas                 资源信息
	 * @param actionMo                  点击批量策略得到的MO
	 * @param filterCols				勾选的需要配置的列	
	 */
	public abstract GUIModel genarateBatchStrategyGUIModel(
			MOType type,
			Map<MOType, List<List<String>>> typeDatas,
			LightMO actionMo,
			List<String> filterCols);

	/**
	 * 生成GUI模型的配置项
	 * @param parentId				父节点的ID
	 * @param type					refreshEvent携带的MO标识
	 * @param rootNode				Service回复的LightMO
	 * @param cp					页面的最底层对象容器
	 * @param gt					页面的管理对象，从管理对象中取出来的东西
	 * @param name					对当前用户登录的name进行标识
	 * @param sesId					对当前用户登录的sesId进行标识
	 */
	public abstract TableRowsWidgetsData generateConfigRows(
			String parentId, String tableSuff,
			MOType type, LightMO rootNode,
			ColumnProvider cp, GUIType gt,
			String name, String sesId);
}
