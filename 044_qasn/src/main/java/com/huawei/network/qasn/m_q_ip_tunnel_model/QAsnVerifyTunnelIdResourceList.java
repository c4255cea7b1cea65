/*
 * Keeps an ordered list of QAsnVerifyTunnelIdResource records, encoded as one sequence-of whose
 * elements are written and read in list order. The decoder's finishedBy check ends the read loop,
 * and print nests the text of each record two spaces deeper than the list.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVerifyTunnelIdResourceList extends Vector implements FStruct {
   public QAsnVerifyTunnelIdResourceList() {
   }

   /**
    * Adds the same element objects that arg holds, so the two lists share their records.
    */
   public QAsnVerifyTunnelIdResourceList(QAsnVerifyTunnelIdResourceList arg) {
      Enumeration e = arg.elements();

      while(e.hasMoreElements()) {
         this.addElement((QAsnVerifyTunnelIdResource)((QAsnVerifyTunnelIdResource)e.nextElement()));
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();

      QAsnVerifyTunnelIdResource el;
      // The update clause serializes each element after the body fetches it. An empty list writes
      // only the sequence-of envelope.
      for(Enumeration e = this.elements(); e.hasMoreElements(); el.serialize(enc)) {
         el = (QAsnVerifyTunnelIdResource)((QAsnVerifyTunnelIdResource)e.nextElement());
      }

      enc.finishedBy(seq_of_nr);
   }

   /**
    * Appends decoded records to whatever the list already holds, one fresh record per element,
    * until finishedBy reports that the sequence-of is done.
    */
   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();

      while(!dec.finishedBy(seq_of_nr)) {
         QAsnVerifyTunnelIdResource tmp = new QAsnVerifyTunnelIdResource();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }

   }

   /**
    * An empty list prints the header line, then indent spaces and the closing brace. Otherwise
    * elements are separated by a comma and newline, and only the last one is followed by a bare
    * newline.
    */
   public void print(PrintStream os, int indent) {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");

      Enumeration e = this.elements();
      while(e.hasMoreElements()) {
         if (!nonePrinted) {
            os.println(',');
         }

         nonePrinted = false;

         for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         ((QAsnVerifyTunnelIdResource)((QAsnVerifyTunnelIdResource)e.nextElement())).print(os, indent + 2);
         if (!e.hasMoreElements()) {
            os.println();
         }
      }

      for(int ii = 0; ii < indent; ++ii) {
         os.print(' ');
      }

      os.print('}');
   }

   public void print(PrintStream os) {
      this.print(os, 0);
   }

   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
