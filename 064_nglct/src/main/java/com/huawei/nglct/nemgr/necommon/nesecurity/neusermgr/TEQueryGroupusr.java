/*
 * Cleans up query replies before the normal conversion: every part named "userName" in any case,
 * in every output of every operation, is cut at its first NUL character and written back to the
 * part. The parent handleMessage then converts the cleaned operations. Operation logging is always
 * on for this bean.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity.neusermgr;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 对查询到的信息以及日志的处理类
 */
public class TEQueryGroupusr extends TENEExplorerBean {
	/**
	 * 将返回的报文转化为Datainterface格式
	 * 
	 * @param operationList
	 *            返回的报文
	 * @param neid
	 *            网元标识
	 * @param subfunc
	 *            子功能
	 */
	@Override
	public void handleMessage(int neid, ArrayList<Operation> operationList,
			SubFunc subfunc) {
		// 用户名截断到第一个'\0'字符之前
		int len = operationList.size();
		for (int i = 0; i < len; i++) {
			Operation operation = operationList.get(i);
			Output[] outputArr = operation.getOutput();
			int len1 = outputArr.length;
			for (int j = 0; j < len1; j++) {
				Output output = outputArr[j];
				Part[] partArr = output.getPart();
				int len2 = partArr.length;
				for (int k = 0; k < len2; k++) {
					Part part = partArr[k];
					String name = part.getName();
					String value = part.getValue();
					// Example: "admin\0\0" becomes "admin". A value with no NUL, or a null value,
					// is left unchanged.
					if (name.equalsIgnoreCase("userName")) {
						if (value != null) {
							int leng = value.length();
							for (int m = 0; m < leng; m++) {
								char temp = value.charAt(m);
								if (temp == '\0') {
									value = value.substring(0, m);
									part.setValue(value);
									break;
								}
							}
						}

					}
				}
			}
		}
		// Called after the cleanup so the parent's conversion sees the cut names.
		super.handleMessage(neid, operationList, subfunc);
	}

    /**
     * Returns true whatever the input, so an operation log is requested on every call.
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return true;
    }
}
