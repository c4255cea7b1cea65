/*
 * Carries two integer fields and a list of resource IDs as one sequence that can be encoded,
 * decoded, deep-copied and printed. Both integers are written before the list, and deserialize
 * reads them back in the same order. It has no byte array field, so the copy constructor copies
 * the two ints directly and deep-copies only the list.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeployVPLStrailReq implements FStruct {
	/**
	 * Both integer fields start at -1 and keep that value when the decoder returns null for them.
	 */
	public int iDeploy = -1;
	public int iUserID = -1;
	public QAsnUniResIDList lstKey = new QAsnUniResIDList();
	public QAsnDeployVPLStrailReq() {
	}
	public QAsnDeployVPLStrailReq (QAsnDeployVPLStrailReq arg) {
		this.iDeploy = arg.iDeploy;
		this.iUserID = arg.iUserID;
		this.lstKey = new QAsnUniResIDList(arg.lstKey);
	}
	/**
	 * Reordering these calls changes the encoded layout, and deserialize must then be changed to
	 * match.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iDeploy));
		enc.serializeInteger(BigInteger.valueOf(iUserID));
		lstKey.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
	    BigInteger bi;
		int seq_nr = dec.deserializeSequence();
		// The single BigInteger variable is reused for both integers; each null check guards only
		// its own field.
		bi = dec.deserializeInteger();
		if (null != bi) {
			// intValue truncates to 32 bits, so 2^32 + 7 would be stored as 7.
			iDeploy = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if (null != bi) {
			iUserID = bi.intValue();
		}
		lstKey.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Unlike the request types whose last field is a byte array, the final field here is the list,
	 * so its own print closes the layout before the brace line.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iDeploy = ");
		os.print(iDeploy);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("lstKey = ");
		lstKey.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii) {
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
