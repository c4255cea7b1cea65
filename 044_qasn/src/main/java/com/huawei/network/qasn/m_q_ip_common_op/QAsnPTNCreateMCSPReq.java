/*
 * Packs a user ID and a nested multicast info list into one encoded sequence, reads them back in
 * the same order, and prints them as indented text. The list handles its own encoding, decoding
 * and printing at the point where this class calls it.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnPTNMCSPInfoist;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
QAsnPTNCreateMCSPReq ::= SEQUENCE
{
  userID    INTEGER,

  mcspList  QAsnPTNMCSPInfoist
}
*/
public class QAsnPTNCreateMCSPReq implements FStruct {
	/**
	 * Stays -1 unless a constructor or deserialize sets it; a null integer from the decoder leaves
	 * it unchanged.
	 */
	public int userID = -1;
	public QAsnPTNMCSPInfoist mcspList = new QAsnPTNMCSPInfoist();

	public QAsnPTNCreateMCSPReq() {
	}

	/**
	 * The list is copied through its own copy constructor rather than shared.
	 */
	public QAsnPTNCreateMCSPReq(QAsnPTNCreateMCSPReq arg) {
		userID = arg.userID;
		mcspList = new QAsnPTNMCSPInfoist(arg.mcspList);
	}

	public void serialize(Encoder enc) throws FStruException {

		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(userID));
		mcspList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi) {
			userID = bi.intValue();
		}
		
		// The list must be read after the user ID, the same order serialize writes them in,
		// because neither element is tagged.
		mcspList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("mcspList = ");
		// Passing indent + 2 aligns the list's closing brace with this field name.
		mcspList.print(os, indent + 2);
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
