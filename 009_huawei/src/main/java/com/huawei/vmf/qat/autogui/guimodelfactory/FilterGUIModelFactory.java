/*
 * Declares one builder for the filter dialog GUI model, which takes the refreshed MO type, the
 * column provider and the isMulti flag.
 */
package com.huawei.vmf.qat.autogui.guimodelfactory;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.GUIModel;

public interface FilterGUIModelFactory {
	
	
	/**
	 * 用于弹出筛选框，在点击筛选按钮的时候，生成筛选框的GUIModel
	 * 
	 * @param refreshedType     托盘的欲导出的子页面
	 * @param columnProvider    托盘页面的整个对象容器
	 */
	public GUIModel genarateFilterGUIModel(MOType refreshedType,ColumnProvider columnProvider,boolean isMulti);
}
