/*
 * Identifies one port by three integers, neID, boardID and portID, and encodes them as a SEQUENCE
 * in that order. deserialize reads them back in the same order. neID is an int that is widened to
 * BigInteger for encoding and narrowed back with intValue on decoding, which keeps only the low 32
 * bits. The other two fields stay BigIntegers.
 */
package com.huawei.network.qasn.m_q_trans_ne_syncstate;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTSDNSyncLockPort implements FStruct {


	public int neID;


	public BigInteger boardID;

	public BigInteger portID;

	public QAsnTSDNSyncLockPort() {
		// -1 marks neID as unset, while boardID and portID are left null and must be set before
		// serialize or print is called.
		neID = -1;
	}

	public QAsnTSDNSyncLockPort(QAsnTSDNSyncLockPort init_arg) {
		// The BigInteger references can be shared because BigInteger is immutable.
		neID = init_arg.neID;
		boardID = init_arg.boardID;
		portID = init_arg.portID;
	}

	public void serialize(Encoder enc)
			throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeInteger(boardID);
		enc.serializeInteger(portID);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(
			Decoder dec)
			throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// A null from the decoder keeps the current neID, which is -1 on a freshly built object.
		if (null != bi)
			neID = bi.intValue();
		// boardID and portID take the decoder's result directly, including null.
		boardID = dec.deserializeInteger();
		portID = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("boardID = ");
		// Throws NullPointerException if boardID is null, and the same holds for portID below.
		os.print(boardID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("portID = ");
		os.print(portID.toString());
		os.println();

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}

		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Returns a printable representation
	 * 
	 * @return printable string
	 */
	public String toString() {
		// dump to byte array stream and convert to string
		// no system resources to close here.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
