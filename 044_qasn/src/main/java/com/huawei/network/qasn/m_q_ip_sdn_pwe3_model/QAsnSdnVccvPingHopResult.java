/*
 * Carries one hop record of five int members and two byte arrays. It writes and reads the record
 * as a fixed seven-member sequence with no optional parts, in the order the fields are declared.
 * print lists every member on its own indented line, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnVccvPingHopResult implements FStruct {

	// Sequence members
	public int neId = -1;
	public byte[] peerIP;
	public byte[] uuid;
	public int packetSize = -1;
	public int packetSeq = -1;
	public int ttl = -1;
	public int rtt = -1;

	// Constructors
	public QAsnSdnVccvPingHopResult() {
	}

	/**
	 * Both arrays are copied into new arrays of the same length, so arg must have non-null peerIP
	 * and uuid or a NullPointerException is thrown. The ints are copied by value.
	 */
	public QAsnSdnVccvPingHopResult(QAsnSdnVccvPingHopResult arg) {
		this.neId = arg.neId;
		this.peerIP = new byte[arg.peerIP.length];
		System.arraycopy(arg.peerIP, 0, this.peerIP, 0, arg.peerIP.length);
		this.uuid = new byte[arg.uuid.length];
		System.arraycopy(arg.uuid, 0, this.uuid, 0, arg.uuid.length);
		this.packetSize = arg.packetSize;
		this.packetSeq = arg.packetSeq;
		this.ttl = arg.ttl;
		this.rtt = arg.rtt;
	}

	// Serialize method writing members
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// Position alone identifies each member, so serialize and deserialize must keep this exact
		// order; inserting or moving a member changes the wire layout.
		enc.serializeInteger(BigInteger.valueOf(neId));
		enc.serializeOctetString(peerIP);
		enc.serializeOctetString(uuid);
		enc.serializeInteger(BigInteger.valueOf(packetSize));
		enc.serializeInteger(BigInteger.valueOf(packetSeq));
		enc.serializeInteger(BigInteger.valueOf(ttl));
		enc.serializeInteger(BigInteger.valueOf(rtt));
		enc.finishedBy(seq_nr);
	}

	// Deserialize method getting members
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// intValue keeps only the low 32 bits, so a value outside int range wraps; for example,
		// 2147483648 becomes -2147483648.
		BigInteger neIdI = dec.deserializeInteger();
		if (null != neIdI) {
			neId = neIdI.intValue();
		}
		// The arrays are taken exactly as the decoder returns them.
		peerIP = dec.deserializeOctetString();
		uuid = dec.deserializeOctetString();
		BigInteger packetSizeI = dec.deserializeInteger();
		if (null != packetSizeI) {
			packetSize = packetSizeI.intValue();
		}
		BigInteger packetSeqI = dec.deserializeInteger();
		if (null != packetSeqI) {
			packetSeq = packetSeqI.intValue();
		}
		BigInteger ttlI = dec.deserializeInteger();
		if (null != ttlI) {
			ttl = ttlI.intValue();
		}
		BigInteger rttI = dec.deserializeInteger();
		if (null != rttI) {
			rtt = rttI.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	// Debug print method
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("neId = ");
		os.print(neId);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("peerIP = ");
		os.print(FStruFormat.convertToString(peerIP));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("uuid = ");
		os.print(FStruFormat.convertToString(uuid));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("packetSize = ");
		os.print(packetSize);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("packetSeq = ");
		os.print(packetSeq);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("ttl = ");
		os.print(ttl);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("rtt = ");
		os.print(rtt);
		// rtt is the last member, so it ends with a plain newline instead of a comma, followed by
		// the brace at the caller's indent.
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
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
		return (baos.toString());

	}

}
