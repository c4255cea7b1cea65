/*
 * Request to modify service links, carrying the forwarding table list and an optional task flag.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyFwrdTblList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 修改业务连接请求
 */
@NiClass
public class QAsnModifySrvLinkReq extends BaseFStruct {
	public QAsnModifyFwrdTblList fwrdTblList = new QAsnModifyFwrdTblList();
	/**
	 * Optional with index 0 and null by default, while the forwarding table list starts empty.
	 */
	@Optional(0) public byte[] poTaskFlag;

	public QAsnModifySrvLinkReq() {
	}

	public QAsnModifySrvLinkReq(QAsnModifySrvLinkReq other) {
		copy(other);
	}
}
