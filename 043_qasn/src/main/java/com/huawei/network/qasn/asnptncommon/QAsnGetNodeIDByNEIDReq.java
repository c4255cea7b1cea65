/*
 * Pairs a userID with a QAsnNEIDList and encodes them as a SEQUENCE whose second member is written
 * and read by the list itself. The list's serialize, deserialize and print are called at the same
 * position in each method. print passes indent plus two, so the nested lines line up under the
 * field name. toString returns the printed form at indent 0.
 */
package com.huawei.network.qasn.asnptncommon;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class implements the FStruct interface.
 */
public class QAsnGetNodeIDByNEIDReq implements FStruct
{

  /**
   * Member variables:
   */
  public int userID;
  public QAsnNEIDList neIDList;

  public QAsnGetNodeIDByNEIDReq()
  {
    // Initialize member variables

    userID = -1;
    neIDList = new QAsnNEIDList();
  }

  public QAsnGetNodeIDByNEIDReq(QAsnGetNodeIDByNEIDReq arg)
  {

    // Copy member variables


    userID = arg.userID;
    // A new list is built from arg's list, so the two requests do not share the list object
    // itself.
    neIDList = new QAsnNEIDList(arg.neIDList);
  }

  /**
   * Implementation of FStruct interface:
   */

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    neIDList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    { BigInteger bi = dec.deserializeInteger();
      // When the decoder yields null, userID keeps its earlier value, which is -1 on a fresh
      // instance.
      if (null != bi)
        userID = bi.intValue(); }
    // The list decodes its part in place, directly after userID, matching the order serialize
    // uses.
    neIDList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    int ii;	/* Counter variable */
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("neIDList = ");
    neIDList.print(os, indent + 2);
    os.println();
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
    this.print(ps);
    ps.close();

    return baos.toString();
  }
}
