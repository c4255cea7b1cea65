/*
 * Encodes and decodes a request of three integers, userID, type and id, as one SEQUENCE, and
 * prints them as an indented block. serialize and deserialize walk the fields in the same fixed
 * order inside one sequence frame.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelEquipmentReq implements FStruct {

  public int userID;
  public int type;
  public int id;

  public AsnDelEquipmentReq() {}

  public AsnDelEquipmentReq(AsnDelEquipmentReq arg) {
    userID = arg.userID;
    type = arg.type;
    id = arg.id;
  }

  @Override
  public void serialize(Encoder enc) throws FStruException {
    // Fields go out in the order userID, type, id, and deserialize reads them back in that order.
    // Reordering only one side would swap the values on receipt.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeInteger(type);
    enc.serializeInteger(id);
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    userID = dec.deserializeIntegerAsInt();
    type = dec.deserializeIntegerAsInt();
    id = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }

  /**
   * With indent 0 and the values 1, 2 and 3, this prints "{ -- SEQUENCE --", then "  userID = 1,",
   * "  type = 2," and "  id = 3" on separate lines. It ends with a "}" that has no newline after
   * it.
   */
  @Override
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("type = ");
    os.print(type);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("id = ");
    os.print(id);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  @Override
  public void print(PrintStream os) {
    print(os, 0);
  }
}
