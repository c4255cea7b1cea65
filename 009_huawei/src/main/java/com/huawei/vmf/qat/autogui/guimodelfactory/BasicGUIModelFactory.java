package com.huawei.vmf.qat.autogui.guimodelfactory;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.GUIModel;

import java.util.List;

/**
 * Builds the generic tray GUIModel for a resource type, from its primary keys, its column
 * descriptions, selectability, a title, and its row attribute lists.
 */
public interface BasicGUIModelFactory {
	
	
	/**
	 *通用托盘GUIModel 
	 * @param typeMo                   资源moType
	 * @param primaryKeys              主健名称集合
	 * @param columnProvider           列说明Provider对象
	 * @param selectable               是否可选
	 * @param title                    标题
	 * @param selectCfgList            表格行
	 */
	public GUIModel genarateBasicGUIModel(ComplexType typeMo, List<String> primaryKeys,
			ColumnProvider columnProvider, boolean selectable, String title,
			List<AttributeType> selectCfgList, List<AttributeType> rowsDatas);

}
