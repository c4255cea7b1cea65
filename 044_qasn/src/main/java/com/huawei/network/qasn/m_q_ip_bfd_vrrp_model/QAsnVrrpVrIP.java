/*
 * Maps one IP entry to and from the fstru encoding. The entry is a mandatory octet string followed
 * by three optional fields, poOperType, poExAttrList and poCompOperMask, tagged implicitly with
 * (2,0), (2,1) and (2,2). serialize and deserialize use the same order. print skips absent
 * optional fields, and toString returns what print writes.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVrrpVrIP implements FStruct {

	/**
	 * Has no default value, so it must be set before serialize or the copy constructor is used.
	 */
	public byte[] strIPAddress;
	public Integer poOperType = null;
	public QAsnNVSList poExAttrList = null;
	public Integer poCompOperMask = null;

	public QAsnVrrpVrIP() {
	}
	/**
	 * arg.strIPAddress must be non-null, because its length is read. The byte array is copied, so
	 * later changes to the original bytes do not reach this copy.
	 */
	public QAsnVrrpVrIP(QAsnVrrpVrIP arg) {
		strIPAddress = new byte[arg.strIPAddress.length];
		System.arraycopy(arg.strIPAddress, 0, strIPAddress, 0, arg.strIPAddress.length);
		if(arg.poOperType != null) {
		poOperType =arg.poOperType;
		}
		if(arg.poExAttrList != null) {
		poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if(arg.poCompOperMask != null) {
		poCompOperMask =arg.poCompOperMask;
		}
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// The address bytes are written first and without a tag, because the field is mandatory.
		enc.serializeOctetString(strIPAddress);
		if(poOperType != null) {
		enc.setNextImplicit(Encoder.buildTag(2,0));
		enc.serializeInteger(BigInteger.valueOf(poOperType));
		}
		if(poExAttrList != null) {
		enc.setNextImplicit(Encoder.buildTag(2,1));
		poExAttrList.serialize(enc);
		}
		if(poCompOperMask != null) {
		enc.setNextImplicit(Encoder.buildTag(2,2));
		enc.serializeInteger(BigInteger.valueOf(poCompOperMask));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		strIPAddress = dec.deserializeOctetString();
		// Each optional block reads its field only when isNextOptional returns false for that
		// field's tag. The three checks run in tag order (2,0), (2,1), (2,2), matching serialize.
		if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
		// A null integer from the decoder leaves poOperType at 0 instead of null.
		poOperType = new Integer(0);
		dec.setNextImplicit(Decoder.buildTag(2,0));
		BigInteger bi;
		bi = dec.deserializeInteger();
		if(null != bi)
		poOperType = bi.intValue();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
		poExAttrList = new QAsnNVSList();
		dec.setNextImplicit(Decoder.buildTag(2,1));
		poExAttrList.deserialize(dec);
		}
		// With the same pattern, a tagged integer whose decoded value is null still sets
		// poCompOperMask to 0, marking the field as present.
		if(!dec.isNextOptional(Decoder.buildTag(2,2))) {
		poCompOperMask = new Integer(0);
		dec.setNextImplicit(Decoder.buildTag(2,2));
		BigInteger bi1;
		bi1 = dec.deserializeInteger();
		if(null != bi1)
		poCompOperMask = bi1.intValue();
		}
		dec.finishedBy(seq_nr);
	}
	/**
	 * The address is shown in the form FStruFormat.convertToString gives. Each optional line
	 * appears only when its field is non-null.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("strIPAddress = "); os.print(FStruFormat.convertToString(strIPAddress)); os.println(',');
		if(poOperType != null) {
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("poOperType = "); os.print(poOperType.toString()); os.println(',');
		}
		if(poExAttrList != null) {
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("poExAttrList = "); poExAttrList.print(os, indent+2); os.println(',');
		}
		if(poCompOperMask != null) {
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("poCompOperMask = "); os.print(poCompOperMask.toString()); os.println();
		}
		for(int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}
	public void print(java.io.PrintStream os) {
		print(os, 0);
	}
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
