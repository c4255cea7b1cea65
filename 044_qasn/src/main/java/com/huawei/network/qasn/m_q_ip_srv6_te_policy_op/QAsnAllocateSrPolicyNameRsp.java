/*
 * Holds an optional list of Srv6PolicyNameResult entries and an optional QAsnErrInfoReturn, and
 * maps them to and from an FStru sequence. Each field is encoded only when non-null, under
 * implicit tags built from (2, 0) and (2, 1). deserialize checks for those tags in the same order
 * and leaves a missing field null. Per-entry encoding and printing is handed to
 * Srv6PolicyNameResultList.
 */
package com.huawei.network.qasn.m_q_ip_srv6_te_policy_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_srv6_te_policy_model.Srv6PolicyNameResultList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAllocateSrPolicyNameRsp
  implements FStruct
{
  public Srv6PolicyNameResultList polstSrv6PolicyName = null;
  public QAsnErrInfoReturn poResult = null;

  public QAsnAllocateSrPolicyNameRsp()
  {
  }

  /**
   * The copied list holds the same Srv6PolicyNameResult objects as arg's list, while poResult
   * becomes a new QAsnErrInfoReturn built from arg's.
   */
  public QAsnAllocateSrPolicyNameRsp(QAsnAllocateSrPolicyNameRsp arg)
  {
    if (arg.polstSrv6PolicyName != null)
    {
      this.polstSrv6PolicyName = new Srv6PolicyNameResultList(arg.polstSrv6PolicyName);
    }
    if (arg.poResult != null)
    {
      this.poResult = new QAsnErrInfoReturn(arg.poResult);
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    if (this.polstSrv6PolicyName != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.polstSrv6PolicyName.serialize(enc);
    }
    if (this.poResult != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      this.poResult.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // A new list is created for each decode, so entries from an earlier decode are not carried
      // over.
      this.polstSrv6PolicyName = new Srv6PolicyNameResultList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.polstSrv6PolicyName.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      this.poResult = new QAsnErrInfoReturn();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.poResult.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    if (this.polstSrv6PolicyName != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("polstSrv6PolicyName = ");
      this.polstSrv6PolicyName.print(os, indent + 2);
      // Only the list line ends with a comma; poResult, when present, ends with a plain newline.
      // With both fields null, print gives just the header line and the closing brace.
      os.println(',');
    }
    if (this.poResult != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poResult = ");
      this.poResult.print(os, indent + 2);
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
