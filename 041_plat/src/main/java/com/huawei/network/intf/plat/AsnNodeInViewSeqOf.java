/*
 * Holds a list of BigInteger values in a raw Vector, encoded as a SEQUENCE OF plain INTEGERs and
 * printed one number per line. AsnNodeInView uses it for its view list.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnNodeInViewSeqOf extends Vector implements FStruct {

  public AsnNodeInViewSeqOf(){}

  // copies the element references of arg
  public AsnNodeInViewSeqOf(AsnNodeInViewSeqOf arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      // The cast throws ClassCastException for any element that is not a BigInteger.
      addElement((BigInteger)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // Integers go out untagged in Vector order; an empty list yields a SEQUENCE OF with no
      // elements.
      enc.serializeInteger((BigInteger)e.nextElement());
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Each pass reads one INTEGER and appends it until finishedBy reports the end, so elements
    // already present stay first.
    while(!dec.finishedBy(seq_of_nr)) {
      BigInteger tmp = dec.deserializeInteger();
      addElement(tmp);
    }
  }

  public void print(PrintStream os,
                    int indent) {
    int ii;
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // Example with indent 0 and values 1 and 2: the header line, then "  1,", then "  2", then
      // "}" with no newline after it.
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print(((BigInteger)e.nextElement()).toString());
      if (!e.hasMoreElements())
        os.println();
    }
    for (ii=0;ii<indent;ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os,0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
