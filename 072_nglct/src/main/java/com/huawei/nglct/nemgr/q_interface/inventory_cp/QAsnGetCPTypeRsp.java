/*
 * Response combining a result record with an equipment type info list from the inventory_ne
 * package, both mandatory and always encoded, in that order, as one sequence. Copy construction,
 * serialization and printing all walk the same two fields in that order. print nests each field at
 * indent+2.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;
import com.huawei.nglct.nemgr.q_interface.inventory_ne.QAsnEquipmentTypeInfoList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetCPTypeRsp implements FStruct {

  public QAsnErrInfoReturn result = new QAsnErrInfoReturn(); // mandatory
  public QAsnEquipmentTypeInfoList cpTypeInfolist = new QAsnEquipmentTypeInfoList(); // mandatory

  /**
   * Both fields are rebuilt from arg through their copy constructors; a null arg or a null field
   * throws NullPointerException.
   */
  public QAsnGetCPTypeRsp(QAsnGetCPTypeRsp arg) {
    this.result = new QAsnErrInfoReturn(arg.result); 
    this.cpTypeInfolist = new QAsnEquipmentTypeInfoList(arg.cpTypeInfolist); 
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    result.serialize(enc);
    cpTypeInfolist.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    // Reading follows the write order of serialize: result first, then cpTypeInfolist.
    result.deserialize(dec);
    cpTypeInfolist.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: QAsnGetCPTypeRsp --");
    os.println("{ -- SEQUENCE --");
    
    {
      for (int ii= 0; ii < indent+2; ii++) os.print(' ');
      os.print("result = ");
      result.print(os, indent+2); os.println(',');
    }

    {
      for (int ii= 0; ii < indent+2; ii++) os.print(' ');
      os.print("cpTypeInfolist = ");
      // The last field ends with a bare newline instead of a comma before the closing brace.
      cpTypeInfolist.print(os, indent+2); os.println();
    }

    for (int ii= 0; ii < indent; ii++) os.print(' ');
    os.print('}');
    }

  public void print(PrintStream os) { print(os, 0); }

  public QAsnGetCPTypeRsp() {
  }
}
