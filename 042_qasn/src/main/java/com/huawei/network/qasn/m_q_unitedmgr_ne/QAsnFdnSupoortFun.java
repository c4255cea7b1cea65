/*
 * Holds one record: the integers funcID and iSupport, the byte array fdn, and an optional
 * exAttribList. serialize and deserialize handle these fields in the same fixed order inside one
 * sequence. The optional list is encoded under an implicit tag built from (2, 0). print and
 * toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnFdnSupoortFun implements FStruct
{

	public BigInteger funcID;
	public byte[] fdn;
	public BigInteger iSupport;
	public com.huawei.network.qasn.m_q_common.QAsnNVSList exAttribList;

	public QAsnFdnSupoortFun() {
		exAttribList = null;
	}
	/**
	 * fdn is copied into a new array and exAttribList into a new QAsnNVSList. The BigInteger
	 * values are shared, which is safe because BigInteger is immutable. arg.fdn must not be null.
	 */
	public QAsnFdnSupoortFun(QAsnFdnSupoortFun arg) {
		funcID = arg.funcID;
		fdn = new byte[arg.fdn.length];
		System.arraycopy(arg.fdn, 0, fdn, 0, arg.fdn.length);
		iSupport = arg.iSupport;
		exAttribList = (arg.exAttribList != null) ? new com.huawei.network.qasn.m_q_common.QAsnNVSList(arg.exAttribList) : null;
	}

	public void serialize(Encoder enc) throws FStruException {
					int seq_nr = enc.serializeSequence();
enc.serializeInteger(funcID);
enc.serializeOctetString(fdn);
enc.serializeInteger(iSupport);
// A null exAttribList writes nothing for this field. The tag set here must match the tag that
// deserialize checks for.
if (exAttribList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
		exAttribList.serialize(enc);
}
 enc.finishedBy(seq_nr);
	}

	/**
	 * Fields are read in the order serialize writes them, so the two methods must be changed
	 * together.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		funcID = dec.deserializeInteger();
		fdn = dec.deserializeOctetString();
		iSupport = dec.deserializeInteger();
		// exAttribList is created and read only when isNextOptional reports false for the tag.
		// Otherwise it keeps its current value, which is null on a newly constructed object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			exAttribList = new com.huawei.network.qasn.m_q_common.QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			exAttribList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("funcID = ");
		// funcID and iSupport must not be null here, because toString is called on them directly.
		os.print(funcID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("fdn = ");
		os.print(FStruFormat.convertToString(fdn));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("iSupport = ");
		os.print(iSupport.toString());
		os.println(',');
		if (exAttribList != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("exAttribList = ");
			exAttribList.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return (baos.toString());
	}
}
