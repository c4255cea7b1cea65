/*
 * Carries a user ID and a list of NE IDs as one encoded SEQUENCE. The int is handled directly, and
 * the list serializes, deserializes and prints itself at the matching point inside the same
 * sequence frame.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelGNEEventRpt implements FStruct {

  public int userID;
  public AsnNEIDList idList = new AsnNEIDList();

  public AsnDelGNEEventRpt() {}

  /**
   * The user ID is copied by value. The ID list is rebuilt through its copy constructor instead of
   * being shared with arg.
   */
  public AsnDelGNEEventRpt(AsnDelGNEEventRpt arg) {
    userID = arg.userID;
    idList = new AsnNEIDList(arg.idList);
  }

  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    idList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec) throws FStruException {
    // Reads userID as an int and then lets idList decode itself. This mirrors the write order in
    // serialize.
    int seq_nr = dec.deserializeSequence();
    userID = dec.deserializeIntegerAsInt();
    idList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  @Override
  public void print(PrintStream os, int indent) {
    // The header line is printed before the brace without indentation, whatever indent is passed
    // in.
    os.println("-- asn file name: AsnDelGNEEventRpt --");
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
    os.print("idList = ");
    idList.print(os, indent + 2);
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
