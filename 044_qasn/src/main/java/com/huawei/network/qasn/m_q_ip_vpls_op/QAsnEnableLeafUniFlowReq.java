/*
 * Carries a CTP key list and a task-flag byte array as one encoded sequence, with matching
 * serialize and deserialize methods that visit the two fields in the same order. print lays them
 * out as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

public class QAsnEnableLeafUniFlowReq implements net.quarania.fstru.FStruct {
	public com.huawei.network.qasn.m_q_common.QAsnUniResIDList lstCtpKey;  // VPLS CTP KEY
	public byte []strTaskFlag;                                             // 任务头，存放任务标识

	public QAsnEnableLeafUniFlowReq() {
		lstCtpKey = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList();
	}

	/**
	 * Copies the task-flag bytes into a fresh array of the same length and rebuilds the key list
	 * through its copy constructor.
	 */
	public QAsnEnableLeafUniFlowReq(QAsnEnableLeafUniFlowReq arg) {
		lstCtpKey = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList(arg.lstCtpKey);
		strTaskFlag = new byte[arg.strTaskFlag.length];
		System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
	}

	public void serialize(net.quarania.fstru.Encoder enc)
			throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		lstCtpKey.serialize(enc);
		enc.serializeOctetString(strTaskFlag);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Fills the existing lstCtpKey in place and replaces strTaskFlag with the decoded byte array.
	 */
	public void deserialize(net.quarania.fstru.Decoder dec)
			throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		lstCtpKey.deserialize(dec);
		strTaskFlag = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Field lines are indented by indent + 2 spaces and the closing brace by indent. Only the
	 * first field ends with a comma.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("lstCtpKey = ");
		lstCtpKey.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("strTaskFlag = ");
		os.print(net.quarania.util.FStruFormat.convertToString(strTaskFlag));
		os.println();
		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream tmp = new java.io.PrintStream(bos);
		print(tmp);
		tmp.close();
		return bos.toString();
	}

}
