/*
 * Holds a request of a resource-ID list key, an int user ID and an optional Integer, and encodes
 * or decodes it as one sequence. serialize writes the list, then the user ID, then the optional
 * value only when it is non-null, tagged implicitly with the tag built from (2, 0). deserialize
 * mirrors this order and closes the sequence with the number it got when opening it. print gives
 * an indented text form, and toString returns it as a string.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetVplsStatusFromDevReq implements FStruct {
	public com.huawei.network.qasn.m_q_common.QAsnUniResIDList lstKey;
	public int iUserID;
	public Integer poBestEffort;

	public QAsnGetVplsStatusFromDevReq() {
		lstKey = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList();
		iUserID = -1;
		poBestEffort = null;
	}

	/**
	 * The list is copied through its own copy constructor, while the boxed Integer is shared. The
	 * null preset keeps the field absent when arg has no value.
	 */
	public QAsnGetVplsStatusFromDevReq(QAsnGetVplsStatusFromDevReq arg) {
		lstKey = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList(
				arg.lstKey);
		iUserID = arg.iUserID;
		poBestEffort = null;
		if (arg.poBestEffort != null) {
			poBestEffort = arg.poBestEffort;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		lstKey.serialize(enc);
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
		lstKey.deserialize(dec);
		_dbibuf_ = dec.deserializeInteger();
		if (null != _dbibuf_) {
			iUserID = _dbibuf_.intValue();
		}
		// When isNextOptional reports false, the tagged element is read. It is preset to 0 and
		// replaced by a non-null decoded value, so 3 on the wire becomes 3 here.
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
	 * Field lines sit at indent + 2. The optional line is printed only when the value is non-null,
	 * and the closing brace sits at indent.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("lstKey = ");
		lstKey.print(os, indent + 2);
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
