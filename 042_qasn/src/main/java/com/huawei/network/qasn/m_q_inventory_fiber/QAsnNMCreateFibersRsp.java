/*
 * Holds a reply made of a required error-info result and an optional list of fiber records,
 * encoded as one sequence. The result is always written and read first. The list is written only
 * when it is non-null, under an implicit tag built from 2 and 0, and on decode it is read only
 * when that tag is present. print shows the list only when it exists.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNMCreateFibersRsp
implements FStruct {
	
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	/**
	 * Null stands for an absent list, and in that case serialize writes nothing for it.
	 */
	public QAsnFiberFullInfoList succFiberInfoList = null;

public QAsnNMCreateFibersRsp () {
}

public QAsnNMCreateFibersRsp (final QAsnNMCreateFibersRsp arg) {
	// The result is always rebuilt. The list is rebuilt only if arg has one, so a null list stays
	// null.
	this.result = new QAsnErrInfoReturn(arg.result);
	if (null != arg.succFiberInfoList) {
		this.succFiberInfoList = new QAsnFiberFullInfoList(arg.succFiberInfoList);
	}
}

public void serialize (final Encoder enc) throws FStruException {
	final int seq_nr = enc.serializeSequence();
	result.serialize(enc);
	if (null != succFiberInfoList) {
		// The implicit tag replaces the list's own tag and must match the tag that deserialize
		// checks.
		enc.setNextImplicit(Encoder.buildTag(2, 0));
		succFiberInfoList.serialize(enc);
	}
	enc.finishedBy(seq_nr);
}

public void deserialize (final Decoder dec) throws FStruException {
	final int seq_nr = dec.deserializeSequence();
	result.deserialize(dec);
	// isNextOptional returns false when the tagged list is present. A new list is created only
	// then, so an absent list keeps the current value of the field.
	if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
		succFiberInfoList = new QAsnFiberFullInfoList();
		dec.setNextImplicit(Decoder.buildTag(2, 0));
		succFiberInfoList.deserialize(dec);
	}
	dec.finishedBy(seq_nr);
}

public void print (final java.io.PrintStream os, final int indent) {
	os.println("{ -- SEQUENCE --");
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("result = ");
	result.print(os, indent + 2);
	os.println(",");
	// Without a list, the output goes from the result line straight to the closing brace.
	if (null != succFiberInfoList) {
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("succFiberInfoList = ");
		succFiberInfoList.print(os, indent + 2);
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
