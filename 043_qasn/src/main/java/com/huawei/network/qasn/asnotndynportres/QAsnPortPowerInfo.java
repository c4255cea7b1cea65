/*
 * Holds a mandatory path index with two optional power values and converts them to and from an
 * encoded sequence or text. The index is written untagged first. Each power value, when non-null,
 * follows under its own implicit tag, index 0 for input and 1 for output, and deserialize checks
 * the same tags in the same order.
 */
package com.huawei.network.qasn.asnotndynportres;

import com.huawei.network.qasn.m_q_common.QAsnPathIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortPowerInfo implements FStruct {

	public QAsnPathIndex port = new QAsnPathIndex();
	/**
	 * Null means absent, so the value is neither encoded nor printed.
	 */
	public BigInteger inputPower = null;
	public BigInteger outputPower = null;

	public QAsnPortPowerInfo() {}

	public QAsnPortPowerInfo(QAsnPortPowerInfo arg) {
		this.port = new QAsnPathIndex(arg.port);
		if (arg.inputPower != null) {
			// BigInteger is immutable, so sharing arg's instance is enough for a copy.
			this.inputPower = arg.inputPower;
		}
		if (arg.outputPower != null) {
			this.outputPower = arg.outputPower;
		}
	}

	/**
	 * port must not be null, since it is serialized without a check.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.port.serialize(enc);
		if (this.inputPower != null) {
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(this.inputPower);
		}
		if (this.outputPower != null) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeInteger(this.outputPower);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.port.deserialize(dec);
		// A false result from isNextOptional is taken as the value being present; when it is
		// absent, the field is left as it was, not reset to null.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2,0));
			this.inputPower = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2,1));
			this.outputPower = dec.deserializeInteger();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("port = ");
		this.port.print(os, indent + 2);
		os.println(',');
		if (this.inputPower != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("inputPower = ");
			os.print(this.inputPower.toString());
			os.println(',');
		}
		if (this.outputPower != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("outputPower = ");
			os.print(this.outputPower.toString());
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
