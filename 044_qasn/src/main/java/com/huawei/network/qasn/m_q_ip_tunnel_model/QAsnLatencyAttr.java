/*
 * Holds two required integers and one optional integer, and converts them to and from an encoded
 * SEQUENCE using the Encoder or Decoder passed in. serialize and deserialize visit the fields in
 * the same order and use the same tag, built from (2, 0), for the optional one, so a change to one
 * method needs the same change in the other. print writes an indented text form, and toString
 * captures that output as a String.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLatencyAttr implements FStruct {
	/**
	 * Keeps -1 until assigned, or until deserialize decodes a non-null value for it; iValue
	 * follows the same rule.
	 */
	public int iType = -1;
	public int iValue = -1;
	public Integer poOperMask = null;

	public QAsnLatencyAttr() {
	}

	public QAsnLatencyAttr(QAsnLatencyAttr arg) {
		this.iType = arg.iType;
		this.iValue = arg.iValue;
		if (arg.poOperMask != null) {
			this.poOperMask = arg.poOperMask;
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf( iType ) );
		enc.serializeInteger(BigInteger.valueOf( iValue ) );
		if (poOperMask != null) {
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}
		enc.finishedBy( seq_nr );
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger value1 = dec.deserializeInteger();
		if(null != value1) {
			this.iType = value1.intValue();
		}
		BigInteger value2 = dec.deserializeInteger();
		if(null != value2) {
			this.iValue = value2.intValue();
		}
		if(!dec.isNextOptional( Decoder.buildTag( 2, 0 ))) {
			// Preset to 0 so that a present field whose value decodes as null ends up 0 rather
			// than null.
			poOperMask = new Integer(0);
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
			BigInteger value3 = dec.deserializeInteger();
			if(null != value3) {
				// intValue keeps only the low 32 bits, so an encoded 2^32 + 5 is read back as 5.
				poOperMask = value3.intValue();
			}
		}
		dec.finishedBy( seq_nr );
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < (indent + 2); ++ii) os.print(' ');
		os.print("iType = ");
		os.print(this.iType);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ++ii) os.print(' ');
		os.print("iValue = ");
		os.print(this.iValue);
		os.println(',');
		if(poOperMask != null) {
			for (ii = 0; ii < (indent + 2); ++ii) os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println();
		}
		for (ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		print(ps);
		ps.close();
		return baos.toString();
	}
}
