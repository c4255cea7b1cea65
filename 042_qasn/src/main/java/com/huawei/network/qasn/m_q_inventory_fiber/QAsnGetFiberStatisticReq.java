/*
 * Holds a request of a user id and a list of NE ids, encoded as a sequence with the integer first
 * and the list second. Encode and decode must follow this same order. print writes the fields as
 * indented text, and toString captures that text through a byte buffer.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetFiberStatisticReq
implements FStruct {
	
	/**
	 * -1 until set, and still -1 after decoding a null integer.
	 */
	public int userID = -1;
	public QAsnNEIDList neIDList = new QAsnNEIDList();

public QAsnGetFiberStatisticReq () {
}

public QAsnGetFiberStatisticReq (final QAsnGetFiberStatisticReq arg) {
	this.userID = arg.userID;
	// The id list is rebuilt rather than shared with arg.
	this.neIDList = new QAsnNEIDList(arg.neIDList);
}

public void serialize (final Encoder enc) throws FStruException {
	final int seq_nr = enc.serializeSequence();
	enc.serializeInteger(java.math.BigInteger.valueOf(userID));
	neIDList.serialize(enc);
	enc.finishedBy(seq_nr);
}

public void deserialize (final Decoder dec) throws FStruException {
	final int seq_nr = dec.deserializeSequence();
	final java.math.BigInteger bi = dec.deserializeInteger();
	// intValue keeps only the low 32 bits of the decoded value, for example 2^32 + 5 gives 5.
	if (null != bi) {
		userID = bi.intValue();
	}
	neIDList.deserialize(dec);
	dec.finishedBy(seq_nr);
}

public void print (final java.io.PrintStream os, final int indent) {
	os.println("{ -- SEQUENCE --");
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("userID = ");
	os.print(userID);
	os.println(",");
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("neIDList = ");
	// The list prints at indent + 2, so each nested level adds two more spaces.
	neIDList.print(os, indent + 2);
	os.println();
	for (int ii = 0; ii < indent; ii++) os.print(' ');
	os.print('}');
}

public void print (final java.io.PrintStream os) {
	print(os, 0);
}

public String toString () {
	final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	final java.io.PrintStream ps = new java.io.PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
}

}
