/*
 * Pairs a resource identifier with a redundancy status and an optional error result. Both required
 * parts are created in the constructor and encoded without tags, key first, then status. poResult
 * follows under implicit tag (2, 0) only when it is non-null. Decoding mirrors that order and
 * creates poResult only when the decoder finds the tag. The copy constructor deep-copies each
 * present part through that part's own copy constructor.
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

/********************************************************************************
 * struct QAsnPwRdncyPGStatusWithKey 
 * { 
 * QAsnUniResID        pwKey,
 * QAsnPwRdncyPGStatus pwRdncyStatus,
 * QAsnErrInfo         poResult --optional
 * }
 ********************************************************************************/
public class QAsnPwRdncyPGStatusWithKey implements FStruct {
	/**
	 * Must stay non-null: serialize, deserialize and print call into it without a null check.
	 */
	public QAsnUniResID pwKey;

	/**
	 * Same rule as pwKey; deserialize fills this object in place rather than replacing it.
	 */
	public QAsnPwRdncyPGStatus pwRdncyStatus;

	public QAsnErrInfo poResult;// =0

	public QAsnPwRdncyPGStatusWithKey() {
		pwKey = new QAsnUniResID();
		pwRdncyStatus = new QAsnPwRdncyPGStatus();
		poResult = null;

	}

	/**
	 * arg's pwKey and pwRdncyStatus must be non-null; a null poResult stays null in the copy.
	 */
	public QAsnPwRdncyPGStatusWithKey(QAsnPwRdncyPGStatusWithKey arg) {
		this.pwKey = new QAsnUniResID((QAsnUniResID) arg.pwKey);
		this.pwRdncyStatus = new QAsnPwRdncyPGStatus(
				(QAsnPwRdncyPGStatus) arg.pwRdncyStatus);
		if (arg.poResult != null)
			this.poResult = new QAsnErrInfo((QAsnErrInfo) arg.poResult);

	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		pwKey.serialize(enc);
		pwRdncyStatus.serialize(enc);

		if (poResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poResult.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	/**
	 * pwKey and pwRdncyStatus are decoded into the objects the record already holds, so this must
	 * run on a record whose required parts are non-null.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		pwKey.deserialize(dec);
		pwRdncyStatus.deserialize(dec);

		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poResult = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poResult.deserialize(dec);
		}

		dec.finishedBy(seq_nr);

	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("pwKey = ");
		pwKey.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("pwRdncyStatus = ");
		pwRdncyStatus.print(os, indent + 2);
		os.println(',');
		// poResult is the last field, so it ends with a line break, not a comma.
		if (poResult != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poResult = ");
			poResult.print(os, indent + 2);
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
