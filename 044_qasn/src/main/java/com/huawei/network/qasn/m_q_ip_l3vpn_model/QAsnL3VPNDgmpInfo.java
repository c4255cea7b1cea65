/*
 * Holds nine optional settings, including a nested interface identifier, an operation result and a
 * static group list. They are encoded as one sequence in which each field carries its own implicit
 * tag, 0 through 8, in declaration order. serialize and deserialize must keep that order and tag
 * numbering in step. print renders the non-null fields as an indented block that nested structures
 * print into, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnL3VPNDgmpInfo implements FStruct {
	
	public Integer poGmpEnable;
	public QAsnUniResID poInterface;
	public QAsnNVSList poExAttrList;
	public Integer poOperMask;
	public QAsnSingleReturn poOperResult;
	public Integer poSsmapEnable;
	public QAsnCtpStaticGroupList lstCtpStaticGroup;
	public Integer poGmpVersion;
	public Integer poPimSilent;
	
	/**
	 * Every field starts null, so a fresh object serializes to an empty sequence and prints only
	 * its braces.
	 */
	public QAsnL3VPNDgmpInfo() {
		
	    	poGmpEnable = null;
	        poInterface = null;
		poExAttrList = null;
		poOperMask = null;
		poOperResult = null;
		poSsmapEnable = null;
		lstCtpStaticGroup = null;
		poGmpVersion = null;
		poPimSilent = null;
	}
	
	/**
	 * Nested structures are copied through their own copy constructors, while Integer fields share
	 * their immutable boxes. A null field in arg stays null here.
	 */
	public QAsnL3VPNDgmpInfo(QAsnL3VPNDgmpInfo arg) {
	    
		if (arg.poGmpEnable != null) poGmpEnable = arg.poGmpEnable;
		if (arg.poInterface != null) poInterface = new QAsnUniResID(arg.poInterface);
		if (arg.poExAttrList != null) poExAttrList = new QAsnNVSList(arg.poExAttrList);
		if (arg.poOperMask != null) poOperMask = arg.poOperMask;
		if (arg.poOperResult != null) poOperResult = new QAsnSingleReturn(arg.poOperResult);
		if (arg.poSsmapEnable != null) poSsmapEnable = arg.poSsmapEnable;
		if (arg.lstCtpStaticGroup != null) lstCtpStaticGroup = new QAsnCtpStaticGroupList(arg.lstCtpStaticGroup);
		if (arg.poGmpVersion != null) poGmpVersion = arg.poGmpVersion;
		if (arg.poPimSilent != null) poPimSilent = arg.poPimSilent;
	}

	public void serialize(Encoder enc) throws FStruException {
		
		// seq_nr identifies the open sequence and must be passed to finishedBy at the end.
		int seq_nr = enc.serializeSequence();
		
		// Each field is written only when non-null, with setNextImplicit immediately before its
		// value, so the encoded sequence holds only the fields that are present.
		if (poGmpEnable != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poGmpEnable.intValue()));
		}
		if (poInterface != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poInterface.serialize(enc);
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poExAttrList.serialize(enc);
		}
		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}
		if (poOperResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			poOperResult.serialize(enc);
		}
		if (poSsmapEnable != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(BigInteger.valueOf(poSsmapEnable.intValue()));
		}
		// The group list writes itself through its own serialize, nested inside this sequence
		// under tag 6.
		if (lstCtpStaticGroup != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			lstCtpStaticGroup.serialize(enc);
		}
		if (poGmpVersion != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(BigInteger.valueOf(poGmpVersion.intValue()));
		}
		if (poPimSilent != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeInteger(BigInteger.valueOf(poPimSilent.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
			
		int seq_nr = dec.deserializeSequence();
			
		// Tags are checked in order. A field is decoded only when isNextOptional reports false for
		// it, so fields missing from the input keep their previous value rather than being reset
		// to null.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Presetting 0 means a null integer from the decoder still leaves a non-null field
			// with value 0.
			poGmpEnable = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) poGmpEnable = bi.intValue();
			
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// Nested structures are created empty and then fill themselves from the decoder once
			// the implicit tag is set.
			poInterface = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poInterface.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poExAttrList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) poOperMask = bi.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			poOperResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			poOperResult.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			poSsmapEnable = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) poSsmapEnable = bi.intValue();	
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			lstCtpStaticGroup = new QAsnCtpStaticGroupList();
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			lstCtpStaticGroup.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			poGmpVersion = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) poGmpVersion = bi.intValue();	
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			poPimSilent = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) poPimSilent = bi.intValue();
		}
		// Closes the sequence opened at the start, matching seq_nr.
		dec.finishedBy(seq_nr);
	}
	
	public void print(java.io.PrintStream os, int indent) {
	
		// The header line starts at the cursor because an enclosing print has already written the
		// indent and the field name.
		os.println("{ -- SEQUENCE --");
		
		int ii = 0;
		
		if (poGmpEnable != null) {
			for (ii=0; ii<indent+2; ii++)	os.print(' ');
			os.print("poGmpEnable = ");
			os.print(poGmpEnable.toString());
			os.println(',');
		}
		if (poInterface != null) {
			for (ii=0; ii<indent+2; ii++)	os.print(' ');
			os.print("poInterface = ");
			// Nested values print with indent+2 so their own fields sit two spaces deeper. For
			// indent 0, the outer fields start at column 2 and the nested fields at column 4.
			poInterface.print(os, indent+2);
			os.println(',');
		}	
		if (poExAttrList != null) {
			for (ii=0; ii<indent+2; ii++)	os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println(',');
		}
		if (poOperMask != null) {
			for (ii=0; ii<indent+2; ii++)	os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if (poOperResult != null) {
			for (ii=0; ii<indent+2; ii++)	os.print(' ');
			os.print("poOperResult = ");
			poOperResult.print(os, indent+2);
			os.println(',');
		}
		if (poSsmapEnable != null) {
			for (ii=0; ii<indent+2; ii++)	os.print(' ');
			os.print("poSsmapEnable = ");
			os.print(poSsmapEnable.toString());
			os.println(',');
		}
		if (lstCtpStaticGroup != null) {
			for (ii=0; ii<indent+2; ii++)	os.print(' ');
			os.print("lstCtpStaticGroup = ");
			lstCtpStaticGroup.print(os, indent + 2);
			os.println(',');
		}
		if (poGmpVersion != null) {
			for (ii=0; ii<indent+2; ii++)	os.print(' ');
			os.print("poGmpVersion = ");
			os.print(poGmpVersion.toString());
			os.println(',');
		}
		// poPimSilent ends its line without a comma; if it is null, the preceding field's comma
		// stays on its line.
		if (poPimSilent != null) {
			for (ii=0; ii<indent+2; ii++)	os.print(' ');
			os.print("poPimSilent = ");
			os.print(poPimSilent.toString());
			os.println();
		}
		for (ii=0; ii<indent; ii++)	os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	public String toString() {
	    
		// Closing the PrintStream flushes it into the buffer before the bytes become a String in
		// the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
