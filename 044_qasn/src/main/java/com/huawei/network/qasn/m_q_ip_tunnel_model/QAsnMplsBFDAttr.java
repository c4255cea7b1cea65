/*
 * Carries four required integers, an optional integer, an optional QAsnNVSList of extra attributes
 * and another optional integer, and encodes them as one SEQUENCE through the given Encoder and
 * Decoder. The optional fields use tags built from (2, 0), (2, 1) and (2, 2) in that order.
 * deserialize tests for each tag at the same position, so the field order in serialize and
 * deserialize must stay aligned. print nests the extra-attribute list's own print output, and
 * toString captures print into a String.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMplsBFDAttr implements FStruct {
	/**
	 * Each int field keeps -1 unless it is set, or decoded to a non-null value.
	 */
	public int detectMultiplier = -1;
	public int minReceiveInterval = -1;
	public int minSendInterval = -1;
	public int enableType = -1;
	public Integer poOperMask = null;
	public QAsnNVSList poExAttrList = null;
	public Integer poBfdType = null;

	public QAsnMplsBFDAttr() {
	}

	public QAsnMplsBFDAttr(QAsnMplsBFDAttr arg) {
		this.detectMultiplier = arg.detectMultiplier;
		this.minReceiveInterval = arg.minReceiveInterval;
		this.minSendInterval = arg.minSendInterval;
		this.enableType = arg.enableType;
		if (arg.poOperMask != null) {
			this.poOperMask = arg.poOperMask;
		}
		if (arg.poExAttrList != null) {
			// Builds a new QAsnNVSList from the source list instead of sharing the reference. The
			// Integer fields can share theirs because Integer is immutable.
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if (arg.poBfdType != null) {
			this.poBfdType = arg.poBfdType;
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf( detectMultiplier ) );
		enc.serializeInteger(BigInteger.valueOf( minReceiveInterval ) );
		enc.serializeInteger(BigInteger.valueOf( minSendInterval ) );
		enc.serializeInteger(BigInteger.valueOf( enableType ) );
		if (poOperMask != null) {
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}
		if (poExAttrList != null) {
			// The tag is set just before the nested list writes itself, so it is in place for
			// whatever that call encodes first.
			enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
			poExAttrList.serialize(enc);
		}
		if (poBfdType != null) {
			enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
			enc.serializeInteger(BigInteger.valueOf(poBfdType.intValue()));
		}
		enc.finishedBy( seq_nr );
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger value1 = dec.deserializeInteger();
		if(null != value1) {
			this.detectMultiplier = value1.intValue();
		}
		BigInteger value2 = dec.deserializeInteger();
		if(null != value2) {
			this.minReceiveInterval = value2.intValue();
		}
		BigInteger value3 = dec.deserializeInteger();
		if(null != value3) {
			this.minSendInterval = value3.intValue();
		}
		BigInteger value4 = dec.deserializeInteger();
		if(null != value4) {
			this.enableType = value4.intValue();
		}
		if(!dec.isNextOptional( Decoder.buildTag( 2, 0 ))) {
			// Preset to 0 so that a present field whose decoded value is null still ends up
			// non-null; a decoded 7 overwrites it with 7.
			poOperMask = new Integer(0);
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
			BigInteger value5 = dec.deserializeInteger();
			if(null != value5) {
				poOperMask = value5.intValue();
			}
		}
		if(!dec.isNextOptional( Decoder.buildTag( 2, 1 ))) {
			// A fresh, empty list is created only when the tag is present, and its own deserialize
			// then fills it; otherwise poExAttrList stays null.
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit( Decoder.buildTag( 2, 1 ));
			poExAttrList.deserialize(dec);
		}
		if(!dec.isNextOptional( Decoder.buildTag( 2, 2 ))) {
			poBfdType = new Integer(0);
			dec.setNextImplicit( Decoder.buildTag( 2, 2 ));
			BigInteger value6 = dec.deserializeInteger();
			// intValue keeps the low 32 bits, so an encoded 4294967298 (2^32 + 2) becomes 2.
			if(null != value6) {
				poBfdType = value6.intValue();
			}
		}
		dec.finishedBy( seq_nr );
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < (indent + 2); ++ii) os.print(' ');
		os.print("detectMultiplier = ");
		os.print(this.detectMultiplier);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ++ii) os.print(' ');
		os.print("minReceiveInterval = ");
		os.print(this.minReceiveInterval);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ++ii) os.print(' ');
		os.print("minSendInterval = ");
		os.print(this.minSendInterval);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ++ii) os.print(' ');
		os.print("enableType = ");
		os.print(this.enableType);
		os.println(',');
		if(poOperMask != null) {
			for (ii = 0; ii < (indent + 2); ++ii) os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if(poExAttrList != null) {
			for (ii = 0; ii < (indent + 2); ++ii) os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println(',');
		}
		if(poBfdType != null) {
			for (ii = 0; ii < (indent + 2); ++ii) os.print(' ');
			os.print("poBfdType = ");
			os.print(poBfdType.toString());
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
		// The buffered bytes become a String in the platform default charset. The result has no
		// trailing newline because print ends with '}'.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		print(ps);
		ps.close();
		return baos.toString();
	}
}
