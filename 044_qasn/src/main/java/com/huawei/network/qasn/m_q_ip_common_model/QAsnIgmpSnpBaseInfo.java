/*
 * Holds five optional integer settings and converts them to and from a tagged sequence through the
 * fstru Encoder and Decoder, and to text. serialize writes only the non-null fields, each under an
 * implicit tag numbered 0 to 4 in field order. deserialize checks the same tags in the same order,
 * so the two methods and their tag numbers must change together. toString goes through print with
 * no indent.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@SuppressWarnings({"rawtypes", "unchecked"})
public class QAsnIgmpSnpBaseInfo implements FStruct {
	
	// The SEQUENCE components:
	public Integer poIGMPVersion = null; // optional, tag 0
	public Integer poIGMPSnpEnable = null; // optional, tag 1
	public Integer poSuppressEnable = null; // optional, tag 2
	public Integer poSsmMappingEnable = null; // optional, tag 3
	public Integer poOperMask = null; // optional, tag 4
	
	/**
	 * Constructor with no parameters. Just reserves memory
	 * for the structure components.
	 */
	public QAsnIgmpSnpBaseInfo() {
	}
	
	
	/**
	 * Copy constructor for the structure.
	 */
	public QAsnIgmpSnpBaseInfo(QAsnIgmpSnpBaseInfo arg) {
		// Integer is immutable, so sharing the reference still leaves the copy with independent
		// values.
		if (arg.poIGMPVersion != null)
			this.poIGMPVersion = arg.poIGMPVersion;
		if (arg.poIGMPSnpEnable != null)
			this.poIGMPSnpEnable = arg.poIGMPSnpEnable;
		if (arg.poSuppressEnable != null)
			this.poSuppressEnable = arg.poSuppressEnable;
		if (arg.poSsmMappingEnable != null)
			this.poSsmMappingEnable = arg.poSsmMappingEnable;
		if (arg.poOperMask != null)
			this.poOperMask = arg.poOperMask;
	}
	
	
	/**
	 * Serializes the structure to an output stream encoder.
	 */
	public void serialize(Encoder enc) throws FStruException {
		// The returned number identifies the open sequence and is handed back to finishedBy after
		// the last component.
		int seq_nr = enc.serializeSequence();
		
		if (this.poIGMPVersion != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger
				.valueOf(this.poIGMPVersion.intValue()));
		}
		if (this.poIGMPSnpEnable != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger
				.valueOf(this.poIGMPSnpEnable.intValue()));
		}
		if (this.poSuppressEnable != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger
				.valueOf(this.poSuppressEnable.intValue()));
		}
		if (this.poSsmMappingEnable != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger
				.valueOf(this.poSsmMappingEnable.intValue()));
		}
		if (this.poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc
					.serializeInteger(BigInteger
							.valueOf(this.poOperMask.intValue()));
		}
		
		enc.finishedBy(seq_nr);
	}
	
	
	/**
	 * Reads the object state from an input stream decoder.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		BigInteger bi = null; // this is a general purpose variable
		// A field whose tag is not next is left untouched, so a reused object keeps its old value
		// there instead of being reset to null.
		int seq_nr = dec.deserializeSequence();
		
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Presetting 0 means that if deserializeInteger returns null, the field is still
			// present, as 0. intValue keeps only the low 32 bits, so a wire value of 4294967301
			// (2^32 + 5) becomes 5.
			this.poIGMPVersion = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			bi = dec.deserializeInteger();
			if (null != bi)
				this.poIGMPVersion = bi.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			this.poIGMPSnpEnable = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			bi = dec.deserializeInteger();
			if (null != bi)
				this.poIGMPSnpEnable = bi.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			this.poSuppressEnable = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			bi = dec.deserializeInteger();
			if (null != bi)
				this.poSuppressEnable = bi.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			this.poSsmMappingEnable = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			bi = dec.deserializeInteger();
			if (null != bi)
				this.poSsmMappingEnable = bi.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			this.poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			bi = dec.deserializeInteger();
			if (null != bi)
				this.poOperMask = bi.intValue();
		}
		
		dec.finishedBy(seq_nr);
	}
	
	
	/**
	 * Prints the object to a print stream. Indents each row with
	 * <code>indent</code> spaces.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		
		os.println("{ -- SEQUENCE --");
		
		// Each set field gets its own line, indented by indent + 2 and ending in a comma, except
		// poOperMask. For indent 0 with only poIGMPVersion = 2, the output is '{ -- SEQUENCE --',
		// '  poIGMPVersion = 2,' and '}' on three lines.
		if (this.poIGMPVersion != null) {
			for (ii = 0; ii < (indent + 2); ++ii)
				os.print(' ');
			os.print("poIGMPVersion = ");
			os.print(this.poIGMPVersion.toString());
			os.println(',');
		}
		if (this.poIGMPSnpEnable != null) {
			for (ii = 0; ii < (indent + 2); ++ii)
				os.print(' ');
			os.print("poIGMPSnpEnable = ");
			os.print(this.poIGMPSnpEnable.toString());
			os.println(',');
		}
		if (this.poSuppressEnable != null) {
			for (ii = 0; ii < (indent + 2); ++ii)
				os.print(' ');
			os.print("poSuppressEnable = ");
			os.print(this.poSuppressEnable.toString());
			os.println(',');
		}
		if (this.poSsmMappingEnable != null) {
			for (ii = 0; ii < (indent + 2); ++ii)
				os.print(' ');
			os.print("poSsmMappingEnable = ");
			os.print(this.poSsmMappingEnable.toString());
			os.println(',');
		}
		if (this.poOperMask != null) {
			for (ii = 0; ii < (indent + 2); ++ii)
				os.print(' ');
			os.print("poOperMask = ");
			os.print(this.poOperMask.toString());
			os.println();
		}
		
		// The closing brace is indented by indent and gets no newline, so the caller can append a
		// comma or a line break.
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}
	
	
	/**
	 * Prints the object to a print stream without indents.
	 */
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
