/*
 * Carries a user number and a list of port entries, converting them to and from an encoded
 * sequence or text. In both directions the integer comes first, then the list.
 */
package com.huawei.network.qasn.asnotndynportres;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQryPortPowerReq implements FStruct {

	public int userID = -1;
	/**
	 * Must not be null; deserialize fills this existing list, which appends decoded ports after
	 * any it already holds.
	 */
	public QAsnPortList portInfoList = new QAsnPortList();

	public QAsnQryPortPowerReq() {}

	public QAsnQryPortPowerReq(QAsnQryPortPowerReq arg) {
		this.userID = arg.userID;
		this.portInfoList = new QAsnPortList(arg.portInfoList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.userID));
		this.portInfoList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		// When the decoder gives back null, userID keeps its prior value; otherwise intValue keeps
		// only the low 32 bits of the number.
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.userID = bi.intValue();
		}
		this.portInfoList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * The list is printed at indent plus 2, so its entries nest one level deeper than this
	 * request's fields.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("userID = ");
		os.print(this.userID);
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
