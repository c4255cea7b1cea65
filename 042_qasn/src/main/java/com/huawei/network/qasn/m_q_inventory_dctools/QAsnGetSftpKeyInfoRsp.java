/*
 * Response with a primitive int result, 0 by default, and a key info list created empty.
 */
package com.huawei.network.qasn.m_q_inventory_dctools;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询网元 SFTP 密钥信息应答：结果及各网元的密钥信息
 */
@NiClass
public class QAsnGetSftpKeyInfoRsp extends BaseFStruct {
	public int result;
	public QAsnSftpKeyInfoList passPhraseList = new QAsnSftpKeyInfoList();
}
