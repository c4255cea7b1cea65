/*
 * Holds a pair of integers, oneID and neId, encoded as a two-integer sequence in that order. Each
 * integer is decoded on its own, so a missing one leaves only that field at its old value. print
 * writes them as indented text, and toString returns it.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNEIDPair
implements FStruct {
	
	/**
	 * Both fields default to -1, and that value remains after decoding a null integer.
	 */
	public int oneID = -1;
	public int neId = -1;

public QAsnNEIDPair () {
}

public QAsnNEIDPair (final QAsnNEIDPair arg) {
	this.oneID = arg.oneID;
	this.neId = arg.neId;
}

public void serialize (final Encoder enc) throws FStruException {
	final int seq_nr = enc.serializeSequence();
	enc.serializeInteger(java.math.BigInteger.valueOf(oneID));
	enc.serializeInteger(java.math.BigInteger.valueOf(neId));
	enc.finishedBy(seq_nr);
}

public void deserialize (final Decoder dec) throws FStruException {
	final int seq_nr = dec.deserializeSequence();
	// Each integer is read into its own local value and checked for null separately. Both are
	// narrowed by intValue, so 2^32 + 5 is stored as 5.
	final java.math.BigInteger bi = dec.deserializeInteger();
	if (null != bi) {
		oneID = bi.intValue();
	}
	final java.math.BigInteger bi1 = dec.deserializeInteger();
	if (null != bi1) {
		neId = bi1.intValue();
	}
	dec.finishedBy(seq_nr);
}

public void print (final java.io.PrintStream os, final int indent) {
	// With indent 0 and values 1 and 2, this prints "{ -- SEQUENCE --", then "  oneID = 1,", "
	// neId = 2" and "}" on separate lines, with no newline after the brace.
	os.println("{ -- SEQUENCE --");
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("oneID = ");
	os.print(oneID);
	os.println(",");
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("neId = ");
	os.print(neId);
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
