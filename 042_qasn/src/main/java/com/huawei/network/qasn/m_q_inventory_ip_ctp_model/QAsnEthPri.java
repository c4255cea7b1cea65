/*
 * Holds one priority setting: a type code, a list of priority IDs and two optional integers. It
 * encodes the setting to and decodes it from the fstru coder as one sequence, and prints it as
 * indented text. serialize and deserialize walk the fields in the same order: priType, then
 * priIDList, then each optional field only when present. Each optional field is marked by
 * buildTag(2, n), where n is its position (0 or 1) among the optional fields. Both methods must
 * stay in step, since the decoder tests for each optional field by that tag. QAsnEthVlan embeds
 * this type as an optional member and calls these methods directly.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEthPri implements FStruct
{
	/**
	 * -1 means not set; deserialize leaves it at -1 if the decoder returns no integer.
	 */
	public int priType = -1;
	public QAsnTinyIntList priIDList = new QAsnTinyIntList();
	/**
	 * null means absent: an absent optional field is neither encoded nor printed.
	 */
	public Integer poPriEthType = null;
	public Integer poOperMask = null;

	public QAsnEthPri() {
	}

	/**
	 * The Integer fields can be shared because Integer is immutable, while priIDList gets a new
	 * list from its copy constructor.
	 */
	public QAsnEthPri(QAsnEthPri arg) {
		priType = arg.priType;
		priIDList = new QAsnTinyIntList(arg.priIDList);
		if (arg.poPriEthType != null) {
			poPriEthType = arg.poPriEthType;
		}
		if (arg.poOperMask != null) {
			poOperMask = arg.poOperMask;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(priType));
		priIDList.serialize(enc);
		if (poPriEthType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poPriEthType.intValue()));
		}
		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			priType = bi.intValue();
		}
		priIDList.deserialize(dec);
		// A present field is set to 0 first, so a null integer from the decoder still leaves it
		// non-null, and it is encoded again as 0.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poPriEthType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) {
				poPriEthType = bi1.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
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
		os.print("priType = ");
		os.print(priType);
		os.println(',');
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("priIDList = ");
		priIDList.print(os, indent+2);
		os.println(',');
		if (poPriEthType != null) {
			for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
			os.print("poPriEthType = ");
			os.print(poPriEthType.toString());
			os.println(',');
		}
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
		// Printing goes into an in-memory buffer; closing the PrintStream flushes it before the
		// bytes become a String in the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
