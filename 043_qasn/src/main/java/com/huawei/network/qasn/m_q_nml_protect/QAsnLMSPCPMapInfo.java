/*
 * One port location as four int IDs, all 0 on a new instance, plus an optional FDN byte array that
 * starts null.
 */
package com.huawei.network.qasn.m_q_nml_protect;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * LMSP保护组中的端口位置：子架、槽位、子卡及端口号
 */
@NiClass
public class QAsnLMSPCPMapInfo extends BaseFStruct {
	public int shelfID;
	public int slotID;
	public int subCPID;
	public int portID;
	@Optional(0) public byte[] fdn;

	public QAsnLMSPCPMapInfo() {
	}

	public QAsnLMSPCPMapInfo(QAsnLMSPCPMapInfo other) {
		copy(other);
	}
}
