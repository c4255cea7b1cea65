/*
 * Joins table row strings into one string, appending Constant.BLOCK_SEPARATOR after every row
 * including the last, so an empty list yields an empty string.
 */
package com.huawei.vmf.qat.service.config.impl;

import com.huawei.vmf.qat.service.config.WorkspaceEditor;
import com.huawei.vmf.qat.service.util.Constant;

import java.util.List;

public class WorkspaceEditorImpl implements WorkspaceEditor {

	public String getTableRowsString(List<String> tableRows) {
		StringBuffer buf = new StringBuffer();
		for (String row : tableRows) {
			buf.append(row);
			buf.append(Constant.BLOCK_SEPARATOR);
		}
		return buf.toString();
	}

	
}
