/*
 * Describes a remote tunnel label with four mandatory fields and four optional ones, and encodes
 * them as a single sequence in declaration order. Each optional field is written only when
 * non-null and carries an implicit tag, (2, 0) to (2, 3) in field order, which deserialize checks
 * before reading it. The int fields start at -1, and decoding keeps that value whenever the
 * decoder returns no integer. Print writes the same fields as indented text, skipping null
 * optionals.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnRemoteTnlLabelInfo implements FStruct {

	public int iDevID = -1;
	public Integer poVrID = null;
	public int iRemoteLabel = -1;
	public byte[] strRemoteIngressLsrID;
	public int iRemoteTunnelID = -1;
	public QAsnNVSList poExAttrList = null;
	public byte[] strRemoteIPv6IngressLsrID = null;
	public Integer poRemoteTunnelType = null;

	public QAsnRemoteTnlLabelInfo() {
	}

	/**
	 * arg.strRemoteIngressLsrID must be non-null, since its length is read unconditionally; the
	 * optional IPv6 array is cloned only when present, and the optional list goes through its own
	 * copy constructor.
	 */
	public QAsnRemoteTnlLabelInfo(QAsnRemoteTnlLabelInfo arg) {
		this.iDevID = arg.iDevID;
		if (arg.poVrID != null)
			this.poVrID = arg.poVrID;
		this.iRemoteLabel = arg.iRemoteLabel;
		this.strRemoteIngressLsrID = new byte[arg.strRemoteIngressLsrID.length];
		System.arraycopy(arg.strRemoteIngressLsrID, 0,
				this.strRemoteIngressLsrID, 0,
				arg.strRemoteIngressLsrID.length);
		this.iRemoteTunnelID = arg.iRemoteTunnelID;
		if (arg.poExAttrList != null)
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		if (arg.strRemoteIPv6IngressLsrID != null) {
			this.strRemoteIPv6IngressLsrID = new byte[arg.strRemoteIPv6IngressLsrID.length];
			System.arraycopy(arg.strRemoteIPv6IngressLsrID, 0,
					this.strRemoteIPv6IngressLsrID, 0,
					arg.strRemoteIPv6IngressLsrID.length);
		}
		if (arg.poRemoteTunnelType != null)
			this.poRemoteTunnelType = arg.poRemoteTunnelType;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		// The ints are widened to BigInteger, so a still-unset field is sent as -1, not omitted.
		enc.serializeInteger(BigInteger.valueOf(this.iDevID));

		// Each optional field sits between the mandatory fields at a fixed position, so moving one
		// of these blocks changes the encoding and must be mirrored in deserialize.
		if (this.poVrID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(this.poVrID.intValue()));
		}
		enc.serializeInteger(BigInteger.valueOf(this.iRemoteLabel));

		enc.serializeOctetString(this.strRemoteIngressLsrID);

		enc.serializeInteger(BigInteger.valueOf(this.iRemoteTunnelID));

		if (this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			this.poExAttrList.serialize(enc);
		}
		if (this.strRemoteIPv6IngressLsrID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));

			enc.serializeOctetString(this.strRemoteIPv6IngressLsrID);
		}
		if (this.poRemoteTunnelType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(this.poRemoteTunnelType
					.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// A null integer leaves iDevID at its current value, -1 on a fresh object.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			this.iDevID = bi.intValue();
		}

		// The tagged field is read only when isNextOptional returns false; poVrID is first set to
		// 0 so a present field with a null decoded value ends up 0 rather than null.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.poVrID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1)
				this.poVrID = bi1.intValue();
		}
		// BigInteger.intValue keeps the low 32 bits, so a wire value of 4294967303 becomes 7.
		BigInteger bi1 = dec.deserializeInteger();
		if (null != bi1) {
			this.iRemoteLabel = bi1.intValue();
		}
		this.strRemoteIngressLsrID = dec.deserializeOctetString();

		BigInteger bi2 = dec.deserializeInteger();
		if (null != bi2) {
			this.iRemoteTunnelID = bi2.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.poExAttrList.deserialize(dec);
		}
		// Unlike the integer options, no placeholder is set first, and like all optionals the
		// field keeps its earlier value when the tag is absent.
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.strRemoteIPv6IngressLsrID = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			this.poRemoteTunnelType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger bi3 = dec.deserializeInteger();
			if (null != bi3)
				this.poRemoteTunnelType = bi3.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * The int fields print as plain numbers, so an unset one shows as -1.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iDevID = ");
		os.print(this.iDevID);
		os.println(',');
		if (this.poVrID != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poVrID = ");
			os.print(this.poVrID.toString());
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iRemoteLabel = ");
		os.print(this.iRemoteLabel);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("strRemoteIngressLsrID = ");
		os.print(FStruFormat.convertToString(this.strRemoteIngressLsrID));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iRemoteTunnelID = ");
		os.print(this.iRemoteTunnelID);
		os.println(',');
		if (this.poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent + 2);
			os.println(',');
		}
		// Each optional entry ends in a comma except poRemoteTunnelType, which ends its line bare.
		if (this.strRemoteIPv6IngressLsrID != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("strRemoteIPv6IngressLsrID = ");
			os.print(FStruFormat
					.convertToString(this.strRemoteIPv6IngressLsrID));
			os.println(',');
		}
		if (this.poRemoteTunnelType != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poRemoteTunnelType = ");
			os.print(this.poRemoteTunnelType.toString());
			os.println();
		}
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
