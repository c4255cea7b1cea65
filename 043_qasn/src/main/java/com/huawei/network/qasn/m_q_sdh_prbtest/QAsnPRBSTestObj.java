/*
 * Holds the object a pseudo-random bit sequence test is run on: a mandatory port index plus four
 * optional integer fields, with encoding, decoding and printing for it. The encoder writes a
 * sequence that opens with portIndex and then has each non-null optional field under its own
 * implicit tag. The decoder reads them back in the same order. Null marks an absent optional field
 * in all three operations, so a value left unset is neither encoded nor printed. The enclosing
 * status report and any other holder nest this object by calling the same methods with a larger
 * indent.
 */
package com.huawei.network.qasn.m_q_sdh_prbtest;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPRBSTestObj implements FStruct {

	/**
	 * Both constructors give portIndex a non-null value, so serialize, deserialize and print use
	 * it without a null check.
	 */
	public QAsnPortIndex portIndex ;
	/**
	 * This field and the three after it are optional; null means the field is left out of the
	 * encoding and of the printed form.
	 */
	public Integer fbType;
	public Integer ttpHigh;
	public Integer ttpLow;
	public Integer direction;

	public QAsnPRBSTestObj() {
		this.portIndex = new QAsnPortIndex();
		this.fbType = null;
		this.ttpHigh = null;
		this.ttpLow = null;
		this.direction = null;
	}

	/**
	 * portIndex is copied into a new instance, so changes to it do not reach the source object;
	 * the Integer fields can be shared because Integer is immutable.
	 */
	public QAsnPRBSTestObj(QAsnPRBSTestObj arg) {
		this.portIndex = new QAsnPortIndex(arg.portIndex);
		if (arg.fbType != null)
			this.fbType = arg.fbType;
		if (arg.ttpHigh != null)
			this.ttpHigh = arg.ttpHigh;
		if (arg.ttpLow != null)
			this.ttpLow = arg.ttpLow;
		if (arg.direction != null)
			this.direction = arg.direction;
	}

	public void serialize(Encoder enc) throws FStruException {
		// Fields must be written in the order deserialize reads them: portIndex first, then the
		// tags built from (2, 0) to (2, 3).
		int seq_nr = enc.serializeSequence();
		this.portIndex.serialize(enc);
		if (this.fbType != null) {
			// Each optional field carries its own implicit tag, so the decoder can tell which of
			// the optional fields is present when some are missing.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(this.fbType.intValue()));
		}
		if (this.ttpHigh != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(this.ttpHigh.intValue()));
		}
		if (this.ttpLow != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(this.ttpLow.intValue()));
		}
		if (this.direction != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(this.direction.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		BigInteger tmp;
		int seq_nr = dec.deserializeSequence();
		this.portIndex.deserialize(dec);
		// The block runs only when isNextOptional returns false for this tag. The field is first
		// set to 0, so it is non-null even if deserializeInteger returns null. When the block is
		// skipped, the field keeps its earlier value, so decoding into a reused object does not
		// clear it.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.fbType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			tmp = dec.deserializeInteger();
			if (null != tmp)
				this.fbType = tmp.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			this.ttpHigh = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			tmp = dec.deserializeInteger();
			if (null != tmp)
				this.ttpHigh = tmp.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			this.ttpLow = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			tmp = dec.deserializeInteger();
			if (null != tmp)
				this.ttpLow = tmp.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			this.direction = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			tmp = dec.deserializeInteger();
			if (null != tmp)
				this.direction = tmp.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 0, portIndex and only fbType = 5 present, the output is the header line, "
	 * portIndex = " with the nested print and a comma, then "  fbType = 5,", then "}" with no
	 * newline after it.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("portIndex = ");
		portIndex.print(os, indent + 2);
		os.println(',');
		if (this.fbType != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("fbType = ");
			os.print(fbType.toString());
			os.println(',');
		}
		if (this.ttpHigh != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("ttpHigh = ");
			os.print(ttpHigh.toString());
			os.println(',');
		}
		if (this.ttpLow != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("ttpLow = ");
			os.print(ttpLow.toString());
			os.println(',');
		}
		if (this.direction != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("direction = ");
			os.print(direction.toString());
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
