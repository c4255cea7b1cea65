/*
 * Encodes and decodes a delete request for a resource ID list (lstRMEP) plus a user ID, an
 * optional bestEffort tagged (2, 0) and an optional taskFlag tagged (2, 1). serialize writes the
 * fields in that order and deserialize reads them back in the same order. The two methods must
 * change together. A null optional field means absent and is skipped by encoding, printing and
 * copying. print and toString turn the contents into indented text.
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
 * Model name: QAsnDelRMEPReq
 */
public class QAsnDelRMEPReq implements FStruct

{
  public QAsnUniResIDList lstRMEP;    /*[1]*/
  public int iUserID;    /*[2]*/
  public Integer bestEffort;    /*[3] [Optional]*/
  public byte[] taskFlag;    /*[4] [Optional]*/

  /**
   * The list starts empty, iUserID is -1, and bestEffort and taskFlag are both null.
   */
  public QAsnDelRMEPReq()
  {
    lstRMEP = new QAsnUniResIDList();
    iUserID = -1;
    bestEffort = null;
    taskFlag = null;
  }

  /**
   * The list and the taskFlag bytes are copied into new objects, so the new request shares no
   * mutable state with arg. bestEffort is an immutable Integer and is shared.
   */
  public QAsnDelRMEPReq(QAsnDelRMEPReq arg)
  {
    lstRMEP = new QAsnUniResIDList(arg.lstRMEP);
    iUserID = arg.iUserID;
    if (arg.bestEffort!=null) 
    {
      bestEffort = arg.bestEffort;
    }
    if (arg.taskFlag!=null) 
    {
      taskFlag = new byte[arg.taskFlag.length];
      System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int                 seq_nr;

    // serializeSequence opens the sequence, and finishedBy(seq_nr) closes it after the optional
    // fields.
    seq_nr = enc.serializeSequence();
    lstRMEP.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(iUserID));
    if (bestEffort!=null)
    {
      // The tag set here labels only the bestEffort integer that follows. It must match the first
      // tag tested in deserialize.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
    }
    if (taskFlag!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(taskFlag);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    BigInteger          bi;
    int                 seq_nr;

    seq_nr = dec.deserializeSequence();
    lstRMEP.deserialize(dec);
    bi = dec.deserializeInteger();
    // If no integer value comes back, iUserID is left as before.
    if (null!=bi) iUserID = bi.intValue();

    // Nothing here resets optional fields, so ones missing from the input keep their prior values.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Preset to 0 so that a present but null integer leaves bestEffort as 0.
      bestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      bi = dec.deserializeInteger();
      if (null!=bi) bestEffort = bi.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      taskFlag = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * For indent 0, fields print after 2 spaces and the closing brace is flush left with no trailing
   * newline.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("lstRMEP = ");
    lstRMEP.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iUserID = ");
    os.print(iUserID);
    os.println(',');
    if (bestEffort!=null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("bestEffort = ");
      os.print(bestEffort.toString());
      os.println(',');
    }
    if (taskFlag!=null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("taskFlag = ");
      os.print(FStruFormat.convertToString(taskFlag));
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
    // print writes into the byte buffer, and close flushes it before baos.toString decodes it with
    // the default charset.
    ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
};
