/*
 * Holds two QAsnUniResID values, an int and three optional members, and converts them to and from
 * one sequence through the Encoder and Decoder; print and toString render the same data as text.
 * An optional member is null when absent. serialize writes only the members that are set, each
 * behind its own implicit tag, and deserialize looks for those tags in the same order, so the two
 * methods must keep their field order in step.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQinQLinkInfo implements FStruct {
	
	public QAsnUniResID qinqLinkKey = new QAsnUniResID();
	public QAsnUniResID portIndex = new QAsnUniResID();
	/**
	 * The -1 stays when the instance is built empty, or when deserialize gets a null integer for
	 * this field.
	 */
	public int svlanID = -1;
	
	/**
	 * Null marks each of these three members as absent, and only non-null ones are encoded or
	 * printed.
	 */
	public Integer iOperType = null;
	public QAsnSingleReturn poOperResult = null;
	public Integer poCompOperMask = null;
	
	public QAsnQinQLinkInfo() {
	}
	
	/**
	 * The nested QAsnUniResID and QAsnSingleReturn values are copied through their own copy
	 * constructors, while the Integer members are reused as they stand.
	 */
	public QAsnQinQLinkInfo(QAsnQinQLinkInfo arg) {
		qinqLinkKey = new QAsnUniResID(arg.qinqLinkKey);
		portIndex = new QAsnUniResID(arg.portIndex);
		svlanID = arg.svlanID;
		
		if (arg.iOperType != null) { this.iOperType = arg.iOperType; }
		if (arg.poOperResult != null) { this.poOperResult = new QAsnSingleReturn(arg.poOperResult); }
		if (arg.poCompOperMask != null) { this.poCompOperMask = arg.poCompOperMask; }
	}
	
	public void serialize(Encoder enc) throws FStruException { 
		int seq_nr = enc.serializeSequence();
		qinqLinkKey.serialize(enc);
		portIndex.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(svlanID));
		
		// Each optional member has a fixed implicit tag, (2, 0), (2, 1) or (2, 2). The tag is set
		// just before that member's own encoding call so that it applies to that value only.
		if (iOperType != null) { enc.setNextImplicit(Encoder.buildTag(2, 0)); enc.serializeInteger(BigInteger.valueOf(iOperType));}
		if (poOperResult != null) { enc.setNextImplicit(Encoder.buildTag(2, 1)); poOperResult.serialize(enc);}
		if (poCompOperMask != null) { enc.setNextImplicit(Encoder.buildTag(2, 2)); enc.serializeInteger(BigInteger.valueOf(poCompOperMask));}
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException { 
		int seq_nr = dec.deserializeSequence();
		qinqLinkKey.deserialize(dec);
		portIndex.deserialize(dec);
		BigInteger bi = dec.deserializeInteger();
		// BigInteger.intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5)
		// becomes 5.
		if (null != bi)	{ svlanID = bi.intValue(); }
		
		// This branch runs only when isNextOptional reports false for tag (2, 0). iOperType is set
		// to 0 first, so if the field is present but its integer decodes as null, the result is 0
		// rather than null.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			iOperType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi2 = dec.deserializeInteger();
			if (null != bi2) { iOperType = bi2.intValue(); }
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poOperResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poOperResult.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			poCompOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger bi4 = dec.deserializeInteger();
			if (null != bi4) { poCompOperMask = bi4.intValue(); }
		}
		// The optional checks run after the three fixed fields and before this close, matching the
		// order in which serialize wrote them.
		dec.finishedBy(seq_nr);
	}
	
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
		os.print("qinqLinkKey = ");
		qinqLinkKey.print(os, indent+2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
		os.print("portIndex = ");
		portIndex.print(os, indent+2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
		os.print("svlanID = ");
		os.print(svlanID);
		os.println(',');
		
		// svlanID is always followed by a comma, so an instance with no optional members still
		// ends that line with one; poCompOperMask, when present, is the only member printed
		// without a comma.
		if (iOperType != null) {
			for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
			os.print("iOperType = ");
			os.print(iOperType.toString());
			os.println(',');
		}
		if (poOperResult != null) {
			for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
			os.print("poOperResult = ");
			poOperResult.print(os, indent+2);
			os.println(',');
		}
		if (poCompOperMask != null) {
			for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
			os.print("poCompOperMask = ");
			os.print(poCompOperMask.toString());
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii) { os.print(' '); }
		os.print('}');
	}
	
	public void print(java.io.PrintStream os) { print(os, 0); }
	
	/**
	 * The text comes from print at indent 0 into a byte buffer. Closing the PrintStream flushes it
	 * before the bytes become a String in the platform default charset.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
}
