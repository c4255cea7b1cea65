/*
 * Holds four optional column values and converts them to and from an encoded sequence or a
 * readable text form. serialize writes each non-null field under its own implicit tag, indexes 0
 * to 3 in field order. deserialize checks those same tags in the same order, so the two methods
 * must change together. print builds the text form, and toString captures it as a string.
 */
package com.huawei.network.qasn.asnotndynportres;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNDynPortResInfoTemplate implements FStruct {

	/**
	 * Null means the field is absent, so it is neither encoded nor printed.
	 */
	public QAsnColumn inName = null;
	public QAsnColumn outName = null;
	public QAsnColumn neLgcPortInfo = null;
	public QAsnColumn nePhyPortInfo = null;

	public QAsnOTNDynPortResInfoTemplate() {}

	public QAsnOTNDynPortResInfoTemplate(QAsnOTNDynPortResInfoTemplate arg) {

		if (arg.inName != null) {
			this.inName = new QAsnColumn(arg.inName);
		}
		if (arg.outName != null) {
			this.outName = new QAsnColumn(arg.outName);
		}
		if (arg.neLgcPortInfo != null) {
			this.neLgcPortInfo = new QAsnColumn(arg.neLgcPortInfo);
		}
		if (arg.nePhyPortInfo != null) {
			this.nePhyPortInfo = new QAsnColumn(arg.nePhyPortInfo);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		// The number returned here is passed back to finishedBy to close the sequence, so every
		// field write must fall between the two calls.
		int seq_nr = enc.serializeSequence();
		if (this.inName != null) {
			enc.setNextImplicit(Encoder.buildTag(2,0));
			this.inName.serialize(enc);
		}
		if (this.outName != null) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			this.outName.serialize(enc);
		}
		if (this.neLgcPortInfo != null) {
			enc.setNextImplicit(Encoder.buildTag(2,2));
			this.neLgcPortInfo.serialize(enc);
		}
		if (this.nePhyPortInfo != null) {
			enc.setNextImplicit(Encoder.buildTag(2,3));
			this.nePhyPortInfo.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// A false result from isNextOptional is taken as the field being present; when it is
		// absent, the field keeps its current value instead of being reset to null.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.inName = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			this.inName.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			this.outName = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,1));
			this.outName.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			this.neLgcPortInfo = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,2));
			this.neLgcPortInfo.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			this.nePhyPortInfo = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,3));
			this.nePhyPortInfo.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * The opening line follows whatever the caller already printed; each present field goes on its
	 * own line at indent plus 2, and the closing brace has no newline after it.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		if (this.inName != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("inName = ");
			this.inName.print(os, indent + 2);
			os.println(',');
		}
		if (this.outName != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("outName = ");
			this.outName.print(os, indent + 2);
			os.println(',');
		}
		if (this.neLgcPortInfo != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("neLgcPortInfo = ");
			this.neLgcPortInfo.print(os, indent + 2);
			os.println(',');
		}
		if (this.nePhyPortInfo != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("nePhyPortInfo = ");
			this.nePhyPortInfo.print(os, indent + 2);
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
