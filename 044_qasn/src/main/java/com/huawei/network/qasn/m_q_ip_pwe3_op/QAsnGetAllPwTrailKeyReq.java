/*
 * Encodes, decodes and prints a request holding an int user ID and an optional filter condition
 * list. serialize writes iUserID as an integer. Then, only when poLstCondition is non-null, it
 * sets the implicit tag built from (2, 0) before letting the list encode itself. deserialize reads
 * in the same order and closes with the sequence number it opened.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnCommonFilterConditionList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAllPwTrailKeyReq
  implements FStruct
{
  /**
   * Stays -1 when the decoder returns no integer for it.
   */
  public int iUserID = -1;
  public QAsnCommonFilterConditionList poLstCondition = null;

  public QAsnGetAllPwTrailKeyReq()
  {
  }

  public QAsnGetAllPwTrailKeyReq(QAsnGetAllPwTrailKeyReq arg)
  {
    this.iUserID = arg.iUserID;
    // The list is copied through its own copy constructor and stays null when arg has none.
    if (arg.poLstCondition != null)
      this.poLstCondition = new QAsnCommonFilterConditionList(arg.poLstCondition);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(BigInteger.valueOf(this.iUserID));
    if (this.poLstCondition != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.poLstCondition.serialize(enc);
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
      // intValue keeps only the low 32 bits, so a decoded 4294967297 becomes 1.
      this.iUserID = bi.intValue();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // A fresh list is made on each read; setNextImplicit must come directly before the list
      // decodes so that the tag applies to it.
      this.poLstCondition = new QAsnCommonFilterConditionList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poLstCondition.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iUserID = ");
    os.print(this.iUserID);
    os.println(',');
    if (this.poLstCondition != null)
    {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poLstCondition = ");
      this.poLstCondition.print(os, indent + 2);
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

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
