/*
 * Holds a request to delete the entries of a measure index list, together with a user ID and an
 * optional taskFlag, and encodes or decodes it as one sequence. The order is fixed: list, user ID,
 * then taskFlag under tag (2, 0), and serialize and deserialize must agree on it. A null taskFlag
 * is absent: it is not encoded, printed or copied. print and toString give a readable indented
 * form.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnOAMMeasureIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Model name: QAsnDelOAMMeasureReq
 */
public class QAsnDelOAMMeasureReq implements FStruct

{
  public QAsnOAMMeasureIndexList lstOAMMeasureIndex;    /*[1]*/
  public int iUserID;    /*[2]*/
  public byte[] taskFlag;    /*[3] [Optional]*/

  /**
   * The index list starts empty, iUserID is -1 and taskFlag is absent.
   */
  public QAsnDelOAMMeasureReq()
  {
    lstOAMMeasureIndex = new QAsnOAMMeasureIndexList();
    iUserID = -1;
    taskFlag = null;
  }

  /**
   * The index list is copied through its own copy constructor, and taskFlag is cloned so the copy
   * owns separate bytes.
   */
  public QAsnDelOAMMeasureReq(QAsnDelOAMMeasureReq arg)
  {
    lstOAMMeasureIndex = new QAsnOAMMeasureIndexList(arg.lstOAMMeasureIndex);
    iUserID = arg.iUserID;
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

    // The handle returned here must reach finishedBy so that the sequence is closed around all
    // fields.
    seq_nr = enc.serializeSequence();
    lstOAMMeasureIndex.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(iUserID));
    if (taskFlag!=null)
    {
      // The implicit tag goes immediately before the octet string it marks, and must match the tag
      // checked in deserialize.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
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
    lstOAMMeasureIndex.deserialize(dec);
    bi = dec.deserializeInteger();
    // iUserID keeps its earlier value if the decoder gives null.
    if (null!=bi) iUserID = bi.intValue();

    // A taskFlag absent from the input does not clear one already held by the object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      taskFlag = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Fields print at indent + 2 spaces, and taskFlag, the last line, takes no comma. With no
   * taskFlag, the iUserID line keeps its trailing comma.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("lstOAMMeasureIndex = ");
    lstOAMMeasureIndex.print(os, indent + 2);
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
    // The text is built in a byte buffer; closing the stream flushes it before conversion with the
    // platform default charset.
    ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
};
