/*
 * Represents a VLAN query request made of a user ID and a QAsnVlanIndex, encoded as a SEQUENCE of
 * those two parts. Neither part carries a tag or an optional marker, so serialize and deserialize
 * must keep iUserID first and vlanIndex second.
 */
package com.huawei.network.qasn.m_q_ip_vlan_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryVlanReq implements FStruct {

	/**
	 * Holds -1 until it is assigned or decoded. It is always encoded, including when it is still
	 * -1.
	 */
	public int iUserID = -1;
	public QAsnVlanIndex vlanIndex = new QAsnVlanIndex();

	public QAsnQueryVlanReq() {
	}

	/**
	 * vlanIndex is rebuilt through QAsnVlanIndex's constructor that takes an existing instance,
	 * rather than by sharing the reference.
	 */
	public QAsnQueryVlanReq(QAsnQueryVlanReq arg) {
		this.iUserID = arg.iUserID;
		this.vlanIndex = new QAsnVlanIndex(arg.vlanIndex);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.iUserID));
		this.vlanIndex.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// If no integer is returned, iUserID keeps its current value, which is -1 on a fresh
		// instance.
		if (null != bi) {
			this.iUserID = bi.intValue();
		}
		// Decodes into the QAsnVlanIndex that already exists, not into a new object.
		this.vlanIndex.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for(int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("iUserID = ");
		os.print(this.iUserID);
		os.println(',');

		for(int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("vlanIndex = ");
		this.vlanIndex.print(os, indent+2);
		os.println();
		for(int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
