/*
 * Holds a user ID, a list of device ID and number pairs, and an optional bestEffort integer, and
 * encodes them as one FStru sequence. The first two fields are always written, untagged and in
 * fixed order. bestEffort is written only when non-null, under an implicit tag built from (2, 0),
 * and deserialize reads the fields back in the same order.
 */
package com.huawei.network.qasn.m_q_ip_srv6_te_policy_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnDevIDAndNumPairList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAllocateSrPolicyNameReq
  implements FStruct
{
  /**
   * -1 is what a default-constructed request encodes, and it is kept when a decoded integer comes
   * back null.
   */
  public int iUserID = -1;
  /**
   * Created up front because serialize, deserialize and print call it without a null check, and
   * deserialize fills it in place.
   */
  public QAsnDevIDAndNumPairList lstDevIDAndNumPair = new QAsnDevIDAndNumPairList();
  public Integer bestEffort = null;

  public QAsnAllocateSrPolicyNameReq()
  {
  }

  public QAsnAllocateSrPolicyNameReq(QAsnAllocateSrPolicyNameReq arg)
  {
    this.iUserID = arg.iUserID;
    this.lstDevIDAndNumPair = new QAsnDevIDAndNumPairList(arg.lstDevIDAndNumPair);
    if (arg.bestEffort != null)
    {
      this.bestEffort = arg.bestEffort;
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(BigInteger.valueOf(this.iUserID));
    this.lstDevIDAndNumPair.serialize(enc);
    if (this.bestEffort != null)
    {
      // Tag numbers count only the optional fields, so this first optional field gets 0 even
      // though two mandatory fields come before it.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.bestEffort.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    BigInteger bi = dec.deserializeInteger();
    if (null != bi)
    {
      this.iUserID = bi.intValue();
    }
    this.lstDevIDAndNumPair.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Preset to 0 so that a null decoded integer still marks the field as present.
      this.bestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1)
      {
        this.bestEffort = Integer.valueOf(bi1.intValue());
      }
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iUserID = ");
    os.print(this.iUserID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstDevIDAndNumPair = ");
    this.lstDevIDAndNumPair.print(os, indent + 2);
    os.println(',');
    if (this.bestEffort != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("bestEffort = ");
      os.print(this.bestEffort.toString());
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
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
