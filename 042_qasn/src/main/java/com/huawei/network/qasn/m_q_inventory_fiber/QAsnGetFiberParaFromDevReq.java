/*
 * Holds a request of a user id and a list of fiber info entries, encoded as a sequence with the
 * integer before the list. Decoding reads the fields back in that order. print writes each field
 * on its own indented line, and toString returns what print writes.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetFiberParaFromDevReq
implements FStruct {
	
	/**
	 * The -1 default survives when decoding gives no integer.
	 */
	public int userID = -1;
	public QAsnFiberInfoList fiberInfoList = new QAsnFiberInfoList();

public QAsnGetFiberParaFromDevReq () {
}

public QAsnGetFiberParaFromDevReq (final QAsnGetFiberParaFromDevReq arg) {
	this.userID = arg.userID;
	// The copy gets its own list, built by the list's copy constructor.
	this.fiberInfoList = new QAsnFiberInfoList(arg.fiberInfoList);
}

public void serialize (final Encoder enc) throws FStruException {
	final int seq_nr = enc.serializeSequence();
	enc.serializeInteger(java.math.BigInteger.valueOf(userID));
	fiberInfoList.serialize(enc);
	enc.finishedBy(seq_nr);
}

public void deserialize (final Decoder dec) throws FStruException {
	final int seq_nr = dec.deserializeSequence();
	final java.math.BigInteger bi = dec.deserializeInteger();
	// With a null integer userID is kept. Otherwise the value is narrowed to int, so 2^32 + 5
	// becomes 5.
	if (null != bi) {
		userID = bi.intValue();
	}
	fiberInfoList.deserialize(dec);
	dec.finishedBy(seq_nr);
}

public void print (final java.io.PrintStream os, final int indent) {
	os.println("{ -- SEQUENCE --");
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("userID = ");
	os.print(userID);
	os.println(",");
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("fiberInfoList = ");
	// The nested list is printed two spaces deeper than this record's own fields.
	fiberInfoList.print(os, indent + 2);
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
