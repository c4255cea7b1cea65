/*
 * Holds a request made of a user ID and a mandatory list of XC pairs, encoded and decoded as one
 * sequence with no optional or tagged parts. serialize and deserialize handle the two fields in
 * the same order, print renders them as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOXCPowerModelReq implements FStruct
{

  //mandatory Integer (-2147483648..2147483647)
  public int userID = -1;

  //mandatory QAsnOTNXCPairList
  public QAsnOTNXCPairList xcList = new QAsnOTNXCPairList();

  /** Constructor */
  public QAsnGetOXCPowerModelReq()
  {}

  /** Copy Constructor */
  public QAsnGetOXCPowerModelReq(QAsnGetOXCPowerModelReq arg)
  {
    this.userID = arg.userID;

    this.xcList = new QAsnOTNXCPairList(arg.xcList);

  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    // userID is always written, so an unset request sends -1.
    enc.serializeInteger(BigInteger.valueOf(userID));
    xcList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // A null result leaves userID unchanged; otherwise intValue keeps only its low 32 bits.
    BigInteger temp = dec.deserializeInteger();
    if (null != temp)
    {
      userID = temp.intValue();
    }
    // xcList decodes into the list object that already exists, so the field itself is never
    // replaced here.
    xcList.deserialize(dec);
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
    os.print("xcList = ");
    this.xcList.print(os, indent + 2);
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
