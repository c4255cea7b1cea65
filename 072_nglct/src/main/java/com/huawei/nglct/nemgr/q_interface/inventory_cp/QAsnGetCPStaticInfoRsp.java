/*
 * Response pairing a result record with a CP static info list, both mandatory. serialize and
 * deserialize handle them in that fixed order inside one sequence. The number returned by
 * serializeSequence or deserializeSequence is handed back to finishedBy to close that sequence.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetCPStaticInfoRsp implements FStruct {

  public QAsnErrInfoReturn result = new QAsnErrInfoReturn(); // mandatory
  public QAsnCPStaticInfoList cpStaticInfolist = new QAsnCPStaticInfoList(); // mandatory

  /**
   * Replaces the fields created by the initializers with new instances made by each type's copy
   * constructor from arg.
   */
  public QAsnGetCPStaticInfoRsp(QAsnGetCPStaticInfoRsp arg) {
    this.result = new QAsnErrInfoReturn(arg.result); 
    this.cpStaticInfolist = new QAsnCPStaticInfoList(arg.cpStaticInfolist); 
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    result.serialize(enc);
    cpStaticInfolist.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    // deserialize fills the objects already held in the fields, so a null field here would throw
    // NullPointerException.
    result.deserialize(dec);
    cpStaticInfolist.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: QAsnGetCPStaticInfoRsp --");
    os.println("{ -- SEQUENCE --");
    
    {
      for (int ii= 0; ii < indent+2; ii++) os.print(' ');
      os.print("result = ");
      // The nested print writes its own header lines; this caller adds the comma or newline after
      // its closing brace.
      result.print(os, indent+2); os.println(',');
    }

    {
      for (int ii= 0; ii < indent+2; ii++) os.print(' ');
      os.print("cpStaticInfolist = ");
      cpStaticInfolist.print(os, indent+2); os.println();
    }

    for (int ii= 0; ii < indent; ii++) os.print(' ');
    os.print('}');
    }

  public void print(PrintStream os) { print(os, 0); }

  public QAsnGetCPStaticInfoRsp() {
  }
}
