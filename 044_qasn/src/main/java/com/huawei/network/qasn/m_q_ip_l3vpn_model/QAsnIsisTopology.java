/*
 * Holds a topology entry with a required name and four optional fields. It is encoded as a
 * sequence in which the optional fields follow the name under implicit tags 0 to 3. deserialize
 * reads in the same order serialize writes, print renders an indented text block, and toString
 * captures that text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIsisTopology implements FStruct {

	public byte[] topoName;
	public Integer poTopoId;
	public Integer poMulticast;
	public QAsnNVSList poExAttrList;
	public Integer poCompOperMask;
		
	public QAsnIsisTopology() {
		
		poTopoId = null;
	    poMulticast = null;
		poExAttrList = null;
		poCompOperMask = null;
	}
	
	/**
	 * arg.topoName must be non-null, because its length is read unconditionally. The name and the
	 * attribute list are copied, while the Integer fields share their immutable boxes.
	 */
	public QAsnIsisTopology(QAsnIsisTopology arg) {
		
		topoName = new byte[arg.topoName.length];
		
		System.arraycopy(arg.topoName, 0, this.topoName, 0, arg.topoName.length);
		
		if (arg.poTopoId != null) poTopoId = arg.poTopoId;
		if (arg.poMulticast != null) poMulticast = arg.poMulticast;
		if (arg.poExAttrList != null) poExAttrList = new QAsnNVSList(arg.poExAttrList);
		if (arg.poCompOperMask != null) poCompOperMask = arg.poCompOperMask;
	}

	public void serialize(Encoder enc) throws FStruException {
		
		// seq_nr ties the opening of the sequence to the finishedBy call that closes it.
		int seq_nr = enc.serializeSequence();
		
		enc.serializeOctetString(topoName);
				
		// Only non-null optional fields are written. Each setNextImplicit applies to the value
		// written right after it.
		if (poTopoId != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poTopoId));
		}
		if (poMulticast != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(poMulticast));
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poExAttrList.serialize(enc);
		}
		if (poCompOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(poCompOperMask));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
			
		int seq_nr = dec.deserializeSequence();
		
		topoName = dec.deserializeOctetString();
			
		// A field is decoded only when isNextOptional reports false for its tag, so absent fields
		// keep their prior value. The preset 0 stays if the decoder returns a null integer.
		// Example: input carrying tags 0 and 3 sets poTopoId and poCompOperMask and leaves
		// poMulticast and poExAttrList untouched.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poTopoId = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) poTopoId = bi.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poMulticast = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) poMulticast = bi.intValue();
		}
		
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poExAttrList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			poCompOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) poCompOperMask = bi.intValue();
		}
		dec.finishedBy(seq_nr);
	}
	
	public void print(java.io.PrintStream os, int indent) {
	
		os.println("{ -- SEQUENCE --");
		
		int ii = 0;
		
		for (ii=0; ii<indent+2; ii++)	os.print(' ');
		os.print("topoName = ");
		os.print(FStruFormat.convertToString(topoName));
		os.println(',');
		
		if (poTopoId != null) {
			for (ii=0; ii<indent+2; ii++)	os.print(' ');
			os.print("poTopoId = ");
			os.print(poTopoId.toString());
			os.println(',');
		}
		if (poMulticast != null) {
			for (ii=0; ii<indent+2; ii++)	os.print(' ');
			os.print("poMulticast = ");
			os.print(poMulticast.toString());
			os.println(',');
		}
		if (poExAttrList != null) {
			for (ii=0; ii<indent+2; ii++)	os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println(',');
		}
		// poCompOperMask ends its line without a comma; when it is null, the line before keeps its
		// comma.
		if (poCompOperMask != null) {
			for (ii=0; ii<indent+2; ii++)	os.print(' ');
			os.print("poCompOperMask = ");
			os.print(poCompOperMask.toString());
			os.println();
		}
		// The closing brace is indented to the caller's level and has no newline after it, so an
		// enclosing print can append a comma.
		for (ii=0; ii<indent; ii++)	os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	public String toString() {
	    
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
