/*
 * Holds one extended-community entry: an origin record, nlriPrefix, rd, prefix length, index, a
 * type number, a raw value and an optional name-value list. It converts the entry to and from the
 * Encoder/Decoder stream as one SEQUENCE. serialize and deserialize must visit the fields in the
 * same order, so any change to one needs the same change in the other. print shows every field,
 * the byte arrays through FStruFormat, and toString captures that output in a string.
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

public class QAsnBgpExtendComm implements FStruct {

  /**
   * Created up front so deserialize fills this instance in place; the copy constructor swaps in a
   * new copy.
   */
  public QAsnBgpRouteOrign orig = new QAsnBgpRouteOrign(); // Mandatory.
  public byte []           nlriPrefix;                     // Mandatory.
  public byte []           rd;                             // Mandatory.
  /**
   * The -1 defaults remain when the Decoder returns null for the matching integer.
   */
  public int               nlriPrefixlen  = -1;            // Mandatory.
  public int               index          = -1;            // Mandatory.
  public int               extendCommType = -1;                               // Mandatory.
  public byte []           extendCommValue;
  public QAsnNVSList       poExAttrList = null;            // Optional.

  
  // Empty constructor.
  public QAsnBgpExtendComm()
  {
  }

  // Copy constructor.
  public QAsnBgpExtendComm(QAsnBgpExtendComm arg)
  {
    // The origin and all three byte arrays are copied, so nothing mutable is shared with arg;
    // nlriPrefix, rd and extendCommValue must be non-null in arg.
    orig = new QAsnBgpRouteOrign(arg.orig);
    nlriPrefix = new byte[arg.nlriPrefix.length];
    System.arraycopy(arg.nlriPrefix, 0, nlriPrefix, 0, arg.nlriPrefix.length);
    rd = new byte[arg.rd.length];
    System.arraycopy(arg.rd, 0, rd, 0, arg.rd.length);
    nlriPrefixlen = arg.nlriPrefixlen;
    index      = arg.index;
    extendCommType  = arg.extendCommType;
    extendCommValue = new byte[arg.extendCommValue.length];
    System.arraycopy(arg.extendCommValue, 0, extendCommValue, 0, arg.extendCommValue.length);
    if (arg.poExAttrList != null)
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
  }

  // Serialization
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    // encoding orig
    orig.serialize(enc);
    enc.serializeOctetString(nlriPrefix);
    enc.serializeOctetString(rd);
    enc.serializeInteger(BigInteger.valueOf(nlriPrefixlen));
    enc.serializeInteger(BigInteger.valueOf(index));
    enc.serializeInteger(BigInteger.valueOf(extendCommType));
    // extendCommValue follows extendCommType directly, and deserialize reads it back at the same
    // position.
    enc.serializeOctetString(extendCommValue);

    if (poExAttrList != null) {
      // The implicit tag must come directly before the list's own encoding. It is emitted only
      // when the list is present, which lets deserialize detect that the list is absent.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    orig.deserialize(dec);
    nlriPrefix = dec.deserializeOctetString();
    rd = dec.deserializeOctetString();
    BigInteger bi = dec.deserializeInteger();
    // intValue keeps the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
    if (null != bi) nlriPrefixlen = bi.intValue();
    
    BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1) index = bi1.intValue();
     
    BigInteger bi2 = dec.deserializeInteger();
    if (null != bi2) extendCommType  = bi2.intValue();
    
    extendCommValue = dec.deserializeOctetString();
    // The list is read only when isNextOptional returns false for tag (2, 0); otherwise
    // poExAttrList keeps its current value.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poExAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  // Formatting
  public void print(PrintStream os, int indent)
  {
    // The opening brace goes at the caller's column, fields are indented by indent + 2, and the
    // closing brace by indent.
    os.println("{ -- SEQUENCE --");
    int ii;
    
    for (ii = 0; ii < (indent + 2); ii++)
      os.print(' ');
    os.print("orig = ");
    orig.print(os, indent + 2);
    os.println(',');
  
    for (ii = 0; ii < (indent + 2); ii++)
      os.print(' ');
    os.print("nlriPrefix = ");
    os.print(FStruFormat.convertToString(nlriPrefix));
    os.println(',');
  
    for (ii = 0; ii < (indent + 2); ii++)
      os.print(' ');
    os.print("rd = ");
    os.print(FStruFormat.convertToString(rd));
    os.println(',');
    
    for (ii = 0; ii < (indent + 2); ii++)
      os.print(' ');
    os.print("nlriPrefixlen = ");
    os.print(nlriPrefixlen);
    os.println(',');
    
    for (ii = 0; ii < (indent + 2); ii++)
      os.print(' ');
    os.print("index = ");
    os.print(index);
    os.println(',');

    for (ii = 0; ii < (indent + 2); ii++)
      os.print(' ');
    os.print("extendCommType = ");
    os.print(extendCommType);
    os.println(',');

    for (ii = 0; ii < (indent + 2); ii++)
      os.print(' ');
    os.print("extendCommValue = ");
    os.print(FStruFormat.convertToString(extendCommValue));
    os.println(',');
    
    if (poExAttrList != null) {
      for (ii = 0; ii < (indent + 2); ii++)
        os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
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

  // Stringify
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    // Closing flushes the stream into the buffer, which toString then decodes with the platform
    // default charset.
    ps.close();
    return (baos.toString());
  }
}
