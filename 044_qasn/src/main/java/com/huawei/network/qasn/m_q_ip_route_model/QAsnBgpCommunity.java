/*
 * Holds one community entry: an origin record, nlriPrefix, rd, prefix length, index, community
 * value and an optional name-value list. It converts the entry to and from the Encoder/Decoder
 * stream as one SEQUENCE. serialize and deserialize walk the fields in the same fixed order, so
 * adding or moving a field means changing both methods together. print renders the same fields as
 * an indented text block, and toString sends print's output through an in-memory stream.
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

public class QAsnBgpCommunity implements FStruct {

  /**
   * Created up front so deserialize can fill it in place; the copy constructor replaces it with a
   * new copy.
   */
  public QAsnBgpRouteOrign           orig       = new QAsnBgpRouteOrign();    // Mandatory.
  public byte []                     nlriPrefix;                              // Mandatory.
  public byte []                     rd;                                      // Mandatory.
  /**
   * These -1 defaults remain after deserialize whenever the Decoder returns null for the matching
   * integer.
   */
  public int                         nlriPrefixlen = -1;                      // Mandatory.
  public int                         index      = -1;                         // Mandatory.
  public int                         community  = -1;                         // Mandatory.
  public QAsnNVSList                 poExAttrList = null;                     // Optional.
  
  // Empty constructor.
  public QAsnBgpCommunity()
  {
  }
  
  // Copy constructor.
  public QAsnBgpCommunity(QAsnBgpCommunity arg)
  {
    // The origin and both byte arrays are copied, so the new object shares no mutable state with
    // arg; both arrays must be non-null in arg.
    orig = new QAsnBgpRouteOrign(arg.orig);
    nlriPrefix = new byte[arg.nlriPrefix.length];
    System.arraycopy(arg.nlriPrefix, 0, nlriPrefix, 0, arg.nlriPrefix.length);
    rd = new byte[arg.rd.length];
    System.arraycopy(arg.rd, 0, rd, 0, arg.rd.length);
    nlriPrefixlen = arg.nlriPrefixlen;
    index      = arg.index;
    community  = arg.community;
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
    // Integers are written as BigInteger, and a -1 default is encoded like any other value.
    enc.serializeInteger(BigInteger.valueOf(nlriPrefixlen));
    enc.serializeInteger(BigInteger.valueOf(index));
    enc.serializeInteger(BigInteger.valueOf(community));

    if (poExAttrList != null) {
      // The implicit tag applies to the list encoding that follows directly after it. It is
      // written only when the list exists, which lets deserialize detect that the list is absent.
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
    // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
    if (null != bi) nlriPrefixlen = bi.intValue();
    
    BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1) index = bi1.intValue();
     
    BigInteger bi2 = dec.deserializeInteger();
    if (null != bi2) community  = bi2.intValue();
    
    // The list is decoded only when isNextOptional returns false for tag (2, 0); otherwise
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
    // The caller places the opening brace at its current column. Fields are indented by indent + 2
    // and the closing brace by indent.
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
    os.print("community = ");
    os.print(community);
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
    // Closing flushes the PrintStream before the buffer is read, and the bytes are decoded with
    // the platform default charset.
    ps.close();
    return (baos.toString());
  }
}
