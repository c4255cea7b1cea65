/*
 * Pairs an integer errCode with a nested AsnNemgrInstList and encodes both, in that order, inside
 * one SEQUENCE. The nested list writes and reads itself through the same Encoder or Decoder, so
 * its encoding sits between errCode and the end of the sequence. print likewise hands the list the
 * stream with the indent raised by 2.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetNEMgrSupportDevTypeRsp implements FStruct {
  public int errCode;
  /**
   * Created up front so that deserialize can fill it in place without a null check.
   */
  public AsnNemgrInstList neMgrList = new AsnNemgrInstList ();

  public AsnGetNEMgrSupportDevTypeRsp () {
  }

  public AsnGetNEMgrSupportDevTypeRsp (final AsnGetNEMgrSupportDevTypeRsp arg) {
    errCode = arg.errCode;
    // The copy gets its own list object, built from arg's list by the AsnNemgrInstList copy
    // constructor.
    neMgrList = new AsnNemgrInstList (arg.neMgrList);
  }

  public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence ();

    enc.serializeInteger (errCode);
    neMgrList.serialize (enc);
    enc.finishedBy (seq_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence ();

    errCode = (int) dec.deserializeIntegerAsInt ();
    neMgrList.deserialize (dec);
    dec.finishedBy (seq_nr);
  }

  public void print (PrintStream os, int indent) {
    os.println ("-- asn file name: AsnGetNEMgrSupportDevTypeRsp --");
    os.println ("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print (' ');}
    os.print ("errCode = ");
    os.print (errCode);
    os.println (',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print (' ');}
    os.print ("neMgrList = ");
    neMgrList.print (os, indent + 2);
    os.println ();
    for (int ii = 0; ii < indent; ii++) {
      os.print (' ');}
    os.print ('}');
  }

  public void print (PrintStream os) {
    print (os, 0);
  }
}
