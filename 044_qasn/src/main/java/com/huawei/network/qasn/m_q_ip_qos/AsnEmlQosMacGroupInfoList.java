/*
 * A growable list of AsnEmlQosMacGroupInfo elements encoded as a SEQUENCE OF. Serializing opens
 * the sequence, has each element serialize itself in list order, then closes it with the number
 * the open call returned. Decoding creates and reads fresh elements until the decoder reports that
 * sequence finished. Printing nests each element two spaces deeper than the list's own indent.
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

public class AsnEmlQosMacGroupInfoList extends Vector implements FStruct {

  public AsnEmlQosMacGroupInfoList() {
  }

  /**
   * Copies references only, so both lists hold the same element objects afterwards; any element of
   * another type in arg makes the cast throw ClassCastException.
   */
  public AsnEmlQosMacGroupInfoList(AsnEmlQosMacGroupInfoList arg) {
     Enumeration e = arg.elements();
     while (e.hasMoreElements())
        this.addElement( (AsnEmlQosMacGroupInfo) e.nextElement() );
  }

  public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = this.elements();
      while (e.hasMoreElements())
         ((AsnEmlQosMacGroupInfo) e.nextElement()).serialize(enc);
      enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();
      // The end test runs before each element, so an empty encoded sequence adds nothing; elements
      // are appended, so decoding into a non-empty list keeps its old entries.
      while (!dec.finishedBy(seq_of_nr)) {
          AsnEmlQosMacGroupInfo tmp = new AsnEmlQosMacGroupInfo();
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
         ((AsnEmlQosMacGroupInfo) e.nextElement()).print(os, indent+2);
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
