/*
 * Describes the switch state of one unit as four mandatory integers plus an optional mapping
 * object, and encodes, decodes and prints it. The encoder writes the integers in a fixed order and
 * then adds unitCPInfo under a tag built from (2, 0) only when it is non-null. The decoder reads
 * the same order and checks for that tag before it builds the mapping object. Lists of these
 * states are handled one element at a time through these methods.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnIFSWState implements FStruct {

	/**
	 * This field and the next three start at -1 and are always encoded, so -1 goes onto the wire
	 * when they are never set.
	 */
	public int unitType;
	public int swState;
	public int protectedUnit;
	public int indication;
	/**
	 * Optional; null means it is absent from both the encoding and the printed form.
	 */
	public QAsnCPMapInfo unitCPInfo;

	public AsnIFSWState() {
		this.unitType = -1;
		this.swState = -1;
		this.protectedUnit = -1;
		this.indication = -1;
		this.unitCPInfo = null;
	}

	public AsnIFSWState(AsnIFSWState arg) {
		this.unitType = arg.unitType;
		this.swState = arg.swState;
		this.protectedUnit = arg.protectedUnit;
		this.indication = arg.indication;
		// The mapping object is copied through its copy constructor only when present, so a null
		// stays null in the copy.
		if (arg.unitCPInfo != null)
			this.unitCPInfo = new QAsnCPMapInfo(arg.unitCPInfo);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.unitType));
		enc.serializeInteger(BigInteger.valueOf(this.swState));
		enc.serializeInteger(BigInteger.valueOf(this.protectedUnit));
		enc.serializeInteger(BigInteger.valueOf(this.indication));
		if (this.unitCPInfo != null) {
			// The implicit tag is what lets the decoder see whether the optional mapping follows
			// the four integers.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.unitCPInfo.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		BigInteger tmp;
		int seq_nr = dec.deserializeSequence();
		tmp = dec.deserializeInteger();
		if (null != tmp)
			this.unitType = tmp.intValue();
		tmp = dec.deserializeInteger();
		if (null != tmp)
			this.swState = tmp.intValue();
		tmp = dec.deserializeInteger();
		if (null != tmp)
			this.protectedUnit = tmp.intValue();
		tmp = dec.deserializeInteger();
		if (null != tmp)
			this.indication = tmp.intValue();
		// A new QAsnCPMapInfo is built only when the block runs. Otherwise unitCPInfo keeps its
		// earlier value, which is null on a freshly built object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.unitCPInfo = new QAsnCPMapInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.unitCPInfo.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("unitType = ");
		os.print(unitType);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("swState = ");
		os.print(swState);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("protectedUnit = ");
		os.print(protectedUnit);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("indication = ");
		os.print(indication);
		os.println(',');
		// When unitCPInfo is null, the indication line is the last field line and still ends with
		// a comma.
		if (this.unitCPInfo != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("unitCPInfo = ");
			unitCPInfo.print(os, indent + 2);
			os.println();
		}
		for (ii = 0; ii < indent; ii++)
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
