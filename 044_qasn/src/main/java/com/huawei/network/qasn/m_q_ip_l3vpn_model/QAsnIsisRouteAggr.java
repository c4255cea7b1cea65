/*
 * Holds one aggregated route entry: a required address, mask and level, plus five optional fields.
 * It converts the entry to and from the encoder's sequence form. serialize and deserialize walk
 * the fields in the same fixed order, and each optional field uses its own implicit tag numbered 0
 * to 4, so the two methods must change together. print renders the fields as an indented text
 * block, and toString captures that text.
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

public class QAsnIsisRouteAggr implements FStruct {

	public int level;
	public byte[] address;
	public byte[] mask;
	public Integer poOperMask;
	public QAsnNVSList poExAttrList;
	public byte[] poTag;
	public Integer poGenNull0Route;
	public Integer poAvoidFeadBack;
	
	public QAsnIsisRouteAggr() {
		
	    // A fresh object has level -1 and every optional field null. address and mask stay null
	    // until deserialize or the caller sets them.
	    level = -1;
		poOperMask = null;
		poExAttrList = null;
		poTag = null;
		poGenNull0Route = null;
		poAvoidFeadBack = null;
	}
	
	public QAsnIsisRouteAggr(QAsnIsisRouteAggr arg) {
		
		// arg.address and arg.mask must be non-null, because their lengths are read
		// unconditionally. Byte arrays and the attribute list are copied, while the Integer fields
		// share the same immutable boxes.
		address = new byte[arg.address.length];
		System.arraycopy(arg.address, 0, this.address, 0, arg.address.length);
		mask = new byte[arg.mask.length];
		System.arraycopy(arg.mask, 0, this.mask, 0, arg.mask.length);
		level = arg.level;
		if (arg.poOperMask != null) poOperMask = arg.poOperMask;
		if (arg.poExAttrList != null) poExAttrList = new QAsnNVSList(arg.poExAttrList);
		if (arg.poTag != null) {
			poTag = new byte[arg.poTag.length];
			System.arraycopy(arg.poTag, 0, this.poTag, 0, arg.poTag.length);
		}
		if (arg.poGenNull0Route != null) poGenNull0Route = arg.poGenNull0Route;
		if (arg.poAvoidFeadBack != null) poAvoidFeadBack = arg.poAvoidFeadBack;
	}

	public void serialize(Encoder enc) throws FStruException {
		
		// The number returned here identifies the open sequence and must be passed to finishedBy
		// at the end to close it.
		int seq_nr = enc.serializeSequence();
		
		enc.serializeOctetString(address);
		enc.serializeOctetString(mask);
		
		enc.serializeInteger(BigInteger.valueOf(level));
			
		// Each optional field is written only when non-null, and setNextImplicit must come right
		// before its value. Tags 0 to 4 must match the ones deserialize checks.
		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poOperMask));
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poExAttrList.serialize(enc);
		}
		if (poTag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(poTag);
		}
		if (poGenNull0Route != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(poGenNull0Route));
		}
		if (poAvoidFeadBack != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger.valueOf(poAvoidFeadBack));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
			
		int seq_nr = dec.deserializeSequence();
		
		address = dec.deserializeOctetString();
		mask = dec.deserializeOctetString();
		
		BigInteger bi = dec.deserializeInteger();
		// If the decoder yields no integer, level keeps its previous value, which is -1 for an
		// object made by the default constructor.
		if (null != bi) level = bi.intValue();
	
		// A field is read only when isNextOptional reports false for its tag. An absent field
		// keeps the value the object already held, so a reused object is not reset. The preset 0
		// stands if the integer read returns null.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) poOperMask = bi1.intValue();
			
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poExAttrList.deserialize(dec);
		}
		// Unlike the integer fields, poTag gets no preset and takes whatever
		// deserializeOctetString returns.
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poTag = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			poGenNull0Route = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) poGenNull0Route = bi1.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			poAvoidFeadBack = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) poAvoidFeadBack = bi1.intValue();
		}
		dec.finishedBy(seq_nr);
	}
	
	public void print(java.io.PrintStream os, int indent) {
	
		// The header is printed without leading spaces because an enclosing print has already
		// written the indent and the field name.
		os.println("{ -- SEQUENCE --");
		
		int ii = 0;
		
		for (ii=0; ii<indent+2; ii++)	os.print(' ');
		os.print("address = ");
		os.print(FStruFormat.convertToString(address));
		os.println(',');
			
		for (ii=0; ii<indent+2; ii++)	os.print(' ');
		os.print("mask = ");
		os.print(FStruFormat.convertToString(mask));
		os.println(',');
		
		for (ii=0; ii<indent+2; ii++)	os.print(' ');
		os.print("level = ");
		os.print(level);
		os.println(',');
		
		if (poOperMask != null) {
			for (ii=0; ii<indent+2; ii++)	os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if (poExAttrList != null) {
			for (ii=0; ii<indent+2; ii++)	os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println(',');
		}
		if (poTag != null) {
			for (ii=0; ii<indent+2; ii++)	os.print(' ');
			os.print("poTag = ");
			os.print(FStruFormat.convertToString(poTag));
			os.println(',');
		}
		if (poGenNull0Route != null) {
			for (ii=0; ii<indent+2; ii++)	os.print(' ');
			os.print("poGenNull0Route = ");
			os.print(poGenNull0Route.toString());
			os.println(',');
		}
		// The last optional field ends its line without a comma; if it is null, the previous
		// field's comma remains. Example: indent 2 puts the fields at 4 spaces and the closing
		// brace at 2, with no newline after it.
		if (poAvoidFeadBack != null) {
			for (ii=0; ii<indent+2; ii++)	os.print(' ');
			os.print("poAvoidFeadBack = ");
			os.print(poAvoidFeadBack.toString());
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
