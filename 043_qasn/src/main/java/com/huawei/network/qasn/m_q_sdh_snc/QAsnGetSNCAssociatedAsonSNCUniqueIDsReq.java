/*
 * Carries a user ID and a list of IDs as one encoded sequence. serialize writes userID as an
 * integer and then lets the list encode itself. deserialize reads both back in that same order
 * into this instance and fills the existing list. print nests the list's own output two spaces
 * deeper, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_sdh_snc;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSNCAssociatedAsonSNCUniqueIDsReq implements FStruct {
	public int userID = -1;
	/**
	 * Created up front so serialize, deserialize and print can call it without a null check.
	 * deserialize fills this instance in place rather than replacing it.
	 */
	public QAsnTinyIntList cIDs = new QAsnTinyIntList();

	public QAsnGetSNCAssociatedAsonSNCUniqueIDsReq() {
	}

	public QAsnGetSNCAssociatedAsonSNCUniqueIDsReq(
			QAsnGetSNCAssociatedAsonSNCUniqueIDsReq arg) {
		userID = arg.userID;
		cIDs = new QAsnTinyIntList(arg.cIDs);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		cIDs.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// When the decoder gives a null integer, userID keeps its prior value, which is -1 for a
		// new object.
		if (null != bi) {
			userID = bi.intValue();
		}
		cIDs.deserialize(dec);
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
		os.print("cIDs = ");
		cIDs.print(os, indent + 2);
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
