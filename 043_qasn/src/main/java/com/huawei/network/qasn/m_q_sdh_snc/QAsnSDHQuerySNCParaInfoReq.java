/*
 * Packs a user ID and a list of TTP indexes into one encoded sequence. serialize writes userID as
 * an integer and then lets ttpList encode itself. deserialize reads both back in that order into
 * this instance. print nests the list output two spaces deeper, and toString returns the printed
 * text.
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

public class QAsnSDHQuerySNCParaInfoReq implements FStruct {
	public int userID = -1;
	/**
	 * Allocated up front and refilled in place by deserialize, so it is non-null unless a caller
	 * assigns null.
	 */
	public QAsnTTPIndexList ttpList = new QAsnTTPIndexList();

	public QAsnSDHQuerySNCParaInfoReq() {
	}

	public QAsnSDHQuerySNCParaInfoReq(QAsnSDHQuerySNCParaInfoReq arg) {
		// The copy gets its own list object, built from the source list.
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
