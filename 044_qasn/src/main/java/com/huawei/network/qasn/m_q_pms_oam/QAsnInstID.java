/*
 * Keeps an ordered list of byte arrays and encodes it as a SEQUENCE OF octet strings, one per
 * element in list order, decoding it back the same way. print writes each array through
 * FStruFormat.convertToString inside an indented block, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnInstID extends Vector implements FStruct {

  public QAsnInstID () {
    super();
  }

  /**
   * Adds arg's arrays by reference without copying their bytes, so a change to one array's
   * contents shows in both lists.
   */
  public QAsnInstID (QAsnInstID arg) {
    super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((byte[]) e.nextElement());
		}
  }

  public void serialize (Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();

    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      enc.serializeOctetString((byte[]) e.nextElement());
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();

    // Each pass reads one octet string until the decoder reports the sequence done. Results are
    // appended to any elements already present.
    while (!dec.finishedBy(seq_of_nr)) {
      byte[] tmp = dec.deserializeOctetString();
      this.addElement(tmp);
    }
  }

  public void print (PrintStream os, int indent) {
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");

    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;

      for (int ii = 0; ii < (indent + 2); ii++) {
        os.print(' ');
      }
      byte[] val = (byte[]) e.nextElement();
      os.print(FStruFormat.convertToString(val));
      // A line break follows only the last element; earlier elements get theirs from the ','
      // printed before the next one.
      if (!e.hasMoreElements()) {
        os.println();
      }
    }

    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print (PrintStream os) {
    print (os, 0);
  }

  public String toString () {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print (ps);
    ps.close();
    return baos.toString();
  }
} // end class QAsnInstID
