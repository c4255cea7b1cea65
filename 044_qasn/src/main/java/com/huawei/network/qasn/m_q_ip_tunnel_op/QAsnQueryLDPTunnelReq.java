/*
 * Holds a request made of a resource ID list, a user ID and an optional bestEffort integer, and
 * converts it to and from the FStruct encoding. serialize and deserialize walk the fields in the
 * same fixed order inside one sequence, so the two methods must change together. bestEffort is
 * written and read only under the implicit tag built from (2, 0). print renders a nested text
 * form, and toString captures that form as a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryLDPTunnelReq implements FStruct
{
  public QAsnUniResIDList lstLDPKey = new QAsnUniResIDList();
  /**
   * Stays -1 unless set or decoded; deserialize keeps the current value when the decoder yields a
   * null integer.
   */
  public int iUserID = -1;
  /**
   * Null means the optional field is absent, so serialize omits it and print skips it.
   */
  public Integer bestEffort = null;
  public QAsnQueryLDPTunnelReq()
  {
  }

  public QAsnQueryLDPTunnelReq(QAsnQueryLDPTunnelReq arg)
  {
    this.lstLDPKey = new QAsnUniResIDList(arg.lstLDPKey);
    this.iUserID = arg.iUserID;
    if (arg.bestEffort != null)
    {
      this.bestEffort = arg.bestEffort;
    }
  }

  public void serialize(Encoder enc)
		  throws FStruException
  {
    // The number returned here must be handed to finishedBy after the last field so that this
    // sequence is the one closed.
    int seq_nr = enc.serializeSequence();
    this.lstLDPKey.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(this.iUserID));
    if (this.bestEffort != null) {
      enc.setNextImplicit(Encoder.buildTag((byte)2, 0L));
      enc.serializeInteger(BigInteger.valueOf(this.bestEffort.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
		  throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.lstLDPKey.deserialize(dec);
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.iUserID = bi.intValue();
    }

    // The field is read only when isNextOptional returns false for tag (2, 0); otherwise
    // bestEffort keeps whatever value this instance already held.
    if (!dec.isNextOptional(Decoder.buildTag((byte)2, 0L))) {
      // Preset to 0 so that a null integer from the decoder still leaves bestEffort non-null.
      this.bestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag((byte)2, 0L));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
        // intValue keeps only the low 32 bits of the decoded value.
        this.bestEffort = Integer.valueOf(bi1.intValue());
      }
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("lstLDPKey = ");
    this.lstLDPKey.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("iUserID = ");
    os.print(this.iUserID);
    os.println(',');
    if (this.bestEffort != null) {
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("bestEffort = ");
      os.print(this.bestEffort.toString());
      os.println();
    }
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
