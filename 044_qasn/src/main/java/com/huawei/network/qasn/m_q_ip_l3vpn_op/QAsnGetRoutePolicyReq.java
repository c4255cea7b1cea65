/*
 * Holds a request with a user ID, an NE ID and an optional VR ID, and encodes, decodes and prints
 * it through the FStruct interface. Both required integers are written untagged and in a fixed
 * order. The VR ID is written only when non-null, under an implicit tag built from (2, 0), and on
 * decoding it is read only after a check for that tag. A null poVrID therefore means the VR ID is
 * absent.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetRoutePolicyReq implements FStruct {
/**<pre>用户ID</pre>*/
	public int  userID = -1; 
/**<pre>NE_ID</pre>*/
	public int  neID = -1; 
/**<pre>VR_ID</pre>*/
	public Integer  poVrID = null; 
	public QAsnGetRoutePolicyReq() {}

	/**
	 * A null source VR ID leaves this copy at its default null; a set one is shared, as Integer
	 * values cannot change.
	 */
	public QAsnGetRoutePolicyReq(QAsnGetRoutePolicyReq arg) {
		userID = arg.userID;
		neID = arg.neID;
		if (arg.poVrID != null) {
			poVrID = arg.poVrID;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(BigInteger.valueOf(neID));
		// Nothing is written for a null VR ID, so readers see the field as missing rather than as
		// some number.
		if (poVrID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poVrID.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi) {
			userID = bi.intValue();
		}
		// neID is kept at its earlier value, -1 when newly built, if the decoder returns null;
		// large values keep only their low 32 bits.
		bi = dec.deserializeInteger();
		if (null != bi) {
			neID = bi.intValue();
		}
		// Reading of the VR ID happens only when isNextOptional returns false for this tag; a null
		// decode still yields 0 because of the pre-set value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poVrID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			bi = dec.deserializeInteger();
			if (null != bi) {
				poVrID = bi.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii=0;ii<indent+2;++ii) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii=0;ii<indent+2;++ii) os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		// The VR ID line is left out when it is null, so the neID line, which ends in a comma, is
		// followed at once by the closing brace.
		if (null != poVrID) {
			for (int ii=0;ii<indent+2;++ii) os.print(' ');
			os.print("poVrID = ");
			os.print(poVrID.toString());
			os.println();
		}
		for (int ii=0;ii<indent;++ii) os.print(' ');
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
