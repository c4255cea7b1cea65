/*
 * Describes one tunnel by its key, an optional VR ID, and a fixed run of integers and byte
 * strings, and converts it to and from an encoded sequence. Only poVrID is optional and tagged;
 * every other field is written and read untagged in one fixed order, so serialize and deserialize
 * must list the fields identically. print writes every field, writing poVrID only when it is
 * present, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *  Data Type for tunnel key. <br>
 * oTunnelKey - the universal resource ID of the tunnel. <br>
 * poVrID - optional, VR ID <br>
 * iTransportType - The transport type of the tunnel. <br>
 * iSignalType - The signaling protocol type of the tunnel. <br>
 * strIngressLsrID - The entry node identifier of the tunnel. <br>
 * strEgressLsrID - The exit node identifier of the tunnel. <br>
 * iTunnelID - The tunnel identifier of the tunnel. <br>
 * strTunnelName - The Tunnel name. <br>
 * iPosition - The tunnel attribute. <br>
 * iBindingTnlIf - The binding status of a tunnel. <br>
 * <br>
 */

public class QAsnTunnelKeyInfo implements FStruct {
	public QAsnUniResID oTunnelKey = new QAsnUniResID();
	/**
	 * null means absent; serialize then leaves it out and print skips its line.
	 */
	public Integer poVrID = null;
	/**
	 * The int fields default to -1, which stays in place if decoding returns no integer for them.
	 */
	public int iTransportType = -1;
	public int iSignalType = -1;
	public byte[] strIngressLsrID;
	public byte[] strEgressLsrID;
	public int iTunnelID = -1;
	public byte[] strTunnelName;
	public int iPosition = -1;
	public int iBindingTnlIf = -1;

	public QAsnTunnelKeyInfo() {

	}

	/**
	 * arg must have non-null strIngressLsrID, strEgressLsrID and strTunnelName, since their
	 * lengths size the new arrays. All three are copied byte by byte, and oTunnelKey is rebuilt
	 * through its copy constructor.
	 */
	public QAsnTunnelKeyInfo(QAsnTunnelKeyInfo arg) {
		oTunnelKey = new QAsnUniResID(
				(QAsnUniResID) arg.oTunnelKey);
		if (arg.poVrID != null) {
			poVrID = arg.poVrID;
		}
		iTransportType = arg.iTransportType;
		iSignalType = arg.iSignalType;
		strIngressLsrID = new byte[arg.strIngressLsrID.length];
		System.arraycopy(arg.strIngressLsrID, 0, strIngressLsrID, 0,
				arg.strIngressLsrID.length);
		strEgressLsrID = new byte[arg.strEgressLsrID.length];
		System.arraycopy(arg.strEgressLsrID, 0, strEgressLsrID, 0,
				arg.strEgressLsrID.length);
		iTunnelID = arg.iTunnelID;
		strTunnelName = new byte[arg.strTunnelName.length];
		System.arraycopy(arg.strTunnelName, 0, strTunnelName, 0,
				arg.strTunnelName.length);
		iPosition = arg.iPosition;
		iBindingTnlIf = arg.iBindingTnlIf;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		oTunnelKey.serialize(enc);
		if (poVrID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poVrID));
		}
		// These eight values carry no tag, so only their position identifies them to the decoder.
		enc.serializeInteger(BigInteger.valueOf(iTransportType));
		enc.serializeInteger(BigInteger.valueOf(iSignalType));
		enc.serializeOctetString(strIngressLsrID);
		enc.serializeOctetString(strEgressLsrID);
		enc.serializeInteger(BigInteger.valueOf(iTunnelID));
		enc.serializeOctetString(strTunnelName);
		enc.serializeInteger(BigInteger.valueOf(iPosition));
		enc.serializeInteger(BigInteger.valueOf(iBindingTnlIf));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		oTunnelKey.deserialize(dec);
		// When the tag 0 element is present, poVrID is first set to 0 and then replaced by the
		// decoded value; a null decode leaves 0, and an absent tag leaves poVrID as it was.
		if (!dec.isNextOptional(Decoder.buildTag(2,
				0))) {
			poVrID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			{
				BigInteger bi = dec.deserializeInteger();
				if (null != bi) {
					poVrID = bi.intValue();
				}
			}
		}
		{
			// intValue keeps the low 32 bits, so values out of int range wrap; for example,
			// 2147483648 decodes to -2147483648.
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				iTransportType = bi.intValue();
			}
		}
		{
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				iSignalType = bi.intValue();
			}
		}
		// The byte strings are assigned directly from the decoder and replace any previous arrays.
		strIngressLsrID = dec.deserializeOctetString();
		strEgressLsrID = dec.deserializeOctetString();
		{
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				iTunnelID = bi.intValue();
			}
		}
		strTunnelName = dec.deserializeOctetString();
		{
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				iPosition = bi.intValue();
			}
		}
		{
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				iBindingTnlIf = bi.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("oTunnelKey = ");
		// The nested key prints its own braces at indent + 2, and the comma follows its closing
		// brace.
		oTunnelKey.print(os, indent + 2);
		os.println(',');

		if (poVrID != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poVrID = ");
			os.print(poVrID.toString());
			os.println(',');
		}

		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iTransportType = ");
		os.print(iTransportType);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iSignalType = ");
		os.print(iSignalType);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strIngressLsrID = ");
		os.print(FStruFormat.convertToString(strIngressLsrID));
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strEgressLsrID = ");
		os.print(FStruFormat.convertToString(strEgressLsrID));
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iTunnelID = ");
		os.print(iTunnelID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strTunnelName = ");
		os.print(FStruFormat.convertToString(strTunnelName));
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iPosition = ");
		os.print(iPosition);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		// iBindingTnlIf is the last field, so it ends with a plain newline and not a comma.
		os.print("iBindingTnlIf = ");
		os.print(iBindingTnlIf);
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
