/*
 * Holds a delete request made of a resource ID list (lstMA), a user ID and two optional fields,
 * and converts it to and from an encoded sequence through serialize and deserialize. Both methods
 * walk the fields in the same fixed order: list, user ID, taskFlag under tag (2, 0), then
 * bestEffort under tag (2, 1). Changing one method without the other breaks round trips. A null
 * optional field means absent, so encoding, printing and copying all skip it. print and toString
 * render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Model name: QAsnDelMAReq
 */
public class QAsnDelMAReq implements FStruct

{
  public QAsnUniResIDList lstMA;    /*[1]*/
  public int iUserID;    /*[2]*/
  public byte[] taskFlag;    /*[3] [Optional]*/
  public Integer bestEffort;    /*[4] [Optional]*/

  /**
   * Starts with an empty list, iUserID at -1 and both optional fields absent.
   */
  public QAsnDelMAReq()
  {
    lstMA = new QAsnUniResIDList();
    iUserID = -1;
    taskFlag = null;
    bestEffort = null;
  }

  /**
   * The list goes through its own copy constructor and taskFlag is cloned into a new array, so
   * later edits to the source bytes do not reach the copy. bestEffort may share its reference
   * because Integer is immutable.
   */
  public QAsnDelMAReq(QAsnDelMAReq arg)
  {
    lstMA = new QAsnUniResIDList(arg.lstMA);
    iUserID = arg.iUserID;
    if (arg.taskFlag!=null) 
    {
      taskFlag = new byte[arg.taskFlag.length];
      System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
    }
    if (arg.bestEffort!=null) 
    {
      bestEffort = arg.bestEffort;
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int                 seq_nr;

    // The handle returned here must be passed to finishedBy to close the sequence; every field
    // written in between is nested inside it.
    seq_nr = enc.serializeSequence();
    lstMA.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(iUserID));
    if (taskFlag!=null)
    {
      // The implicit tag is set just before the write it applies to, and must match the tag
      // checked in deserialize.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(taskFlag);
    }
    if (bestEffort!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    BigInteger          bi;
    int                 seq_nr;

    seq_nr = dec.deserializeSequence();
    lstMA.deserialize(dec);
    bi = dec.deserializeInteger();
    // A null result leaves iUserID at its previous value, which is -1 on a fresh object.
    if (null!=bi) iUserID = bi.intValue();

    // Optional fields missing from the input are not reset, so a reused object can keep an old
    // taskFlag or bestEffort.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      taskFlag = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      // Preset to 0 so that a present field whose integer decodes as null ends up 0, not null.
      bestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      bi = dec.deserializeInteger();
      if (null!=bi) bestEffort = bi.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * The opening brace is printed at the current cursor position. Fields then print at indent + 2
   * spaces and the closing brace at indent spaces, with no newline after it; for indent 2, fields
   * start after 4 spaces.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("lstMA = ");
    lstMA.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iUserID = ");
    os.print(iUserID);
    os.println(',');
    if (taskFlag!=null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("taskFlag = ");
      os.print(FStruFormat.convertToString(taskFlag));
      os.println(',');
    }
    if (bestEffort!=null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("bestEffort = ");
      os.print(bestEffort.toString());
      os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream    baos;
    PrintStream              ps;

    baos = new ByteArrayOutputStream();
    // The stream writes into an in-memory buffer; close flushes it before the bytes become a
    // string in the platform default charset.
    ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
};
