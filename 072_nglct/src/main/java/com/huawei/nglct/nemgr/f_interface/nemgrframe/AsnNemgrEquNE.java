/*
 * Links an AsnProcID to a byte string equNE and an integer state, encoded as one SEQUENCE in that
 * order. The nested AsnProcID is created up front and decoded in place, while equNE is replaced by
 * the array the decoder returns. print shows the bytes through FormatedOutputStream and prints a
 * placeholder if that write throws.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnNemgrEquNE implements FStruct {
  public AsnProcID neMgrProcID = new AsnProcID ();
  /**
   * Null until it is assigned or decoded. The copy constructor reads its length, so copying an
   * instance with a null equNE throws NullPointerException.
   */
  public byte [] equNE;
  public int neMgrState;

  public AsnNemgrEquNE () {
  }

  /**
   * Deep copy: the AsnProcID is copied into a new object and equNE is duplicated byte for byte, so
   * the copy can be changed without touching arg.
   */
  public AsnNemgrEquNE (final AsnNemgrEquNE arg) {
    neMgrProcID = new AsnProcID (arg.neMgrProcID);
    equNE = new byte[arg.equNE.length];
    System.arraycopy (arg.equNE, 0, equNE, 0, arg.equNE.length);
    neMgrState = arg.neMgrState;
  }

  /**
   * The nested AsnProcID writes its own SEQUENCE inside this one, before the octet string and the
   * integer. deserialize reads them back in the same order.
   */
  public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence ();

    neMgrProcID.serialize (enc);
    enc.serializeOctetString (equNE);
    enc.serializeInteger (neMgrState);
    enc.finishedBy (seq_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence ();

    neMgrProcID.deserialize (dec);
    equNE = dec.deserializeOctetString ();
    neMgrState = (int) dec.deserializeIntegerAsInt ();
    dec.finishedBy (seq_nr);
  }

  public void print (PrintStream os, int indent) {
    os.println ("-- asn file name: AsnNemgrEquNE --");
    os.println ("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print (' ');}
    os.print ("neMgrProcID = ");
    neMgrProcID.print (os, indent + 2);
    os.println (',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print (' ');}
    os.print ("equNE = ");
    // A fresh wrapper is made around os for this one write. An IOException prints the placeholder,
    // and the comma line after it is still printed, so the following field stays aligned.
    try {
      (new FormatedOutputStream (os)).write (equNE);
    } catch (IOException ex) {
      os.print ("( unprintable OCTET STRING value )");
    }
    os.println (',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print (' ');}
    os.print ("neMgrState = ");
    os.print (neMgrState);
    os.println ();
    for (int ii = 0; ii < indent; ii++) {
      os.print (' ');}
    os.print ('}');
  }

  public void print (PrintStream os) {
    print (os, 0);
  }
}
