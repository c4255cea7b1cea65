/*
 * Holds a request made of an integer user id and a QAsnEthLinkOamFindInfoList, and encodes or
 * decodes it as a SEQUENCE using the FStruct encoder and decoder. Both members are required and
 * carry no tag overrides, so their order, id then list, is the only thing that tells them apart on
 * the wire. print and toString give an indented text view.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthLinkOamFindInfoList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetEthLinkOamFindReq implements FStruct {
	/**
	 * Defaults to -1 and keeps its current value when the decoder yields no integer.
	 */
	public int userID;
	public QAsnEthLinkOamFindInfoList oamFindInfoList;

	public QAsnSetEthLinkOamFindReq() {
		this.userID = -1;
		oamFindInfoList = new QAsnEthLinkOamFindInfoList();
	}

	/**
	 * Copies the id and builds a separate list through the list's copy constructor.
	 */
	public QAsnSetEthLinkOamFindReq(QAsnSetEthLinkOamFindReq arg) {
		this.userID = arg.userID;
		oamFindInfoList = new QAsnEthLinkOamFindInfoList(arg.oamFindInfoList);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.userID));
		oamFindInfoList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// intValue keeps only the low 32 bits, so an encoded 2^32 + 7 decodes as 7.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			this.userID = bi.intValue();
		}
		// Decodes into the list created by the constructor, so that list must not be null.
		oamFindInfoList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("userID = ");
		os.print(this.userID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("oamFindInfoList = ");
		oamFindInfoList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
