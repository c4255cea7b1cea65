/*
 * Holds one cross-connect entry made of two integer codes plus source and sink endpoints. It
 * encodes them as a sequence in the order xcType, xcLevel, xcSrc, xcSnk, and decodes them in that
 * same order. Instances are the elements of QAsonLowerTrailNeXCList, which decodes them one at a
 * time. print writes an indented dump, and toString returns that dump as a string.
 */
package com.huawei.network.qasn.m_q_nmlsdhason;

import com.huawei.network.qasn.qnmlasoncommon.QAsonTPID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonLowerTrailNeXC implements FStruct {
  
  /**
   * -1 is the value left when no integer is decoded for this field, and xcLevel follows the same
   * rule.
   */
  public int xcType = -1;
  public int xcLevel = -1;
  public QAsonTPID xcSrc = new QAsonTPID();
  public QAsonTPID xcSnk = new QAsonTPID();
  
  public QAsonLowerTrailNeXC() {}
  
  /**
   * Endpoints are rebuilt through QAsonTPID's copy constructor rather than sharing arg's objects.
   */
  public QAsonLowerTrailNeXC(QAsonLowerTrailNeXC arg) {
    xcType = arg.xcType;
    xcLevel = arg.xcLevel;
    xcSrc = new QAsonTPID(arg.xcSrc);
    xcSnk = new QAsonTPID(arg.xcSnk);
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(xcType));
    enc.serializeInteger(BigInteger.valueOf(xcLevel));
    xcSrc.serialize(enc);
    xcSnk.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi0 = dec.deserializeInteger();
    if (null != bi0) xcType = bi0.intValue();
    BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1) xcLevel = bi1.intValue();
    // Decodes into the endpoint objects already held, so they must be non-null here; a
    // default-constructed instance has them.
    xcSrc.deserialize(dec);
    xcSnk.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent) {
    int i;
    os.println("{ -- SEQUENCE --");
    for(i=0; i<indent+2; i++) os.print(' ');
    os.print("xcType = ");
    os.print(xcType);
    os.println(',');
    for(i=0; i<indent+2; i++) os.print(' ');
    os.print("xcLevel = ");
    os.print(xcLevel);
    os.println(',');
    for(i=0; i<indent+2; i++) os.print(' ');
    os.print("xcSrc = ");
    xcSrc.print(os, indent+2);
    os.println(',');
    for(i=0; i<indent+2; i++) os.print(' ');
    os.print("xcSnk = ");
    xcSnk.print(os, indent+2);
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
