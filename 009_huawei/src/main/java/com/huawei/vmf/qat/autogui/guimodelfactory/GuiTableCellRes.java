/*
 * Gives, for each MO type and field name, a resource file name and a list of combo entries.
 */
package com.huawei.vmf.qat.autogui.guimodelfactory;

import java.util.List;

public interface GuiTableCellRes {
	/**
	 * 判断单元格编辑框类型
	 */
	public String getResFileName(String mo_type, String fieldName);

	/**
	 * 获取Combo类型数据对象
	 */
	public List<Object> genComboCellEnum(String mo_type,String fieldName);
	
}
