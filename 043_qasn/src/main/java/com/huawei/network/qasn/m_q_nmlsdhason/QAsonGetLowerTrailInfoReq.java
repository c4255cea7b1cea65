/*
 * Carries a request pairing a list of string identifiers with an integer user number, and moves it
 * to and from an encoded stream through the FStruct contract. serialize and deserialize handle the
 * two fields in the same order, list first and then integer, inside one sequence. That sequence is
 * opened by serializeSequence or deserializeSequence and closed by finishedBy with the returned
 * number. If one side changes the order and the other does not, decoding breaks.
 */
package com.huawei.network.qasn.m_q_nmlsdhason;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonGetLowerTrailInfoReq implements FStruct {
  
  public QAsnStrList uniqueIDList = new QAsnStrList();
  /**
   * -1 is kept when deserialize reads a null integer, so a decoded object with no user value still
   * reports -1.
   */
  public int userID = -1;
  
  public QAsonGetLowerTrailInfoReq() {}
  
  public QAsonGetLowerTrailInfoReq(QAsonGetLowerTrailInfoReq arg) {
    uniqueIDList = new QAsnStrList(arg.uniqueIDList);
    userID = arg.userID;
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    uniqueIDList.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(userID));
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    uniqueIDList.deserialize(dec);
    BigInteger bi = dec.deserializeInteger();
    // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32+5) becomes 5.
    if (null != bi) userID = bi.intValue();
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent) {
    int i;
    os.println("{ -- SEQUENCE --");
    for(i=0; i<indent+2; i++) os.print(' ');
    os.print("uniqueIDList = ");
    uniqueIDList.print(os, indent+2);
    os.println(',');
    for(i=0; i<indent+2; i++) os.print(' ');
    os.print("userID = ");
    os.print(userID);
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
