/*
 * Holds a request of two integers, userID and neID, encoded and decoded as one SEQUENCE in that
 * order. print and toString give a text form: for example, userID 5 and neID 7 at indent 0 print
 * the header line, then "  userID = 5,", then "  neID = 7", then "}".
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryEthOAMGlobalParamsReq implements FStruct
{
  /**
   * Both integers default to -1. Each keeps its value when the decoder returns null for it.
   */
  public int userID = -1;
  public int neID = -1;
  
  public QAsnQueryEthOAMGlobalParamsReq()
  {
  }
  
  public QAsnQueryEthOAMGlobalParamsReq(QAsnQueryEthOAMGlobalParamsReq arg)
  {
    this.userID = arg.userID;
    this.neID = arg.neID;
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    enc.serializeInteger(BigInteger.valueOf(this.userID));
    enc.serializeInteger(BigInteger.valueOf(this.neID));
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.userID = bi.intValue();
    }
    // bi is reused for the second integer. A null result leaves neID unchanged.
    bi = dec.deserializeInteger();
    if (null != bi) {
      this.neID = bi.intValue();
    }
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(this.neID);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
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
