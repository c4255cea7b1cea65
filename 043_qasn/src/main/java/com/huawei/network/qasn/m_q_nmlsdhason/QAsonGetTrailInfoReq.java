/*
 * Encodes and decodes a request holding a user number and a list of integer trail numbers as one
 * FStruct sequence, with the integer first and the list second on both sides. print emits an
 * indented text form, and toString captures that form into a string.
 */
package com.huawei.network.qasn.m_q_nmlsdhason;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonGetTrailInfoReq implements FStruct {
  
  public int userID = -1;
  public QAsnIntList sdhTrailList = new QAsnIntList();
  
  public QAsonGetTrailInfoReq() {}
  
  public QAsonGetTrailInfoReq(QAsonGetTrailInfoReq arg) {
    userID = arg.userID;
    sdhTrailList = new QAsnIntList(arg.sdhTrailList);
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    sdhTrailList.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    // A null result leaves userID at its prior value, while a non-null value outside int range is
    // cut to its low 32 bits.
    if (null != bi) userID = bi.intValue();
    sdhTrailList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  /**
   * For userID 7 at indent 0 the output is "{ -- SEQUENCE --", then "  userID = 7,", then "
   * sdhTrailList = " with the list's own text. It closes with "}" and no newline, so an enclosing
   * printer can add a comma.
   */
  public void print(PrintStream os, int indent) {
    int i;
    os.println("{ -- SEQUENCE --");
    for(i=0; i<indent+2; i++) os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for(i=0; i<indent+2; i++) os.print(' ');
    os.print("sdhTrailList = ");
    sdhTrailList.print(os, indent+2);
    os.println();
    for (i=0; i<indent; i++) os.print(' ');
    os.print('}');
  }
  
  public void print(PrintStream os) {
    print(os, 0);
  }
  
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
