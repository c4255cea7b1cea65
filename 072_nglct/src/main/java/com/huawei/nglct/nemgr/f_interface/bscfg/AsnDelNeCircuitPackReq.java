/*
 * Encodes a request of three integers, userID, neID and slotID, as one SEQUENCE, decodes it in the
 * same field order, and prints the fields as an indented block under a header line.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelNeCircuitPackReq implements FStruct {

  public int userID;
  public int neID;
  public int slotID;

  public AsnDelNeCircuitPackReq() {}

  /**
   * All three fields are ints, so this copy is a plain field-by-field value copy.
   */
  public AsnDelNeCircuitPackReq(AsnDelNeCircuitPackReq arg) {
    userID = arg.userID;
    neID = arg.neID;
    slotID = arg.slotID;
  }

  @Override
  public void serialize(Encoder enc) throws FStruException {
    // The write order is userID, neID, slotID, and deserialize must read in that order because the
    // fields are matched by position.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeInteger(neID);
    enc.serializeInteger(slotID);
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    userID = dec.deserializeIntegerAsInt();
    neID = dec.deserializeIntegerAsInt();
    slotID = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }

  @Override
  public void print(PrintStream os, int indent) {
    // For indent 0 and the values 5, 6 and 7, the output is the header, "{ -- SEQUENCE --", "
    // userID = 5,", "  neID = 6," and "  slotID = 7", followed by "}" with no trailing newline.
    os.println("-- asn file name: AsnDelNeCircuitPackReq --");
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
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("slotID = ");
    os.print(slotID);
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
