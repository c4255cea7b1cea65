/*
 * Carries a user ID and a list of NE IDs as one encoded SEQUENCE, asking for attributes of the
 * listed NEs. serialize and deserialize handle userID and then the list inside one frame, and
 * print shows both under a header line.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetAllNEAttribReq implements FStruct {

  public int userID;
  public AsnNEIDList neidList = new AsnNEIDList();

  public AsnGetAllNEAttribReq() {}

  /**
   * The user ID is copied by value, and the NE ID list is rebuilt through its copy constructor
   * rather than shared.
   */
  public AsnGetAllNEAttribReq(AsnGetAllNEAttribReq arg) {
    userID = arg.userID;
    neidList = new AsnNEIDList(arg.neidList);
  }

  @Override
  public void serialize(Encoder enc) throws FStruException {
    // userID must be written before neidList because deserialize reads them in that order and
    // assigns by position.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    neidList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    userID = dec.deserializeIntegerAsInt();
    neidList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  @Override
  public void print(PrintStream os, int indent) {
    // Printed before the brace and without indentation, so this header always starts at the
    // cursor's current column.
    os.println("-- asn file name: AsnGetAllNEAttribReq --");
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
    os.print("neidList = ");
    neidList.print(os, indent + 2);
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
