/*
 * Represents a SEQUENCE OF octet strings as a Vector of byte arrays, with the same serialize,
 * deserialize, print and toString contract as the other structures. Elements are written in vector
 * order and read back in wire order, so a round trip keeps their sequence.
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
import net.quarania.util.FStruFormat;

public class AsnSendMsgToTrapDllReqSeqOf extends Vector implements FStruct {
  public AsnSendMsgToTrapDllReqSeqOf() {
    super();
  }

  /**
   * Copies the element references, not the byte arrays, so the copy and arg share each array's
   * contents.
   */
  public AsnSendMsgToTrapDllReqSeqOf(AsnSendMsgToTrapDllReqSeqOf arg) {
    super();
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement( (byte[]) e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      enc.serializeOctetString( ( (byte[]) e.nextElement()));
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Reads octet strings until the decoder reports the end of the SEQUENCE OF, appending each one
   * to any elements already held; an empty encoded list leaves the vector unchanged.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      byte[] tmp = dec.deserializeOctetString();
      addElement(tmp);
    }
  }

  /**
   * With elements A and B at indent 0, this prints the header line, then "  A," and "  B" on
   * separate lines, then "}"; with no elements, only the header and the brace appear.
   */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print(FStruFormat.convertToString( ( (byte[]) e.nextElement())));

      if (e.hasMoreElements() == false) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream print = new PrintStream(baos);
    print(print);
    print.close();
    return baos.toString();
  }
}
