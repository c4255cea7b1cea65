/*
 * Holds an ordered list of AsnPtnRMONHistoryResult records in a raw Vector and codes it as one
 * SEQUENCE OF. deserialize appends decoded elements until the decoder reports the end of the
 * sequence. serialize and print cast each element, so any element of another type throws
 * ClassCastException there.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPtnRMONHistoryResultList extends Vector implements FStruct
{
  public AsnPtnRMONHistoryResultList()
  {
  }

  /**
   * Shares element objects with arg instead of copying them. Changing a record through either list
   * changes it in both.
   */
  public AsnPtnRMONHistoryResultList(AsnPtnRMONHistoryResultList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((AsnPtnRMONHistoryResult)e.nextElement());
    }
    }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((AsnPtnRMONHistoryResult)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * New elements go after any already held. The loop checks for the end before each element, so an
   * empty sequence adds none.
   */
  public void deserialize(Decoder dec) throws FStruException { int seq_of_nr = dec.deserializeSequenceOf();
    while (true) {
      if (dec.finishedBy(seq_of_nr)) return;
      AsnPtnRMONHistoryResult tmp = new AsnPtnRMONHistoryResult();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");

    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      ((AsnPtnRMONHistoryResult)e.nextElement()).print(os, indent + 2);
      // Only the last element is followed by a bare newline. Earlier ones receive ",\n" at the top
      // of the next pass.
      if (!(e.hasMoreElements())) os.println();
    }

    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
