/*
 * Describes an AS-path filter entry as a SEQUENCE: three optional fields, then two mandatory
 * fields, iMatchType and strRegExpression, then one more optional field. serialize and deserialize
 * walk these in the same fixed order. Each optional field is written only when non-null and is
 * marked with an implicit tag numbered 0 to 3 in field order, and the decoder uses those tags to
 * detect which ones are present. print and toString give the indented text form.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAsPathFilterInfo implements FStruct
{
    public byte [] asPathFilterNameOrNum = null;
    public Integer iNoIndex = null;
    public byte [] iIndex = null;
    public int iMatchType = -1;
    /**
     * Unlike iMatchType, this field has no default, so it is null until a caller or deserialize
     * sets it.
     */
    public byte [] strRegExpression;
    public BigInteger poOperMask = null;

    public QAsnAsPathFilterInfo() {}

    public QAsnAsPathFilterInfo(QAsnAsPathFilterInfo arg) {
	// Each byte array is copied into a new array, so the copy does not share byte contents with
	// the source, while the immutable Integer and BigInteger values are shared.
	if (arg.asPathFilterNameOrNum != null) {
	    asPathFilterNameOrNum = new byte[arg.asPathFilterNameOrNum.length];
	    System.arraycopy(arg.asPathFilterNameOrNum, 0, asPathFilterNameOrNum, 0, arg.asPathFilterNameOrNum.length);
	}
	if (arg.iNoIndex != null)
	    iNoIndex = arg.iNoIndex;
	if (arg.iIndex != null) {
	    iIndex = new byte[arg.iIndex.length];
	    System.arraycopy(arg.iIndex, 0, iIndex, 0, arg.iIndex.length);
	}
	iMatchType = arg.iMatchType;
	// This array is copied without a null check, so the source object must have strRegExpression
	// set.
	strRegExpression = new byte[arg.strRegExpression.length];
	System.arraycopy(arg.strRegExpression, 0, strRegExpression, 0, arg.strRegExpression.length);
	if (arg.poOperMask != null)
	    poOperMask = arg.poOperMask;
    }

    public void serialize(Encoder enc) throws FStruException {
	/* SEQUENCE */
	int seq_nr = enc.serializeSequence();
	// The tags for the first three optional fields are (2,0), (2,1) and (2,2), and the fourth
	// optional field after the mandatory ones uses (2,3); the decoder expects the same numbering.
	if (asPathFilterNameOrNum != null) {
	    enc.setNextImplicit(Encoder.buildTag(2,0));
	    enc.serializeOctetString(asPathFilterNameOrNum);
	}
	if (iNoIndex != null) {
	    enc.setNextImplicit(Encoder.buildTag(2,1));
	    enc.serializeInteger(BigInteger.valueOf(iNoIndex.intValue()));
	}
	if (iIndex != null) {
	    enc.setNextImplicit(Encoder.buildTag(2,2));
	    enc.serializeOctetString(iIndex);
	}
	// The mandatory fields carry no tag of their own and must stay between the tags 2 and 3 fields
	// in the same position on both sides.
	enc.serializeInteger(BigInteger.valueOf(iMatchType));
	enc.serializeOctetString(strRegExpression);
	if (poOperMask != null) {
	    enc.setNextImplicit(Encoder.buildTag(2,3));
	    enc.serializeInteger(poOperMask);
	}
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	/* SEQUENCE */
	int seq_nr = dec.deserializeSequence();
	if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
	    // Deserialize asPathFilterNameOrNum
	    dec.setNextImplicit(Decoder.buildTag(2,0));
	    asPathFilterNameOrNum = dec.deserializeOctetString();
	}
	if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
	    // Deserialize iNoIndex
	    iNoIndex = new Integer(0);
	    dec.setNextImplicit(Decoder.buildTag(2,1));
	    BigInteger iNoIndexValue = dec.deserializeInteger();
	    if (null != iNoIndexValue) {
		iNoIndex = iNoIndexValue.intValue();
	    }
	}
	if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
	    // Deserialize iIndex
	    dec.setNextImplicit(Decoder.buildTag(2,2));
	    iIndex = dec.deserializeOctetString();
	}
	// Deserialize iMatchType
	BigInteger iMatchTypeValue = dec.deserializeInteger();
	if (null != iMatchTypeValue) {
	    iMatchType = iMatchTypeValue.intValue();
	}
	// Deserialize strRegExpression
	strRegExpression = dec.deserializeOctetString();
	if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
	    // Deserialize poOperMask
	    dec.setNextImplicit(Decoder.buildTag(2,3));
	    // This field is kept as a BigInteger, so unlike iNoIndex its full width survives decoding.
	    poOperMask = dec.deserializeInteger();
	}
	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	if (asPathFilterNameOrNum != null) {
	    for (int ii = 0; ii < indent+2; ii++)
		os.print(' ');
	    os.print("asPathFilterNameOrNum = ");
	    os.print(FStruFormat.convertToString(asPathFilterNameOrNum));
	    os.println(',');
	}
	if (iNoIndex != null) {
	    for (int ii = 0; ii < indent+2; ii++)
		os.print(' ');
	    os.print("iNoIndex = ");
	    os.print(iNoIndex.toString());
	    os.println(',');
	}
	if (iIndex != null) {
	    for (int ii = 0; ii < indent+2; ii++)
		os.print(' ');
	    os.print("iIndex = ");
	    os.print(FStruFormat.convertToString(iIndex));
	    os.println(',');
	}
	// The mandatory fields always print, and only the last optional field ends without a comma, so
	// output that omits it ends with "strRegExpression = ...," before the brace.
	for (int ii = 0; ii < indent+2; ii++)
	    os.print(' ');
	os.print("iMatchType = ");
	os.print(iMatchType);
	os.println(',');
	for (int ii = 0; ii < indent+2; ii++)
	    os.print(' ');
	os.print("strRegExpression = ");
	os.print(FStruFormat.convertToString(strRegExpression));
	os.println(',');
	if (poOperMask != null) {
	    for (int ii = 0; ii < indent+2; ii++)
		os.print(' ');
	    os.print("poOperMask = ");
	    os.print(poOperMask.toString());
	    os.println();
	}
	for (int ii = 0; ii < indent; ii++)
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
