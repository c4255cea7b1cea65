/*
 * Holds one record of eight fields and converts it to and from the fstru encoding through Encoder
 * and Decoder, and can also print a readable dump. Only strSubmapID is required. The other
 * byte-array fields count as absent when null, and the two int fields count as absent when they
 * equal -1. serialize writes a sequence holding the ID and then each present optional field under
 * its own tag, built from (2, 0) to (2, 6). deserialize reads those same tags in the same order,
 * so the two methods must be changed together.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnSubmapAttr implements FStruct {

	/**
	 * Required identifier that is always encoded; the copy constructor reads its length, so it
	 * must be non-null before either is used.
	 */
	public byte[] strSubmapID;
	public byte[] strLabel = null;
	public byte[] strSymbolType = null;
	/**
	 * -1 is the absent marker for this field and for iFixFlag, so a real value of -1 is never
	 * encoded: for example iLayoutType = 3 is written under tag (2, 2), while -1 skips the field.
	 */
	public int iLayoutType = -1;
	public int iFixFlag = -1;
	public byte[] strBackground = null;
	public byte[] strComment = null;
	public byte[] strAlias = null;

	public AsnSubmapAttr() {
	}

	/**
	 * Builds the copy with fresh arrays, so changing bytes in the copy leaves the source
	 * untouched; the ints are copied by value.
	 */
	public AsnSubmapAttr(AsnSubmapAttr _old) {
		strSubmapID = new byte[_old.strSubmapID.length];
		System.arraycopy(_old.strSubmapID, 0, strSubmapID, 0, _old.strSubmapID.length);
		// optional fields may be absent (null)
		if (_old.strLabel != null) {
		strLabel = new byte[_old.strLabel.length];
		System.arraycopy(_old.strLabel, 0, strLabel, 0, _old.strLabel.length);
		}
		if (_old.strSymbolType != null) {
		strSymbolType = new byte[_old.strSymbolType.length];
		System.arraycopy(_old.strSymbolType, 0, strSymbolType, 0, _old.strSymbolType.length);
		}
		iLayoutType = _old.iLayoutType;
		iFixFlag = _old.iFixFlag;
		if (_old.strBackground != null) {
		strBackground = new byte[_old.strBackground.length];
		System.arraycopy(_old.strBackground, 0, strBackground, 0, _old.strBackground.length);
		}
		if (_old.strComment != null) {
		strComment = new byte[_old.strComment.length];
		System.arraycopy(_old.strComment, 0, strComment, 0, _old.strComment.length);
		}
		if (_old.strAlias != null) {
		strAlias = new byte[_old.strAlias.length];
		System.arraycopy(_old.strAlias, 0, strAlias, 0, _old.strAlias.length);
		}
	}

	@Override
    public void serialize(Encoder enc) throws FStruException {
		// The handle returned here is passed to finishedBy at the end to close this sequence, so
		// every field write must happen between the two calls.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strSubmapID);
		if (strLabel != null) {
			// The tag set here goes with the next value written, which lets a reader tell which
			// optional fields are present when some are skipped.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(strLabel);
		}
		if (strSymbolType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(strSymbolType);
		}
		if (iLayoutType != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(iLayoutType);
		}
		if (iFixFlag != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(iFixFlag);
		}
		if (strBackground != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeOctetString(strBackground);
		}
		if (strComment != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeOctetString(strComment);
		}
		if (strAlias != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeOctetString(strAlias);
		}
		enc.finishedBy(seq_nr);
	}

	@Override
    public void deserialize(Decoder dec) throws FStruException {
		// Fields are read in the order serialize wrote them; any mismatch in order or tag numbers
		// between the two methods breaks decoding.
		int seq_nr = dec.deserializeSequence();
		strSubmapID = dec.deserializeOctetString();
		// An optional field is read only when isNextOptional returns false for its tag. Otherwise
		// the field keeps its current value, which is null or -1 on a fresh object but on a reused
		// object is whatever was there before.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			strLabel = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			strSymbolType = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			iLayoutType = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			iFixFlag = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			strBackground = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			strComment = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			strAlias = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	@Override
    public void print(PrintStream os, int indent) {
		// The header starts without indentation because a caller such as a list prints the leading
		// spaces before calling this; fields are indented by indent + 2 and the closing brace by
		// indent.
		os.println("-- asn file name: AsnSubmapAttr --");
		os.println('{' + " -- SEQUENCE --");
		for (int ii=0; ii <indent+2; ++ii)
			os.print(' ');
		os.print("strSubmapID = ");
		// If writing the bytes throws IOException, a placeholder text is printed in their place
		// and printing goes on with the next field.
		try {
			(new FormatedOutputStream(os)).write(strSubmapID);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		if (strLabel != null) {
		for (int ii=0; ii <indent+2; ++ii)
			os.print(' ');
		os.print("strLabel = ");
		try {
			(new FormatedOutputStream(os)).write(strLabel);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		}
		os.println(',');
		if (strSymbolType != null) {
		for (int ii=0; ii <indent+2; ++ii)
			os.print(' ');
		os.print("strSymbolType = ");
		try {
			(new FormatedOutputStream(os)).write(strSymbolType);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		}
		os.println(',');
		if (iLayoutType != -1) {
		for (int ii=0; ii <indent+2; ++ii)
			os.print(' ');
		os.print("iLayoutType = ");
		os.print(iLayoutType);
		}
		os.println(',');
		if (iFixFlag != -1) {
		for (int ii=0; ii <indent+2; ++ii)
			os.print(' ');
		os.print("iFixFlag = ");
		os.print(iFixFlag);
		}
		os.println(',');
		if (strBackground != null) {
		for (int ii=0; ii <indent+2; ++ii)
			os.print(' ');
		os.print("strBackground = ");
		try {
			(new FormatedOutputStream(os)).write(strBackground);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		}
		os.println(',');
		if (strComment != null) {
		for (int ii=0; ii <indent+2; ++ii)
			os.print(' ');
		os.print("strComment = ");
		try {
			(new FormatedOutputStream(os)).write(strComment);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		}
		os.println(',');
		if (strAlias != null) {
		for (int ii=0; ii <indent+2; ++ii)
			os.print(' ');
		os.print("strAlias = ");
		try {
			(new FormatedOutputStream(os)).write(strAlias);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		}
		os.println();
		for (int ii=0; ii <indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	/**
	 * Prints with no base indentation.
	 */
	@Override
    public void print(PrintStream os) {
		print(os, 0);
	}

}
