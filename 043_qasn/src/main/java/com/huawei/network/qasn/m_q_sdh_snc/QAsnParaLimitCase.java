/*
 * Describes a named parameter's limits and encodes it as one sequence. Three mandatory elements
 * come first: paraname octets, the limitcase integer and defaultvalue octets. Up to three optional
 * ones follow: valuefield, minvalue and maxvaule. Each optional element is written only when its
 * field is non-null, under its own implicit tag, and deserialize probes those tags in the same
 * order to decide which are present. print lists only the non-null optional fields, and toString
 * returns that text.
 */
package com.huawei.network.qasn.m_q_sdh_snc;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnParaLimitCase implements FStruct {
	public byte[] paraname;
	public int limitcase = -1;
	public byte[] defaultvalue;
	/**
	 * The three optional members default to null, which means the element is absent on the wire
	 * and left out of the printed text.
	 */
	public QAsnIntList valuefield = null;
	public BigInteger minvalue = null;
	public BigInteger maxvaule = null;

	public QAsnParaLimitCase() {
	}

	/**
	 * The byte arrays are copied into new arrays, so the copy does not share them. The BigInteger
	 * bounds are shared, which does no harm because BigInteger is immutable.
	 */
	public QAsnParaLimitCase(QAsnParaLimitCase arg) {
		paraname = new byte[arg.paraname.length];
		System.arraycopy(arg.paraname, 0, paraname, 0, arg.paraname.length);
		limitcase = arg.limitcase;
		defaultvalue = new byte[arg.defaultvalue.length];
		System.arraycopy(arg.defaultvalue, 0, defaultvalue, 0,
				arg.defaultvalue.length);
		if (arg.valuefield != null) {
			valuefield = new QAsnIntList(arg.valuefield);
		}
		if (arg.minvalue != null) {
			minvalue = arg.minvalue;
		}
		if (arg.maxvaule != null) {
			maxvaule = arg.maxvaule;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(paraname);
		enc.serializeInteger(BigInteger.valueOf(limitcase));
		enc.serializeOctetString(defaultvalue);
		if (valuefield != null) {
			// setNextImplicit applies to the next encoded element, so it must come directly before
			// that element. The tags (2, 0), (2, 1) and (2, 2) tell the decoder which optional
			// member follows.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			valuefield.serialize(enc);
		}
		if (minvalue != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(minvalue);
		}
		if (maxvaule != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(maxvaule);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		paraname = dec.deserializeOctetString();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			limitcase = bi.intValue();
		}
		defaultvalue = dec.deserializeOctetString();
		// A false result from isNextOptional means the next element carries this tag and must be
		// read. The tag is then set as implicit so the element decodes under it. When an element
		// is absent, the field keeps whatever it held before this call.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			valuefield = new QAsnIntList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			valuefield.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			minvalue = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			maxvaule = dec.deserializeInteger();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("paraname = ");
		os.print(FStruFormat.convertToString(paraname));
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("limitcase = ");
		os.print(limitcase);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("defaultvalue = ");
		os.print(FStruFormat.convertToString(defaultvalue));
		os.println(',');
		if (valuefield != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("valuefield = ");
			valuefield.print(os, indent + 2);
			os.println(',');
		}
		if (minvalue != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("minvalue = ");
			os.print(minvalue.toString());
			os.println(',');
		}
		if (maxvaule != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("maxvaule = ");
			os.print(maxvaule.toString());
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) {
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
