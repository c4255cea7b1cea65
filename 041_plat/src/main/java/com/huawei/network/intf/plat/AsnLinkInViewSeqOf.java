/*
 * Holds an ordered list of BigInteger view numbers that is encoded as a sequence-of integers and
 * decoded back into the same order. Because the class extends the raw Vector, each element is cast
 * to BigInteger, and a non-BigInteger element fails with ClassCastException when the list is
 * serialized, printed or copied.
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

public class AsnLinkInViewSeqOf extends Vector implements FStruct {

  public AsnLinkInViewSeqOf() {
    super();
  }

  /**
   * References are shared with arg, which is enough here because BigInteger values are immutable.
   */
  public AsnLinkInViewSeqOf(AsnLinkInViewSeqOf arg) {
    super();
    for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
      addElement(((BigInteger) e.nextElement()));
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      enc.serializeInteger(((BigInteger) e.nextElement()));
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Integers are appended after any existing contents until finishedBy signals the end of the
   * sequence-of, so callers wanting only the decoded values should start from an empty list.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      BigInteger tmp = dec.deserializeInteger();
      addElement(tmp);
    }
  }

  /**
   * Values are comma-separated, one per line at indent + 2, and a newline follows only the last
   * one. For example, values 3 and 7 print as "3," and "7" on separate lines before the brace.
   */
  public void print(PrintStream os, int indent) {
    boolean none_printed = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      if (!none_printed) {
        os.println(',');
      }
      none_printed = false;
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
      os.print(((BigInteger) e.nextElement()).toString());
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {os.print(' ');}
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Returns the print output as a String.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
