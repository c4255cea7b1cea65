package com.huawei.vmf.qat.autogui.guimodelfactory;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.GUIType;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

/**
 * Produces table row data for configuration trays. A single row set comes from one type; expanded
 * variants return one row set per child resource type of the parent type.
 */
public interface ConfigTableRowsFactory {
	/**
	 * 
	 * @param parentId       		父节点ID
	 * @param type           		resourceEvent中包含的mo标识信息
	 * @param rootNode         		resourceEvent包含的service回复LightMO标识信息
	 * @param columnProvider     	页面最底层的容器对象
	 * @param gt             		服务端用于描述页面的对象（用户关联的管理对象，对象关联的configAction）
	 * @param name        		当前用户登陆的name标识信息
	 * @param sesId     		当前用户登陆的sesId标识信息
	 */
	public TableRowsWidgetsData generateConfigRows(String parentId, String tableSuff, MOType type, LightMO rootNode,
			ColumnProvider columnProvider, GUIType gt, String name, String sesId);

	/**
	 * 工具托盘页面资源页面  
	 * @param parentId             os ID
	 * @param parentMOType		   父管理对象的类型
	 */
	public List<TableRowsWidgetsData> generateExpandConfigRows(String parentId, String tableSuff, MOType parentMOType,
			ColumnProvider columnProvider);

	/**
	 * 工具托盘页面所有含有资源页面    
	 * @param parentId                           os ID
	 * @param parentMOType				    父管理对象的类型
	 */
	public List<TableRowsWidgetsData> generateExpandConfigRows(String parentId, String tableSuff, MOType parentMOType,
			LightMO rootNode, ColumnProvider colProvider, GUIType gt);

	/**
	 * 工具托盘页面所有含有资源页面    
	 * @param parentId                    父节点ID
	 * @param tableSuff                   表格后缀，用于区分父节点，
	 * @param type                        resourceEvent中包含的mo标识信息
	 * @param rootNode                    resourceEvent包含的service回复LightMO标识信息
	 * @param coulmnProvider              页面最底层的容器对象
	 * @param gt                          服务端用于描述页面的对象（用户关联的管理对象，对象关联的configAction）
	 * @param name                        当前用户登陆的name标识信息
	 * @param sesId                       当前用户登陆的sesId标识信息
	 */
	public TableRowsWidgetsData genPreviewConfigRows(String parentId, String tableSuff, MOType type, LightMO rootNode,
			ColumnProvider coulmnProvider, GUIType gt, String name, String sesId);

}
