/*
 * Models a redundancy protection group status: two required integers followed by one optional
 * extension list. Encoding writes both integers in order, then writes the list under implicit tag
 * (2, 0) only when it is non-null. Decoding reads in the same order and creates the list only when
 * the decoder finds that tag next. The copy constructor copies the integers and rebuilds any list
 * that is present.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/********************************************************************************
 * struct QAsnPwRdncyPGStatus 
 * { 
 * long          workPwStatus,
 * long          protPwStatus,
 * QAsnNVSList   poExAttrList --optional
 * }
 ********************************************************************************/
public class QAsnPwRdncyPGStatus implements FStruct {
	public int workPwStatus;

	public int protPwStatus;

	public QAsnNVSList poExAttrList;// =0

	/**
	 * -1 means the status has not been set, and it survives deserialize whenever the decoder
	 * returns a null integer.
	 */
	public QAsnPwRdncyPGStatus() {
		workPwStatus = -1;
		protPwStatus = -1;
		poExAttrList = null;

	}

	public QAsnPwRdncyPGStatus(QAsnPwRdncyPGStatus arg) {
		this.workPwStatus = arg.workPwStatus;
		this.protPwStatus = arg.protPwStatus;
		if (arg.poExAttrList != null)
			this.poExAttrList = new QAsnNVSList((QAsnNVSList) arg.poExAttrList);

	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(workPwStatus));
		enc.serializeInteger(BigInteger.valueOf(protPwStatus));

		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poExAttrList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// intValue cuts values outside int range down to their low 32 bits.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
			workPwStatus = bi.intValue();

		bi = dec.deserializeInteger();
		if (null != bi)
			protPwStatus = bi.intValue();

		// A record read without the list keeps poExAttrList null, so callers must check it before
		// use, as print does.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poExAttrList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);

	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("workPwStatus = ");
		os.print(workPwStatus);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("protPwStatus = ");
		os.print(protPwStatus);
		os.println(',');
		// The list is the last field, so it closes with a line break rather than a comma; when it
		// is absent, protPwStatus's comma is followed directly by the closing brace.
		if (poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}// class
