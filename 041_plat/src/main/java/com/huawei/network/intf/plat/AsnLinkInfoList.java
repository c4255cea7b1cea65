/*
 * Holds an ordered list of AsnLinkTab records, encoded as a sequence-of whose elements each
 * serialize themselves in list order. Decoding creates a new AsnLinkTab for each element and
 * appends it. Because the class extends the raw Vector, each element is cast to AsnLinkTab, so
 * only AsnLinkTab instances may be stored.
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

public class AsnLinkInfoList extends Vector implements FStruct {

  public AsnLinkInfoList() {
    super();
  }

  /**
   * This copies only references: both lists hold the same AsnLinkTab objects afterwards.
   */
  public AsnLinkInfoList(AsnLinkInfoList arg) {
    super();
    for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
      addElement(((AsnLinkTab) e.nextElement()));
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      ((AsnLinkTab) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * The loop ends when finishedBy reports the sequence-of consumed, and decoded records are
   * appended after any entries already present.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      AsnLinkTab tmp = new AsnLinkTab();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Commas go between records and a newline follows only the last one, so the closing brace always
   * starts on its own line at indent.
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
      ((AsnLinkTab) e.nextElement()).print(os, indent + 2);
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
   * Builds the text by printing into a byte buffer.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
