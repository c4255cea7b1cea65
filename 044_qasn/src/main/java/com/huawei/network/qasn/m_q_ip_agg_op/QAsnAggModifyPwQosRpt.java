/*
 * Carries an optional byte-string flag followed by a QAsnModifyPwQosList, and converts it to and
 * from an encoded sequence. Both directions handle the flag first and the list second inside one
 * sequence, which is closed by the number returned when it was opened. print writes an indented
 * text form, and toString captures it as a string.
 */
package com.huawei.network.qasn.m_q_ip_agg_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyPwQosList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAggModifyPwQosRpt implements FStruct {
	public byte[] poTaskFlag = null;
	public QAsnModifyPwQosList pwQosInfoList = new QAsnModifyPwQosList();

	public QAsnAggModifyPwQosRpt() {
	}

	public QAsnAggModifyPwQosRpt(QAsnAggModifyPwQosRpt arg) {
		// The byte array is copied, not shared; the list is rebuilt through its own copy
		// constructor.
		if (arg.poTaskFlag != null) {
			this.poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0,
					arg.poTaskFlag.length);
		}
		this.pwQosInfoList = new QAsnModifyPwQosList(arg.pwQosInfoList);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		if (poTaskFlag != null) {
			// The flag is written under the tag from buildTag(2, 0), the same tag deserialize
			// checks, so both must stay equal.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		pwQosInfoList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		pwQosInfoList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		// A null flag prints no line at all, so the list comes straight after the header.
		if (poTaskFlag != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poTaskFlag = ");
			os.print(FStruFormat.convertToString(poTaskFlag));
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("pwQosInfoList = ");
		pwQosInfoList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
