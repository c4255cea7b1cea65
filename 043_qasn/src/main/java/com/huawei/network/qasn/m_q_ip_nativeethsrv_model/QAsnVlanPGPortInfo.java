/*
 * Holds one port of a VLAN PG record as a SEQUENCE: a mandatory QAsnPortIndex plus optional
 * poPhyNeID and poExAttrList. serialize writes portIndex, then each optional field only when
 * non-null, behind implicit tags (2, 0) and (2, 1). deserialize mirrors that order and fills an
 * optional field only when its tag is next. print and toString show the same fields as indented
 * text.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVlanPGPortInfo implements FStruct {

	public QAsnPortIndex portIndex = new QAsnPortIndex();

	public Integer poPhyNeID = null;

	public QAsnNVSList poExAttrList = null;

	public QAsnVlanPGPortInfo() {
		poPhyNeID = null;
		poExAttrList = null;
	}

	/**
	 * portIndex and poExAttrList become new objects built from arg's; poPhyNeID shares arg's
	 * Integer, which is immutable.
	 */
	public QAsnVlanPGPortInfo(QAsnVlanPGPortInfo arg) {
		portIndex = new QAsnPortIndex(arg.portIndex);
		if (arg.poPhyNeID != null){
			poPhyNeID = arg.poPhyNeID; 
		}
		if (arg.poExAttrList != null){
			poExAttrList = new QAsnNVSList(arg.poExAttrList); 
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		portIndex.serialize(enc);
		if (poPhyNeID != null){
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poPhyNeID.intValue()));
		}
		if (poExAttrList != null){
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		portIndex.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))){
			// Starting at 0 keeps poPhyNeID non-null whenever its tag was present, even if the
			// decoder returns no integer; a wire value of 12 ends as 12.
			poPhyNeID = new Integer(0);
			dec
					.setNextImplicit(Decoder.buildTag(
							2, 0));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi){
				poPhyNeID = bi.intValue();

			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))){
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("portIndex = ");
		portIndex.print(os, indent + 2);
		os.println(',');
		// A fresh object, with both optional fields null, prints the header, the portIndex line
		// ending in ',', and then the closing brace.
		if (poPhyNeID != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poPhyNeID = ");
			os.print(poPhyNeID.toString());
			os.println(',');
		}
		if (poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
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
