/*
 * Uses the same wire layout as the other user-ID-plus-TTP-list request. It is a sequence whose
 * first element is userID as an integer and whose second is ttpList, encoded by the list itself.
 * deserialize must read in that order and fills the existing list. print and toString render both
 * fields as indented text.
 */
package com.huawei.network.qasn.m_q_sdh_snc;

import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSDHQuerySNCSwitchStateReq implements FStruct {
	/**
	 * Defaults to -1, and this value stays when the decoder returns no integer.
	 * BigInteger.intValue keeps only the low 32 bits of a larger number.
	 */
	public int userID = -1;
	public QAsnTTPIndexList ttpList = new QAsnTTPIndexList();

	public QAsnSDHQuerySNCSwitchStateReq() {
	}

	public QAsnSDHQuerySNCSwitchStateReq(QAsnSDHQuerySNCSwitchStateReq arg) {
		userID = arg.userID;
		ttpList = new QAsnTTPIndexList(arg.ttpList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		ttpList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// deserializeSequence and finishedBy bracket the members. The number returned here
		// identifies which sequence finishedBy closes.
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			userID = bi.intValue();
		}
		ttpList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("ttpList = ");
		ttpList.print(os, indent + 2);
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
