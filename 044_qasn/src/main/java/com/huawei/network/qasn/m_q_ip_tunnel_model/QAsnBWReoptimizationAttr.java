package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 带宽重优化信息属性。 
 * <p>Sequence (
 * <br> QAsnBWReoptimizationAttr.iReoptimizationType AsnInt,
 * <br> QAsnBWReoptimizationAttr.iFrequency AsnInt,
 * <br> QAsnBWReoptimizationAttr.iMaxBandwidth AsnInt,
 * <br> QAsnBWReoptimizationAttr.iMinBandwidth AsnInt,
 * <br> QAsnBWReoptimizationAttr.poOperMask AsnInt optional,
 * <br> QAsnBWReoptimizationAttr.poiMaxBandwidth OCTET STRING optional,
 * <br> QAsnBWReoptimizationAttr.poiMinBandwidth OCTET STRING optional,
 * <br> QAsnBWReoptimizationAttr.poExAttrList QAsnNVSList optional )
 */
public class QAsnBWReoptimizationAttr implements FStruct {

/**	QAsnBWReoptimizationAttr.iReoptimizationType
 * <p>Type: AsnInt
 * <p>Asn 1 Tag: [UNIVERSAL 2] (Integer)
 * <p>Note: Integer is mapped to int
 */
  public int iReoptimizationType =-1;

/**	QAsnBWReoptimizationAttr.iFrequency
 * <p>Type: AsnInt
 * <p>Asn 1 Tag: [UNIVERSAL 2] (Integer)
 * <p>Note: Integer is mapped to int
 */
  public int iFrequency =-1;

/**	QAsnBWReoptimizationAttr.iMaxBandwidth
 * <p>Type: AsnInt
 * <p>Asn 1 Tag: [UNIVERSAL 2] (Integer)
 * <p>Note: Integer is mapped to int
 */
  public int iMaxBandwidth =-1;

/**	QAsnBWReoptimizationAttr.iMinBandwidth
 * <p>Type: AsnInt
 * <p>Asn 1 Tag: [UNIVERSAL 2] (Integer)
 * <p>Note: Integer is mapped to int
 */
  public int iMinBandwidth =-1;

/**	QAsnBWReoptimizationAttr.poOperMask optional
 * <p>Type: AsnInt
 * <p>Asn 1 Tag: [CONTEXT_SPECIFIC 0] (Sequence - OPTIONAL)
 * <p>Note: Integer is mapped to java.lang.Integer
 */
  public Integer poOperMask =null;

/**	QAsnBWReoptimizationAttr.poiMaxBandwidth optional
 * <p>Type: OCTET STRING
 * <p>Asn 1 Tag: [CONTEXT_SPECIFIC 1] (Sequence - OPTIONAL)
 */
  public byte[] poiMaxBandwidth =null;

/**	QAsnBWReoptimizationAttr.poiMinBandwidth optional
 * <p>Type: OCTET STRING
 * <p>Asn 1 Tag: [CONTEXT_SPECIFIC 2] (Sequence - OPTIONAL)
 */
  public byte[] poiMinBandwidth =null;

/**	QAsnBWReoptimizationAttr.poExAttrList optional
 * <p>Type: QAsnNVSList
 * <p>Asn 1 Tag: [CONTEXT_SPECIFIC 3] (Sequence - OPTIONAL)
 */
  public QAsnNVSList poExAttrList =null;


/**
 * Standard Constructor
 */
  public QAsnBWReoptimizationAttr() {}


/**
 * Copy-constructor. Creates an element of QAsnBWReoptimizationAttr from another one.
 * All references (including sub-objects) are cloned.
 * 
 * @param arg Source object (must not be null)
 */
  public QAsnBWReoptimizationAttr(QAsnBWReoptimizationAttr arg)
  {
	// Primitive fields are copied by value. A source that was never decoded keeps the -1 defaults,
	// so the copy does too.
	iReoptimizationType=arg.iReoptimizationType;
	iFrequency=arg.iFrequency;
	iMaxBandwidth=arg.iMaxBandwidth;
	iMinBandwidth=arg.iMinBandwidth;
    if ((arg.poOperMask !=null)) {
      // Integer is immutable, so sharing the reference is enough. A null source field leaves this
      // one null, which keeps it absent on encode.
      poOperMask=arg.poOperMask;
    }
    if ((arg.poiMaxBandwidth !=null)) {
      // Gets a fresh array so that later edits to either object's bytes do not show in the other.
      // A zero-length array is copied as present, not as null.
      poiMaxBandwidth=new byte[arg.poiMaxBandwidth.length];
      System.arraycopy(arg.poiMaxBandwidth, 0, poiMaxBandwidth, 0, arg.poiMaxBandwidth.length);
    }
    if ((arg.poiMinBandwidth !=null)) {
      poiMinBandwidth=new byte[arg.poiMinBandwidth.length];
      System.arraycopy(arg.poiMinBandwidth, 0, poiMinBandwidth, 0, arg.poiMinBandwidth.length);
    }
    if ((arg.poExAttrList !=null)) {
      // Copies the list through its own copy constructor rather than sharing it, so the two
      // objects do not share this list object.
      poExAttrList=new QAsnNVSList(arg.poExAttrList);
    }
  }


/**
 * Serialize a QAsnBWReoptimizationAttr to an Encoder
 * @param enc the Encoder to use
 * @throws FStruException if some error occurs
 */
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The four mandatory integers are written first, in a fixed order, and the decoder reads them
    // back positionally. Reordering these lines would swap values on the wire.
    int seq_nr=enc.serializeSequence();
	// The -1 defaults are written as real values. An unset mandatory field goes out as -1 and
	// cannot be told apart from a real -1.
	enc.serializeInteger(BigInteger.valueOf(iReoptimizationType));
	enc.serializeInteger(BigInteger.valueOf(iFrequency));
	enc.serializeInteger(BigInteger.valueOf(iMaxBandwidth));
	enc.serializeInteger(BigInteger.valueOf(iMinBandwidth));
    if ((poOperMask !=null)) {
      // The implicit tag must be set immediately before the write it applies to. Class 2 with
      // numbers 0 to 3 matches the CONTEXT_SPECIFIC tags in the field docs.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
		enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
    }
    if ((poiMaxBandwidth !=null)) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
		enc.serializeOctetString(poiMaxBandwidth);
    }
    if ((poiMinBandwidth !=null)) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
		enc.serializeOctetString(poiMinBandwidth);
    }
    if ((poExAttrList !=null)) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
		poExAttrList.serialize(enc);
    }
	// Closes the sequence that serializeSequence opened. It must get the same seq_nr or the
	// nesting breaks.
	enc.finishedBy(seq_nr);
  }


/**
 * Deserilaize an QAsnBWReoptimizationAttr from a Decoder 
 * @param dec the Decoder to use
 * @throws FStruException if some error occurs
 */
  public void deserialize(Decoder dec) 
    throws FStruException
  {
    int seq_nr=dec.deserializeSequence();
    // A null result leaves the field at its current value, so a reused object can keep a value
    // from an earlier decode.
    BigInteger val_iReoptimizationType=dec.deserializeInteger();
	 if (null != val_iReoptimizationType)
	 {
     // intValue keeps only the low 32 bits. An integer outside the int range wraps silently
     // instead of failing.
     iReoptimizationType=val_iReoptimizationType.intValue();
	 }
    BigInteger val_iFrequency=dec.deserializeInteger();
	 if (null != val_iFrequency)
	 {
     iFrequency=val_iFrequency.intValue();
	 }
    BigInteger val_iMaxBandwidth=dec.deserializeInteger();
	 if (null != val_iMaxBandwidth)
	 {
     iMaxBandwidth=val_iMaxBandwidth.intValue();
	 }
    BigInteger val_iMinBandwidth=dec.deserializeInteger();
	 if (null != val_iMinBandwidth)
	 {
     iMinBandwidth=val_iMinBandwidth.intValue();
	 }
    // Optional parts are checked in ascending tag order, matching the order serialize writes them.
    // When the tag is not next, the field is left unchanged, not reset to null.
    if (!(dec.isNextOptional(Decoder.buildTag(2, 0)))) {
      // Marks the field as present with 0 before reading. If the decoder then returns null, the
      // field stays 0 instead of null.
      poOperMask=new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
		BigInteger val_poOperMask=dec.deserializeInteger();
	     if (null != val_poOperMask)
	     {
			poOperMask=val_poOperMask.intValue();
	     }
    }
    if (!(dec.isNextOptional(Decoder.buildTag(2, 1)))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
		poiMaxBandwidth=dec.deserializeOctetString();
    }
    if (!(dec.isNextOptional(Decoder.buildTag(2, 2)))) {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
		poiMinBandwidth=dec.deserializeOctetString();
    }
    if (!(dec.isNextOptional(Decoder.buildTag(2, 3)))) {
      // The list must exist before its own deserialize can fill it. It is created only when tag 3
      // is next.
      poExAttrList=new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
		poExAttrList.deserialize(dec);
    }
	dec.finishedBy(seq_nr);
  }


/**
 * Print an QAsnBWReoptimizationAttr to a PrintStream - used for debugging
 * @param os the PrintStream to use
 * @param indent the number of spaces to indent
 */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    // Each field line is indented indent+2 spaces. The closing brace uses indent, so nested lists
    // line up under their parent.
    for (int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("iReoptimizationType = ");
    os.print(iReoptimizationType);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("iFrequency = ");
    os.print(iFrequency);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("iMaxBandwidth = ");
    os.print(iMaxBandwidth);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("iMinBandwidth = ");
    os.print(iMinBandwidth);
    os.println(',');
    if ((poOperMask !=null)) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poOperMask = ");
      	os.print(poOperMask.toString());
      os.println(',');
    }
    if ((poiMaxBandwidth !=null)) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poiMaxBandwidth = ");
      os.print(net.quarania.util.FStruFormat.convertToString(poiMaxBandwidth));
      os.println(',');
    }
    if ((poiMinBandwidth !=null)) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poiMinBandwidth = ");
      os.print(net.quarania.util.FStruFormat.convertToString(poiMinBandwidth));
      os.println(',');
    }
    if ((poExAttrList !=null)) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poExAttrList = ");
      // The nested list prints its own braces at indent+2. Unlike the other fields, this line ends
      // without a comma.
      poExAttrList.print(os,indent+2);
      os.println();
    }
    for (int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }


/**
 * Print an QAsnBWReoptimizationAttr to a PrintStream - used for debugging
 * @param os the PrintStream to use
 */
  public void print(PrintStream os)
  {
    print(os,0);
  }


/**
 *  - used for debugging
 */
  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    // Renders the debug layout from print into memory. The platform default charset is used for
    // both the PrintStream and the string.
    print(ps);
    ps.close();
    return baos.toString();
  }



} /* end of public class QAsnBWReoptimizationAttr */
