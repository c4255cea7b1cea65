/*
 * Holds a result of type QAsnErrInfoReturn, an int neID and a list of AsnEthPortInfo. It moves
 * them through an FStruct Encoder or Decoder as one SEQUENCE in that order, with each nested value
 * serializing itself between the sequence opening and finishedBy. print and toString render the
 * three fields as indented text.
 */
package com.huawei.nglct.webtrans.nce.ethport.asnbean;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMWSDNGetEthPortRsp
    implements FStruct {

  public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
  public int neID;
  public AsnEthPortInfoList portInfoList = new AsnEthPortInfoList();
  public AsnMWSDNGetEthPortRsp() {
  }

  /**
   * result is rebuilt through QAsnErrInfoReturn's copy constructor; portInfoList is a new list
   * that still holds the same AsnEthPortInfo objects as arg's.
   */
  public AsnMWSDNGetEthPortRsp (AsnMWSDNGetEthPortRsp arg) {
    result = new QAsnErrInfoReturn(arg.result);
    this.neID = arg.neID;
    portInfoList = new AsnEthPortInfoList(arg.portInfoList);
  }

  public void serialize( Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    enc.serializeInteger(neID);
    portInfoList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize( Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);    
    // intValue keeps only the low 32 bits of the decoded integer, so neID wraps if the encoded
    // value is outside the int range.
    neID = dec.deserializeInteger().intValue();
    portInfoList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    int ii = 0;
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("result = ");
    result.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("portInfoList = ");
    // portInfoList is printed with indent + 2, so its elements are indented by indent + 4 and its
    // closing brace by indent + 2.
    portInfoList.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent; ++ii) {
      os.print(' ');
    }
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
