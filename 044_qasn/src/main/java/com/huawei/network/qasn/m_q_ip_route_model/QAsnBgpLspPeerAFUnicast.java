/*
 * Holds one peer entry made of a required address byte string and four optional fields, and
 * converts it to and from an encoded sequence through the encoder and decoder passed in. serialize
 * and deserialize walk the fields in the same order and give the optional ones the tag numbers 0
 * to 3, so the two must be changed together. A null optional field is left out of the encoding.
 * print renders the same fields as indented text, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBgpLspPeerAFUnicast implements FStruct {

	/**
	 * Required: serialize writes it unconditionally and the copy constructor reads its length, so
	 * it must be non-null before either is called.
	 */
	public byte[] remoteAddress;
	public byte[] poImportPolicyName = null;
	public byte[] poExportPolicyName = null;
	public Integer poOperMask = null;
	public QAsnNVSList poExAttrList = null;

	public QAsnBgpLspPeerAFUnicast() {
	}
	/**
	 * Copies each byte array into a new array, so later edits to src do not show here. The Integer
	 * is shared, which cannot alias changes because Integer is immutable, and the attribute list
	 * goes through its own copy constructor.
	 */
	public QAsnBgpLspPeerAFUnicast(QAsnBgpLspPeerAFUnicast src) {
		remoteAddress = new byte[src.remoteAddress.length];
		System.arraycopy(src.remoteAddress, 0, remoteAddress, 0, src.remoteAddress.length);
		if (src.poImportPolicyName!=null) {
			poImportPolicyName = new byte[src.poImportPolicyName.length];
			System.arraycopy(src.poImportPolicyName, 0, poImportPolicyName, 0, src.poImportPolicyName.length);
		}
		if (src.poExportPolicyName!=null) {
			poExportPolicyName = new byte[src.poExportPolicyName.length];
			System.arraycopy(src.poExportPolicyName, 0, poExportPolicyName, 0, src.poExportPolicyName.length);
		}
		if (src.poOperMask!=null) {
			poOperMask = src.poOperMask;
		}
		if (src.poExAttrList!=null) {
			poExAttrList = new QAsnNVSList(src.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequence();
		enc.serializeOctetString(remoteAddress);
		if (poImportPolicyName!=null) {
			// setNextImplicit is called just before each optional write so that the write carries
			// that field's tag number, here 0, and deserialize expects the same number at the same
			// position.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poImportPolicyName);
		}
		if (poExportPolicyName!=null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(poExportPolicyName);
		}
		if (poOperMask!=null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}
		if (poExAttrList!=null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequence();
		remoteAddress = dec.deserializeOctetString();
		// A field is read only when isNextOptional reports false for its tag; otherwise it keeps
		// its current value, which is null on a freshly built object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poImportPolicyName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poExportPolicyName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			// Starts at 0, so if the decoder returns null for the integer the field still ends up
			// present with value 0 rather than null. A non-null value replaces it, and intValue
			// keeps only the low 32 bits of a larger number.
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger value = dec.deserializeInteger();
            if (null != value) {
                poOperMask = value.intValue();
            }
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_of_nr);
	}
	/**
	 * Prints each present field on its own line, indented indent+2 spaces, with a trailing comma
	 * on all but the attribute list. The caller's output stays on the same line after the closing
	 * brace.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("remoteAddress = ");
		os.print(FStruFormat.convertToString(remoteAddress));
		os.println(',');
		if (poImportPolicyName!=null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poImportPolicyName = ");
			os.print(FStruFormat.convertToString(poImportPolicyName));
			os.println(',');
		}
		if (poExportPolicyName!=null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poExportPolicyName = ");
			os.print(FStruFormat.convertToString(poExportPolicyName));
			os.println(',');
		}
		if (poOperMask!=null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if (poExAttrList!=null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			os.println();
		}
		for (int ii=0; ii<indent; ii++) os.print(' ');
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
