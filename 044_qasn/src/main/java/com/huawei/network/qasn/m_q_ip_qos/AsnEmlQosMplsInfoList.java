/*
 * A growable list of AsnEmlQosMplsInfo elements encoded as a SEQUENCE OF. Serialize brackets the
 * elements, written in list order, between serializeSequenceOf and finishedBy. Deserialize appends
 * newly decoded elements until finishedBy reports the end, and print nests each element's own
 * braces two spaces inward.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosMplsInfoList extends Vector implements FStruct {

  public AsnEmlQosMplsInfoList() {
  }

  /**
   * Shallow copy: the new list refers to the same element objects as arg.
   */
  public AsnEmlQosMplsInfoList(AsnEmlQosMplsInfoList arg) {
     Enumeration e = arg.elements();
     while (e.hasMoreElements())
        this.addElement( (AsnEmlQosMplsInfo) e.nextElement() );
  }

  public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = this.elements();
      while (e.hasMoreElements())
         ((AsnEmlQosMplsInfo) e.nextElement()).serialize(enc);
      enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();
      // An empty encoded sequence leaves the list unchanged, because the end test runs before any
      // element is read.
      while (!dec.finishedBy(seq_of_nr)) {
          AsnEmlQosMplsInfo tmp = new AsnEmlQosMplsInfo();
          tmp.deserialize(dec);
          this.addElement(tmp);
      }
  }

  public void print(final PrintStream os, int indent) {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = this.elements();
      while (e.hasMoreElements()) {
         if (!nonePrinted)
            os.println(',');
         nonePrinted = false;
         for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
         ((AsnEmlQosMplsInfo) e.nextElement()).print(os, indent+2);
         // A newline follows only the last element, so the closing brace starts on its own line;
         // earlier elements are ended by the comma line printed before the next one.
         if (!e.hasMoreElements())
				os.println();
      }
      for (int ii = 0; ii < indent; ii++)
         os.print(' ');
      os.print('}');
  }

  public void print(final PrintStream os) {
      this.print(os, 0);
  }

  public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream( baos );
      this.print(ps);
      ps.close();
      return baos.toString();
  }

}
