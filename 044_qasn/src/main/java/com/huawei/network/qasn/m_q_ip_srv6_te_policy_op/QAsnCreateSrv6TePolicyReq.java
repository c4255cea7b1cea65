/*
 * Holds a QAsnSrv6TePolicyList, a user ID and two optional fields, a task flag byte string and a
 * bestEffort integer, and encodes them as one FStru sequence. The list and the user ID are always
 * written first, untagged. Each optional field follows only when non-null, under implicit tags
 * built from (2, 0) and (2, 1). deserialize reads them back in that same order, and print and
 * toString render the same fields as text.
 */
package com.huawei.network.qasn.m_q_ip_srv6_te_policy_op;

import com.huawei.network.qasn.m_q_ip_srv6_te_policy_model.QAsnSrv6TePolicyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateSrv6TePolicyReq
  implements FStruct
{
  /**
   * Created up front because serialize, deserialize, print and the copy constructor use it without
   * a null check; deserialize fills it in place.
   */
  public QAsnSrv6TePolicyList lstSrv6TePolicy = new QAsnSrv6TePolicyList();
  public int iUserID = -1;
  /**
   * null means absent; an empty array is still non-null, so it is still written under its tag.
   */
  public byte[] strTaskFlag = null;
  public Integer bestEffort = null;

  public QAsnCreateSrv6TePolicyReq()
  {
  }

  /**
   * strTaskFlag is copied into a new array so the two requests do not share bytes; the policy list
   * goes through its own copy constructor.
   */
  public QAsnCreateSrv6TePolicyReq(QAsnCreateSrv6TePolicyReq arg)
  {
    this.lstSrv6TePolicy = new QAsnSrv6TePolicyList(arg.lstSrv6TePolicy);
    this.iUserID = arg.iUserID;
    if (arg.strTaskFlag != null)
    {
      this.strTaskFlag = new byte[arg.strTaskFlag.length];
      System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
    }
    if (arg.bestEffort != null)
    {
      this.bestEffort = arg.bestEffort;
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    this.lstSrv6TePolicy.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(this.iUserID));
    if (this.strTaskFlag != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.strTaskFlag);
    }
    if (this.bestEffort != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(this.bestEffort.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    this.lstSrv6TePolicy.deserialize(dec);
    BigInteger bi = dec.deserializeInteger();
    if (null != bi)
    {
      // If the decoded integer is null, iUserID keeps its earlier value, which is -1 on a fresh
      // object.
      this.iUserID = bi.intValue();
    }
    // Unlike the Integer fields, strTaskFlag gets no default before the read, so it takes whatever
    // deserializeOctetString returns.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.strTaskFlag = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      // Preset to 0 so that a null from deserializeInteger still leaves the field present.
      this.bestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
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
    os.print("lstSrv6TePolicy = ");
    this.lstSrv6TePolicy.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iUserID = ");
    os.print(this.iUserID);
    os.println(',');
    if (this.strTaskFlag != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("strTaskFlag = ");
      os.print(FStruFormat.convertToString(this.strTaskFlag));
      os.println(',');
    }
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
