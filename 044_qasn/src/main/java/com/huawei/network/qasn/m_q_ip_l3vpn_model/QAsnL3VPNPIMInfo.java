/*
 * Holds nine optional fields and converts them to and from the fstru encoding handled by Encoder
 * and Decoder. A null field means the value is absent. serialize writes only the non-null fields,
 * each after an implicit tag numbered 0 to 8 in declaration order. deserialize probes for the same
 * tags in the same order. print renders the present fields as an indented text tree, and toString
 * captures that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnL3VPNPIMInfo implements FStruct {

	public QAsnPIMCBSRInfo poBsrInfo = null;

	public QAsnPIMStaticRPList staticRPList = null;

	public QAsnPIMDynamicRPList dynamicRPList = null;

	/**
	 * Boxed rather than int so that null can mark the value as absent; when present it is encoded
	 * as an integer under tag 3.
	 */
	public Integer postrMask = null;

	public QAsnNVSList poExAttrList = null;

	public Integer poCompOperMask = null;

	public QAsnSingleReturn poOperResult = null;

	public QasnPimSmList poPimSmList = null;

	public byte[] poSsmPlyName = null;

	public QAsnL3VPNPIMInfo() {
	}

	/**
	 * Each non-null nested structure goes through its own copy constructor and the byte array gets
	 * a fresh buffer, so editing the copy's poSsmPlyName bytes does not affect arg; the Integer
	 * values are shared, which is fine because Integer is immutable, and fields null in arg stay
	 * null.
	 */
	public QAsnL3VPNPIMInfo(QAsnL3VPNPIMInfo arg) {
		if (arg.poBsrInfo != null) {
			this.poBsrInfo = new QAsnPIMCBSRInfo(arg.poBsrInfo);
		}
		if (arg.staticRPList != null) {
			this.staticRPList = new QAsnPIMStaticRPList(arg.staticRPList);
		}
		if (arg.dynamicRPList != null) {
			this.dynamicRPList = new QAsnPIMDynamicRPList(arg.dynamicRPList);
		}
		if (arg.postrMask != null) {
			this.postrMask = arg.postrMask;
		}
		if (arg.poExAttrList != null) {
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if (arg.poCompOperMask != null) {
			this.poCompOperMask = arg.poCompOperMask;
		}
		if (arg.poOperResult != null) {
			this.poOperResult = new QAsnSingleReturn(arg.poOperResult);
		}
		if (arg.poPimSmList != null) {
			this.poPimSmList = new QasnPimSmList(arg.poPimSmList);
		}
		if (arg.poSsmPlyName != null) {
			this.poSsmPlyName = new byte[arg.poSsmPlyName.length];
			System
					.arraycopy(arg.poSsmPlyName, 0, this.poSsmPlyName, 0,
							arg.poSsmPlyName.length);
		}
	}

	/**
	 * The tag numbers and the field order here must stay in step with deserialize, or a decoded
	 * record puts values in the wrong fields or fails to decode.
	 */
	public void serialize(Encoder enc) throws FStruException {
		// Write SEQUENCE header
		int seq_nr = enc.serializeSequence();

		if (this.poBsrInfo != null) {
			// setNextImplicit applies to the next item written, so it must come directly before
			// that field's serialize call.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.poBsrInfo.serialize(enc);
		}
		if (this.staticRPList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			this.staticRPList.serialize(enc);
		}
		if (this.dynamicRPList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			this.dynamicRPList.serialize(enc);
		}
		if (this.postrMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			// serializeInteger takes a BigInteger, so the Integer is widened; a mask of 255 goes
			// out as BigInteger 255.
			enc.serializeInteger(BigInteger.valueOf(this.postrMask.intValue()));
		}
		if (this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			this.poExAttrList.serialize(enc);
		}
		if (this.poCompOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc
					.serializeInteger(BigInteger.valueOf(this.poCompOperMask
							.intValue()));
		}
		if (this.poOperResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			this.poOperResult.serialize(enc);
		}
		if (this.poPimSmList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			this.poPimSmList.serialize(enc);
		}
		if (this.poSsmPlyName != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeOctetString(this.poSsmPlyName);
		}

		enc.finishedBy(seq_nr);
	}

	/**
	 * A field is decoded only when isNextOptional reports false for its tag; otherwise it keeps
	 * its current value, which is null on a fresh object, so decoding into a reused instance can
	 * leave values from an earlier decode.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		// Read SEQUENCE header
		int seq_nr = dec.deserializeSequence();

		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.poBsrInfo = new QAsnPIMCBSRInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.poBsrInfo.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			this.staticRPList = new QAsnPIMStaticRPList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.staticRPList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			this.dynamicRPList = new QAsnPIMDynamicRPList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.dynamicRPList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			// The field is set to 0 first, so if deserializeInteger yields null the mask still
			// counts as present, with value 0. intValue keeps only the low 32 bits, so 4294967297
			// becomes 1.
			this.postrMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				this.postrMask = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			this.poExAttrList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			this.poCompOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				this.poCompOperMask = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			this.poOperResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			this.poOperResult.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			this.poPimSmList = new QasnPimSmList();
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			this.poPimSmList.deserialize(dec);
		}

		// No object is pre-built for this field; the array returned by deserializeOctetString is
		// stored directly.
		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			this.poSsmPlyName = dec.deserializeOctetString();
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Starts on the caller's current line and prints each present field at indent + 2. It ends
	 * with the closing brace at indent and no newline, so an enclosing print can append the comma.
	 * Nested structures get indent + 2, which lines their closing brace up under their field name.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		if (this.poBsrInfo != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poBsrInfo = ");
			this.poBsrInfo.print(os, indent + 2);
			os.println(',');
		}

		if (this.staticRPList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("staticRPList = ");
			this.staticRPList.print(os, indent + 2);
			os.println(',');
		}

		if (this.dynamicRPList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("dynamicRPList = ");
			this.dynamicRPList.print(os, indent + 2);
			os.println(',');
		}

		if (this.postrMask != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("postrMask = ");
			os.print(this.postrMask.toString());
			os.println(',');
		}

		if (this.poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent + 2);
			os.println(',');
		}

		if (this.poCompOperMask != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poCompOperMask = ");
			os.print(this.poCompOperMask.toString());
			os.println(',');
		}

		if (this.poOperResult != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poOperResult = ");
			this.poOperResult.print(os, indent + 2);
			os.println(',');
		}

		if (this.poPimSmList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poPimSmList = ");
			this.poPimSmList.print(os, indent + 2);
			os.println(',');
		}

		// This is the last field, so its line ends with a bare newline instead of a comma.
		if (this.poSsmPlyName != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poSsmPlyName = ");
			os.print(FStruFormat.convertToString(this.poSsmPlyName));
			os.println();
		}

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	/**
	 * Closing the PrintStream flushes it into the byte buffer, and ByteArrayOutputStream.toString
	 * decodes with the platform default charset; the result has no trailing newline.
	 */
	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		this.print(ps);

		ps.close();
		return baos.toString();
	}
}
