/*
 * Holds an ordered list of tunnel endpoint index records in a Vector and encodes it as a
 * sequence-of, handing each element to that element's own serialize, deserialize and print. Every
 * loop casts its elements to QAsnTunnelTPIndex, so the list must hold only that type.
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

public class QAsnTunnelTPIndexList extends Vector implements FStruct {

   public QAsnTunnelTPIndexList() {
   }

   /**
    * Adds the same element objects that arg holds, so both lists share them, and a change made to
    * an element through one list shows in the other.
    */
   public QAsnTunnelTPIndexList(QAsnTunnelTPIndexList arg) {
      Enumeration e = arg.elements();

      while(e.hasMoreElements()) {
         this.addElement((QAsnTunnelTPIndex)((QAsnTunnelTPIndex)e.nextElement()));
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = this.elements();

      while(e.hasMoreElements()) {
         ((QAsnTunnelTPIndex)((QAsnTunnelTPIndex)e.nextElement())).serialize(enc);
      }

      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();

      // finishedBy reports whether the sequence-of has been consumed, so an empty encoding adds
      // nothing. Decoded elements are appended after any existing contents.
      while(!dec.finishedBy(seq_of_nr)) {
         QAsnTunnelTPIndex tmp = new QAsnTunnelTPIndex();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }

   }

   public void print(PrintStream os, int indent) {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = this.elements();

      // Elements are separated by a comma and a newline, and the last one is followed by a plain
      // newline. An empty list prints the header line, then the closing brace.
      while(e.hasMoreElements()) {
         if(!nonePrinted) {
            os.println(',');
         }

         nonePrinted = false;

         for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         ((QAsnTunnelTPIndex)((QAsnTunnelTPIndex)e.nextElement())).print(os, indent + 2);
         if(!e.hasMoreElements()) {
            os.println();
         }
      }

      int ii;
      for(ii = 0; ii < indent; ++ii) {
         os.print(' ');
      }

      os.print('}');
   }

   public void print(PrintStream os) {
      this.print(os, 0);
   }

   @Override
   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
