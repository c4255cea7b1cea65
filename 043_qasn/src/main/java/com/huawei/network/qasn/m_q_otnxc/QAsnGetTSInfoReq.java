/*
 * Holds a request made of a user ID, a path index and a rate, all mandatory and in that fixed
 * order, and encodes and decodes it as one sequence with no tags. deserialize reads the three
 * elements back in the order serialize writes them, so changing the order in one method breaks the
 * other. print renders the fields as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnPathIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTSInfoReq implements FStruct
{

  //mandatory Integer (-2147483648..2147483647)
  public int userID = -1;
  /**
   * Mandatory and never null after construction; it is written between the two integers.
   */
  public QAsnPathIndex pathIndex = new QAsnPathIndex();

  /**
   * Defaults to -1 like userID, and that value is sent when rate is never set.
   */
  public int rate = -1;
  
  /** Constructor */
  public QAsnGetTSInfoReq()
  {}
  

  /** Copy Constructor */
  public QAsnGetTSInfoReq(QAsnGetTSInfoReq arg)
  {
    this.userID = arg.userID;
    this.pathIndex = new QAsnPathIndex(arg.pathIndex);
    this.rate = arg.rate;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    pathIndex.serialize(enc);
    // rate is written after pathIndex, so the decoder reads the path index before the second
    // integer.
    enc.serializeInteger(BigInteger.valueOf(rate));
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
    pathIndex.deserialize(dec);
    // A null result leaves rate unchanged, -1 on a fresh object; a value outside the int range
    // keeps only its low 32 bits.
    BigInteger temp2 = dec.deserializeInteger();
    if (null != temp2)
    {
      rate = temp2.intValue();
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
    os.print("pathIndex = ");
    this.pathIndex.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; os.print(' '), ii++);
    os.print("rate = ");
    os.print(rate);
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
