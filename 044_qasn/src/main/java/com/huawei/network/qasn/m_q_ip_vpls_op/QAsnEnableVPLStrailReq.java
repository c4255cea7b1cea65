/*
 * Holds a request that enables or disables a trail, with a user ID and a trail key list, and
 * encodes, decodes and prints it. Unlike the sibling requests, the two integers come first and the
 * key list last, and deserialize follows that same order. print renders the fields with nested
 * indentation, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

public class QAsnEnableVPLStrailReq implements net.quarania.fstru.FStruct {
	public int iEnable;                                     // Trail激活/去激活
	public int iUserID;                                     // 用户ID
	public com.huawei.network.qasn.m_q_common.QAsnUniResIDList lstKey;  // Trail Key

	/**
	 * Both integers start at -1, and the key list starts empty.
	 */
	public QAsnEnableVPLStrailReq() {
		iEnable = -1;
		iUserID = -1;
		lstKey = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList();
	}

	public QAsnEnableVPLStrailReq(QAsnEnableVPLStrailReq arg) {
		iEnable = arg.iEnable;
		iUserID = arg.iUserID;
		lstKey = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList(arg.lstKey);
	}

	public void serialize(net.quarania.fstru.Encoder enc)
			throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		// The order iEnable, iUserID, lstKey must match deserialize, because the fields are read
		// by position.
		enc.serializeInteger(java.math.BigInteger.valueOf(iEnable));
		enc.serializeInteger(java.math.BigInteger.valueOf(iUserID));
		lstKey.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec)
			throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		{
			// A null decoded value leaves iEnable as it was, for example -1 from the default
			// constructor. The same rule applies to iUserID below.
			java.math.BigInteger tmp = dec.deserializeInteger();
			if (null != tmp) {
				iEnable = tmp.intValue();
			}
		}
		{
			java.math.BigInteger tmp = dec.deserializeInteger();
			if (null != tmp) {
				iUserID = tmp.intValue();
			}
		}
		lstKey.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Every field line except the last ends with a comma, and the nested key list is printed at
	 * indent + 2.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iEnable = ");
		os.print(iEnable);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("lstKey = ");
		lstKey.print(os, indent + 2);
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
