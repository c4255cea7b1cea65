/*
 * Wraps a run-status change list for E-trees together with a task flag, and moves both through the
 * fstru encoder and decoder as one sequence. The list is written and read before the flag, and
 * both directions must keep that order for the bytes to line up.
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

public class QAsnEtreeRunStatusChangeRpt implements FStruct {

	public QAsnEtreeStatusChgList lstEtreeRunStatusChg;

	public byte[] strTaskFlag;

	public QAsnEtreeRunStatusChangeRpt() {
		lstEtreeRunStatusChg = new QAsnEtreeStatusChgList();
	}

	/**
	 * Builds an independent flag array of the same length and copies every byte into it. A null
	 * flag in arg fails when its length is read.
	 */
	public QAsnEtreeRunStatusChangeRpt(QAsnEtreeRunStatusChangeRpt arg) {
		lstEtreeRunStatusChg = new QAsnEtreeStatusChgList(arg.lstEtreeRunStatusChg);
		strTaskFlag = new byte[arg.strTaskFlag.length];
		System
				.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0,
						arg.strTaskFlag.length);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		lstEtreeRunStatusChg.serialize(enc);
		enc.serializeOctetString(strTaskFlag);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		lstEtreeRunStatusChg.deserialize(dec);
		strTaskFlag = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 0 the output is the opening line, then each field on its own line indented by
	 * two spaces with a comma after the list, then a closing brace. No newline follows the brace,
	 * so an enclosing printer adds its own separator.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("lstEtreeRunStatusChg = ");
		lstEtreeRunStatusChg.print(os, indent + 2);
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
