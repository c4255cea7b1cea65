/*
 * Response returning a result record and a list of board type and name pairs, both mandatory.
 * serialize and deserialize always process result and then bdTypeList between the sequence's
 * opening call and finishedBy. print shows both fields.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetSupportUpgrateBdTypeRsp implements FStruct {

  public QAsnErrInfoReturn result = new QAsnErrInfoReturn(); // mandatory
  public QAsnCPTypeNamePairList bdTypeList = new QAsnCPTypeNamePairList(); // mandatory

  /**
   * Assigns new field instances from each type's copy constructor rather than arg's own objects.
   */
  public QAsnGetSupportUpgrateBdTypeRsp(QAsnGetSupportUpgrateBdTypeRsp arg) {
    this.result = new QAsnErrInfoReturn(arg.result); 
    this.bdTypeList = new QAsnCPTypeNamePairList(arg.bdTypeList); 
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    // The error info is encoded before the list, and a decoder must consume it in the same place.
    result.serialize(enc);
    bdTypeList.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    result.deserialize(dec);
    bdTypeList.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: QAsnGetSupportUpgrateBdTypeRsp --");
    os.println("{ -- SEQUENCE --");
    
    {
      for (int ii= 0; ii < indent+2; ii++) os.print(' ');
      os.print("result = ");
      result.print(os, indent+2); os.println(',');
    }

    {
      for (int ii= 0; ii < indent+2; ii++) os.print(' ');
      os.print("bdTypeList = ");
      // The list is printed at indent+2, so with indent 0 the bdTypeList line starts two spaces
      // in.
      bdTypeList.print(os, indent+2); os.println();
    }

    for (int ii= 0; ii < indent; ii++) os.print(' ');
    os.print('}');
    }

  public void print(PrintStream os) { print(os, 0); }

  public QAsnGetSupportUpgrateBdTypeRsp() {
  }
}
