/*
 * Holds a request of a list of port indexes and an arbitrary-size integer function id. It is
 * encoded as a sequence, and here the list comes before the integer, the reverse of the files
 * beside it. deserialize follows that order, print writes both fields as indented text, and
 * toString returns it.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPortCapabilityAdaptReq
implements FStruct {
	
	public QAsnUniResIDList lstPortIndex = new QAsnUniResIDList();
	/**
	 * Kept as BigInteger, so no narrowing to int happens. It has no default and is null until set.
	 */
	public java.math.BigInteger functionID;

public QAsnGetPortCapabilityAdaptReq () {
}

public QAsnGetPortCapabilityAdaptReq (final QAsnGetPortCapabilityAdaptReq arg) {
	this.lstPortIndex = new QAsnUniResIDList(arg.lstPortIndex);
	// The function id object is shared with arg. Because BigInteger is immutable, neither copy can
	// change it for the other.
	this.functionID = arg.functionID;
}

public void serialize (final Encoder enc) throws FStruException {
	final int seq_nr = enc.serializeSequence();
	lstPortIndex.serialize(enc);
	enc.serializeInteger(functionID);
	enc.finishedBy(seq_nr);
}

public void deserialize (final Decoder dec) throws FStruException {
	final int seq_nr = dec.deserializeSequence();
	lstPortIndex.deserialize(dec);
	// The decoded integer is stored as it is, null included.
	functionID = dec.deserializeInteger();
	dec.finishedBy(seq_nr);
}

public void print (final java.io.PrintStream os, final int indent) {
	os.println("{ -- SEQUENCE --");
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("lstPortIndex = ");
	lstPortIndex.print(os, indent + 2);
	os.println(",");
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("functionID = ");
	// Printed through its decimal toString.
	os.print(functionID.toString());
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
