/*
 * Carries a request to modify a track monitor group: a device id, an interface name and a group
 * name that are always encoded, then three optional fields for down weight, operation mask and
 * extra name-value attributes. Each optional field has its own tag, (2, 0), (2, 1) and (2, 2), and
 * is written only when non-null. deserialize checks the tags in that same order, so the three
 * blocks must stay in matching order in both methods. print and toString render the present fields
 * as indented text.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyTrackMonitorGroupReq
  implements FStruct
{
  /**
   * Defaults to -1 and is always encoded, even when never set.
   */
  public int devID = -1;
  /**
   * Required byte strings with no default; they are null until assigned or decoded.
   */
  public byte[] ifName;
  public byte[] strGroupName;
  /**
   * Boxed so that null can mark the field as absent, while a value of 0 is still sent.
   */
  public Integer poDownWeight = null;
  public Integer poOperMask = null;
  public QAsnNVSList poExAttrList = null;

  public QAsnModifyTrackMonitorGroupReq()
  {
  }

  /**
   * arg.ifName and arg.strGroupName must be non-null, since their lengths are read without a
   * check; the Integer fields can be shared because Integer is immutable.
   */
  public QAsnModifyTrackMonitorGroupReq(QAsnModifyTrackMonitorGroupReq arg)
  {
    this.devID = arg.devID;
    this.ifName = new byte[arg.ifName.length];
    System.arraycopy(arg.ifName, 0, this.ifName, 0, arg.ifName.length);
    this.strGroupName = new byte[arg.strGroupName.length];
    System.arraycopy(arg.strGroupName, 0, this.strGroupName, 0, arg.strGroupName.length);
    if (arg.poDownWeight != null)
      this.poDownWeight = arg.poDownWeight;
    if (arg.poOperMask != null)
      this.poOperMask = arg.poOperMask;
    if (arg.poExAttrList != null)
      this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.devID));
    enc.serializeOctetString(this.ifName);
    enc.serializeOctetString(this.strGroupName);
    // Example: with poDownWeight = 10 and poOperMask null, only the (2, 0) element follows the
    // group name, then poExAttrList if present.
    if (this.poDownWeight != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.poDownWeight.intValue()));
    }

    if (this.poOperMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
    }

    if (this.poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      this.poExAttrList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // A null decoded integer leaves devID at its prior value, -1 on a new object.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.devID = bi.intValue();
    }
    this.ifName = dec.deserializeOctetString();
    this.strGroupName = dec.deserializeOctetString();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // Set to 0 first so the field reads as present even if the decoder yields a null integer; a
      // real value then replaces it.
      this.poDownWeight = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi2 = dec.deserializeInteger();
      if (null != bi2) {
        this.poDownWeight = bi2.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      this.poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger bi2 = dec.deserializeInteger();
      if (null != bi2) {
        this.poOperMask = bi2.intValue();
      }
    }
    // The attribute list is created only when its tag is next; otherwise the field is left
    // unchanged.
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      this.poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.poExAttrList.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("devID = ");
    os.print(this.devID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("ifName = ");
    os.print(FStruFormat.convertToString(this.ifName));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("strGroupName = ");
    os.print(FStruFormat.convertToString(this.strGroupName));
    os.println(',');
    if (this.poDownWeight != null) {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("poDownWeight = ");
      os.print(this.poDownWeight.toString());
      os.println(',');
    }
    if (this.poOperMask != null) {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("poOperMask = ");
      os.print(this.poOperMask.toString());
      // This comma is printed even when poExAttrList is absent, so the last printed field may end
      // with a comma.
      os.println(',');
    }
    if (this.poExAttrList != null) {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("poExAttrList = ");
      this.poExAttrList.print(os, indent + 2);
      os.println();
    }

    for (int ii = 0; ii < indent; ++ii) {
      os.print(' ');
    }
    // No newline follows the brace; a caller printing this inside another structure adds its own.
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
