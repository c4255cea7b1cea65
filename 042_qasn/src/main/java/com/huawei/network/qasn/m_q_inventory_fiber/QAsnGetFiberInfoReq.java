/*
 * Holds a request made of an integer user id and two nested lists, and moves it to and from an
 * encoder stream or readable text. serialize and deserialize visit the three fields in the same
 * fixed order inside one sequence, so any change to the order must be made in both. print renders
 * the same fields as indented text, and toString captures that text in memory.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetFiberInfoReq
implements FStruct {
	
	/**
	 * Starts at -1 and keeps that value when decoding yields no integer.
	 */
	public int userId = -1;
	public QAsnSrcSnkInfoList srcSnkInfoList = new QAsnSrcSnkInfoList();
	public QAsnFiberLevelList fiberLevelList = new QAsnFiberLevelList();

public QAsnGetFiberInfoReq () {
}

public QAsnGetFiberInfoReq (final QAsnGetFiberInfoReq arg) {
	this.userId = arg.userId;
	// Each list is rebuilt through its own copy constructor, so the copy does not hold the
	// source's list objects.
	this.srcSnkInfoList = new QAsnSrcSnkInfoList(arg.srcSnkInfoList);
	this.fiberLevelList = new QAsnFiberLevelList(arg.fiberLevelList);
}

public void serialize (final Encoder enc) throws FStruException {
	final int seq_nr = enc.serializeSequence();
	enc.serializeInteger(java.math.BigInteger.valueOf(userId));
	srcSnkInfoList.serialize(enc);
	fiberLevelList.serialize(enc);
	enc.finishedBy(seq_nr);
}

public void deserialize (final Decoder dec) throws FStruException {
	final int seq_nr = dec.deserializeSequence();
	final java.math.BigInteger bi = dec.deserializeInteger();
	// A null result leaves userId unchanged. A value beyond int range keeps only its low 32 bits,
	// so 2^32 + 5 becomes 5.
	if (null != bi) {
		userId = bi.intValue();
	}
	srcSnkInfoList.deserialize(dec);
	fiberLevelList.deserialize(dec);
	dec.finishedBy(seq_nr);
}

/**
 * Fields go one per line at indent + 2 spaces and the closing brace at indent, with no newline
 * after it; nested lists print at the deeper indent.
 */
public void print (final java.io.PrintStream os, final int indent) {
	os.println("{ -- SEQUENCE --");
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("userId = ");
	os.print(userId);
	os.println(",");
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("srcSnkInfoList = ");
	srcSnkInfoList.print(os, indent + 2);
	os.println(",");
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("fiberLevelList = ");
	fiberLevelList.print(os, indent + 2);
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
