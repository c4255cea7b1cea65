/*
 * Holds a list of QAsnERPSPGInfo elements encoded as a sequence-of. serialize writes each element
 * in list order inside one container, deserialize reads elements until that container ends, and
 * print shows them separated by commas.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnERPSPGInfoList extends Vector implements FStruct {

  public QAsnERPSPGInfoList() {
  }

  /**
   * Adds the same element objects rather than copies, so changes made through an element show in
   * both lists.
   */
  public QAsnERPSPGInfoList(QAsnERPSPGInfoList arg) {
    super();
    for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
      this.addElement((QAsnERPSPGInfo)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
      ((QAsnERPSPGInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Appends to whatever the list already holds, so deserializing into a non-empty list keeps the
    // old elements in front of the decoded ones.
    while (!dec.finishedBy(seq_of_nr)) {
	  QAsnERPSPGInfo tmp = new QAsnERPSPGInfo();
	  tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  /**
   * An empty list prints the header line and then the closing brace; otherwise a comma ends each
   * element's line except the last, which ends with a newline.
   */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
	  if (!nonePrinted)
	    os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent+2; ii++)
	    os.print(' ');
	  ((QAsnERPSPGInfo)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements())
	    os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
	os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }

}// END OF CLASS QAsnERPSPGInfoList
