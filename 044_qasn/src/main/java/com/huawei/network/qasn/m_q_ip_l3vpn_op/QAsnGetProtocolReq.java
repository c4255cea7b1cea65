/*
 * Holds a request with a user ID, a protocol number, an L3VPN key list and an optional best-effort
 * flag, and encodes, decodes and prints it through FStruct. Encoding writes one sequence that
 * holds the two integers, then the list, then the flag, but the flag is written only when it is
 * non-null and under an implicit tag built from (2, 0). Decoding reads back in that order and
 * checks for the same tag. The int fields default to -1, which is what stays if nothing is decoded
 * for them.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetProtocolReq implements FStruct {
/**<pre>用户ID</pre>*/
	public int  userID = -1; 
/**<pre>查询协议类型</pre>*/
	public int  protocol = -1; 
	public QAsnUniResIDList  l3vpnKeyList = new QAsnUniResIDList(); 
/**<pre>尽力而为标志（可选）</pre>*/
	public Integer  poBestEffort = null; 
	public QAsnGetProtocolReq() {}

	/**
	 * Gives the copy a new key list built by the list's copy constructor; the flag reference is
	 * shared, as an Integer cannot be changed.
	 */
	public QAsnGetProtocolReq(QAsnGetProtocolReq arg) {
		userID = arg.userID;
		protocol = arg.protocol;
		l3vpnKeyList = new QAsnUniResIDList(arg.l3vpnKeyList);
		if (arg.poBestEffort != null) {
			poBestEffort = arg.poBestEffort;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(BigInteger.valueOf(protocol));
		l3vpnKeyList.serialize(enc);
		// A null flag writes nothing, so after a round trip the decoded object also has a null
		// flag.
		if (poBestEffort != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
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
		// The same null check as for userID applies here: protocol stays at its earlier value when
		// the decoder returns null.
		bi = dec.deserializeInteger();
		if (null != bi) {
			protocol = bi.intValue();
		}
		l3vpnKeyList.deserialize(dec);
		// Decoding the flag happens only when isNextOptional returns false for the same tag used
		// in serialize; otherwise poBestEffort is left untouched.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Starting at 0 makes a present flag whose value comes back null read as 0, not as
			// absent.
			poBestEffort = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			bi = dec.deserializeInteger();
			if (null != bi) {
				poBestEffort = bi.intValue();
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
		os.print("protocol = ");
		os.print(protocol);
		os.println(',');
		for (int ii=0;ii<indent+2;++ii) os.print(' ');
		os.print("l3vpnKeyList = ");
		l3vpnKeyList.print(os, indent+2);
		os.println(',');
		// Prints the flag line only when set; for example, a flag of 1 at indent 0 adds "
		// poBestEffort = 1" before the closing brace.
		if (null != poBestEffort) {
			for (int ii=0;ii<indent+2;++ii) os.print(' ');
			os.print("poBestEffort = ");
			os.print(poBestEffort.toString());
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
