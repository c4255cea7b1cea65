/*
 * Carries a task flag followed by a VPLS VSI list and encodes them as one sequence in that order,
 * flag first. Unlike the two status change reports, the flag comes before the list here in
 * serialize, deserialize and print alike, and all three must stay in step.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsVsiList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEtreeStatusChangeRpt implements FStruct {

	public byte[] strTaskFlag;

	public QAsnVplsVsiList lstETree;

	public QAsnEtreeStatusChangeRpt() {
		lstETree = new QAsnVplsVsiList();
	}

	/**
	 * arg.strTaskFlag must be non-null. Its bytes are copied into a fresh array, while the list is
	 * rebuilt through the list type's own copy constructor.
	 */
	public QAsnEtreeStatusChangeRpt(QAsnEtreeStatusChangeRpt arg) {
		strTaskFlag = new byte[arg.strTaskFlag.length];
		System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0,
				arg.strTaskFlag.length);
		lstETree = new QAsnVplsVsiList(arg.lstETree);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strTaskFlag);
		lstETree.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * The decoder replaces strTaskFlag with a new array but fills the existing lstETree in place,
	 * so the list built by the constructor must already exist.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		strTaskFlag = dec.deserializeOctetString();
		lstETree.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strTaskFlag = ");
		os.print(FStruFormat.convertToString(strTaskFlag));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("lstETree = ");
		lstETree.print(os, indent + 2);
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
