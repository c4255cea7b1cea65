/*
 * Pairs a template number with an optional flow list, encodes the pair as a SEQUENCE, decodes it
 * back, and prints it. The number is always written first and untagged. The list follows only when
 * it is non-null, under implicit tag (2, 0), and deserialize reads the two in that same order.
 */
package com.huawei.network.qasn.m_q_nml_y1564_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnY1564FlowTemplateDetail  implements FStruct {
  /**
   * -1 is the default, and it survives deserialize when the decoder yields no integer.
   */
  public int iTemplateID=-1;
  public QAsnY1564FlowList lstFlow=null;

  public QAsnY1564FlowTemplateDetail() {
  }

  /**
   * arg must not be null; a null list stays null, and a non-null one is rebuilt through its copy
   * constructor.
   */
  public QAsnY1564FlowTemplateDetail(QAsnY1564FlowTemplateDetail arg) {
    iTemplateID = arg.iTemplateID;
    if(arg.lstFlow != null) lstFlow = new QAsnY1564FlowList(arg.lstFlow);
  }

  public void serialize(Encoder enc) throws FStruException{
    int seq_nr;
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(iTemplateID));
    if(lstFlow != null){
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      lstFlow.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr;
    BigInteger bi;
    seq_nr = dec.deserializeSequence();
    bi = dec.deserializeInteger();
    // A null result leaves the old value in place, which is -1 on a fresh instance.
    if(null!=bi) iTemplateID = bi.intValue();
    if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
    	lstFlow = new QAsnY1564FlowList();
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        lstFlow.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for(ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("iTemplateID = ");
    os.print(iTemplateID);
    os.println(',');

    if(lstFlow != null) {
      for(ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("lstFlow = ");
      lstFlow.print(os, indent+2);
      // lstFlow is last, so no comma follows it. When it is null, iTemplateID's line still ends
      // with a comma before the brace.
      os.println();
    }

    for(ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos;
    PrintStream ps;
    baos = new ByteArrayOutputStream();
    ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
