/*
 * Carries a PW switch status report as an FStru sequence: an optional octet-string flag tagged (2,
 * 0), then a switch status list. The encode and decode paths open the sequence, handle the flag
 * only if present, delegate the list, and close with finishedBy on the opener's number, so the
 * field order must match on both sides. print produces nested indented text, and toString turns
 * that text into a String.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwSwitchStatusList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnUpdatePwSwitchStatusRpt implements FStruct {
	/** 可选字段，为 null 时不编码 */
	public byte[] poTaskFlag;
	/** PW倒换状态列表 */
	public QAsnPwSwitchStatusList pwStateList;


	public QAsnUpdatePwSwitchStatusRpt() {
		poTaskFlag = null;
		pwStateList = new QAsnPwSwitchStatusList();

	}

	/**
	 * The flag array is copied element by element rather than shared; a null flag stays null in
	 * the copy.
	 */
	public QAsnUpdatePwSwitchStatusRpt(QAsnUpdatePwSwitchStatusRpt arg) {
		if (arg.poTaskFlag != null) {
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
		else {
			poTaskFlag = null;
		}

		pwStateList = new QAsnPwSwitchStatusList(arg.pwStateList);

	}


	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// The tag is set just before the octet string it applies to, so no other write may come
		// between these two calls.
		if (poTaskFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		pwStateList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// If the decoder reports the (2, 0) element as optional here, nothing is consumed and the
		// list is decoded next.
		if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}

		pwStateList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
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
		os.print("pwStateList = ");
		// The nested list prints at indent + 2, so each level of nesting shifts two more spaces to
		// the right.
		pwStateList.print(os, indent + 2);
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
