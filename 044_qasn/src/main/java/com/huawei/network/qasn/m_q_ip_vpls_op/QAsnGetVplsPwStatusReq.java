/*
 * Holds a request of a resource-ID list, an int user ID and an optional Integer, and maps it to
 * and from one encoded sequence in that field order. The optional value is tied to an implicit tag
 * built from (2, 0). serialize sets this tag just before writing the value, and deserialize tests
 * for it before reading. The copy constructor, serialize and print all treat null as the value
 * being absent. toString captures the output of print in a string.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetVplsPwStatusReq implements FStruct {
	public com.huawei.network.qasn.m_q_common.QAsnUniResIDList lstPwIndentifier;
	public int iUserID;
	/**
	 * null marks the optional value as absent, and only a non-null value is encoded or printed.
	 */
	public Integer poBestEffort;

	public QAsnGetVplsPwStatusReq() {
		lstPwIndentifier = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList();
		iUserID = -1;
		poBestEffort = null;
	}

	public QAsnGetVplsPwStatusReq(QAsnGetVplsPwStatusReq arg) {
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
		// The int is boxed into a BigInteger for the encoder's integer method; the default -1 is
		// sent as it is.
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
		_dbibuf_ = dec.deserializeInteger();
		if (null != _dbibuf_) {
			iUserID = _dbibuf_.intValue();
		}
		// When the tagged element is next, the field is preset to 0 and then overwritten by the
		// decoded value if that value is non-null. In both cases the field ends up non-null.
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

	/**
	 * print writes into an in-memory stream. Closing it flushes the bytes, and the final toString
	 * decodes them with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}

/* end of file */
