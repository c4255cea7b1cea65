package com.huawei.vmf.qat.autogui.guimodelfactory;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.GUIModel;
import com.huawei.vmf.qat.autogui.service.GUIType;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

/**
 * 自动生成右键菜单或工具栏按钮的结构树图时可调用此方法生成GUIModel
 * 
 *
 */
public interface OfflineGUIModelFactory {

	/**
	 * 以树结构方式展示页面对象树
	 * @param type                      树结构的根
	 * @param result                    树结构根对应的资源
	 * @param columnProvider            树结构展示的最底层容器
	 * @param curElements               设备IP列表
	 */
	public  GUIModel genarateTreeTableGUIModelMulti(
			MOType type,
			LightMO result,
			ColumnProvider columnProvider,
			GUIType gt,
			String[] curElements)
			;
	/**
	 * 根据类型返回相应的结构数据
	 *
	 * @param type            从lightMo的type中取出来的信息
	 * @param rootList                   资源的集合 Object
	 * @param columnProvider              页面的最底层容器对象 columnProvider
	 * @param gt               服务端发来的管理对象      
	 */
	public  TableRowsWidgetsData genMultiColumnPlusSignGUIModel(
			String fatherId,
			String tableSuff,  
			MOType type,
			List<LightMO> rootList,
			ColumnProvider columnProvider,
			GUIType gt);
	

	/**
	 * 返回可供预览的GUIModel
	 * @param type                           类型
	 * @param columnProvider                 页面的最底层容器对象
	 */
	public  GUIModel genPreviewGUIModel(
			MOType type,
			LightMO result,
			ColumnProvider columnProvider);
}
