/*
 * Builds a request made of an int user id and a QAsnNEIDList, encoded as an fstru SEQUENCE in that
 * order. deserialize must read the id before the list to match what serialize writes. print writes
 * both fields as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_inventory_ne_ems;

public class QAsnGetEmsInfoByNEReq  implements net.quarania.fstru.FStruct {

	/**
	 * -1 is kept when deserialize gets a null integer, and it is what serialize sends if the id
	 * was never set.
	 */
	public int userID = (int)-1;
	public com.huawei.network.qasn.m_q_common.QAsnNEIDList neList = new com.huawei.network.qasn.m_q_common.QAsnNEIDList();

	public QAsnGetEmsInfoByNEReq() {
	}
	
	public QAsnGetEmsInfoByNEReq(QAsnGetEmsInfoByNEReq arg) {
		this.userID = arg.userID;
		// The list passes through QAsnNEIDList's copy constructor instead of sharing arg's list
		// object.
		this.neList = new com.huawei.network.qasn.m_q_common.QAsnNEIDList(arg.neList);
	}
	
	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(java.math.BigInteger.valueOf(userID));
		neList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi) userID = bi.intValue();
		// The list decodes into the existing neList object rather than a new one.
		neList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		// userID = INTEGER
		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		{
			os.print(userID);
		}
		os.println(',');
		// neList = QAsnNEIDList
		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("neList = ");
		neList.print(os, indent+2);
		os.println();
		for (int ii=0; ii<indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

};
