/*
 * Resource record with one required byte-string resDN and six optional fields, carried through the
 * fstru encoder as a sequence. Optional fields are written only when non-null, each under its own
 * implicit tag numbered 0 to 5 in declaration order. deserialize probes those same tags in the
 * same order and fills a field only when its tag is reported present. The copy constructor
 * duplicates byte arrays, shares BigInteger values and builds a new relation list. print lists the
 * present fields one per line and nests the relation list.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *
 * 可区分资源信息。
 *
 */
public class QAsnDistinguishedRes implements FStruct {

	/**
	 * Required: serialize writes it unconditionally and the copy constructor reads its length, so
	 * it must be non-null before either is called.
	 */
	public byte resDN[];
	public byte label[] /*OPTIONAL*/;
	/**
	 * The BigInteger fields are handed to serializeInteger without conversion, so this class does
	 * no int narrowing on them.
	 */
	public BigInteger maintype /*OPTIONAL*/;
	public BigInteger subtype /*OPTIONAL*/;
	public BigInteger iResNumber /*OPTIONAL*/;
	public byte wholeLabel[] /*OPTIONAL*/;
	public QAsnDistinguishedResSeqOf aResRelation /*OPTIONAL*/;

	public QAsnDistinguishedRes()
	{
		resDN = null;
		label = null /*OPTIONAL*/;
		maintype = null /*OPTIONAL*/;
		subtype = null /*OPTIONAL*/;
		iResNumber = null /*OPTIONAL*/;
		wholeLabel = null /*OPTIONAL*/;
		aResRelation = null /*OPTIONAL*/;
	}

	public QAsnDistinguishedRes(QAsnDistinguishedRes arg)
	{
		// Throws NullPointerException when arg.resDN is null, since only the optional fields are
		// null-checked.
		resDN = new byte[arg.resDN.length];
		System.arraycopy(arg.resDN, 0, resDN, 0, arg.resDN.length);
		if (null != arg.label) {
			label = new byte[arg.label.length];
			System.arraycopy(arg.label, 0, label, 0, arg.label.length);
		}
		// BigInteger is immutable, so sharing the reference with arg still gives an independent
		// copy.
		if (null != arg.maintype)
			maintype = arg.maintype;
		if (null != arg.subtype)
			subtype = arg.subtype;
		if (null != arg.iResNumber)
			iResNumber = arg.iResNumber;
		if (null != arg.wholeLabel) {
			wholeLabel = new byte[arg.wholeLabel.length];
			System.arraycopy(arg.wholeLabel, 0, wholeLabel, 0, arg.wholeLabel.length);
		}
		if (null != arg.aResRelation)
			aResRelation = new QAsnDistinguishedResSeqOf(arg.aResRelation);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// resDN has no tag and comes first, so the decoder reads it by position before probing any
		// optional tag.
		enc.serializeOctetString(resDN);
		if (null != label) {
			// Tag numbers 0 to 5 must stay distinct within this sequence and match deserialize
			// exactly; reusing or reordering one would make the reader put a value in the wrong
			// field or skip it.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(label);
		}

		if (null != maintype) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(maintype);
		}

		if (null != subtype) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(subtype);
		}

		if (null != iResNumber) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(iResNumber);
		}

		if (null != wholeLabel) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeOctetString(wholeLabel);
		}
		if (null != aResRelation) {
			// The tag is set just before the nested list serializes, so it applies to the list's
			// sequence-of container instead of to a plain value.
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			aResRelation.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		resDN = dec.deserializeOctetString();
		// The probes run in the write order. If only label and subtype were sent, tag 0 fills
		// label, tag 1 is reported absent and maintype is left alone, tag 2 fills subtype, and
		// tags 3 to 5 leave their fields alone. Absent fields are not reset to null, so a reused
		// instance keeps its earlier values.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			label = dec.deserializeOctetString();

		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			maintype = dec.deserializeInteger();

		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			subtype = dec.deserializeInteger();

		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			iResNumber = dec.deserializeInteger();

		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			wholeLabel = dec.deserializeOctetString();

		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			// A list is created only when the tag is present, so an absent relation list stays
			// null, or keeps its earlier value, rather than becoming empty.
			aResRelation = new QAsnDistinguishedResSeqOf();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			aResRelation.deserialize(dec);

		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Only present fields are printed, each on its own line at indent+2. The nested list starts at
	 * that same indent, and the closing brace returns to indent.
	 */
	public void print(PrintStream os, int indent)
	{
		int ii;

		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("resDN = ");
		os.print(FStruFormat.convertToString(resDN));
		os.println(',');

		if (null != label) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("label = ");
			os.print(FStruFormat.convertToString(label));
			os.println(',');
		}

		if (null != maintype) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("maintype = ");
			os.print(maintype.toString());
			os.println(',');
		}

		if (null != subtype) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("subtype = ");
			os.print(subtype.toString());
			os.println(',');
		}

		if (null != iResNumber) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("iResNumber = ");
			os.print(iResNumber.toString());
			os.println(',');
		}

		if (null != wholeLabel) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("wholeLabel = ");
			os.print(FStruFormat.convertToString(wholeLabel));
			os.println(',');
		}

		if (null != aResRelation) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("aResRelation = ");
			aResRelation.print(os, indent + 2);
			os.println();
		}
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
