/*
 * Wraps one int, iID, as a single-field sequence: serialize writes it as an integer inside a
 * sequence, deserialize reads it back in that shape, and print renders it.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @deprecated 此类废弃
 * 
 */
@Deprecated
public class AsnIntID
    implements FStruct {
  
  public AsnIntID() {
  }

  public AsnIntID(final AsnIntID __FSTRUCT_arg) {
    iID = __FSTRUCT_arg.iID;
  }
  
  public int iID;

  public void serialize(Encoder enc)
      throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iID);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException {
    int seq_nr = dec.deserializeSequence();
    iID = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }

  /**
   * With indent 0 and iID 5 this prints the header, "{ -- SEQUENCE --", "  iID = 5" and "}". No
   * line break follows the brace.
   */
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnIntID --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iID = ");
    os.print(iID);
    os.println();
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os,0);
  }
}
