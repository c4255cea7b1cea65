/*
 * Carries a mission number, a lock flag and a list of resource entries, encoded as one SEQUENCE in
 * that order with the list nested as a SEQUENCE OF. deserialize must read the fields in the same
 * order serialize writes them, because each read takes the next value from the decoder.
 */
package com.huawei.network.qasn.m_q_trans_ne_syncstate;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTSDNSyncLockResReq implements FStruct {

	public BigInteger missionID;

	public boolean isLock;

	/**
	 * Created empty so that serialize and print can call into it directly. deserialize appends to
	 * it rather than replacing it.
	 */
	public QAsnTSDNSyncLockResList resInfoList = new QAsnTSDNSyncLockResList();

	public QAsnTSDNSyncLockResReq() {
	}

	/**
	 * The resource list is a new Vector, but its entries are the same objects as in arg.
	 */
	public QAsnTSDNSyncLockResReq(QAsnTSDNSyncLockResReq arg) {
		this.missionID = arg.missionID;
		this.isLock = arg.isLock;
		this.resInfoList = new QAsnTSDNSyncLockResList(arg.resInfoList);
	}

	public void serialize(Encoder enc) throws FStruException {

		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(this.missionID);
		enc.serializeBoolean(this.isLock);
		this.resInfoList.serialize(enc);

		enc.finishedBy(seq_nr);
	}
 
	public void deserialize(Decoder dec) throws FStruException {

		int seq_nr = dec.deserializeSequence();

		this.missionID = dec.deserializeInteger();
		this.isLock = dec.deserializeBoolean();
		this.resInfoList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {

		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("missionID = ");

		// Requires missionID to be set; a null value makes toString throw NullPointerException
		// here.
		os.print(this.missionID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("isLock = ");

		os.print(this.isLock);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("resInfoList = ");
		this.resInfoList.print(os, indent + 2);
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
