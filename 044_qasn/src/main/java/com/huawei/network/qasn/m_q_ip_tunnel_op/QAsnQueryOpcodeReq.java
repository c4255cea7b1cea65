/*
 * Holds a request with a user ID, an element ID, locator and VPN names in bytes, an opcode type
 * and an optional best-effort value, and converts it to and from an encoded sequence. Integer
 * fields are written as BigInteger values. The optional field is written under implicit tag (2, 0)
 * only when it is non-null, and deserialize reads it back only on the matching branch. print and
 * toString give an indented text view in which the optional line appears only when it is set.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryOpcodeReq implements FStruct {
	public int iUserID;
	public int iNeId;
	public byte[] strLocatorName;
	public byte[] strVpnName;
	public int iOpcodeType;
	public Integer bestEffort;

	/**
	 * The -1 defaults stay in place for any integer that the decoder returns as null. A null
	 * bestEffort means the optional field is left out when encoding.
	 */
	public QAsnQueryOpcodeReq() {
		iUserID = -1;
		iNeId = -1;
		iOpcodeType = -1;
		bestEffort = null;
	}

	/**
	 * Copies both byte arrays into new arrays, so both must be non-null in the source. The boxed
	 * bestEffort is assigned as the same object, and it stays null when the source's is null.
	 */
	public QAsnQueryOpcodeReq(final QAsnQueryOpcodeReq arg) {
		iUserID = arg.iUserID;
		iNeId = arg.iNeId;
		strLocatorName = new byte[arg.strLocatorName.length];
		System.arraycopy(arg.strLocatorName, 0, strLocatorName, 0,
				arg.strLocatorName.length);
		strVpnName = new byte[arg.strVpnName.length];
		System.arraycopy(arg.strVpnName, 0, strVpnName, 0,
				arg.strVpnName.length);
		iOpcodeType = arg.iOpcodeType;
		if (arg.bestEffort != null)
			bestEffort = arg.bestEffort;
	}

	public void serialize(final Encoder enc) throws FStruException {
		final int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(iUserID));
		enc.serializeInteger(BigInteger.valueOf(iNeId));
		enc.serializeOctetString(strLocatorName);
		enc.serializeOctetString(strVpnName);
		enc.serializeInteger(BigInteger.valueOf(iOpcodeType));
		if (bestEffort != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();

		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
			iUserID = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi)
			iNeId = bi.intValue();
		strLocatorName = dec.deserializeOctetString();
		strVpnName = dec.deserializeOctetString();
		bi = dec.deserializeInteger();
		if (null != bi)
			iOpcodeType = bi.intValue();
		// bestEffort is set to 0 first, so if the decoder returns null for the integer the field
		// ends as 0 rather than null. A decoded 7 replaces it with 7.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			bestEffort = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			bi = dec.deserializeInteger();
			if (null != bi)
				bestEffort = bi.intValue();
		}

		dec.finishedBy(seq_nr);
	}

	public void print(final PrintStream os, final int indent) {
		os.println("{ -- SEQUENCE --");

		// iUserID
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("iUserID = ");
			os.print(iUserID);
			os.println(',');
		}

		// iNeId
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("iNeId = ");
			os.print(iNeId);
			os.println(',');
		}

		// strLocatorName
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("strLocatorName = ");
			os.print(FStruFormat.convertToString(strLocatorName));
			os.println(',');
		}

		// strVpnName
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("strVpnName = ");
			os.print(FStruFormat.convertToString(strVpnName));
			os.println(',');
		}

		// iOpcodeType
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("iOpcodeType = ");
			os.print(iOpcodeType);
			os.println(',');
		}

		// bestEffort
		if (bestEffort != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("bestEffort = ");
			os.print(bestEffort.toString());
			os.println();
		}

		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(final PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
