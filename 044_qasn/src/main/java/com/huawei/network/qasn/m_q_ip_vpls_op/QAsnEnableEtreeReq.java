/*
 * Holds a request that pairs an E-Tree UNI key list with an operation type and a task-flag byte
 * array, and encodes, decodes and prints it. The wire layout is one sequence holding list, integer
 * and octet string in that order, and deserialize reads them back in the same order. print and
 * toString give a readable view with nested indentation.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

public class QAsnEnableEtreeReq implements net.quarania.fstru.FStruct {
	public com.huawei.network.qasn.m_q_common.QAsnUniResIDList lstETreeKey;  // E-Tree UNI
	public int iOperType;                                                     // 操作类型
	public byte []strTaskFlag;                                                // 任务头，存放任务信息

	/**
	 * Starts with an empty key list and operation type -1; strTaskFlag stays null until it is
	 * assigned or decoded.
	 */
	public QAsnEnableEtreeReq() {
		lstETreeKey = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList();
		iOperType = -1;
	}

	public QAsnEnableEtreeReq(QAsnEnableEtreeReq arg) {
		lstETreeKey = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList(arg.lstETreeKey);
		iOperType = arg.iOperType;
		strTaskFlag = new byte[arg.strTaskFlag.length];
		System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
	}

	public void serialize(net.quarania.fstru.Encoder enc)
			throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		lstETreeKey.serialize(enc);
		// The int is widened to a BigInteger, so -1 encodes as a negative integer and not as an
		// unsigned value.
		enc.serializeInteger(java.math.BigInteger.valueOf(iOperType));
		enc.serializeOctetString(strTaskFlag);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec)
			throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		lstETreeKey.deserialize(dec);
		{
			// When the decoder yields null, the earlier iOperType value is kept instead of being
			// overwritten.
			java.math.BigInteger tmp = dec.deserializeInteger();
			if (null != tmp) {
				iOperType = tmp.intValue();
			}
		}
		strTaskFlag = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("lstETreeKey = ");
		lstETreeKey.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iOperType = ");
		os.print(iOperType);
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

	/**
	 * print writes into an in-memory stream, and closing it flushes the bytes before they are
	 * turned into a string with the platform default charset.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream tmp = new java.io.PrintStream(bos);
		print(tmp);
		tmp.close();
		return bos.toString();
	}

}
