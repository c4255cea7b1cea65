/*
 * Holds a request of a BigInteger user ID, an int device ID and a byte-array name, and encodes or
 * decodes it as one sequence with the three fields in that fixed order. No field is optional.
 * serialize writes all three, and deserialize reads all three before closing the sequence with the
 * number returned when it was opened. print puts one field per line, two spaces past the given
 * indent.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGetVplsIfInfoReq implements FStruct {
	public BigInteger iUserID;
	public int iDevID;
	public byte[] strVsiName;

	public QAsnGetVplsIfInfoReq() {
		iDevID = -1;
	}

	public QAsnGetVplsIfInfoReq(QAsnGetVplsIfInfoReq arg) {
		iUserID = arg.iUserID;
		iDevID = arg.iDevID;
		// The name bytes are copied into a new array, so the two objects do not share a buffer.
		// iUserID is a BigInteger, which is immutable, so sharing that reference is enough.
		strVsiName = new byte[arg.strVsiName.length];
		System.arraycopy(arg.strVsiName, 0, strVsiName, 0,
				arg.strVsiName.length);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iUserID);
		enc.serializeInteger(BigInteger.valueOf(iDevID));
		enc.serializeOctetString(strVsiName);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		BigInteger _dbibuf_;
		int seq_nr = dec.deserializeSequence();
		iUserID = dec.deserializeInteger();
		// The device ID changes only when the decoder returns a non-null integer; otherwise the
		// earlier value stays, which is -1 after the default constructor.
		_dbibuf_ = dec.deserializeInteger();
		if (null != _dbibuf_) {
			iDevID = _dbibuf_.intValue();
		}
		strVsiName = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iDevID = ");
		os.print(iDevID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strVsiName = ");
		os.print(FStruFormat.convertToString(strVsiName));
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

/* end of file */
