/*
 * Holds a reply of an error code and an optional list of opposite ports. The list is written only
 * when present, under an implicit tag built from 2 and 0. deserialize checks for that same tag
 * before it reads anything more. print leaves the list out when it is absent, and toString returns
 * the printed text.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetFiberOppositeRsp
implements FStruct {
	
	public int errCode = -1;
	/**
	 * Null means the optional list is absent, and then nothing is encoded for it.
	 */
	public QAsnFiberOppositePortList oppositePortList = null;

public QAsnGetFiberOppositeRsp () {
}

public QAsnGetFiberOppositeRsp (final QAsnGetFiberOppositeRsp arg) {
	this.errCode = arg.errCode;
	if (null != arg.oppositePortList) {
		// The copy stays null when arg has no list, and otherwise it gets a rebuilt list.
		this.oppositePortList = new QAsnFiberOppositePortList(arg.oppositePortList);
	}
}

public void serialize (final Encoder enc) throws FStruException {
	final int seq_nr = enc.serializeSequence();
	enc.serializeInteger(java.math.BigInteger.valueOf(errCode));
	if (null != oppositePortList) {
		// The implicit tag takes the place of the list's own tag, and it must match the tag that
		// deserialize tests.
		enc.setNextImplicit(Encoder.buildTag(2, 0));
		oppositePortList.serialize(enc);
	}
	enc.finishedBy(seq_nr);
}

public void deserialize (final Decoder dec) throws FStruException {
	final int seq_nr = dec.deserializeSequence();
	final java.math.BigInteger bi = dec.deserializeInteger();
	if (null != bi) {
		errCode = bi.intValue();
	}
	// A false result from isNextOptional means the tagged element is present. Only then is a new
	// list made, so an absent element leaves the field as it was, null on a fresh object.
	if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
		oppositePortList = new QAsnFiberOppositePortList();
		dec.setNextImplicit(Decoder.buildTag(2, 0));
		oppositePortList.deserialize(dec);
	}
	dec.finishedBy(seq_nr);
}

public void print (final java.io.PrintStream os, final int indent) {
	os.println("{ -- SEQUENCE --");
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("errCode = ");
	os.print(errCode);
	os.println(",");
	// An absent list produces no line at all, so the output goes straight from errCode to the
	// closing brace.
	if (null != oppositePortList) {
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("oppositePortList = ");
		oppositePortList.print(os, indent + 2);
		os.println();
	}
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
