/*
 * Typed list of additional-info entries built on the framework's struct list, with an empty
 * constructor and a copy constructor that hands the work to the base copy.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.add.AsnAddiInfo;

/**
 * <p>
 * 附加信息列表
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
public class AsnAddiInfoList extends BaseFStructList<AsnAddiInfo> {
	private static final long serialVersionUID = -4529576663062337868L;
    
	public AsnAddiInfoList(){}
	
	public AsnAddiInfoList(AsnAddiInfoList arg) {
		super.copy(arg);
	}
}
