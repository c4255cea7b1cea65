/*
 * Declares one call that formats a list of strings for table rows.
 */
package com.huawei.vmf.qat.service.config;

import java.util.List;

public interface WorkspaceEditor {

	/**
	 * 获取在表格中显示的字符串格式化数据
	 * @param eleList
	 */
	public String getTableRowsString(List<String> eleList);
	
}
