/*
 * Holds a request made of a user ID and an NE ID, both plain integers, and encodes and decodes
 * them as one untagged sequence in that order. Each defaults to -1 and keeps its current value if
 * the decoder returns null. print and toString render the two fields as indented text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTSReq implements FStruct
{

  //mandatory Integer (-2147483648..2147483647)
  public int userID = -1;
  /**
   * Defaults to -1, which is what gets written if neID is never set.
   */
  public int neID = -1;

  /** Constructor */
  public QAsnGetTSReq()
  {}
  

  /** Copy Constructor */
  public QAsnGetTSReq(QAsnGetTSReq arg)
  {
    this.userID = arg.userID;
    this.neID = arg.neID;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    // Written second, so deserialize must read userID before it.
    enc.serializeInteger(BigInteger.valueOf(neID));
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
    
    // On a null result neID keeps its current value; otherwise intValue keeps the low 32 bits,
    // turning an encoded 2^32 + 7 into 7.
    BigInteger neIDTemp = dec.deserializeInteger();
    if (null != neIDTemp)
    {
      neID = neIDTemp.intValue();
    }
    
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
    os.print("neID = ");
    os.print(neID);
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
