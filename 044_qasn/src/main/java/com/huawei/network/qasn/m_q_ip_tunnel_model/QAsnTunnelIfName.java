/*
 * Holds a network element number and an interface name as raw bytes, and converts them to and from
 * an encoded sequence through the given encoder and decoder. serialize and deserialize must visit
 * the two fields in the same order, neID then tunnelIfName, because neither carries a tag of its
 * own. print renders the same pair as indented text, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *  The structure to get the outgoing interface index of a tunnel. <br>
 * neID - The ID of the NE where the tunnel originates. <br>
 * tunnelIfName - The outgoing interface name of a tunnel. <br>
 * <br>
 */

public class QAsnTunnelIfName implements FStruct {
	/**
	 * The value -1 stays in place when decoding yields no integer.
	 */
	public int neID = -1;
	public byte[] tunnelIfName;

	public QAsnTunnelIfName() {

	}

	/**
	 * arg.tunnelIfName must not be null, since its length sizes the new array; the bytes are
	 * copied, so the two objects do not share one array.
	 */
	public QAsnTunnelIfName(QAsnTunnelIfName arg) {
		neID = arg.neID;
		tunnelIfName = new byte[arg.tunnelIfName.length];
		System.arraycopy(arg.tunnelIfName, 0, tunnelIfName, 0,
				arg.tunnelIfName.length);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeOctetString(tunnelIfName);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		{
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				// intValue keeps only the low 32 bits, so a decoded 4294967301 becomes 5.
				neID = bi.intValue();
			}
		}
		tunnelIfName = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	/**
	 * The opening brace line gets no indent because the caller has already placed the cursor;
	 * field lines get indent + 2 spaces, and the closing brace gets indent spaces with no trailing
	 * newline.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("tunnelIfName = ");
		os.print(FStruFormat.convertToString(tunnelIfName));
		os.println();

		for (int ii = 0; ii < indent; ii++)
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
