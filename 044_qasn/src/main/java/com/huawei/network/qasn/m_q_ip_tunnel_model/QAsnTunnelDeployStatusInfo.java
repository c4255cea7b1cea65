/*
 * Encodes, decodes and prints a sequence of a required QAsnUniResID key, a required integer deploy
 * status and an optional integer mask. The two required members are written and read in a fixed
 * order without tags. Only the mask carries the implicit tag (2, 0); it is written when non-null
 * and read when isNextOptional reports false for that tag.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelDeployStatusInfo implements FStruct
{
  /**
   * Starts as a new instance so that serialize, deserialize, print and the copy constructor can
   * use it without a null check. Assigning null makes each of them throw NullPointerException.
   */
  public QAsnUniResID oNotifyTnlKey = new QAsnUniResID();
  /**
   * Stays -1 until it is set or decoded, and is written as-is because the status is always
   * encoded.
   */
  public int iDeployStatus = -1;
  public Integer poOperMask = null;

  public QAsnTunnelDeployStatusInfo()
  {
  }

  public QAsnTunnelDeployStatusInfo(QAsnTunnelDeployStatusInfo arg)
  {
    this.oNotifyTnlKey = new QAsnUniResID(arg.oNotifyTnlKey);
    this.iDeployStatus = arg.iDeployStatus;

    if (arg.poOperMask != null) {
      this.poOperMask = arg.poOperMask;
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.oNotifyTnlKey.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(this.iDeployStatus));
    if (this.poOperMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.poOperMask));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // Decodes into the existing key object rather than a new one, so any other holder of that same
    // object sees the new values.
    this.oNotifyTnlKey.deserialize(dec);
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) this.iDeployStatus = bi.intValue();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // Preset to 0 so the mask is present but 0 when deserializeInteger returns null. intValue
      // keeps only the low 32 bits of larger values.
      this.poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) this.poOperMask = bi1.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2;) { os.print(' '); ii++; }
    os.print("oNotifyTnlKey = ");
    this.oNotifyTnlKey.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2;) { os.print(' '); ii++; }
    os.print("iDeployStatus = ");
    os.print(this.iDeployStatus);
    os.println(',');
    if (this.poOperMask != null) {
      for (int ii = 0; ii < indent + 2;) { os.print(' '); ii++; }
      os.print("poOperMask = ");
      os.print(this.poOperMask.toString());
      os.println();
    }
    for (int ii = 0; ii < indent;) { os.print(' '); ii++; }
    os.print('}');
  }

  public void print(PrintStream os)
  {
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
