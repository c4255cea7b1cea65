/*
 * Holds a four-integer record (user, device, interface and error code) and moves it to and from an
 * encoded sequence through the Encoder and Decoder, handling the fields in one fixed order.
 * serialize and deserialize each open a sequence, write or read the four integers, then close it
 * with the number that the open call returned. print renders the same fields as indented text, and
 * toString reuses print by writing into an in-memory stream.
 */
package com.huawei.network.qasn.m_q_interface_wlan;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class corresponds to the ASN.1 type AsnWlanInfoRsp
 */
public class AsnWlanInfoRsp implements FStruct {
	public  AsnWlanInfoRsp() {
	}

	/**
	 * Copies the field references; sharing them is harmless because BigInteger values are
	 * immutable.
	 */
	public AsnWlanInfoRsp(AsnWlanInfoRsp arg) {
		iUserID = arg.iUserID;
		iDevID = arg.iDevID;
		iIfID = arg.iIfID;
		iErrorCode = arg.iErrorCode;
	}

	public void serialize(Encoder enc)
    throws FStruException {
		// The number returned here identifies the open sequence and must be passed back to
		// finishedBy to close it, and deserialize reads the fields in this same order, so the two
		// methods must change together.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iUserID);
		enc.serializeInteger(iDevID);
		enc.serializeInteger(iIfID);
		enc.serializeInteger(iErrorCode);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
    throws FStruException {
		int seq_nr = dec.deserializeSequence();
		iUserID = dec.deserializeInteger();
		iDevID = dec.deserializeInteger();
		iIfID = dec.deserializeInteger();
		iErrorCode = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	/**
	 * All four fields must be non-null, since each is printed through toString. With indent 0 the
	 * output starts with "{ -- SEQUENCE --", puts each field on its own line indented two spaces,
	 * and ends with "}" with no newline after it, so a caller nesting this value can append a
	 * comma.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii=0; ii  < indent + 2; ii++) os.print(' ');
		os.print("iUserID = ");
		os.print(iUserID.toString());
		os.println(',');
		for (ii=0; ii  < indent + 2; ii++) os.print(' ');
		os.print("iDevID = ");
		os.print(iDevID.toString());
		os.println(',');
		for (ii=0; ii  < indent + 2; ii++) os.print(' ');
		os.print("iIfID = ");
		os.print(iIfID.toString());
		os.println(',');
		for (ii=0; ii  < indent + 2; ii++) os.print(' ');
		os.print("iErrorCode = ");
		os.print(iErrorCode.toString());
		os.println();
		for (ii=0; ii  < indent; ii++) os.print(' ');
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

	// public member variables
	public BigInteger iUserID;
	public BigInteger iDevID;
	public BigInteger iIfID;
	public BigInteger iErrorCode;
}
