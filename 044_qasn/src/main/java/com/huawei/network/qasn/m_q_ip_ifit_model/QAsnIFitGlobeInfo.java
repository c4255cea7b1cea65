/*
 * Carries two required integers and one optional integer, encoded as a sequence in which the
 * optional value is written only when it is set, under an implicit tag built from (2, 0).
 * deserialize reads the two integers in the same order and then checks that same tag to decide
 * whether to read the optional value. print shows the optional line only when the value is
 * present.
 */
package com.huawei.network.qasn.m_q_ip_ifit_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIFitGlobeInfo implements FStruct {
	public int iNEID = -1;
	public int iState = -1;
	/**
	 * A null value means the field is absent: serialize skips it and print leaves out its line.
	 */
	public Integer poiNodeID = null;

	public QAsnIFitGlobeInfo() {
	}

	public QAsnIFitGlobeInfo(QAsnIFitGlobeInfo arg) {
		this.iNEID = arg.iNEID;
		this.iState = arg.iState;
		if (arg.poiNodeID != null) {
			this.poiNodeID = arg.poiNodeID;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.iNEID));
		enc.serializeInteger(BigInteger.valueOf(this.iState));
		if (this.poiNodeID != null) {
			// The implicit tag is set just before the integer it applies to. It must match the tag
			// that deserialize checks, or the value will not be picked up on decode.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(this.poiNodeID.intValue()));
		}
		enc.finishedBy(seq_nr);
		return;
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			this.iNEID = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.iState = bi.intValue();
		}
		// The field is read when isNextOptional returns false. It is set to 0 first, so if the
		// decoder returns null the field ends up as 0 rather than null.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.poiNodeID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poiNodeID = bi.intValue();
			}
		}
		dec.finishedBy(seq_nr);
		return;
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iNEID = ");
		os.print(this.iNEID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iState = ");
		os.print(this.iState);
		os.println(',');
		if (this.poiNodeID != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poiNodeID = ");
			os.print(this.poiNodeID.toString());
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
		return;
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
