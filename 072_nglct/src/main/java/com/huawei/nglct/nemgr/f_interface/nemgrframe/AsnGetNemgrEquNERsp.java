/*
 * Pairs an integer result with a nested AsnNemgrEquNEList and encodes them, in that order, as one
 * SEQUENCE. The list is created up front and filled in place by deserialize. print nests its
 * output with the indent raised by 2, so the list's elements appear indented under the equNEList
 * label.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetNemgrEquNERsp implements FStruct {
  public int result;
  public AsnNemgrEquNEList equNEList = new AsnNemgrEquNEList ();

  public AsnGetNemgrEquNERsp () {
  }

  public AsnGetNemgrEquNERsp (final AsnGetNemgrEquNERsp arg) {
    result = arg.result;
    // The copy gets a new list object. Its elements are shared with arg's list, because the
    // AsnNemgrEquNEList copy constructor adds the same element references.
    equNEList = new AsnNemgrEquNEList (arg.equNEList);
  }

  public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence ();

    enc.serializeInteger (result);
    equNEList.serialize (enc);
    enc.finishedBy (seq_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence ();

    result = (int) dec.deserializeIntegerAsInt ();
    equNEList.deserialize (dec);
    dec.finishedBy (seq_nr);
  }

  /**
   * At indent 0, result and equNEList each start with 2 spaces, a comma line separates them, and
   * the closing brace ends without a newline.
   */
  public void print (PrintStream os, int indent) {
    os.println ("-- asn file name: AsnGetNemgrEquNERsp --");
    os.println ("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print (' ');}
    os.print ("result = ");
    os.print (result);
    os.println (',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print (' ');}
    os.print ("equNEList = ");
    equNEList.print (os, indent + 2);
    os.println ();
    for (int ii = 0; ii < indent; ii++) {
      os.print (' ');}
    os.print ('}');
  }

  public void print (PrintStream os) {
    print (os, 0);
  }
}
