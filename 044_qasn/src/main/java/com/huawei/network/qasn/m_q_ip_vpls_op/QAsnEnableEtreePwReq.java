/*
 * Holds a request made of a pseudowire ID list, an operation type and a task-flag byte array, and
 * converts it to and from an encoded sequence or indented text. serialize and deserialize handle
 * the three fields in one fixed order inside a single sequence, so any change to one method must
 * be made in the other too. print renders the same fields, and toString captures that output as a
 * string.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

public class QAsnEnableEtreePwReq implements net.quarania.fstru.FStruct {
	public com.huawei.network.qasn.m_q_common.QAsnUniResIDList lstPwIdentifier;  // PW Id
	public int iOperType;                                                        // 操作类型
	public byte []strTaskFlag;                                                   // 任务头，存放任务信息

	public QAsnEnableEtreePwReq() {
		lstPwIdentifier = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList();
		iOperType = -1;
	}

	/**
	 * The task-flag bytes go into a new array, so later edits to arg's array do not reach this
	 * object. The list is rebuilt through its own copy constructor.
	 */
	public QAsnEnableEtreePwReq(QAsnEnableEtreePwReq arg) {
		lstPwIdentifier = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList(arg.lstPwIdentifier);
		iOperType = arg.iOperType;
		strTaskFlag = new byte[arg.strTaskFlag.length];
		System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
	}

	public void serialize(net.quarania.fstru.Encoder enc)
			throws net.quarania.fstru.FStruException {
		// The number returned here must be passed to finishedBy to close this same sequence.
		int seq_nr = enc.serializeSequence();
		lstPwIdentifier.serialize(enc);
		enc.serializeInteger(java.math.BigInteger.valueOf(iOperType));
		enc.serializeOctetString(strTaskFlag);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec)
			throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		lstPwIdentifier.deserialize(dec);
		{
			// A null integer leaves iOperType unchanged, for example still -1 after the default
			// constructor.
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
		os.print("lstPwIdentifier = ");
		lstPwIdentifier.print(os, indent + 2);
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

	public String toString() {
		java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream tmp = new java.io.PrintStream(bos);
		print(tmp);
		tmp.close();
		return bos.toString();
	}

}
