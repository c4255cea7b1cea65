/*
 * Pairs a slot number with a list of port entries and converts the pair to and from an encoded
 * sequence or text. Both parts are mandatory and are written and read in the same order: the
 * integer first, then the list.
 */
package com.huawei.network.qasn.asnotndynportres;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNDynSlotResInfo implements FStruct {

	/**
	 * -1 stays in place when deserialize gets no integer back from the decoder.
	 */
	public int slotID = -1;
	public QAsnOTNDynPortResInfoList portInfoList = new QAsnOTNDynPortResInfoList();

	public QAsnOTNDynSlotResInfo() {}

	public QAsnOTNDynSlotResInfo(QAsnOTNDynSlotResInfo arg) {
		this.slotID = arg.slotID;
		this.portInfoList = new QAsnOTNDynPortResInfoList(arg.portInfoList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.slotID));
		this.portInfoList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			// intValue keeps only the low 32 bits, so a decoded value of 4294967301 (2^32 + 5)
			// becomes 5.
			this.slotID = bi.intValue();
		}
		// portInfoList must not be null here or in serialize, since both call it directly.
		this.portInfoList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("slotID = ");
		os.print(this.slotID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("portInfoList = ");
		this.portInfoList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
