/*
 * Holds a request of a resource-ID list, an int user ID and an optional Integer, and turns it into
 * or out of one encoded sequence. The field order is fixed (list, user ID, optional value), and
 * serialize and deserialize must keep it in step. The optional value goes out only when it is
 * non-null, carrying an implicit tag built from (2, 0) that deserialize checks before reading it.
 * print skips it when null, and toString returns the output of print at indent 0.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetVplsPwReq implements FStruct {
	public com.huawei.network.qasn.m_q_common.QAsnUniResIDList lstPwIndentifier;
	public int iUserID;
	public Integer poBestEffort;

	public QAsnGetVplsPwReq() {
		lstPwIndentifier = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList();
		// -1 is the user ID that remains when the decoded integer is null.
		iUserID = -1;
		poBestEffort = null;
	}

	public QAsnGetVplsPwReq(QAsnGetVplsPwReq arg) {
		lstPwIndentifier = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList(
				arg.lstPwIndentifier);
		iUserID = arg.iUserID;
		poBestEffort = null;
		if (arg.poBestEffort != null) {
			poBestEffort = arg.poBestEffort;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		lstPwIndentifier.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(iUserID));
		if (poBestEffort != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		BigInteger _dbibuf_;
		int seq_nr = dec.deserializeSequence();
		lstPwIndentifier.deserialize(dec);
		// intValue keeps only the low 32 bits, so a decoded value above the int range, such as
		// 2^32 + 1, becomes 1.
		_dbibuf_ = dec.deserializeInteger();
		if (null != _dbibuf_) {
			iUserID = _dbibuf_.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poBestEffort = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			_dbibuf_ = dec.deserializeInteger();
			if (null != _dbibuf_) {
				poBestEffort = _dbibuf_.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Each field line is indented to indent + 2, and the nested list is printed with that same
	 * indent. Commas follow the list and user-ID lines, and the closing brace has no newline after
	 * it.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("lstPwIndentifier = ");
		lstPwIndentifier.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');
		if (poBestEffort != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poBestEffort = ");
			os.print(poBestEffort.toString());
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

/* end of file */
