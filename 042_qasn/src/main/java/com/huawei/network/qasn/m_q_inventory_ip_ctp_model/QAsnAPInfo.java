/*
 * Holds an entry with two mandatory octet strings, remoteAPName and remoteAPInfName, plus two
 * optional fields: poMasterInfName and an Integer poCompOperMask. serialize writes the mandatory
 * strings untagged and in order, then each optional field that is non-null under its own implicit
 * tag, (2, 0) and (2, 1). deserialize reads in that same order and uses isNextOptional to decide
 * whether each optional field is present. print shows the optional fields only when they are set,
 * and toString captures that text.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAPInfo implements FStruct {

	/**
	 * Left null by the no-arg constructor, so this field and remoteAPInfName must be set before
	 * the copy constructor is used, because it reads their lengths.
	 */
	public byte[] remoteAPName; // mandatory
	public byte[] remoteAPInfName; // mandatory
	/**
	 * Optional. null means absent, and the field is then neither encoded nor printed.
	 */
	public byte[] poMasterInfName;
	/**
	 * Optional. An Integer is used so that null can mean absent, which a plain int could not
	 * express.
	 */
	public Integer poCompOperMask;

	public QAsnAPInfo() {
		this.remoteAPName = null;
		this.remoteAPInfName = null;
		this.poMasterInfName = null;
		this.poCompOperMask = null;
	}

	public QAsnAPInfo(QAsnAPInfo arg) {
		// Both mandatory arrays are copied without a null check, so a null field in arg throws
		// NullPointerException here.
		this.remoteAPName = new byte[arg.remoteAPName.length];
		System.arraycopy(arg.remoteAPName, 0, this.remoteAPName, 0, arg.remoteAPName.length);
		this.remoteAPInfName = new byte[arg.remoteAPInfName.length];
		System.arraycopy(arg.remoteAPInfName, 0, this.remoteAPInfName, 0, arg.remoteAPInfName.length);
		if (arg.poMasterInfName != null) {
			this.poMasterInfName = new byte[arg.poMasterInfName.length];
			System.arraycopy(arg.poMasterInfName, 0, this.poMasterInfName, 0, arg.poMasterInfName.length);
		}
		// Integer objects are immutable, so sharing the reference with arg is enough for an
		// independent copy.
		if (arg.poCompOperMask != null) {
			this.poCompOperMask = arg.poCompOperMask;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(this.remoteAPName);
		enc.serializeOctetString(this.remoteAPInfName);
		// Each optional field gets a distinct implicit tag, (2, 0) for the name and (2, 1) for the
		// mask. The decoder relies on these tags to tell the two fields apart when either one is
		// missing.
		if (this.poMasterInfName != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(this.poMasterInfName);
		}
		if (this.poCompOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(this.poCompOperMask));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.remoteAPName = dec.deserializeOctetString();
		this.remoteAPInfName = dec.deserializeOctetString();
		// The tag checks run in the same order as the writes in serialize. Checking (2, 1) first
		// would misread a stream that holds both optional fields.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.poMasterInfName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// The mask is preset to 0 once the field is present, so a null result from
			// deserializeInteger leaves it as 0, not null. A non-null result replaces it, and
			// intValue keeps only the low 32 bits.
			this.poCompOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				this.poCompOperMask = bi.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("remoteAPName = ");
		os.print(FStruFormat.convertToString(this.remoteAPName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("remoteAPInfName = ");
		os.print(FStruFormat.convertToString(this.remoteAPInfName));
		os.println(',');
		// The optional lines appear only when set. If both are null, the output goes straight from
		// remoteAPInfName to the closing brace.
		if (this.poMasterInfName != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poMasterInfName = ");
			os.print(FStruFormat.convertToString(this.poMasterInfName));
			os.println(',');
		}
		if (this.poCompOperMask != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poCompOperMask = ");
			os.print(this.poCompOperMask.toString());
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
