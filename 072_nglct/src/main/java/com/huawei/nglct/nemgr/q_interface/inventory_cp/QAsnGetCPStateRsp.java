/*
 * Carries a result record and a CP state list as one sequence. serialize writes the sequence
 * start, then result, then cpStateList, and closes the sequence with the number serializeSequence
 * returned. deserialize reads in that same order from a Decoder and fills the existing field
 * objects in place.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetCPStateRsp implements FStruct {

  public QAsnErrInfoReturn result = new QAsnErrInfoReturn(); // mandatory
  public QAsnCPStateList cpStateList = new QAsnCPStateList(); // mandatory

  /**
   * Each field becomes a new instance built by its own copy constructor from arg's field, so arg
   * and both of its fields must be non-null.
   */
  public QAsnGetCPStateRsp(QAsnGetCPStateRsp arg) {
    this.result = new QAsnErrInfoReturn(arg.result); 
    this.cpStateList = new QAsnCPStateList(arg.cpStateList); 
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    result.serialize(enc);
    cpStateList.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  /**
   * Fields are read in the same order serialize writes them; reordering either method
   * desynchronises the stream.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    result.deserialize(dec);
    cpStateList.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: QAsnGetCPStateRsp --");
    os.println("{ -- SEQUENCE --");
    
    {
      for (int ii= 0; ii < indent+2; ii++) os.print(' ');
      os.print("result = ");
      result.print(os, indent+2); os.println(',');
    }

    {
      for (int ii= 0; ii < indent+2; ii++) os.print(' ');
      os.print("cpStateList = ");
      cpStateList.print(os, indent+2); os.println();
    }

    // The closing brace is indented but has no newline, so the caller ends the line.
    for (int ii= 0; ii < indent; ii++) os.print(' ');
    os.print('}');
    }

  public void print(PrintStream os) { print(os, 0); }

  public QAsnGetCPStateRsp() {
  }
}
