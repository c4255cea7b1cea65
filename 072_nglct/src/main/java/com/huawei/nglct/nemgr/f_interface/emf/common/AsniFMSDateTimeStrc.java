/*
 * Carries six integer date-and-time parts, encoding them as one sequence, decoding them back in
 * the same order and printing them one per line.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsniFMSDateTimeStrc implements FStruct {

  /**
   * No range is checked on any of the six fields; each is written and read as a plain integer.
   */
  public int sYear;
  public int cMonth;
  public int cDay;
  public int cHour;
  public int cMinute;
  public int cSecond;

  // Default constructor
  public AsniFMSDateTimeStrc() {
  }

  // Copy constructor
  public AsniFMSDateTimeStrc(AsniFMSDateTimeStrc arg) {
    sYear =  arg.sYear;
    cMonth =  arg.cMonth;
    cDay =  arg.cDay;
    cHour =  arg.cHour;
    cMinute =  arg.cMinute;
    cSecond =  arg.cSecond;
  }

  // Serialize
  public void serialize(Encoder enc) throws FStruException {
    // The field order here must match deserialize exactly, since the decoder reads the integers by
    // position: year, month, day, hour, minute, second.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(sYear);
    enc.serializeInteger(cMonth);
    enc.serializeInteger(cDay);
    enc.serializeInteger(cHour);
    enc.serializeInteger(cMinute);
    enc.serializeInteger(cSecond);
    enc.finishedBy(seq_nr);
  }


  // Deserialize
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    sYear = dec.deserializeIntegerAsInt();
    cMonth = dec.deserializeIntegerAsInt();
    cDay = dec.deserializeIntegerAsInt();
    cHour = dec.deserializeIntegerAsInt();
    cMinute = dec.deserializeIntegerAsInt();
    cSecond = dec.deserializeIntegerAsInt();
    // Pairs with the deserializeSequence call above, using the number it returned.
    dec.finishedBy(seq_nr);
  }


  // Print method
  public void print(PrintStream os, int indent) {
    // Each field line is indented by indent + 2 spaces and the closing brace by indent; with
    // indent 4, fields start after six spaces and the brace after four. No newline follows the
    // brace, so the caller decides what comes next.
    os.println("-- asn file name: AsniFMSDateTimeStrc --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0 ; ii < indent + 2 ; ii++) {
      os.print(' ');
    }
    os.print("sYear = ");
    os.print(sYear);
    os.println(',');
    for (int ii = 0 ; ii < indent + 2 ; ii++) {
      os.print(' ');
    }
    os.print("cMonth = ");
    os.print(cMonth);
    os.println(',');
    for (int ii = 0 ; ii < indent + 2 ; ii++) {
      os.print(' ');
    }
    os.print("cDay = ");
    os.print(cDay);
    os.println(',');
    for (int ii = 0 ; ii < indent + 2 ; ii++) {
      os.print(' ');
    }
    os.print("cHour = ");
    os.print(cHour);
    os.println(',');
    for (int ii = 0 ; ii < indent + 2 ; ii++) {
      os.print(' ');
    }
    os.print("cMinute = ");
    os.print(cMinute);
    os.println(',');
    for (int ii = 0 ; ii < indent + 2 ; ii++) {
      os.print(' ');
    }
    os.print("cSecond = ");
    os.print(cSecond);
    // The last field ends with a bare newline instead of a comma.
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
