/*
 * Holds a service sync request: mission number, service type and two raw byte fields, written as
 * one SEQUENCE in that order and read back in the same order by deserialize. The integers are kept
 * as BigInteger and the byte fields as raw arrays, which print renders through
 * FStruFormat.convertToString. toString captures the print output by writing it into an in-memory
 * stream.
 */
package com.huawei.network.qasn.m_q_trans_ne_syncstate;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTSDNSyncSrvInfoReq implements FStruct {

	public BigInteger missionID;

	public BigInteger srvType;

	public byte[] srvDetailInfo;

	public byte[] srvAddInfo;

	public QAsnTSDNSyncSrvInfoReq() {
	}

	/**
	 * Needs both byte arrays of arg to be non-null. They are copied into new arrays of equal
	 * length, so later changes to arg's bytes do not reach this object. The BigInteger fields are
	 * shared as immutable values.
	 */
	public QAsnTSDNSyncSrvInfoReq(QAsnTSDNSyncSrvInfoReq arg) {
		this.missionID = arg.missionID;
		this.srvType = arg.srvType;
		this.srvDetailInfo = new byte[(arg.srvDetailInfo).length];
		System.arraycopy(arg.srvDetailInfo, 0, this.srvDetailInfo, 0,
				(arg.srvDetailInfo).length);
		this.srvAddInfo = new byte[(arg.srvAddInfo).length];
		System.arraycopy(arg.srvAddInfo, 0, this.srvAddInfo, 0,
				(arg.srvAddInfo).length);
	}

	public void serialize(Encoder enc) throws FStruException {

		// This marker pairs the opening of the SEQUENCE with the finishedBy call after the last
		// field.
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(this.missionID);
		enc.serializeInteger(this.srvType);
		enc.serializeOctetString(this.srvDetailInfo);
		enc.serializeOctetString(this.srvAddInfo);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {

		int seq_nr = dec.deserializeSequence();

		this.missionID = dec.deserializeInteger();
		this.srvType = dec.deserializeInteger();
		this.srvDetailInfo = dec.deserializeOctetString();
		this.srvAddInfo = dec.deserializeOctetString();

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {

		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("missionID = ");

		os.print(this.missionID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("srvType = ");

		os.print(this.srvType.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("srvDetailInfo = ");

		os.print(FStruFormat.convertToString(this.srvDetailInfo));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("srvAddInfo = ");

		os.print(FStruFormat.convertToString(this.srvAddInfo));
		// The last field ends with a bare newline instead of a comma, and the closing brace then
		// goes at the caller's indent.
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
