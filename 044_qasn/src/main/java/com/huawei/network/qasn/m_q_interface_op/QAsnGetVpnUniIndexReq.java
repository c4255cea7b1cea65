/*
 * Pairs a user number with a list named vpnUniResList and encodes or decodes the pair as one
 * sequence through the fstru Encoder and Decoder, with userID first in both directions. print and
 * toString render the fields as indented text.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_interface_model.QAsnVpnUniStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;


public class QAsnGetVpnUniIndexReq implements FStruct {

	/**
	 * Stays -1 when it is never set or when the decoder returns a null integer.
	 */
	public int userID = -1;
	public QAsnVpnUniStrList vpnUniResList = new QAsnVpnUniStrList();

	public QAsnGetVpnUniIndexReq() {
	}

	public QAsnGetVpnUniIndexReq(QAsnGetVpnUniIndexReq arg) {
		this.userID = arg.userID;
		// The list is copied through its own copy constructor, so the original and the copy do not
		// share it.
		this.vpnUniResList = new QAsnVpnUniStrList(arg.vpnUniResList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		vpnUniResList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		// Values outside the int range keep only their low 32 bits after intValue, so 2^32 + 1
		// becomes 1.
		if (null != bi)
			userID = bi.intValue();
		vpnUniResList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("vpnUniResList = ");
		// The nested list prints at indent + 2, and this method adds the newline after it.
		vpnUniResList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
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
