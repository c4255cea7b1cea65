/*
 * Holds an ordered list of QAsnVerifyTunnelResource records and encodes it as one sequence-of,
 * each element written as its own nested sequence in list order. Decoding appends records until
 * the decoder's finishedBy reports the end. print lays out elements as the other list types do,
 * two spaces deeper than the list.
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

public class QAsnVerifyTunnelResourceList extends Vector implements FStruct {
   public QAsnVerifyTunnelResourceList() {
   }

   /**
    * Copies only references, so a nested list changed through a record of either copy is seen by
    * both.
    */
   public QAsnVerifyTunnelResourceList(QAsnVerifyTunnelResourceList arg) {
      Enumeration e = arg.elements();

      while(e.hasMoreElements()) {
         this.addElement((QAsnVerifyTunnelResource)((QAsnVerifyTunnelResource)e.nextElement()));
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();

      QAsnVerifyTunnelResource el;
      // Each element is serialized in the update clause, after the body has fetched it.
      for(Enumeration e = this.elements(); e.hasMoreElements(); el.serialize(enc)) {
         el = (QAsnVerifyTunnelResource)((QAsnVerifyTunnelResource)e.nextElement());
      }

      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();

      // New records start with empty lists, so each decoded element holds only what was read for
      // it.
      while(!dec.finishedBy(seq_of_nr)) {
         QAsnVerifyTunnelResource tmp = new QAsnVerifyTunnelResource();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }

   }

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

         ((QAsnVerifyTunnelResource)((QAsnVerifyTunnelResource)e.nextElement())).print(os, indent + 2);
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

   /**
    * Closing the PrintStream flushes it before the buffer is read. The bytes are turned into text
    * with the platform default charset.
    */
   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
