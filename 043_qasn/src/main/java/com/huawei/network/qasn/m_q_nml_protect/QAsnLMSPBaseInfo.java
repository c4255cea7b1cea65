/*
 * Base record of one protection group: the int identifiers default to 0, serialNo to
 * BigInteger.ZERO, w1 to an empty port list, and the four optional fields to null.
 */
package com.huawei.network.qasn.m_q_nml_protect;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * LMSP保护组基本信息：网元、组号、保护类型及工作/保护端口
 */
@NiClass
public class QAsnLMSPBaseInfo extends BaseFStruct {
	public int neID;
	public int pgNO;
	public int type;
	public BigInteger serialNo = BigInteger.ZERO;
	public int level;
	public QAsnLMSPCPMapInfoList w1 = new QAsnLMSPCPMapInfoList();
	/**
	 * Second working port list; unlike w1 it is optional and stays null until set.
	 */
	@Optional(0) public QAsnLMSPCPMapInfoList w2;
	@Optional(1) public byte[] fdn;
	@Optional(2) public byte[] pgOwner;
	@Optional(3) public byte[] pgUserLabel;

	public QAsnLMSPBaseInfo() {
	}

	public QAsnLMSPBaseInfo(QAsnLMSPBaseInfo other) {
		copy(other);
	}
}
