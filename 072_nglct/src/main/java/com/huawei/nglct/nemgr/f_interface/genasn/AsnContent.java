/*
 * A growable list of AsnField items that is encoded as a SEQUENCE OF. serialize writes each
 * element in list order inside one SEQUENCE OF, and deserialize keeps creating and appending new
 * fields until the decoder reports the SEQUENCE OF finished. print lists the elements in braces,
 * separated by commas.
 */
package com.huawei.nglct.nemgr.f_interface.genasn;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnContent extends Vector implements FStruct {
  public static final int TIMEOUT = 90;

  public AsnContent() {

  }

  /**
   * AsnContent copy constructor
   */
  public AsnContent(final AsnContent arg) {
    // The new list receives the same AsnField objects as arg, not copies, so a change to an
    // element is seen through both lists.
    for (final Enumeration e = arg.elements(); e.hasMoreElements();) {
      addElement((AsnField) ((AsnField)e.nextElement()));
    }
  }

  public void serialize(final Encoder enc) throws FStruException {
    final int seq_of_nr = enc.serializeSequenceOf();
    for (final Enumeration e = elements(); e.hasMoreElements();) {
      ((AsnField)(e.nextElement())).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);

  }

  public void deserialize(final Decoder dec) throws FStruException {
    final int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is the loop test, so an empty SEQUENCE OF adds nothing, and decoded fields are
    // appended after any elements the list already holds.
    while (!dec.finishedBy(seq_of_nr)) {
      final AsnField tmp = new AsnField();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }


  public void print(final PrintStream os, final int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (final Enumeration e = elements(); e.hasMoreElements();) {
      // A comma follows every element except the last, which gets a plain newline; an empty list
      // prints only the header line and the closing brace.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((AsnField)(e.nextElement())).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }


  public void print(final PrintStream os) {
    print(os, 0);
  }



}
