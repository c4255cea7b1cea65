/*
 * Response message that pairs an operation result with one modified-parameter record. Both fields
 * start as empty objects, and the copy constructor fills them from another response through the
 * inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_inventory_interface;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 修改接口信息参数响应：结果及修改后的参数
 */
@NiClass
public class AsnResModifyInfoParaRsp extends BaseFStruct {
	public AsnDmsUtilResult oResult = new AsnDmsUtilResult();
	public AsnModifyInfoParaInfo oIfParaInfo = new AsnModifyInfoParaInfo();

	public AsnResModifyInfoParaRsp() {
	}

	public AsnResModifyInfoParaRsp(AsnResModifyInfoParaRsp other) {
		copy(other);
	}
}
