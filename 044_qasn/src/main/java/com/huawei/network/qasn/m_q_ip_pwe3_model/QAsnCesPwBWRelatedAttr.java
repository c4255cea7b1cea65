/*
 * Carries seven mandatory integer attributes and four optional values, three Integers and a
 * QAsnNVSList, and converts them to and from an fstru sequence. serialize and deserialize walk the
 * fields in the same fixed order. The mandatory fields are untagged and each optional one has its
 * own implicit tag, and deserialize depends on that order to match values to fields. A null
 * optional field counts as absent, so it is neither encoded nor printed.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCesPwBWRelatedAttr implements FStruct
{

    /**
     * The default constructor sets the mandatory fields to -1, and serialize always writes them,
     * so -1 goes out for any field never set.
     */
    public int neID;
    public int serialNo;
    public int pwType;
    public int rtpEnable;
    public int pathNum;
    public int latency;
    public int tdmType;
    /**
     * A null value means the field is absent, so nothing is encoded or printed for it.
     */
    public Integer poOperBit = null;
    public Integer poCespohen = null;
    public Integer poIsSwitch = null;
    public QAsnNVSList poExAttrList = null;

    /**
     * Default constructor
     */
    public QAsnCesPwBWRelatedAttr()
    {
	neID = -1;
	serialNo = -1;
	pwType = -1;
	rtpEnable = -1;
	pathNum = -1;
	latency = -1;
	tdmType = -1;
    }

    /**
     * The copy constructor
     */
    public QAsnCesPwBWRelatedAttr(QAsnCesPwBWRelatedAttr arg)
    {
	this.neID = arg.neID;
	this.serialNo = arg.serialNo;
	this.pwType = arg.pwType;
	this.rtpEnable = arg.rtpEnable;
	this.pathNum = arg.pathNum;
	this.latency = arg.latency;
	this.tdmType = arg.tdmType;
	// Integer values are immutable and shared as they are, while the extra-attribute list gets a
	// new QAsnNVSList built from arg's list.
	if (arg.poOperBit != null)
	{
	    this.poOperBit = arg.poOperBit;
	}
	if (arg.poCespohen != null)
	{
	    this.poCespohen = arg.poCespohen;
	}
	if (arg.poIsSwitch != null)
	{
	    this.poIsSwitch = arg.poIsSwitch;
	}
	if (arg.poExAttrList != null)
	{
	    this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
	}
    }

    public void serialize(Encoder enc) throws FStruException
    {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf(neID));
	enc.serializeInteger(BigInteger.valueOf(serialNo));
	enc.serializeInteger(BigInteger.valueOf(pwType));
	enc.serializeInteger(BigInteger.valueOf(rtpEnable));
	enc.serializeInteger(BigInteger.valueOf(pathNum));
	enc.serializeInteger(BigInteger.valueOf(latency));
	enc.serializeInteger(BigInteger.valueOf(tdmType));
	if (poOperBit != null)
	{
	    // Each optional value is preceded by setNextImplicit with its own tag, 0 to 3 in field
	    // order, and deserialize checks the same tags in the same order.
	    enc.setNextImplicit(Encoder.buildTag(2, 0));
	    enc.serializeInteger(BigInteger.valueOf(poOperBit.intValue()));
	}
	if (poCespohen != null)
	{
	    enc.setNextImplicit(Encoder.buildTag(2, 1));
	    enc.serializeInteger(BigInteger.valueOf(poCespohen.intValue()));
	}
	if (poIsSwitch != null)
	{
	    enc.setNextImplicit(Encoder.buildTag(2, 2));
	    enc.serializeInteger(BigInteger.valueOf(poIsSwitch.intValue()));
	}
	if (poExAttrList != null)
	{
	    enc.setNextImplicit(Encoder.buildTag(2, 3));
	    poExAttrList.serialize(enc);
	}
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
	int seq_nr = dec.deserializeSequence();
	// A null result leaves the field at its earlier value, which is -1 on a new object. intValue
	// keeps only the low 32 bits of a larger integer.
	BigInteger neIDValue = dec.deserializeInteger();
	if (null != neIDValue)
	{
	    neID = neIDValue.intValue();
	}
	BigInteger serialNoValue = dec.deserializeInteger();
	if (null != serialNoValue)
	{
	    serialNo = serialNoValue.intValue();
	}
	BigInteger pwTypeValue = dec.deserializeInteger();
	if (null != pwTypeValue)
	{
	    pwType = pwTypeValue.intValue();
	}
	BigInteger rtpEnableValue = dec.deserializeInteger();
	if (null != rtpEnableValue)
	{
	    rtpEnable = rtpEnableValue.intValue();
	}
	BigInteger pathNumValue = dec.deserializeInteger();
	if (null != pathNumValue)
	{
	    pathNum = pathNumValue.intValue();
	}
	BigInteger latencyValue = dec.deserializeInteger();
	if (null != latencyValue)
	{
	    latency = latencyValue.intValue();
	}
	BigInteger tdmTypeValue = dec.deserializeInteger();
	if (null != tdmTypeValue)
	{
	    tdmType = tdmTypeValue.intValue();
	}
	// When isNextOptional reports false for tag 0, the field is decoded under that tag. Otherwise
	// it keeps its earlier value, so a reused object keeps optional values it held before.
	if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
	{
	    // This 0 preset remains if the decoder returns a null value.
	    poOperBit = new Integer(0);
	    dec.setNextImplicit(Decoder.buildTag(2, 0));
	    BigInteger poOperBitValue = dec.deserializeInteger();
	    if (null != poOperBitValue)
	    {
		poOperBit = poOperBitValue.intValue();
	    }
	}
	if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
	{
	    poCespohen = new Integer(0);
	    dec.setNextImplicit(Decoder.buildTag(2, 1));
	    BigInteger poCespohenValue = dec.deserializeInteger();
	    if (null != poCespohenValue)
	    {
		poCespohen = poCespohenValue.intValue();
	    }
	}
	if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
	{
	    poIsSwitch = new Integer(0);
	    dec.setNextImplicit(Decoder.buildTag(2, 2));
	    BigInteger poIsSwitchValue = dec.deserializeInteger();
	    if (null != poIsSwitchValue)
	    {
		poIsSwitch = poIsSwitchValue.intValue();
	    }
	}
	// The extra-attribute list is decoded into a fresh QAsnNVSList, which replaces any earlier
	// one.
	if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
	{
	    poExAttrList = new QAsnNVSList();
	    dec.setNextImplicit(Decoder.buildTag(2, 3));
	    poExAttrList.deserialize(dec);
	}
	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
	int i;
	// Each field goes on its own line, indented by indent+2 spaces and ending in a comma, the last
	// one included. With indent 0 on a new object, the first field line is "  neID = -1,".
	os.println("{ -- SEQUENCE --");
	for (i = 0; i < indent + 2; ++i)
	{
	    os.print(' ');
	}
	os.print("neID = ");
	os.print(neID);
	os.println(',');
	for (i = 0; i < indent + 2; ++i)
	{
	    os.print(' ');
	}
	os.print("serialNo = ");
	os.print(serialNo);
	os.println(',');
	for (i = 0; i < indent + 2; ++i)
	{
	    os.print(' ');
	}
	os.print("pwType = ");
	os.print(pwType);
	os.println(',');
	for (i = 0; i < indent + 2; ++i)
	{
	    os.print(' ');
	}
	os.print("rtpEnable = ");
	os.print(rtpEnable);
	os.println(',');
	for (i = 0; i < indent + 2; ++i)
	{
	    os.print(' ');
	}
	os.print("pathNum = ");
	os.print(pathNum);
	os.println(',');
	for (i = 0; i < indent + 2; ++i)
	{
	    os.print(' ');
	}
	os.print("latency = ");
	os.print(latency);
	os.println(',');
	for (i = 0; i < indent + 2; ++i)
	{
	    os.print(' ');
	}
	os.print("tdmType = ");
	os.print(tdmType);
	os.println(',');
	if (poOperBit != null)
	{
	    for (i = 0; i < indent + 2; ++i)
	    {
		os.print(' ');
	    }
	    os.print("poOperBit = ");
	    os.print(poOperBit.toString());
	    os.println(',');
	}
	if (poCespohen != null)
	{
	    for (i = 0; i < indent + 2; ++i)
	    {
		os.print(' ');
	    }
	    os.print("poCespohen = ");
	    os.print(poCespohen.toString());
	    os.println(',');
	}
	if (poIsSwitch != null)
	{
	    for (i = 0; i < indent + 2; ++i)
	    {
		os.print(' ');
	    }
	    os.print("poIsSwitch = ");
	    os.print(poIsSwitch.toString());
	    os.println(',');
	}
	// The nested list prints itself at the deeper indent, and this method then adds the newline
	// after its closing brace.
	if (poExAttrList != null)
	{
	    for (i = 0; i < indent + 2; ++i)
	    {
		os.print(' ');
	    }
	    os.print("poExAttrList = ");
	    poExAttrList.print(os, indent + 2);
	    os.println();
	}
	// The closing brace lines up with indent and has no newline after it, so a caller nesting this
	// output adds its own.
	for (i = 0; i < indent; ++i)
	{
	    os.print(' ');
	}
	os.print('}');
    }

    public void print(PrintStream os)
    {
	print(os, 0);
    }

    public String toString()
    {
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	// print writes into an in-memory buffer. Closing the PrintStream flushes it before the bytes
	// become a String in the platform default charset.
	PrintStream ps = new PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
    }
}
