/*
 * Request message that carries a list of interface parameter changes; the copy constructor fills a
 * new request from another through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_inventory_interface;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 修改接口信息参数请求
 */
@NiClass
public class AsnResModifyInfoParaReq extends BaseFStruct {
	public AsnModifyInfoParaInfoList lstModifyParaInfo = new AsnModifyInfoParaInfoList();

	public AsnResModifyInfoParaReq() {
	}

	public AsnResModifyInfoParaReq(AsnResModifyInfoParaReq other) {
		copy(other);
	}
}
