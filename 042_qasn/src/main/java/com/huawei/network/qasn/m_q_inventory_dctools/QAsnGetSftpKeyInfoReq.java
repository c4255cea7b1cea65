/*
 * Request carrying the NE ids to query as a single id list, created empty on construction.
 */
package com.huawei.network.qasn.m_q_inventory_dctools;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询网元 SFTP 密钥信息请求：网元ID列表
 */
@NiClass
public class QAsnGetSftpKeyInfoReq extends BaseFStruct {
	public QAsnNEIDList neIDList = new QAsnNEIDList();
}
