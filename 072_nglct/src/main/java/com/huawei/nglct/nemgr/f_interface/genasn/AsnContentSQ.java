/*
 * A growable list of AsnContent items encoded as a SEQUENCE OF, which gives a list of lists of
 * AsnField. serialize writes each inner list in order inside one SEQUENCE OF, and deserialize
 * keeps building and appending new AsnContent objects until the decoder says the SEQUENCE OF has
 * ended. print writes the elements inside braces, separated by commas.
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
public class AsnContentSQ extends Vector implements FStruct {
  public AsnContentSQ() {

  }

  /**
   * AsnContentSQ copy constructor
   */
  public AsnContentSQ(final AsnContentSQ arg) {
    // The same AsnContent objects are added here, not copies, so this list and arg share their
    // inner lists.
    for (final Enumeration e = arg.elements(); e.hasMoreElements();) {
      addElement((AsnContent) ((AsnContent)e.nextElement()));
    }
  }

  public void serialize(final Encoder enc) throws FStruException {
    final int seq_of_nr = enc.serializeSequenceOf();
    for (final Enumeration e = elements(); e.hasMoreElements();) {
      ((AsnContent)(e.nextElement())).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);

  }

  public void deserialize(final Decoder dec) throws FStruException {
    final int seq_of_nr = dec.deserializeSequenceOf();
    // With finishedBy as the loop test, an empty SEQUENCE OF adds nothing, and items read are
    // appended after any existing elements.
    while (!dec.finishedBy(seq_of_nr)) {
      final AsnContent tmp = new AsnContent();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }


  public void print(final PrintStream os, final int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (final Enumeration e = elements(); e.hasMoreElements();) {
      // Every element except the last is followed by a comma; the last gets a newline, and an
      // empty list prints only its braces.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((AsnContent)(e.nextElement())).print(os, indent + 2);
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
