/*
 * Encodes, decodes and prints one record made of a QAsnUniResID key, a required integer deployment
 * status and an optional integer poOperBit. Inside one sequence the fields are written and read in
 * a fixed order: key, then status, then poOperBit under an implicit tag only when it is present.
 * Because of that order, serialize and deserialize must change together.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEtreeApsStatus implements FStruct {
	/**
	 * This value stays in place when no status is set or decoded, and -1 is printed and serialized
	 * like any other number.
	 */
	private static final int DEFAULT_iDeployStatus = -1;
	
	public QAsnUniResID oETreeAPSKey = new QAsnUniResID();
	public int iDeployStatus = DEFAULT_iDeployStatus;
	public Integer poOperBit = null;
	
	public QAsnEtreeApsStatus() {
	}
	
	/**
	 * Deep-copies the key through its copy constructor; the Integer needs no copy because Integer
	 * is immutable.
	 */
	public QAsnEtreeApsStatus(QAsnEtreeApsStatus source) {
		
		oETreeAPSKey = new QAsnUniResID(source.oETreeAPSKey);
		iDeployStatus = source.iDeployStatus;
		if (source.poOperBit != null) {
			poOperBit = source.poOperBit;
		}
	}
	
	public void serialize(Encoder encoder) throws FStruException {
		int seqNr1 = encoder.serializeSequence();
		oETreeAPSKey.serialize(encoder);
		encoder.serializeInteger(BigInteger.valueOf(iDeployStatus));
		if (poOperBit != null) {
			encoder.setNextImplicit(Encoder.buildTag((byte) 2, 0));
			encoder.serializeInteger(BigInteger.valueOf(poOperBit.intValue()));
		}
		encoder.finishedBy(seqNr1);
	}
	
	public void deserialize(Decoder decoder) throws FStruException {
		
		int seqNr2 = decoder.deserializeSequence();
		oETreeAPSKey.deserialize(decoder);
		BigInteger deployValue = decoder.deserializeInteger();
		// A null decode leaves the previous value, which is -1 on a fresh object.
		if (null != deployValue) {
			iDeployStatus = deployValue.intValue();
		}
		// The field counts as present when isNextOptional returns false for the tag. It starts at
		// 0, so if the decoder then yields a null integer, poOperBit ends as 0 and not null.
		if (!decoder.isNextOptional(Decoder.buildTag((byte) 2, 0)))  {
			poOperBit = new Integer(0);
			decoder.setNextImplicit(Decoder.buildTag((byte) 2, 0));
			BigInteger operBitValue = decoder.deserializeInteger();
			if (null != operBitValue) {
				poOperBit = operBitValue.intValue();
			}
		}
		decoder.finishedBy(seqNr2);
	}
	
	public void print(java.io.PrintStream out, int nLeftMargin) {
		
		out.println("{ -- SEQUENCE --");
		for (int i = 0; i < nLeftMargin + 2; i++) {
			out.print(' ');
		}
		out.print("oETreeAPSKey = ");
		oETreeAPSKey.print(out, nLeftMargin + 2);
		out.println(',');
		for (int i = 0; i < nLeftMargin + 2; i++) {
			out.print(' ');
		}
		out.print("iDeployStatus = ");
		out.print(iDeployStatus);
		out.println(',');
		if (poOperBit !=  null) {
			for (int i = 0; i < nLeftMargin + 2; i++) {
				out.print(' ');
			}
			out.print("poOperBit = ");
			out.print(poOperBit.toString());
			out.println();
		}
		for (int i = 0; i < nLeftMargin; i++) {
			out.print(' ');
		}
		out.print('}');
	}
	
	public void print(java.io.PrintStream out) {
		print(out, 0);
	}
	
	public String toString() {
		java.io.ByteArrayOutputStream bi = new 
		java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(bi);
		print(ps);
		ps.close();
		return bi.toString();
	}
}
