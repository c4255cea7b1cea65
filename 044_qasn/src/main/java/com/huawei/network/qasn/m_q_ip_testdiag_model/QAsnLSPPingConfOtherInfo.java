/*
 * Holds seventeen optional fields, each null when absent, and converts them to and from a tagged
 * sequence through the fstru Encoder and Decoder, plus an indented text dump. serialize writes
 * each non-null field under tag (2, n), with n running from 0 to 16 in declaration order, and
 * deserialize reads them back in that same order. Because of this, the field list and both methods
 * must be changed together. Integer fields travel as BigInteger values and byte arrays as octet
 * strings. The two list fields hand off to their own serialize, deserialize, print and copy
 * constructor.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_common.QAsnReplyLabelList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnLSPPingConfOtherInfo implements FStruct
{
  /**
   * Every field starts null, and a null field is skipped by serialize and print alike.
   */
  public Integer poiLspAddressType = null;
  public byte[] postrDataFill = null;
  public Integer poiTestFailurePercent = null;
  public Integer poiCtrlThreshold1 = null;
  public Integer poisHotstandby = null;
  public byte[] postrReceiveAddress = null;
  public byte[] postrLspIpAddress = null;
  public Integer poiLspVersion = null;
  public QAsnNVSList poExAttrList = null;
  public byte[] postrNextHopAddress = null;
  public QAsnReplyLabelList poReplyLabelList = null;
  public byte[] poSrPolicyName = null;
  public byte[] poSrPolicyEndPointIpAddress = null;
  public byte[] poSrPolicyEndPointColor = null;
  public Integer poSrPolicyBindingSid = null;
  public Integer poSrPolicySegListNum = null;
  public byte[] poSRv6PolicyBindingSid = null;

  public QAsnLSPPingConfOtherInfo()
  {
  }

  /**
   * Integer values are shared, which is harmless because Integer is immutable. Each byte array is
   * copied into a new array of the same length, so later edits to one object's arrays do not show
   * in the other. A null arg throws NullPointerException at the first field check.
   */
  public QAsnLSPPingConfOtherInfo(QAsnLSPPingConfOtherInfo arg)
  {
    if (arg.poiLspAddressType != null)
    {
      this.poiLspAddressType = arg.poiLspAddressType;
    }
    if (arg.postrDataFill != null)
    {
      this.postrDataFill = new byte[arg.postrDataFill.length];
      System.arraycopy(arg.postrDataFill, 0, this.postrDataFill, 0, arg.postrDataFill.length);
    }
    if (arg.poiTestFailurePercent != null)
    {
      this.poiTestFailurePercent = arg.poiTestFailurePercent;
    }
    if (arg.poiCtrlThreshold1 != null)
    {
      this.poiCtrlThreshold1 = arg.poiCtrlThreshold1;
    }
    if (arg.poisHotstandby != null)
    {
      this.poisHotstandby = arg.poisHotstandby;
    }
    if (arg.postrReceiveAddress != null)
    {
      this.postrReceiveAddress = new byte[arg.postrReceiveAddress.length];
      System.arraycopy(arg.postrReceiveAddress, 0, this.postrReceiveAddress, 0, arg.postrReceiveAddress.length);
    }
    if (arg.postrLspIpAddress != null)
    {
      this.postrLspIpAddress = new byte[arg.postrLspIpAddress.length];
      System.arraycopy(arg.postrLspIpAddress, 0, this.postrLspIpAddress, 0, arg.postrLspIpAddress.length);
    }
    if (arg.poiLspVersion != null)
    {
      this.poiLspVersion = arg.poiLspVersion;
    }
    if (arg.poExAttrList != null)
    {
      // Lists are rebuilt through their own copy constructors instead of sharing the reference.
      this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
    if (arg.postrNextHopAddress != null)
    {
      this.postrNextHopAddress = new byte[arg.postrNextHopAddress.length];
      System.arraycopy(arg.postrNextHopAddress, 0, this.postrNextHopAddress, 0, arg.postrNextHopAddress.length);
    }
    if (arg.poReplyLabelList != null)
    {
      this.poReplyLabelList = new QAsnReplyLabelList(arg.poReplyLabelList);
    }
    if (arg.poSrPolicyName != null)
    {
      this.poSrPolicyName = new byte[arg.poSrPolicyName.length];
      System.arraycopy(arg.poSrPolicyName, 0, this.poSrPolicyName, 0, arg.poSrPolicyName.length);
    }
    if (arg.poSrPolicyEndPointIpAddress != null)
    {
      this.poSrPolicyEndPointIpAddress = new byte[arg.poSrPolicyEndPointIpAddress.length];
      System.arraycopy(arg.poSrPolicyEndPointIpAddress, 0, this.poSrPolicyEndPointIpAddress, 0, arg.poSrPolicyEndPointIpAddress.length);
    }
    if (arg.poSrPolicyEndPointColor != null)
    {
      this.poSrPolicyEndPointColor = new byte[arg.poSrPolicyEndPointColor.length];
      System.arraycopy(arg.poSrPolicyEndPointColor, 0, this.poSrPolicyEndPointColor, 0, arg.poSrPolicyEndPointColor.length);
    }
    if (arg.poSrPolicyBindingSid != null)
    {
      this.poSrPolicyBindingSid = arg.poSrPolicyBindingSid;
    }
    if (arg.poSrPolicySegListNum != null)
    {
      this.poSrPolicySegListNum = arg.poSrPolicySegListNum;
    }
    if (arg.poSRv6PolicyBindingSid != null)
    {
      this.poSRv6PolicyBindingSid = new byte[arg.poSRv6PolicyBindingSid.length];
      System.arraycopy(arg.poSRv6PolicyBindingSid, 0, this.poSRv6PolicyBindingSid, 0, arg.poSRv6PolicyBindingSid.length);
    }
  }

  /**
   * Opens a sequence, writes only the non-null fields in ascending tag order, and then closes the
   * sequence with the number that serializeSequence returned. An all-null object still makes the
   * opening and closing calls, with nothing written between them.
   */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    if (this.poiLspAddressType != null)
    {
      // setNextImplicit must come directly before the serialize call it applies to. For example,
      // poiLspAddressType = 3 goes out as the integer 3 under tag (2, 0).
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.poiLspAddressType.intValue()));
    }

    if (this.postrDataFill != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(this.postrDataFill);
    }

    if (this.poiTestFailurePercent != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(BigInteger.valueOf(this.poiTestFailurePercent.intValue()));
    }

    if (this.poiCtrlThreshold1 != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(BigInteger.valueOf(this.poiCtrlThreshold1.intValue()));
    }

    if (this.poisHotstandby != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeInteger(BigInteger.valueOf(this.poisHotstandby.intValue()));
    }

    if (this.postrReceiveAddress != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeOctetString(this.postrReceiveAddress);
    }

    if (this.postrLspIpAddress != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeOctetString(this.postrLspIpAddress);
    }

    if (this.poiLspVersion != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeInteger(BigInteger.valueOf(this.poiLspVersion.intValue()));
    }

    if (this.poExAttrList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      // The list writes itself right after the tag is set. The (2, 8) here must match the tag
      // deserialize checks before rebuilding the list.
      this.poExAttrList.serialize(enc);
    }

    if (this.postrNextHopAddress != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      enc.serializeOctetString(this.postrNextHopAddress);
    }

    if (this.poReplyLabelList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 10));
      this.poReplyLabelList.serialize(enc);
    }

    if (this.poSrPolicyName != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 11));
      enc.serializeOctetString(this.poSrPolicyName);
    }

    if (this.poSrPolicyEndPointIpAddress != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 12));
      enc.serializeOctetString(this.poSrPolicyEndPointIpAddress);
    }

    if (this.poSrPolicyEndPointColor != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 13));
      enc.serializeOctetString(this.poSrPolicyEndPointColor);
    }

    if (this.poSrPolicyBindingSid != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 14));
      enc.serializeInteger(BigInteger.valueOf(this.poSrPolicyBindingSid.intValue()));
    }

    if (this.poSrPolicySegListNum != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 15));
      enc.serializeInteger(BigInteger.valueOf(this.poSrPolicySegListNum.intValue()));
    }

    if (this.poSRv6PolicyBindingSid != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 16));
      enc.serializeOctetString(this.poSRv6PolicyBindingSid);
    }

    // Hands back the number from serializeSequence so the encoder closes the sequence this method
    // opened.
    enc.finishedBy(seq_nr);
  }

  /**
   * Checks each tag with isNextOptional and decodes fields in the same ascending order serialize
   * used. A field whose block is skipped keeps whatever value it held before the call, so decoding
   * into a reused instance does not clear old values.
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // The field is set to 0 first. If deserializeInteger returns null, the field ends as 0
      // rather than null, and print will show it.
      this.poiLspAddressType = new Integer(0);

      dec.setNextImplicit(Decoder.buildTag(2, 0));

      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        // intValue keeps only the low 32 bits. A wire value of 4294967301 (2^32 + 5) therefore
        // becomes 5.
        this.poiLspAddressType = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 1));

      this.postrDataFill = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
      this.poiTestFailurePercent = new Integer(0);

      dec.setNextImplicit(Decoder.buildTag(2, 2));

      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        this.poiTestFailurePercent = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
    {
      this.poiCtrlThreshold1 = new Integer(0);

      dec.setNextImplicit(Decoder.buildTag(2, 3));

      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        this.poiCtrlThreshold1 = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
    {
      this.poisHotstandby = new Integer(0);

      dec.setNextImplicit(Decoder.buildTag(2, 4));

      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        this.poisHotstandby = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 5));

      this.postrReceiveAddress = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 6));

      this.postrLspIpAddress = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
    {
      this.poiLspVersion = new Integer(0);

      dec.setNextImplicit(Decoder.buildTag(2, 7));

      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        this.poiLspVersion = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
    {
      // A fresh list is built before decoding, so any earlier list is replaced rather than added
      // to.
      this.poExAttrList = new QAsnNVSList();

      dec.setNextImplicit(Decoder.buildTag(2, 8));

      this.poExAttrList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 9));

      this.postrNextHopAddress = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 10)))
    {
      this.poReplyLabelList = new QAsnReplyLabelList();

      dec.setNextImplicit(Decoder.buildTag(2, 10));

      this.poReplyLabelList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 11)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 11));

      this.poSrPolicyName = dec.deserializeOctetString();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 12)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 12));

      this.poSrPolicyEndPointIpAddress = dec.deserializeOctetString();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 13)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 13));

      this.poSrPolicyEndPointColor = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 14)))
    {
      this.poSrPolicyBindingSid = new Integer(0);

      dec.setNextImplicit(Decoder.buildTag(2, 14));

      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        this.poSrPolicyBindingSid = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 15)))
    {
      this.poSrPolicySegListNum = new Integer(0);

      dec.setNextImplicit(Decoder.buildTag(2, 15));

      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        this.poSrPolicySegListNum = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 16)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 16));

      this.poSRv6PolicyBindingSid = dec.deserializeOctetString();
    }

    // Closes the sequence opened at the top of this method, using the number deserializeSequence
    // returned.
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints '{ -- SEQUENCE --' and then one line per non-null field, indented by indent + 2. It
   * ends with '}' at indent and no newline, so the caller decides what follows. With indent 0 and
   * only poiLspVersion = 4 set, the output is '{ -- SEQUENCE --', then '  poiLspVersion = 4,',
   * then '}'.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    if (this.poiLspAddressType != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("poiLspAddressType = ");

      os.print(this.poiLspAddressType.toString());
      os.println(',');
    }

    if (this.postrDataFill != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("postrDataFill = ");

      // Byte arrays are turned into text through FStruFormat.convertToString instead of printing
      // the array object.
      os.print(FStruFormat.convertToString(this.postrDataFill));
      os.println(',');
    }

    if (this.poiTestFailurePercent != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("poiTestFailurePercent = ");

      os.print(this.poiTestFailurePercent.toString());
      os.println(',');
    }

    if (this.poiCtrlThreshold1 != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("poiCtrlThreshold1 = ");

      os.print(this.poiCtrlThreshold1.toString());
      os.println(',');
    }

    if (this.poisHotstandby != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("poisHotstandby = ");

      os.print(this.poisHotstandby.toString());
      os.println(',');
    }

    if (this.postrReceiveAddress != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("postrReceiveAddress = ");

      os.print(FStruFormat.convertToString(this.postrReceiveAddress));
      os.println(',');
    }

    if (this.postrLspIpAddress != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("postrLspIpAddress = ");

      os.print(FStruFormat.convertToString(this.postrLspIpAddress));
      os.println(',');
    }

    if (this.poiLspVersion != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("poiLspVersion = ");

      os.print(this.poiLspVersion.toString());
      os.println(',');
    }

    if (this.poExAttrList != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("poExAttrList = ");

      // The nested print gets indent + 2, so its closing brace lines up under this field's name.
      this.poExAttrList.print(os, indent + 2);
      os.println(',');
    }

    if (this.postrNextHopAddress != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("postrNextHopAddress = ");

      os.print(FStruFormat.convertToString(this.postrNextHopAddress));
      os.println(',');
    }

    if (this.poReplyLabelList != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("poReplyLabelList = ");

      this.poReplyLabelList.print(os, indent + 2);
      os.println(',');
    }

    if (this.poSrPolicyName != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("poSrPolicyName = ");

      os.print(FStruFormat.convertToString(this.poSrPolicyName));
      os.println(',');
    }

    if (this.poSrPolicyEndPointIpAddress != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("poSrPolicyEndPointIpAddress = ");

      os.print(FStruFormat.convertToString(this.poSrPolicyEndPointIpAddress));
      os.println(',');
    }

    if (this.poSrPolicyEndPointColor != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("poSrPolicyEndPointColor = ");

      os.print(FStruFormat.convertToString(this.poSrPolicyEndPointColor));
      os.println(',');
    }
    
    if (this.poSrPolicyBindingSid != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("poSrPolicyBindingSid = ");

      os.print(this.poSrPolicyBindingSid.toString());
      os.println(',');
    }

    if (this.poSrPolicySegListNum != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("poSrPolicySegListNum = ");

      os.print(this.poSrPolicySegListNum.toString());
      os.println(',');
    }

    if (this.poSRv6PolicyBindingSid != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("poSRv6PolicyBindingSid = ");

      os.print(FStruFormat.convertToString(this.poSRv6PolicyBindingSid));
      // Only this last field ends its line without a comma. When it is null, the previous printed
      // line keeps its comma.
      os.println();
    }
    for (int ii = 0; ii < indent; ++ii)
    {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Prints at indent 0 into an in-memory stream. Closing the PrintStream before reading the bytes
   * makes sure all printed text has reached the buffer. The bytes become a String in the platform
   * default charset, which is the same charset the PrintStream used to write them.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
