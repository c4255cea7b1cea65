/*
 * Holds an integer ID, a required byte-string name and two optional integer switches, and moves
 * them to and from an encoded sequence. The ID and name are written untagged in fixed order. Each
 * switch is written only when it is non-null, under implicit tag 0 or 1. Decoding follows the same
 * order, and the paired list type encodes many of these objects in one sequence-of.
 */
package com.huawei.network.qasn.m_q_ip_esqm_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEsqmVpnSamplingInfo implements FStruct {
	/**
	 * Stays -1 after deserialize if the decoder returns null for the ID.
	 */
	public int iNEID = -1;
	/**
	 * Required: encoded with no tag and printed unconditionally.
	 */
	public byte[] vpnName;
	public Integer poInboundSwitch = null;
	public Integer poOutboundSwitch = null;

	public QAsnEsqmVpnSamplingInfo() {
	}

	public QAsnEsqmVpnSamplingInfo(QAsnEsqmVpnSamplingInfo arg) {
		this.iNEID = arg.iNEID;
		// arg.vpnName must be non-null here. It is copied into a new array rather than shared.
		this.vpnName = new byte[arg.vpnName.length];
		System.arraycopy(arg.vpnName, 0, this.vpnName, 0, arg.vpnName.length);
		if (null != arg.poInboundSwitch) {
			this.poInboundSwitch = arg.poInboundSwitch;
		}
		if (null != arg.poOutboundSwitch) {
			this.poOutboundSwitch = arg.poOutboundSwitch;
		}
	}

	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(java.math.BigInteger.valueOf(this.iNEID));
		// Required field with no tag, written right after the ID. serialize relies on it being
		// set.
		enc.serializeOctetString(this.vpnName);
		if (null != this.poInboundSwitch) {
			enc.setNextImplicit(enc.buildTag((byte) 2, 0));
			enc.serializeInteger(java.math.BigInteger.valueOf(this.poInboundSwitch.intValue()));
		}
		if (null != this.poOutboundSwitch) {
			enc.setNextImplicit(enc.buildTag((byte) 2, 1));
			enc.serializeInteger(java.math.BigInteger.valueOf(this.poOutboundSwitch.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			// intValue keeps only the low 32 bits, so a decoded value outside the int range wraps.
			this.iNEID = bi.intValue();
		}
		this.vpnName = dec.deserializeOctetString();
		if (false == dec.isNextOptional(dec.buildTag((byte) 2, 0))) {
			// Preset to 0, so a present tag whose decoded value is null leaves the switch at 0
			// rather than null.
			this.poInboundSwitch = new Integer(0);
			dec.setNextImplicit(dec.buildTag((byte) 2, 0));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poInboundSwitch = bi.intValue();
			}
		}
		if (false == dec.isNextOptional(dec.buildTag((byte) 2, 1))) {
			this.poOutboundSwitch = new Integer(0);
			dec.setNextImplicit(dec.buildTag((byte) 2, 1));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poOutboundSwitch = bi.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii = ii + 1) {
			os.print(' ');
		}
		os.print("iNEID = ");
		// Printed as a plain int, so an unset ID shows as -1.
		os.print(this.iNEID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii = ii + 1) {
			os.print(' ');
		}
		os.print("vpnName = ");
		os.print(FStruFormat.convertToString(this.vpnName));
		os.println(',');
		if (null != this.poInboundSwitch) {
			for (int ii = 0; ii < indent + 2; ii = ii + 1) {
				os.print(' ');
			}
			os.print("poInboundSwitch = ");
			os.print(this.poInboundSwitch.toString());
			os.println(',');
		}
		if (null != this.poOutboundSwitch) {
			for (int ii = 0; ii < indent + 2; ii = ii + 1) {
				os.print(' ');
			}
			os.print("poOutboundSwitch = ");
			os.print(this.poOutboundSwitch.toString());
			// The last optional field ends its line without a comma.
			os.println();
		}
		for (int ii = 0; ii < indent; ii = ii + 1) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}

	public java.lang.String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
