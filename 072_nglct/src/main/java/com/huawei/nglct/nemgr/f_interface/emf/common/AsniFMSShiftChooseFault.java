/*
 * Carries four integer fields, encoded as one sequence, decoded back in the same positional order
 * and printed one per line.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsniFMSShiftChooseFault implements FStruct {

  /**
   * Nothing here requires the begin values to be at most the end values; all four are stored as
   * given.
   */
  public int lBeginSerialNo;
  public int lBeginOrderNo;
  public int lEndSerialNo;
  public int lEndOrderNo;

  // Default constructor
  public AsniFMSShiftChooseFault() {
  }

  // Copy constructor
  public AsniFMSShiftChooseFault(AsniFMSShiftChooseFault arg) {
    lBeginSerialNo =  arg.lBeginSerialNo;
    lBeginOrderNo =  arg.lBeginOrderNo;
    lEndSerialNo =  arg.lEndSerialNo;
    lEndOrderNo =  arg.lEndOrderNo;
  }

  // Serialize
  public void serialize(Encoder enc) throws FStruException {
    // The decoder reads these values by position, so reordering these calls without making the
    // same change in deserialize would swap values between fields.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(lBeginSerialNo);
    enc.serializeInteger(lBeginOrderNo);
    enc.serializeInteger(lEndSerialNo);
    enc.serializeInteger(lEndOrderNo);
    enc.finishedBy(seq_nr);
  }


  // Deserialize
  public void deserialize(Decoder dec) throws FStruException {
    // Each deserializeIntegerAsInt call takes the next integer, so afterwards the four fields hold
    // the values in the order serialize wrote them.
    int seq_nr = dec.deserializeSequence();
    lBeginSerialNo = dec.deserializeIntegerAsInt();
    lBeginOrderNo = dec.deserializeIntegerAsInt();
    lEndSerialNo = dec.deserializeIntegerAsInt();
    lEndOrderNo = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }


  // Print method
  public void print(PrintStream os, int indent) {
    // With indent 2, field lines start after four spaces and the closing brace after two; only the
    // last field is followed by a newline instead of a comma.
    os.println("-- asn file name: AsniFMSShiftChooseFault --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0 ; ii < indent + 2 ; ii++) {
      os.print(' ');
    }
    os.print("lBeginSerialNo = ");
    os.print(lBeginSerialNo);
    os.println(',');
    for (int ii = 0 ; ii < indent + 2 ; ii++) {
      os.print(' ');
    }
    os.print("lBeginOrderNo = ");
    os.print(lBeginOrderNo);
    os.println(',');
    for (int ii = 0 ; ii < indent + 2 ; ii++) {
      os.print(' ');
    }
    os.print("lEndSerialNo = ");
    os.print(lEndSerialNo);
    os.println(',');
    for (int ii = 0 ; ii < indent + 2 ; ii++) {
      os.print(' ');
    }
    os.print("lEndOrderNo = ");
    os.print(lEndOrderNo);
    os.println();
    for (int ii = 0 ; ii < indent ; ii++) {
      os.print(' ');
    }
    os.print('}');
  } // print

  public void print(PrintStream os) {
    print(os, 0);
  } // print

}
