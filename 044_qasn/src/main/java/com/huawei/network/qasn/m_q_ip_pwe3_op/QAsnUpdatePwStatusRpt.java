/*
 * Carries a PW status update report as an FStru sequence made of an optional octet-string flag
 * tagged (2, 0) followed by a PW status list. serialize and deserialize walk the same fields in
 * the same order, and each hands the list to its own methods between opening the sequence and
 * calling finishedBy. print renders an indented text form, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwStatusList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnUpdatePwStatusRpt implements FStruct {
	/** 可选字段，为 null 时不编码 */
	public byte[] poTaskFlag;
	/** PW状态列表 */
	public QAsnPwStatusList pwStateList;


	public QAsnUpdatePwStatusRpt() {
		poTaskFlag = null;
		pwStateList = new QAsnPwStatusList();

	}

	/**
	 * Copies the flag bytes into a new array, so changing one object's flag does not change the
	 * other's; the list goes through its own copy constructor.
	 */
	public QAsnUpdatePwStatusRpt(QAsnUpdatePwStatusRpt arg) {
		if (arg.poTaskFlag != null) {
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
		else {
			poTaskFlag = null;
		}

		pwStateList = new QAsnPwStatusList(arg.pwStateList);

	}


	public void serialize(Encoder enc) throws FStruException {
		// The number returned here is what finishedBy later closes, so every member must be
		// written between the two calls.
		int seq_nr = enc.serializeSequence();
		if (poTaskFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		pwStateList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// The flag is read only when isNextOptional reports false for the (2, 0) tag; otherwise
		// poTaskFlag keeps its current value, which is null on a freshly built object.
		if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}

		pwStateList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		// A null flag is left out of the text, matching how serialize leaves it out of the
		// encoding.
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
