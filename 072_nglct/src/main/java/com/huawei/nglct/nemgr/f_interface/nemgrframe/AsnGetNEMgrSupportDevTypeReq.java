/*
 * Carries one integer, devType, as an encoded SEQUENCE through the fstru Encoder and Decoder, and
 * can print it as indented text. serialize and deserialize must handle the field in the same order
 * so that bytes written by one can be read back by the other.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetNEMgrSupportDevTypeReq implements FStruct {
  public int devType;

  public AsnGetNEMgrSupportDevTypeReq () {
  }

  public AsnGetNEMgrSupportDevTypeReq (final AsnGetNEMgrSupportDevTypeReq arg) {
    devType = arg.devType;
  }

  public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence ();

    enc.serializeInteger (devType);
    enc.finishedBy (seq_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence ();

    devType = (int) dec.deserializeIntegerAsInt ();
    dec.finishedBy (seq_nr);
  }

  /**
   * Leaves the output right after the closing brace with no newline, so an enclosing print can add
   * a comma or a newline. With indent 0 the field line starts with 2 spaces and the brace with
   * none.
   */
  public void print (PrintStream os, int indent) {
    os.println ("-- asn file name: AsnGetNEMgrSupportDevTypeReq --");
    os.println ("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print (' ');}
    os.print ("devType = ");
    os.print (devType);
    os.println ();
    for (int ii = 0; ii < indent; ii++) {
      os.print (' ');}
    os.print ('}');
  }

  public void print (PrintStream os) {
    print (os, 0);
  }
}
