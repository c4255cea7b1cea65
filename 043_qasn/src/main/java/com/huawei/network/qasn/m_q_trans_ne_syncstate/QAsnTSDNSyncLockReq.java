/*
 * Holds a lock request made of a mission number, two raw byte fields and a list of ports, and
 * converts it to and from the wire through the Encoder and Decoder passed in. serialize opens a
 * SEQUENCE, writes the fields in a fixed order, lets the nested port list write its own SEQUENCE
 * OF, then closes with the marker it got on opening. deserialize reads the fields back in exactly
 * that order. print renders an indented text form, and toString captures that form as a string.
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

public class QAsnTSDNSyncLockReq implements FStruct {

	public BigInteger missionID;

	public byte[] resourceType;

	public byte[] containerTable;

	/**
	 * Starts as an empty list, so serialize never meets null and deserialize can fill it in place.
	 * Because deserialize appends, decoding into a reused object keeps the earlier ports.
	 */
	public QAsnTsdnSyncLockPortList portInfoList = new QAsnTsdnSyncLockPortList();

	public QAsnTSDNSyncLockReq() {
	}

	/**
	 * Requires both byte arrays of arg to be non-null, since their lengths are read. The arrays
	 * and the port list are new objects, while missionID refers to the same immutable BigInteger.
	 */
	public QAsnTSDNSyncLockReq(QAsnTSDNSyncLockReq arg) {
		this.missionID = arg.missionID;
		this.resourceType = new byte[(arg.resourceType).length];
		System.arraycopy(arg.resourceType, 0, this.resourceType, 0,
				(arg.resourceType).length);
		this.containerTable = new byte[(arg.containerTable).length];
		System.arraycopy(arg.containerTable, 0, this.containerTable, 0,
				(arg.containerTable).length);
		this.portInfoList = new QAsnTsdnSyncLockPortList(arg.portInfoList);
	}

	public void serialize(Encoder enc) throws FStruException {

		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(this.missionID);
		enc.serializeOctetString(this.resourceType);
		enc.serializeOctetString(this.containerTable);
		this.portInfoList.serialize(enc);

		enc.finishedBy(seq_nr);
	}
 
	public void deserialize(Decoder dec) throws FStruException {

		int seq_nr = dec.deserializeSequence();

		this.missionID = dec.deserializeInteger();
		this.resourceType = dec.deserializeOctetString();
		this.containerTable = dec.deserializeOctetString();
		this.portInfoList.deserialize(dec);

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

		os.print("resourceType = ");

		os.print(FStruFormat.convertToString(this.resourceType));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("containerTable = ");

		os.print(FStruFormat.convertToString(this.containerTable));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("portInfoList = ");
		this.portInfoList.print(os, indent + 2);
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
