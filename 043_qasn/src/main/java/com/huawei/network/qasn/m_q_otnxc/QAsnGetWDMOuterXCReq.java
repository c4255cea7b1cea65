/*
 * Holds a request made of a user ID and a mandatory list of NE IDs, encoded and decoded as one
 * untagged sequence in that order. serialize and deserialize must keep the same order, print
 * renders the fields as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetWDMOuterXCReq implements FStruct
{

  //mandatory Integer (-2147483648..2147483647)
  public int userID = -1;

  //mandatory QAsnNEIDList
  public QAsnNEIDList neIDList = new QAsnNEIDList();

  /** Constructor */
  public QAsnGetWDMOuterXCReq()
  {}

  /** Copy Constructor */
  public QAsnGetWDMOuterXCReq(QAsnGetWDMOuterXCReq arg)
  {
    this.userID = arg.userID;

    // The list goes through QAsnNEIDList's copy constructor rather than being assigned from arg.
    this.neIDList = new QAsnNEIDList(arg.neIDList);

  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    // userID is always written first, -1 if never set.
    enc.serializeInteger(BigInteger.valueOf(userID));
    neIDList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger temp = dec.deserializeInteger();
    if (null != temp)
    {
      userID = temp.intValue();
    }
    // Decodes into the existing list object, so neIDList is never replaced during decoding.
    neIDList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; os.print(' '), ii++);
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; os.print(' '), ii++);
    os.print("neIDList = ");
    this.neIDList.print(os, indent + 2);
    os.println();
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
