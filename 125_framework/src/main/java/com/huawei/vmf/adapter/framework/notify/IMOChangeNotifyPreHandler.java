package com.huawei.vmf.adapter.framework.notify;

import com.huawei.vmf.adapter.framework.transaction.Context;

/**
 * MO变化通知前预处理器
 * 
 *         <br/>
 */
public interface IMOChangeNotifyPreHandler {
	/**
	 * 准备变更记录 <br/>
	 * 
	 * @param context
	 */
	public void prepareChangeRecord(Context context);
}
