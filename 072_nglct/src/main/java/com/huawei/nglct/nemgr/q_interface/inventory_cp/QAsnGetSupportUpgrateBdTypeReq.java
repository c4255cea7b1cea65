/*
 * Request naming a user id and one CP index, both mandatory. serialize writes userID as an
 * integer, then the index, inside one sequence, and deserialize reads them back in that order.
 * print lists them indented by two more than the given indent.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnCPIndex;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetSupportUpgrateBdTypeReq implements FStruct {

  public int userID; // mandatory
  public QAsnCPIndex cpIndex = new QAsnCPIndex(); // mandatory

  public QAsnGetSupportUpgrateBdTypeReq(QAsnGetSupportUpgrateBdTypeReq arg) {
    this.userID = arg.userID;
    // cpIndex is rebuilt through QAsnCPIndex's copy constructor, while userID is a plain int copy.
    this.cpIndex = new QAsnCPIndex(arg.cpIndex); 
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(userID);
    cpIndex.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    userID = dec.deserializeIntegerAsInt();
    // cpIndex is filled in place, so the field must not be null when deserialize runs.
    cpIndex.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: QAsnGetSupportUpgrateBdTypeReq --");
    os.println("{ -- SEQUENCE --");
    
    {
      for (int ii= 0; ii < indent+2; ii++) os.print(' ');
      os.print("userID = ");
      // A comma follows userID because cpIndex always comes after it.
      os.print(userID); os.println(',');
    }

    {
      for (int ii= 0; ii < indent+2; ii++) os.print(' ');
      os.print("cpIndex = ");
      cpIndex.print(os, indent+2); os.println();
    }

    for (int ii= 0; ii < indent; ii++) os.print(' ');
    os.print('}');
    }

  public void print(PrintStream os) { print(os, 0); }

  public QAsnGetSupportUpgrateBdTypeReq() {
  }
}
