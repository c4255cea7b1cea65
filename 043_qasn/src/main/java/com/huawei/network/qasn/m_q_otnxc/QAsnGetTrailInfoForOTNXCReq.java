/*
 * Holds a request made of a mandatory NE ID and an optional XC list, encoded and decoded as one
 * sequence. The list is written under implicit tag (2, 0) only when it is non-null, and
 * deserialize builds a new list only when isNextOptional reports that tag as not skipped. print
 * and toString render the fields as indented text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTrailInfoForOTNXCReq implements FStruct
{

  //mandatory Integer (-2147483648..2147483647)
  public int neID = -1;

  //optional QAsnOTNXCList
  public QAsnOTNXCList otnxcList = null;

  /** Constructor */
  public QAsnGetTrailInfoForOTNXCReq()
  {}

  /** Copy Constructor */
  public QAsnGetTrailInfoForOTNXCReq(QAsnGetTrailInfoForOTNXCReq arg)
  {
    this.neID = arg.neID;

    if (arg.otnxcList != null)
    {
      this.otnxcList = new QAsnOTNXCList(arg.otnxcList);
    }

  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    // This request carries no user ID, so neID is the first element of the sequence.
    enc.serializeInteger(BigInteger.valueOf(neID));
    if (otnxcList != null)
    {
      // The tag is set right before the list it marks; deserialize checks for the same (2, 0) tag
      // at this position.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      otnxcList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger temp = dec.deserializeInteger();
    if (null != temp)
    {
      neID = temp.intValue();
    }
    // When isNextOptional reports true, otnxcList keeps its current value, null on a fresh object.
    if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      otnxcList = new QAsnOTNXCList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      otnxcList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; os.print(' '), ii++);
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    if (this.otnxcList != null)
    {
      for (int ii = 0; ii < indent + 2; os.print(' '), ii++);
      os.print("otnxcList = ");
      this.otnxcList.print(os, indent + 2);
      // Ends with a plain line break, since otnxcList is the last field.
      os.println();
    }
    for (int ii = 0; ii < indent; os.print(' '), ii++);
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
