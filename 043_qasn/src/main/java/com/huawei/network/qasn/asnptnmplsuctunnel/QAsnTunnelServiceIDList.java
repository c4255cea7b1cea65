/*
 * Holds an ordered, growable list of QAsnTunnelServiceID values. It is encoded as a SEQUENCE OF,
 * with each element's encoding and decoding handed to QAsnTunnelServiceID, and it prints as a
 * bracketed, comma-separated block.
 */
package com.huawei.network.qasn.asnptnmplsuctunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelServiceIDList extends Vector implements FStruct {
   public QAsnTunnelServiceIDList() {
   }

   /**
    * Makes a shallow copy: both lists refer to the same element objects. Any element that is not a
    * QAsnTunnelServiceID throws ClassCastException.
    */
   public QAsnTunnelServiceIDList(QAsnTunnelServiceIDList arg) {
      Enumeration e = arg.elements();

      while(e.hasMoreElements()) {
         this.addElement((QAsnTunnelServiceID)e.nextElement());
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = this.elements();

      while(e.hasMoreElements()) {
         ((QAsnTunnelServiceID)e.nextElement()).serialize(enc);
      }

      enc.finishedBy(seq_of_nr);
   }

   /**
    * Adds decoded values after any existing elements, looping until finishedBy signals the end of
    * the sequence. An empty encoded list adds nothing.
    */
   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();

      while(!dec.finishedBy(seq_of_nr)) {
         QAsnTunnelServiceID tmp = new QAsnTunnelServiceID();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }

   }

   /**
    * Writes ',' plus a newline between elements and a bare newline after the last. An empty list
    * prints only the header line and '}' after the indent.
    */
   public void print(PrintStream os, int indent) {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = this.elements();

      while(e.hasMoreElements()) {
         if(!nonePrinted) {
            os.println(',');
         }

         nonePrinted = false;

         for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         ((QAsnTunnelServiceID)e.nextElement()).print(os, indent + 2);
         if(!e.hasMoreElements()) {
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
