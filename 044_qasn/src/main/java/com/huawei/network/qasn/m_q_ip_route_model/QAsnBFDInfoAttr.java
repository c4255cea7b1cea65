/*
 * Carries BFD session settings as a SEQUENCE: four mandatory integers in fixed order, then an
 * optional nested QAsnNVSList, an optional BigInteger and an optional Integer. serialize writes
 * the optional fields only when non-null, each under an implicit tag numbered 0 to 2 in field
 * order. deserialize reads the fields back in the same order and uses those tags to decide which
 * optional fields are present. print and toString render the fields as indented text, with the
 * nested list printed one level deeper.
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

public class QAsnBFDInfoAttr implements FStruct
{
    /**
     * The four mandatory fields start at -1 and keep that value if decoding returns a null integer
     * for them.
     */
    public int detectMultiplier = -1;
    public int minReceiveInterval = -1;
    public int minSendInterval = -1;
    public int remoteVCID = -1;
    public QAsnNVSList poExAttrList = null;
    public BigInteger poCompOperMask = null;
    public Integer poBfdEnable = null;

    public QAsnBFDInfoAttr() {}

    /**
     * The nested list is rebuilt with the QAsnNVSList copy constructor, while the immutable
     * BigInteger and Integer values are shared.
     */
    public QAsnBFDInfoAttr(QAsnBFDInfoAttr arg) {
	detectMultiplier = arg.detectMultiplier;
	minReceiveInterval = arg.minReceiveInterval;
	minSendInterval = arg.minSendInterval;
	remoteVCID = arg.remoteVCID;
	if (arg.poExAttrList != null)
	    poExAttrList = new QAsnNVSList(arg.poExAttrList);
	if (arg.poCompOperMask != null)
	    poCompOperMask = arg.poCompOperMask;
	if (arg.poBfdEnable != null)
	    poBfdEnable = arg.poBfdEnable;
    }

    public void serialize(Encoder enc) throws FStruException {
	/* SEQUENCE */
	int seq_nr = enc.serializeSequence();
	// The mandatory fields are written untagged, so their order here and in deserialize must
	// match: detectMultiplier, minReceiveInterval, minSendInterval, remoteVCID.
	enc.serializeInteger(BigInteger.valueOf(detectMultiplier));
	enc.serializeInteger(BigInteger.valueOf(minReceiveInterval));
	enc.serializeInteger(BigInteger.valueOf(minSendInterval));
	enc.serializeInteger(BigInteger.valueOf(remoteVCID));
	if (poExAttrList != null) {
	    // The implicit tag is set just before the nested list serializes itself, so that its outer
	    // SEQUENCE OF is encoded under the tag (2,0).
	    enc.setNextImplicit(Encoder.buildTag(2,0));
	    poExAttrList.serialize(enc);
	}
	if (poCompOperMask != null) {
	    enc.setNextImplicit(Encoder.buildTag(2,1));
	    enc.serializeInteger(poCompOperMask);
	}
	if (poBfdEnable != null) {
	    enc.setNextImplicit(Encoder.buildTag(2,2));
	    enc.serializeInteger(BigInteger.valueOf(poBfdEnable.intValue()));
	}
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	/* SEQUENCE */
	int seq_nr = dec.deserializeSequence();
	// Deserialize detectMultiplier
	BigInteger detectMultiplierValue = dec.deserializeInteger();
	if (null != detectMultiplierValue) {
	    // intValue keeps only the low 32 bits, so an encoded 4294967297 (2^32+1) becomes 1.
	    detectMultiplier = detectMultiplierValue.intValue();
	}
	// Deserialize minReceiveInterval
	BigInteger minReceiveIntervalValue = dec.deserializeInteger();
	if (null != minReceiveIntervalValue) {
	    minReceiveInterval = minReceiveIntervalValue.intValue();
	}
	// Deserialize minSendInterval
	BigInteger minSendIntervalValue = dec.deserializeInteger();
	if (null != minSendIntervalValue) {
	    minSendInterval = minSendIntervalValue.intValue();
	}
	// Deserialize remoteVCID
	BigInteger remoteVCIDValue = dec.deserializeInteger();
	if (null != remoteVCIDValue) {
	    remoteVCID = remoteVCIDValue.intValue();
	}
	// A present list is decoded into a new QAsnNVSList, which replaces any list held before rather
	// than being appended to it.
	if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
	    // Deserialize poExAttrList
	    poExAttrList = new QAsnNVSList();
	    dec.setNextImplicit(Decoder.buildTag(2,0));
	    poExAttrList.deserialize(dec);
	}
	if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
	    // Deserialize poCompOperMask
	    dec.setNextImplicit(Decoder.buildTag(2,1));
	    // This field stays a BigInteger, so wide values keep their full width, unlike the int
	    // fields.
	    poCompOperMask = dec.deserializeInteger();
	}
	if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
	    // Deserialize poBfdEnable
	    poBfdEnable = new Integer(0);
	    dec.setNextImplicit(Decoder.buildTag(2,2));
	    BigInteger poBfdEnableValue = dec.deserializeInteger();
	    if (null != poBfdEnableValue) {
		poBfdEnable = poBfdEnableValue.intValue();
	    }
	}
	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	for (int ii = 0; ii < indent+2; ii++)
	    os.print(' ');
	os.print("detectMultiplier = ");
	os.print(detectMultiplier);
	os.println(',');
	for (int ii = 0; ii < indent+2; ii++)
	    os.print(' ');
	os.print("minReceiveInterval = ");
	os.print(minReceiveInterval);
	os.println(',');
	for (int ii = 0; ii < indent+2; ii++)
	    os.print(' ');
	os.print("minSendInterval = ");
	os.print(minSendInterval);
	os.println(',');
	for (int ii = 0; ii < indent+2; ii++)
	    os.print(' ');
	os.print("remoteVCID = ");
	os.print(remoteVCID);
	os.println(',');
	if (poExAttrList != null) {
	    for (int ii = 0; ii < indent+2; ii++)
		os.print(' ');
	    os.print("poExAttrList = ");
	    // The nested list is given indent+2, so its own entries are indented by indent+4 and its
	    // closing brace lines up with this field's name.
	    poExAttrList.print(os, indent + 2);
	    os.println(',');
	}
	if (poCompOperMask != null) {
	    for (int ii = 0; ii < indent+2; ii++)
		os.print(' ');
	    os.print("poCompOperMask = ");
	    os.print(poCompOperMask.toString());
	    os.println(',');
	}
	// Only poBfdEnable ends without a comma. If it is absent, the last printed line before the
	// closing brace ends with a comma.
	if (poBfdEnable != null) {
	    for (int ii = 0; ii < indent+2; ii++)
		os.print(' ');
	    os.print("poBfdEnable = ");
	    os.print(poBfdEnable.toString());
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
