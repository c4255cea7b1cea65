/*
 * Carries a report made of a list of string identifiers and an integer event code, encoded as one
 * sequence with the list first and the code second. deserialize reads them in the same order. A
 * missing integer leaves eventType at its prior value, which is -1 by default. print and toString
 * give the indented text form.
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

public class QAsonLowerTrailStateChgRpt implements FStruct {
  
  public QAsnStrList uniqueIDList = new QAsnStrList();
  public int eventType = -1;
  
  public QAsonLowerTrailStateChgRpt() {}
  
  public QAsonLowerTrailStateChgRpt(QAsonLowerTrailStateChgRpt arg) {
    // Builds a new QAsnStrList from arg's list instead of reusing the reference.
    uniqueIDList = new QAsnStrList(arg.uniqueIDList);
    eventType = arg.eventType;
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    uniqueIDList.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(eventType));
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // The list is decoded into the object already held, so uniqueIDList must be non-null here.
    uniqueIDList.deserialize(dec);
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) eventType = bi.intValue();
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
    os.print("eventType = ");
    os.print(eventType);
    os.println();
    for (i=0; i<indent; i++) os.print(' ');
    os.print('}');
  }
  
  public void print(PrintStream os) {
    print(os, 0);
  }
  
  public String toString() {
    // Closing the PrintStream flushes it before the buffer is read, and baos.toString then decodes
    // the bytes with the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
