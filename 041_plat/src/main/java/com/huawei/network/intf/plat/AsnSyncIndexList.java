/*
 * Ordered list of AsnSyncIndex entries encoded as a SEQUENCE OF, with each entry written and read
 * through its own serialize and deserialize. print renders the entries inside braces, and toString
 * captures that output as a String.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSyncIndexList extends Vector
  implements FStruct
{
  public AsnSyncIndexList()
  {
  }

  /**
   * The new list holds the same AsnSyncIndex objects, so a change to an entry's fields through one
   * list is seen through the other.
   */
  public AsnSyncIndexList(AsnSyncIndexList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((AsnSyncIndex)e.nextElement());
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ((AsnSyncIndex)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Before decoding each entry, the loop asks finishedBy whether the sequence has ended, so an
    // empty encoded list adds nothing. Entries are appended to any existing contents.
    while (!(dec.finishedBy(seq_of_nr))) {
      AsnSyncIndex tmp = new AsnSyncIndex();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Entries are separated by a comma line, so three entries print entry, ',', entry, ',', entry, a
   * newline, then '}' indented by indent spaces.
   */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!(nonePrinted)) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii) { os.print(' ');
      }
      ((AsnSyncIndex)e.nextElement()).print(os, indent + 2);
      if (!(e.hasMoreElements())) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ++ii) { os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
