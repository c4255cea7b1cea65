/*
 * Holds one locked resource entry: a raw containerTable followed by five integers that locate it.
 * The entry is encoded or decoded as one SEQUENCE in the fixed order containerTable, neID,
 * shelfID, slotID, portID, pathID. neID is kept as a Java int while the others stay BigInteger, so
 * it is widened to a BigInteger on write and narrowed on read. print and toString produce the
 * indented text layout used by the other structures here, ending with the closing brace and no
 * newline.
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

public class QAsnTSDNSyncLockRes implements FStruct {

	public byte[] containerTable;

	/**
	 * Defaults to -1, and a fresh object keeps that value if the decoder yields no integer for
	 * this field.
	 */
	public int neID = (int) -1;

	public BigInteger shelfID;

	public BigInteger slotID;

	public BigInteger portID;

	public BigInteger pathID;

	public QAsnTSDNSyncLockRes() {
	}

	public QAsnTSDNSyncLockRes(QAsnTSDNSyncLockRes arg) {
		this.containerTable = new byte[(arg.containerTable).length];
		System.arraycopy(arg.containerTable, 0, this.containerTable, 0,
				(arg.containerTable).length);
		this.neID = arg.neID;
		this.shelfID = arg.shelfID;
		this.slotID = arg.slotID;
		this.portID = arg.portID;
		this.pathID = arg.pathID;
	}

	public void serialize(Encoder enc) throws FStruException {

		int seq_nr = enc.serializeSequence();

		enc.serializeOctetString(this.containerTable);
		// Widening through long is exact, so -1 goes out as the integer -1.
		enc.serializeInteger(BigInteger.valueOf((long) this.neID));
		enc.serializeInteger(this.shelfID);
		enc.serializeInteger(this.slotID);
		enc.serializeInteger(this.portID);
		enc.serializeInteger(this.pathID);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {

		int seq_nr = dec.deserializeSequence();

		this.containerTable = dec.deserializeOctetString();
		// A null result leaves neID untouched. Otherwise intValue keeps only the low 32 bits, so
		// 4294967301 (2^32 + 5) would become 5.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			this.neID = (int) bi.intValue();
		}

		this.shelfID = dec.deserializeInteger();
		this.slotID = dec.deserializeInteger();
		this.portID = dec.deserializeInteger();
		this.pathID = dec.deserializeInteger();

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {

		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("containerTable = ");

		os.print(FStruFormat.convertToString(this.containerTable));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("neID = ");

		// Printed as a plain int. The BigInteger fields below must be non-null, or their toString
		// call throws NullPointerException.
		os.print((int) this.neID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("shelfID = ");

		os.print(this.shelfID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("slotID = ");

		os.print(this.slotID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("portID = ");

		os.print(this.portID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("pathID = ");

		os.print(this.pathID.toString());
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
