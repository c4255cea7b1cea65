/*
 * Pairs the integer iBindServiceType with six optional nested records and encodes them as one
 * SEQUENCE. The integer comes first, then each non-null member in a fixed order under its own
 * implicit tag, (2,0) through (2,5). deserialize walks the same order and tags and builds a member
 * only when the decoder reports it present. Adding or reordering a member therefore means changing
 * serialize, deserialize and print together. Nothing in the class limits how many members are set
 * at once, and print and toString render only the present ones.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnBfdVrrpBfdBindService
  implements FStruct
{
  /**
   * Stays -1 when the decoder returns no integer, or when the object has never been decoded.
   */
  public int iBindServiceType = -1;

  public QAsnSdnBfdVrrpBfdBindIpLink poBfdBindIpLink = null;

  public QAsnSdnBfdVrrpBfdBindVrfIp poBfdBindVrfIp = null;

  public QAsnSdnBfdVrrpBfdBindVllPw poBfdBindVllPw = null;

  public QAsnSdnTunnelKeyEx poBfdBindTeTunnel = null;

  public QAsnSdnBfdVrrpBfdBindTeLsp poBfdBindTeLsp = null;

  public QAsnSdnBfdVrrpBfdBindVsiPw poBfdBindVsiPw = null;

  public QAsnSdnBfdVrrpBfdBindService()
  {
  }

  /**
   * Copies each non-null member through that member type's copy constructor; null members stay
   * null in the copy.
   */
  public QAsnSdnBfdVrrpBfdBindService(QAsnSdnBfdVrrpBfdBindService arg)
  {
    this.iBindServiceType = arg.iBindServiceType;

    if (arg.poBfdBindIpLink != null)
    {
      this.poBfdBindIpLink = new QAsnSdnBfdVrrpBfdBindIpLink(arg.poBfdBindIpLink);
    }if (arg.poBfdBindVrfIp != null)
    {
      this.poBfdBindVrfIp = new QAsnSdnBfdVrrpBfdBindVrfIp(arg.poBfdBindVrfIp);
    }if (arg.poBfdBindVllPw != null)
    {
      this.poBfdBindVllPw = new QAsnSdnBfdVrrpBfdBindVllPw(arg.poBfdBindVllPw);
    }if (arg.poBfdBindTeTunnel != null)
    {
      this.poBfdBindTeTunnel = new QAsnSdnTunnelKeyEx(arg.poBfdBindTeTunnel);
    }if (arg.poBfdBindTeLsp != null)
    {
      this.poBfdBindTeLsp = new QAsnSdnBfdVrrpBfdBindTeLsp(arg.poBfdBindTeLsp);
    }if (arg.poBfdBindVsiPw != null)
    {
      this.poBfdBindVsiPw = new QAsnSdnBfdVrrpBfdBindVsiPw(arg.poBfdBindVsiPw);
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.iBindServiceType));
    if (this.poBfdBindIpLink != null)
    {
      // Each tag must match the one deserialize checks for the same member. The tag numbers follow
      // declaration order, from (2,0) for poBfdBindIpLink up to (2,5) for poBfdBindVsiPw. A null
      // member writes nothing, so a reader tells present members apart only by these tags.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.poBfdBindIpLink.serialize(enc);
    }
    if (this.poBfdBindVrfIp != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      this.poBfdBindVrfIp.serialize(enc);
    }
    if (this.poBfdBindVllPw != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      this.poBfdBindVllPw.serialize(enc);
    }
    if (this.poBfdBindTeTunnel != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      this.poBfdBindTeTunnel.serialize(enc);
    }
    if (this.poBfdBindTeLsp != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      this.poBfdBindTeLsp.serialize(enc);
    }
    if (this.poBfdBindVsiPw != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      this.poBfdBindVsiPw.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.iBindServiceType = bi.intValue();
    }
    // A member is built and decoded only when isNextOptional returns false for its tag; otherwise
    // the field keeps its value, which is null on a new object. The six checks run in the same
    // order in which serialize writes the members. For example, if only poBfdBindTeTunnel was
    // written, only the check for (2,3) leads to decoding, into a fresh QAsnSdnTunnelKeyEx.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      this.poBfdBindIpLink = new QAsnSdnBfdVrrpBfdBindIpLink();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poBfdBindIpLink.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      this.poBfdBindVrfIp = new QAsnSdnBfdVrrpBfdBindVrfIp();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.poBfdBindVrfIp.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
      this.poBfdBindVllPw = new QAsnSdnBfdVrrpBfdBindVllPw();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.poBfdBindVllPw.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
    {
      this.poBfdBindTeTunnel = new QAsnSdnTunnelKeyEx();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      this.poBfdBindTeTunnel.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
    {
      this.poBfdBindTeLsp = new QAsnSdnBfdVrrpBfdBindTeLsp();
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      this.poBfdBindTeLsp.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
    {
      this.poBfdBindVsiPw = new QAsnSdnBfdVrrpBfdBindVsiPw();
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      this.poBfdBindVsiPw.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("iBindServiceType = ");
    os.print(this.iBindServiceType);
    os.println(',');
    // Only present members are printed. Each one ends with a comma line except poBfdBindVsiPw,
    // which ends with a plain newline before the closing brace.
    if (this.poBfdBindIpLink != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("poBfdBindIpLink = ");
      this.poBfdBindIpLink.print(os, indent + 2);
      os.println(',');
    }
    if (this.poBfdBindVrfIp != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("poBfdBindVrfIp = ");
      this.poBfdBindVrfIp.print(os, indent + 2);
      os.println(',');
    }
    if (this.poBfdBindVllPw != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("poBfdBindVllPw = ");
      this.poBfdBindVllPw.print(os, indent + 2);
      os.println(',');
    }
    if (this.poBfdBindTeTunnel != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("poBfdBindTeTunnel = ");
      this.poBfdBindTeTunnel.print(os, indent + 2);
      os.println(',');
    }
    if (this.poBfdBindTeLsp != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("poBfdBindTeLsp = ");
      this.poBfdBindTeLsp.print(os, indent + 2);
      os.println(',');
    }
    if (this.poBfdBindVsiPw != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("poBfdBindVsiPw = ");
      this.poBfdBindVsiPw.print(os, indent + 2);
      os.println();
    }

    for (int ii = 0; ii < indent; ++ii) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Closing ps first flushes buffered output; the bytes are then decoded with the platform default
   * charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
