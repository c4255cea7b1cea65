/*
 * Holds one deployment notification as an ASN structure of raw byte fields whose coding comes from
 * BaseFStruct. The copy constructor fills a new instance through copy.
 */
package com.huawei.commextend.deployment.notifymgr.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 部署事件通知，这里传递的是ASN格式
 * 
 */
@NiClass
public class QAsnDeploymentNotify extends BaseFStruct {

	public byte[] action;	/* 部署动作 */
	public byte[] id;		/* ID标识 */
	public byte[] sourceip;	/* 进程原所在板卡IP地址(根据action，当有此参数时) */
	/**
	 * Marked optional with tag 0 in tag class 2, so the field may be absent.
	 */
	@Optional(value = 0, tagClass = 2)
	public byte[] targetip;	/* 进程所在板卡IP地址(根据action，当有此参数时) */
	public byte[] path;		/* 可执行程序或可执行脚本路径(根据action，当有此参数时) */

	/**
	 * 默认构造函数
	 */
	public QAsnDeploymentNotify() {
	}

	/**
	 * 复制构造函数
	 * 
	 * @param arg 参数
	 */
	public QAsnDeploymentNotify(QAsnDeploymentNotify arg) {
		copy(arg);
	}
}
