/*
 * Holds a type code, a DLCI list and one optional integer, and encodes, decodes and prints them as
 * one sequence in that order. poOperMask is written only when non-null, under buildTag(2, 0), and
 * deserialize reads it only when that tag is next. dlciList handles its own encoding and printing
 * through QAsnDLCIList.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFRCtp implements FStruct
{
	/**
	 * -1 means not set; decoding leaves it at -1 if the decoder returns no integer.
	 */
	public int type = -1;
	public QAsnDLCIList dlciList = new QAsnDLCIList();
	public Integer poOperMask = null;

	public QAsnFRCtp() {
	}

	/**
	 * dlciList is rebuilt through the QAsnDLCIList copy constructor, while the immutable Integer
	 * is shared.
	 */
	public QAsnFRCtp(QAsnFRCtp arg) {
		type = arg.type;
		dlciList = new QAsnDLCIList(arg.dlciList);
		if (arg.poOperMask != null) {
			poOperMask = arg.poOperMask;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(type));
		dlciList.serialize(enc);
		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			type = bi.intValue();
		}
		dlciList.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Set to 0 first, so a present tag with a null integer still yields 0 rather than
			// null; an absent tag leaves the field as it was.
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) {
				poOperMask = bi1.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("type = ");
		os.print(type);
		os.println(',');
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("dlciList = ");
		dlciList.print(os, indent+2);
		os.println(',');
		if (poOperMask != null) {
			for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println();
		}
		for(int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		// print writes into an in-memory buffer; closing the PrintStream flushes it before the
		// bytes become a String in the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
