package com.huawei.network.qasn.asnptndmt;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Raw Vector that must hold only QAsnDmtAtmConnection; any other element type fails with
 * ClassCastException on serialize or print.
 */
public class QAsnDmtAtmConnectionList extends Vector implements FStruct {

  /** Create a new empty instance. */
  public QAsnDmtAtmConnectionList() {
  }


  /**
   * Create a new instance holding the same elements as the given instance.
   * 
   * @param arg The instance whose elements get added.
   */
  public QAsnDmtAtmConnectionList(QAsnDmtAtmConnectionList arg) {
    // Shallow copy: the new list holds the same connection objects as arg, so changing an element
    // through one list shows in the other.
    for (Enumeration e = arg.elements(); e.hasMoreElements();) {
      addElement((QAsnDmtAtmConnection) e.nextElement());
    }
  }

  
  /**
   * Serialize this instance to an ASN.1 message.
   * 
   * @param enc The encoder to use for encoding.
   * 
   * @throws net.quarania.fstru.FStruException If an error occurs during serialization.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();) {
      ((QAsnDmtAtmConnection) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Deserialize an ASN.1 message into this instance.
   * 
   * @param dec The decoder used for decoding messages.
   * 
   * @throws net.quarania.fstru.FStruException If an error occurs during deserialization.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy both tests for and consumes the end of the SEQUENCE OF; elements are appended to
    // whatever the list already holds, so clear it before decoding into a reused instance.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnDmtAtmConnection tmp = new QAsnDmtAtmConnection();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Print a string-representation of this instance to a stream.
   * 
   * @param os The stream to write to.
   * @param indent The number of spaces to indent the text.
   */
  public void print(PrintStream os, int indent) {
    // Puts a comma between elements and a newline only after the last one; an empty list prints
    // just the header and the closing brace.
    boolean none_printed = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements();) {
      if (!none_printed) {
        os.println(',');
      }
      none_printed = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((QAsnDmtAtmConnection) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  /**
   * Prints a string-representation of this instance to a stream.
   * 
   * @param os The stream to print to.
   */
  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Get a string-representation of this instance.
   * 
   * @return A string representation of this instance.
   */
  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
