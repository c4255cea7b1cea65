/*
 * Holds an ordered list of AsnAddiInfo elements and encodes it as a SEQUENCE OF, with each element
 * serializing itself in list order. deserialize appends the decoded elements, and print and
 * toString render them between braces.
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

public class AsnSvrToOtherQryRespResultStrcSeqOf extends Vector
  implements FStruct
{
  public AsnSvrToOtherQryRespResultStrcSeqOf()
  {
  }

  /**
   * Copies element references, not the elements themselves; each element must be an AsnAddiInfo or
   * the cast throws ClassCastException.
   */
  public AsnSvrToOtherQryRespResultStrcSeqOf(AsnSvrToOtherQryRespResultStrcSeqOf arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((AsnAddiInfo)e.nextElement());
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ((AsnAddiInfo)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy serves as the loop test, so no closing call follows the loop. Decoded elements
    // are appended after any already in the list.
    while (!(dec.finishedBy(seq_of_nr))) {
      AsnAddiInfo tmp = new AsnAddiInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * A comma line separates elements and the last one is followed by a bare newline, so two
   * elements print header, first, ',', second, newline, then the indented '}'. An empty list
   * prints only the header line and the closing brace.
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
      ((AsnAddiInfo)e.nextElement()).print(os, indent + 2);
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
