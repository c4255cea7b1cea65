/*
 * Carries a user ID, an NE ID and a list of circuit-pack slot types as one encoded SEQUENCE. The
 * two ints are written and read as plain integers ahead of the nested list. print dumps all three
 * fields under a header line that names the structure.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelCPsNtfToC implements FStruct {

  public int userID;
  public int neID;
  public AsnCircuitPackSlotTypeList delCPSlotTypeList = new AsnCircuitPackSlotTypeList();

  public AsnDelCPsNtfToC() {}

  /**
   * The ints are copied by value. The list is rebuilt through its copy constructor, so the copy
   * does not hold arg's list object.
   */
  public AsnDelCPsNtfToC(AsnDelCPsNtfToC arg) {
    userID = arg.userID;
    neID = arg.neID;
    delCPSlotTypeList = new AsnCircuitPackSlotTypeList(arg.delCPSlotTypeList);
  }

  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeInteger(neID);
    delCPSlotTypeList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // deserializeIntegerAsInt reads each integer straight into an int. The order userID, neID,
    // list must stay the same as in serialize, or values land in the wrong fields.
    userID = dec.deserializeIntegerAsInt();
    neID = dec.deserializeIntegerAsInt();
    delCPSlotTypeList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  @Override
  public void print(PrintStream os, int indent) {
    // This header and the opening brace are printed with no leading indent. In nested output they
    // therefore continue from wherever the caller left the cursor, for example right after "field
    // = ".
    os.println("-- asn file name: AsnDelCPsNtfToC --");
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
    os.print("delCPSlotTypeList = ");
    delCPSlotTypeList.print(os, indent + 2);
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
