/*
 * Key info for one NE: two BigInteger ids and a pass phrase as raw bytes, all null until set.
 */
package com.huawei.network.qasn.m_q_inventory_dctools;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 网元的 SFTP 密钥信息：网元ID、物理ID及口令短语
 */
@NiClass
public class QAsnSftpKeyInfo extends BaseFStruct {
	public BigInteger iNeID;
	public BigInteger iPhysicsID;
	public byte[] strPassPhrase;
}
