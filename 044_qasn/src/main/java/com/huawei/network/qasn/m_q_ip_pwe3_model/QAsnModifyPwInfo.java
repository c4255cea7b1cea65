/*
 * Pairs a service key and the old key with a new QAsnModifyPwBaseInfo record and an optional
 * result, and encodes them as one sequence. The three mandatory members are always written and
 * read in the order serviceKey, oldPwKey, newPwInfo. Only poResult is optional; it uses tag number
 * 0 of this sequence, which is separate from the tags used inside newPwInfo. print and toString
 * give the same indented format as the nested record.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyPwInfo implements FStruct {
	public QAsnUniResID serviceKey;
	public QAsnUniResID oldPwKey;
	public QAsnModifyPwBaseInfo newPwInfo;
	public QAsnErrInfo poResult;
	/**
	 * All three mandatory members start as new objects, because deserialize decodes into them in
	 * place and serialize and print use them without null checks.
	 */
	public QAsnModifyPwInfo() {
		serviceKey = new QAsnUniResID();
		oldPwKey = new QAsnUniResID();
		newPwInfo = new QAsnModifyPwBaseInfo();
		poResult = null;
	}

	/**
	 * Makes a deep copy: each member is rebuilt through its own copy constructor, and poResult
	 * stays null when it is null in arg.
	 */
	public QAsnModifyPwInfo(QAsnModifyPwInfo arg) {
		serviceKey = new QAsnUniResID(arg.serviceKey);
		oldPwKey = new QAsnUniResID(arg.oldPwKey);
		newPwInfo = new QAsnModifyPwBaseInfo(arg.newPwInfo);
		if (arg.poResult != null)
			poResult = new QAsnErrInfo(arg.poResult);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		if (true) {
			serviceKey.serialize(enc);
			oldPwKey.serialize(enc);
			newPwInfo.serialize(enc);
		}

		// The tag is applied to the next value written, and deserialize checks for the same tag.
		if (poResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poResult.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		if (true) {
			serviceKey.deserialize(dec);
			oldPwKey.deserialize(dec);
			newPwInfo.deserialize(dec);
		}

		// When isNextOptional returns true, the field is not touched, so a reused object keeps its
		// earlier poResult.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poResult = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poResult.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * The newPwInfo line always ends with a comma, even when poResult is absent; the poResult line
	 * ends without one.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		if (true) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("serviceKey = ");
			serviceKey.print(os, indent+2);
			os.println(',');
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("oldPwKey = ");
			oldPwKey.print(os, indent+2);
			os.println(',');
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("newPwInfo = ");
			newPwInfo.print(os, indent+2);
			os.println(',');
		}

		if (poResult != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poResult = ");
			poResult.print(os, indent+2);
			os.println();
		}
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
