/*
 * Holds an integer ID and four optional integer switches, and converts them to and from an encoded
 * sequence. A switch is written only when it is non-null, under its own implicit tag, 0 to 3 in
 * field order. Values are kept as Java int and Integer and pass through BigInteger only at the
 * encoder and decoder boundary. The list type in the same package encodes elements of this type
 * one after another, each through this serialize and deserialize.
 */
package com.huawei.network.qasn.m_q_ip_esqm_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnEsqmGlobalInfo implements FStruct {
	/**
	 * Starts at -1 and keeps that value after deserialize if the decoder returns null for the ID.
	 */
	public int iNEID = -1;
	/**
	 * Null means absent: the switch is not encoded or printed. The other three switch fields
	 * follow the same rule.
	 */
	public Integer poEsqmSwitch = null;
	public Integer poGtpSwitch = null;
	public Integer poSctpSwitch = null;
	public Integer poTcpSwitch = null;

	public QAsnEsqmGlobalInfo() {
	}

	/**
	 * Integer objects are immutable, so sharing them still gives an independent copy.
	 */
	public QAsnEsqmGlobalInfo(QAsnEsqmGlobalInfo arg) {
		this.iNEID = arg.iNEID;
		if (null != arg.poEsqmSwitch) {
			this.poEsqmSwitch = arg.poEsqmSwitch;
		}
		if (null != arg.poGtpSwitch) {
			this.poGtpSwitch = arg.poGtpSwitch;
		}
		if (null != arg.poSctpSwitch) {
			this.poSctpSwitch = arg.poSctpSwitch;
		}
		if (null != arg.poTcpSwitch) {
			this.poTcpSwitch = arg.poTcpSwitch;
		}
	}

	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		// The encoder takes only BigInteger, so the int is widened first. For example, the default
		// -1 is encoded as the integer -1.
		enc.serializeInteger(java.math.BigInteger.valueOf(this.iNEID));
		if (null != this.poEsqmSwitch) {
			enc.setNextImplicit(enc.buildTag((byte) 2, 0));
			enc.serializeInteger(java.math.BigInteger.valueOf(this.poEsqmSwitch.intValue()));
		}
		if (null != this.poGtpSwitch) {
			enc.setNextImplicit(enc.buildTag((byte) 2, 1));
			enc.serializeInteger(java.math.BigInteger.valueOf(this.poGtpSwitch.intValue()));
		}
		if (null != this.poSctpSwitch) {
			enc.setNextImplicit(enc.buildTag((byte) 2, 2));
			enc.serializeInteger(java.math.BigInteger.valueOf(this.poSctpSwitch.intValue()));
		}
		if (null != this.poTcpSwitch) {
			enc.setNextImplicit(enc.buildTag((byte) 2, 3));
			enc.serializeInteger(java.math.BigInteger.valueOf(this.poTcpSwitch.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		// The same local is reused for every integer read below.
		java.math.BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			// intValue keeps only the low 32 bits, so a decoded value above Integer.MAX_VALUE
			// wraps. For example, 2^31 becomes -2147483648.
			this.iNEID = bi.intValue();
		}
		if (false == dec.isNextOptional(dec.buildTag((byte) 2, 0))) {
			// Preset to 0 before decoding. If the tag is present but deserializeInteger returns
			// null, the switch then reads as present with value 0, not as absent.
			this.poEsqmSwitch = new Integer(0);
			dec.setNextImplicit(dec.buildTag((byte) 2, 0));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poEsqmSwitch = bi.intValue();
			}
		}
		if (false == dec.isNextOptional(dec.buildTag((byte) 2, 1))) {
			this.poGtpSwitch = new Integer(0);
			dec.setNextImplicit(dec.buildTag((byte) 2, 1));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poGtpSwitch = bi.intValue();
			}
		}
		if (false == dec.isNextOptional(dec.buildTag((byte) 2, 2))) {
			this.poSctpSwitch = new Integer(0);
			dec.setNextImplicit(dec.buildTag((byte) 2, 2));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poSctpSwitch = bi.intValue();
			}
		}
		if (false == dec.isNextOptional(dec.buildTag((byte) 2, 3))) {
			this.poTcpSwitch = new Integer(0);
			dec.setNextImplicit(dec.buildTag((byte) 2, 3));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poTcpSwitch = bi.intValue();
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
		// print(int) writes the decimal value directly, so an unset ID shows as -1.
		os.print(this.iNEID);
		os.println(',');
		if (null != this.poEsqmSwitch) {
			for (int ii = 0; ii < indent + 2; ii = ii + 1) {
				os.print(' ');
			}
			os.print("poEsqmSwitch = ");
			os.print(this.poEsqmSwitch.toString());
			os.println(',');
		}
		if (null != this.poGtpSwitch) {
			for (int ii = 0; ii < indent + 2; ii = ii + 1) {
				os.print(' ');
			}
			os.print("poGtpSwitch = ");
			os.print(this.poGtpSwitch.toString());
			os.println(',');
		}
		if (null != this.poSctpSwitch) {
			for (int ii = 0; ii < indent + 2; ii = ii + 1) {
				os.print(' ');
			}
			os.print("poSctpSwitch = ");
			os.print(this.poSctpSwitch.toString());
			os.println(',');
		}
		if (null != this.poTcpSwitch) {
			for (int ii = 0; ii < indent + 2; ii = ii + 1) {
				os.print(' ');
			}
			os.print("poTcpSwitch = ");
			os.print(this.poTcpSwitch.toString());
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
