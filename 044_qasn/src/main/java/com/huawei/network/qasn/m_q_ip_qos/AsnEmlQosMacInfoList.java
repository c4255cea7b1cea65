/*
 * A growable list of AsnEmlQosMacInfo elements encoded as a SEQUENCE OF, written in list order and
 * read back until the decoder reports the sequence finished. Each element encodes and prints
 * itself.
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

public class AsnEmlQosMacInfoList extends Vector implements FStruct {

  public AsnEmlQosMacInfoList() {
  }

  /**
   * Only references are copied, so changing a shared AsnEmlQosMacInfo is seen through both lists.
   */
  public AsnEmlQosMacInfoList(AsnEmlQosMacInfoList arg) {
     Enumeration e = arg.elements();
     while (e.hasMoreElements())
        this.addElement( (AsnEmlQosMacInfo) e.nextElement() );
  }

  public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = this.elements();
      while (e.hasMoreElements())
         ((AsnEmlQosMacInfo) e.nextElement()).serialize(enc);
      enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();
      while (!dec.finishedBy(seq_of_nr)) {
          AsnEmlQosMacInfo tmp = new AsnEmlQosMacInfo();
          tmp.deserialize(dec);
          this.addElement(tmp);
      }
  }

  /**
   * Example: two elements at indent 0 print the header line, then each element on its own line
   * indented two spaces, with a comma between them, and a final "}" with no trailing newline; an
   * empty list prints only the header line and "}".
   */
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
         ((AsnEmlQosMacInfo) e.nextElement()).print(os, indent+2);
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
