/*
 * Represents a SEQUENCE OF AsnDistinguishedResource elements as a Vector, with each element
 * encoding, decoding and printing itself. The list adds only the outer SEQUENCE OF framing and the
 * separators between the element renderings.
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

public class AsnSetResRelationReqSeqOf extends Vector implements FStruct {
  public AsnSetResRelationReqSeqOf() {
    super();
  }

  /**
   * Shallow copy: the new vector holds the same element objects as arg, so a change made to an
   * element through one list shows through the other.
   */
  public AsnSetResRelationReqSeqOf(AsnSetResRelationReqSeqOf arg) {
    super();
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement( (AsnDistinguishedResource) e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ( (AsnDistinguishedResource) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Builds a fresh element for each encoded entry until the decoder reports the end of the list,
   * appending to any elements already present.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      AsnDistinguishedResource tmp = new AsnDistinguishedResource();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream ps, int indent) {
    boolean nonePrinted = true;
    ps.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) {
        ps.println(',');
      }
      nonePrinted = false;
      // Each element is preceded by indent + 2 spaces and prints itself at indent + 2. Entries are
      // joined by a comma and newline, and the last is followed by a newline before the closing
      // brace.
      for (int i = 0; i < indent + 2; i++) {
        ps.print(' ');
      }
      ( (AsnDistinguishedResource) e.nextElement()).print(ps, indent + 2);

      if (e.hasMoreElements() == false) {
        ps.println();
      }
    }
    for (int i = 0; i < indent; i++) {
      ps.print(' ');
    }
    ps.print('}');
  }

  public void print(PrintStream ps) {
    print(ps, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream print = new PrintStream(baos);
    print(print);
    print.close();
    return baos.toString();
  }
}
