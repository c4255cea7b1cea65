/*
 * Models one VLAN forwarding entry as a SEQUENCE with two optional fields. The source and sink
 * ports each have a type, a QAsnUniResID and a VLAN. The mandatory fields go out in declaration
 * order. poExAttrList and ftbID are written only when non-null, each behind its own implicit tag,
 * so null means absent on the wire. deserialize must read in exactly the order serialize writes,
 * and print lays the fields out one per line for toString.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVlanFwdTable implements FStruct {

	/**
	 * Stays -1 after deserialize if the decoder yields no integer for it; the other int fields
	 * behave the same way.
	 */
	public int srcPortType = -1;

	public QAsnUniResID srcPortID = new QAsnUniResID();

	public int srcVLAN = -1;

	public int snkPortType = -1;

	public QAsnUniResID snkPortID = new QAsnUniResID();

	public int snkVLAN = -1;

	public QAsnNVSList poExAttrList = null;

	public Integer ftbID = null;

	public QAsnVlanFwdTable() {
		poExAttrList = null;
		ftbID = null;
	}

	/**
	 * Builds fresh QAsnUniResID and QAsnNVSList objects from arg's, while ftbID shares arg's
	 * immutable Integer; absent optional fields stay null.
	 */
	public QAsnVlanFwdTable(QAsnVlanFwdTable arg) {
		srcPortType = arg.srcPortType;
		srcPortID = new QAsnUniResID(arg.srcPortID);
		srcVLAN = arg.srcVLAN;
		snkPortType = arg.snkPortType;
		snkPortID = new QAsnUniResID(arg.snkPortID);
		snkVLAN = arg.snkVLAN;
		if (arg.poExAttrList != null){
			poExAttrList = new QAsnNVSList(arg.poExAttrList); 
		}
		if (arg.ftbID != null){
			ftbID = arg.ftbID; 
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(srcPortType));
		srcPortID.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(srcVLAN));
		enc.serializeInteger(BigInteger.valueOf(snkPortType));
		snkPortID.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(snkVLAN));
		if (poExAttrList != null){
			// The implicit tag must be set right before the field it applies to, and it must match
			// the tag deserialize checks: (2, 0) here and (2, 1) for ftbID.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poExAttrList.serialize(enc);
		}
		if (ftbID != null){
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(ftbID.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi) {
		 srcPortType = bi.intValue();
		}
		srcPortID.deserialize(dec);
		bi = dec.deserializeInteger();
		if (null != bi) {
		 srcVLAN = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if (null != bi) {
		 snkPortType = bi.intValue();
		}
		snkPortID.deserialize(dec);
		bi = dec.deserializeInteger();
		if (null != bi) {
		 snkVLAN = bi.intValue();
		}
		// isNextOptional returning false means the tagged field is present, and only then is a
		// list created. Otherwise poExAttrList keeps its prior value, which is null on a new
		// object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))){
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poExAttrList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))){
			// Preset to 0 so ftbID is non-null once its tag is seen, even if deserializeInteger
			// yields null; a wire value of 7 leaves it as 7.
			ftbID = new Integer(0);
			dec
					.setNextImplicit(Decoder.buildTag(
							2, 1));
			bi = dec.deserializeInteger();
			if (null != bi){
				ftbID = bi.intValue();

			}
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("srcPortType = ");
		os.print(srcPortType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("srcPortID = ");
		srcPortID.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("srcVLAN = ");
		os.print(srcVLAN);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("snkPortType = ");
		os.print(snkPortType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("snkPortID = ");
		snkPortID.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("snkVLAN = ");
		os.print(snkVLAN);
		os.println(',');
		// Optional fields print only when present, so a fresh object's output ends with the
		// snkVLAN line and then '}'.
		if (poExAttrList  != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println(',');
		}
		if (ftbID != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("ftbID = ");
			os.print(ftbID.toString());
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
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
