/*
 * Holds a report made of an E-tree status change list and a task flag byte array, and converts it
 * to and from the fstru encoding as one sequence. serialize and deserialize handle the two fields
 * in the same order, list first and flag second, so both sides must keep that order. print renders
 * the same fields as indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnEtreeStatusChgList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEtreeEnableAndDeployStatusChgRpt implements FStruct {

	public QAsnEtreeStatusChgList lstEtreeStatusChg;

	public byte[] strTaskFlag;

	public QAsnEtreeEnableAndDeployStatusChgRpt() {
		lstEtreeStatusChg = new QAsnEtreeStatusChgList();
	}

	/**
	 * Copies the flag bytes into a new array so the copy does not share them with arg.
	 * arg.strTaskFlag must be non-null, because its length is read.
	 */
	public QAsnEtreeEnableAndDeployStatusChgRpt(
			QAsnEtreeEnableAndDeployStatusChgRpt arg) {
		lstEtreeStatusChg = new QAsnEtreeStatusChgList(arg.lstEtreeStatusChg);
		strTaskFlag = new byte[arg.strTaskFlag.length];
		System
				.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0,
						arg.strTaskFlag.length);
	}

	public void serialize(Encoder enc) throws FStruException {
		// The number returned when the sequence is opened is passed back to finishedBy, which
		// closes that same sequence.
		int seq_nr = enc.serializeSequence();
		lstEtreeStatusChg.serialize(enc);
		enc.serializeOctetString(strTaskFlag);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		lstEtreeStatusChg.deserialize(dec);
		strTaskFlag = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("lstEtreeStatusChg = ");
		lstEtreeStatusChg.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strTaskFlag = ");
		os.print(FStruFormat.convertToString(strTaskFlag));
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
