/*
 * Holds a request of a user id and a list of fiber ids, encoded as one sequence with the integer
 * first and the list second. deserialize reads in the same order that serialize writes, print
 * shows the fields as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnFiberIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetFiberLinkInfoReq
implements FStruct {
	
	/**
	 * Stays -1 if no integer is decoded.
	 */
	public int userID = -1;
	public QAsnFiberIDList fiberIDList = new QAsnFiberIDList();

public QAsnGetFiberLinkInfoReq () {
}

public QAsnGetFiberLinkInfoReq (final QAsnGetFiberLinkInfoReq arg) {
	this.userID = arg.userID;
	// The list is rebuilt through its own copy constructor rather than shared with arg.
	this.fiberIDList = new QAsnFiberIDList(arg.fiberIDList);
}

public void serialize (final Encoder enc) throws FStruException {
	final int seq_nr = enc.serializeSequence();
	enc.serializeInteger(java.math.BigInteger.valueOf(userID));
	fiberIDList.serialize(enc);
	enc.finishedBy(seq_nr);
}

public void deserialize (final Decoder dec) throws FStruException {
	final int seq_nr = dec.deserializeSequence();
	final java.math.BigInteger bi = dec.deserializeInteger();
	// A null integer keeps the previous userID. Wider values are cut to their low 32 bits by
	// intValue.
	if (null != bi) {
		userID = bi.intValue();
	}
	fiberIDList.deserialize(dec);
	dec.finishedBy(seq_nr);
}

public void print (final java.io.PrintStream os, final int indent) {
	os.println("{ -- SEQUENCE --");
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("userID = ");
	os.print(userID);
	os.println(",");
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("fiberIDList = ");
	// The list prints two spaces deeper than this record, so nested braces line up.
	fiberIDList.print(os, indent + 2);
	os.println();
	for (int ii = 0; ii < indent; ii++) os.print(' ');
	os.print('}');
}

public void print (final java.io.PrintStream os) {
	print(os, 0);
}

/**
 * Builds the text in a byte buffer through print and closes the stream before reading the buffer.
 */
public String toString () {
	final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	final java.io.PrintStream ps = new java.io.PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
}

}
