/*
 * Holds a request made of a resource-ID list, an int user ID and an optional Integer, and moves it
 * to and from one encoded sequence. serialize and deserialize visit the fields in the same order:
 * list, user ID, then the optional value under an implicit tag built from (2, 0). The two methods
 * must change together. A null poBestEffort means absent: serialize skips it, print leaves it out,
 * and deserialize sets it only when it finds the tagged element. toString returns the output of
 * print.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetVplsCtpStatusReq implements FStruct {
	public com.huawei.network.qasn.m_q_common.QAsnUniResIDList lstCtpIdendifier;
	public int iUserID;
	public Integer poBestEffort;

	public QAsnGetVplsCtpStatusReq() {
		lstCtpIdendifier = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList();
		// -1 remains the user ID if decoding returns a null integer, because deserialize
		// overwrites it only with a non-null value.
		iUserID = -1;
		poBestEffort = null;
	}

	public QAsnGetVplsCtpStatusReq(QAsnGetVplsCtpStatusReq arg) {
		lstCtpIdendifier = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList(
				arg.lstCtpIdendifier);
		iUserID = arg.iUserID;
		poBestEffort = null;
		if (arg.poBestEffort != null) {
			poBestEffort = arg.poBestEffort;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		lstCtpIdendifier.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(iUserID));
		if (poBestEffort != null) {
			// The implicit tag is set just before the integer, so the optional value carries this
			// tag in place of the plain integer tag, which is the same tag deserialize tests for.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		BigInteger _dbibuf_;
		int seq_nr = dec.deserializeSequence();
		lstCtpIdendifier.deserialize(dec);
		_dbibuf_ = dec.deserializeInteger();
		if (null != _dbibuf_) {
			iUserID = _dbibuf_.intValue();
		}
		// When isNextOptional reports false, the element is read. The field is first set to 0 and
		// then replaced by the decoded value if that value is not null.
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

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("lstCtpIdendifier = ");
		lstCtpIdendifier.print(os, indent + 2);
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
