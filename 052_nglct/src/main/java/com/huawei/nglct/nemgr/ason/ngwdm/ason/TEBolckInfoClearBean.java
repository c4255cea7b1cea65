/*
 * Builds an operation-log detail string for one row keyed by srcNode, sinkNode and lspIndex, and
 * looks up that row's result code among the returned error rows. Both methods read the same three
 * parameters, so getOperResult relies on each error row carrying those keys with string values
 * identical to the request row.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TEBolckInfoClearBean extends TEASONWriteLog {

	/**
	 * 方法作用：获取各参数名字 方法参数：RowParams rowparams, 返回结果：String
	 */

	@Override
	public String getDetailStr(RowParams rowparams) {
		TEResourceUtil res = TEASONCommon.getResource(neid);
		StringBuffer detailStr = new StringBuffer();

		// Yields the form label(node),label(node),label(index), with labels from the element's
		// resource bundle; the two node values pass through hexConvertIPStr for IP-style display,
		// while lspIndex is appended unchanged.
		detailStr
				.append(res.getString("source_nodeID_res"))
				.append('(')
				.append(TEASONCommon.hexConvertIPStr(rowparams.getParam(
						"srcNode").getValue()))
				.append("),")
				.append(res.getString("sink_nodeID_res"))
				.append('(')
				.append(TEASONCommon.hexConvertIPStr(rowparams.getParam(
						"sinkNode").getValue()))
				.append("),")
				.append(res.getString("ASON_index_res"))
				.append('(')
				.append(rowparams.getParam("lspIndex").getValue()).append(')');

		return detailStr.toString();
	}

	/**
	 * 方法作用：处理返回的结果 方法参数：RowParams rowparams, RowParams errorRowParams
	 * 返回结果：int
	 */
	@Override
	public int getOperResult(RowParams rowparams, RowParams errorRowParams) {
		RowErrors rowErrorParam = null;
		// 参数
		String srcNode = rowparams.getParam("srcNode").getValue();
		String sinkNode = rowparams.getParam("sinkNode").getValue();
		String lspIndex = rowparams.getParam("lspIndex").getValue();
		int length = errorRowParams.getRowErrorsCount();
		// Matching needs exact string equality on all three keys, and the first matching row wins;
		// its error code string is parsed as an int, so a non-numeric code throws
		// NumberFormatException.
		for (int i = 0; i < length; i++) {
			rowErrorParam = errorRowParams.getRowErrors(i);
			String string_srcNode = rowErrorParam.getParam("srcNode")
					.getValue();
			String string_sinkNode = rowErrorParam.getParam("sinkNode")
					.getValue();
			String string_lspIndex = rowErrorParam.getParam("lspIndex")
					.getValue();
			// 判断参数
			if (string_srcNode.equals(srcNode)
					&& string_sinkNode.equals(sinkNode)
					&& string_lspIndex.equals(lspIndex)) {
				return Integer.parseInt(rowErrorParam.getErrorMessage()
						.getErrorcode());
			}
		}
		// No matching row, including an empty error list, counts as success and yields 0.
		return 0;
	}

}
