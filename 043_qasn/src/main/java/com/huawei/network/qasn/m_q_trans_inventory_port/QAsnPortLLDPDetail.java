/*
 * Holds one port's LLDP detail record, converts it to and from the encoder's tagged sequence form,
 * and prints it as indented text. The TTP index and the integer status are mandatory and always
 * come first. The six po-prefixed fields are optional: each is written only when non-null,
 * preceded by an implicit tag built from class 2 and numbers 0 to 5 in declaration order.
 * deserialize reads the same order back and fills an optional field only when the decoder reports
 * its tag present, so serialize and deserialize must change together. The copy constructor gives
 * the copy its own byte arrays and freshly constructed nested objects.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPortLLDPDetail implements FStruct {
	
	/**
	 * Always present, created up front so serialize, deserialize and print can use it without a
	 * null check.
	 */
	public QAsnTTPIndex ttpIndex = new QAsnTTPIndex();
	/**
	 * Stays -1 until set or decoded; deserialize also leaves it at -1 when the decoder yields no
	 * integer.
	 */
	public int lldpStatus = -1;
	/**
	 * Null means the field is absent from the encoding and from print output; the other po fields
	 * follow the same rule.
	 */
	public Integer poOperMask = null;
	public byte[] poChassisID = null;
	public byte[] poChassisIDSubType = null;
	public byte[] poManageIPAddress = null;
	public QAsnNeighborInfoList poNeighboringInfoList = null;
	public QAsnNVSList poExAttrList = null;
	
	public QAsnPortLLDPDetail() {
		super();
	}
	
	public QAsnPortLLDPDetail(QAsnPortLLDPDetail arg) {
		super();
		// The TTP index is rebuilt through its copy constructor rather than shared with the
		// source.
		ttpIndex = new QAsnTTPIndex(arg.ttpIndex);
		lldpStatus = arg.lldpStatus;

		// Integer is immutable, so sharing the reference is enough; a null source leaves this
		// field null.
		if (arg.poOperMask != null)
			poOperMask = arg.poOperMask;

		// Each byte array is cloned with arraycopy, so later writes to the source bytes do not
		// show up in the copy.
		if (arg.poChassisID != null) {
			poChassisID = new byte[arg.poChassisID.length];
			System.arraycopy(arg.poChassisID, 0, poChassisID, 0, arg.poChassisID.length);
		}

		if (arg.poChassisIDSubType != null) {
			poChassisIDSubType = new byte[arg.poChassisIDSubType.length];
			System.arraycopy(arg.poChassisIDSubType, 0, poChassisIDSubType, 0, arg.poChassisIDSubType.length);
		}

		if (arg.poManageIPAddress != null) {
			poManageIPAddress = new byte[arg.poManageIPAddress.length];
			System.arraycopy(arg.poManageIPAddress, 0, poManageIPAddress, 0, arg.poManageIPAddress.length);
		}

		if (arg.poNeighboringInfoList != null)
			poNeighboringInfoList = new QAsnNeighborInfoList(arg.poNeighboringInfoList);

		if (arg.poExAttrList != null)
			poExAttrList = new QAsnNVSList(arg.poExAttrList);

	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;
		// The returned number identifies the open sequence and must be passed to finishedBy once
		// every field is written.
		seq_nr = enc.serializeSequence();
		ttpIndex.serialize(enc);
		
		// BigInteger.valueOf keeps the sign, so the default -1 is encoded as a negative integer.
		enc.serializeInteger(BigInteger.valueOf(lldpStatus));
		if (poOperMask != null) {
			// The implicit tag is set just before the value it applies to; tag numbers 0 to 5 let
			// the reader tell which optional fields are present, so they must stay distinct and in
			// the order deserialize checks them.
			enc.setNextImplicit(Encoder.buildTag(2,(int)0));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));	
		}
		if (poChassisID != null) {
			enc.setNextImplicit(Encoder.buildTag(2,(int)1));
			enc.serializeOctetString(poChassisID);	
		}
		if (poChassisIDSubType != null) {
			enc.setNextImplicit(Encoder.buildTag(2,(int)2));
			enc.serializeOctetString(poChassisIDSubType);	
		}
		if (poManageIPAddress != null) {
			enc.setNextImplicit(Encoder.buildTag(2,(int)3));
			enc.serializeOctetString(poManageIPAddress);	
		}
		if (poNeighboringInfoList != null) {
			enc.setNextImplicit(Encoder.buildTag(2,(int)4));
			poNeighboringInfoList.serialize(enc);
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2,(int)5));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		ttpIndex.deserialize(dec);
		// A null result keeps the previous status, which is -1 on a new object.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			// intValue keeps only the low 32 bits, so a larger encoded value wraps.
			this.lldpStatus = bi.intValue();
		}
		
		// A false result from isNextOptional for tag 0 means the operation mask is present and is
		// read now; the checks below follow the tag order serialize uses.
		if (!dec.isNextOptional(Decoder.buildTag(2,(int)0))) {
			// Starts at 0, so a present mask whose integer decodes as null is left as 0 rather
			// than null.
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,(int)0));
			BigInteger operMaskValue = dec.deserializeInteger();
			if (null != operMaskValue) poOperMask = operMaskValue.intValue();
			
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,(int)1))) {
			dec.setNextImplicit(Decoder.buildTag(2,(int)1));
			poChassisID = dec.deserializeOctetString();
			
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,(int)2))) {
			dec.setNextImplicit(Decoder.buildTag(2,(int)2));
			poChassisIDSubType = dec.deserializeOctetString();
			
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,(int)3))) {
			dec.setNextImplicit(Decoder.buildTag(2,(int)3));
			poManageIPAddress = dec.deserializeOctetString();
			
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,(int)4))) {
			// Nested lists are created only when present, so an absent list stays null and is
			// again skipped when the object is serialized.
			poNeighboringInfoList = new QAsnNeighborInfoList();
			dec.setNextImplicit(Decoder.buildTag(2,(int)4));
			poNeighboringInfoList.deserialize(dec);
			
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,(int)5))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,(int)5));
			poExAttrList.deserialize(dec);
			
		}
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os, int indent) {
		// Fields are indented two spaces past the caller's indent, one per line; absent optional
		// fields are left out entirely.
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent+2;ii++) os.print(' ');
		os.print("ttpIndex = ");
		ttpIndex.print(os,indent+2);
		os.println(',');
		for (int ii = 0; ii < indent+2;ii++) os.print(' ');
		os.print("lldpStatus = ");
		
		os.print(this.lldpStatus);
		os.println(',');
		if (poOperMask != null) {
		for (int ii = 0; ii < indent+2;ii++) os.print(' ');
		os.print("poOperMask = ");
		
		os.print(poOperMask.toString());
		
		os.println(',');
		}
		if (poChassisID != null) {
		for (int ii = 0; ii < indent+2;ii++) os.print(' ');
		os.print("poChassisID = ");
		os.print(FStruFormat.convertToString(poChassisID));
		
		os.println(',');
		}
		if (poChassisIDSubType != null) {
		for (int ii = 0; ii < indent+2;ii++) os.print(' ');
		os.print("poChassisIDSubType = ");
		os.print(FStruFormat.convertToString(poChassisIDSubType));
		
		os.println(',');
		}
		if (poManageIPAddress != null) {
		for (int ii = 0; ii < indent+2;ii++) os.print(' ');
		os.print("poManageIPAddress = ");
		os.print(FStruFormat.convertToString(poManageIPAddress));
		
		os.println(',');
		}
		if (poNeighboringInfoList != null) {
		for (int ii = 0; ii < indent+2;ii++) os.print(' ');
		os.print("poNeighboringInfoList = ");
		poNeighboringInfoList.print(os,indent+2);
		
		os.println(',');
		}
		if (poExAttrList != null) {
		for (int ii = 0; ii < indent+2;ii++) os.print(' ');
		os.print("poExAttrList = ");
		poExAttrList.print(os,indent+2);
		
		// This last optional field ends its line without a comma, while every earlier field line
		// ends with one.
		os.println();
		}
		// No newline follows the closing brace, so an enclosing printer can append a comma or
		// newline itself.
		for (int ii = 0; ii < indent;ii++) os.print(' ');
		os.print('}');
		
	}
	
	public void print(PrintStream os) {
		this.print(os, 0);
	}
	
	public String toString() {
		// Renders the print output into memory; closing the PrintStream flushes it before the
		// bytes become a String in the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
	
	
}
