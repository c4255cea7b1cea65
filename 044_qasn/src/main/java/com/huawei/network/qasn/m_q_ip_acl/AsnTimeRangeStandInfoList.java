/*
 * Stores an ordered, growable list of time-range records on a raw Vector and encodes it as a
 * sequence-of. Each element handles its own serialize, deserialize and print. The raw Vector does
 * not restrict the element type, but every method here casts elements to AsnTimeRangeStandInfo, so
 * any other object in the list makes them throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnTimeRangeStandInfoList extends Vector implements FStruct {
   public AsnTimeRangeStandInfoList() {
   }

   /**
    * Copies only the element references, so arg and the new list share the same record objects,
    * and an edit to one record shows through both lists.
    */
   public AsnTimeRangeStandInfoList(AsnTimeRangeStandInfoList arg) {
      Enumeration e = arg.elements();

      while(e.hasMoreElements()) {
         this.addElement((AsnTimeRangeStandInfo)e.nextElement());
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = this.elements();

      while(e.hasMoreElements()) {
         ((AsnTimeRangeStandInfo)e.nextElement()).serialize(enc);
      }

      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();

      // Decodes one element per pass until finishedBy reports the end of the sequence-of; an empty
      // encoding adds nothing. New elements are appended after any already in the list.
      while(!dec.finishedBy(seq_of_nr)) {
         AsnTimeRangeStandInfo tmp = new AsnTimeRangeStandInfo();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }

   }

   /**
    * Puts a comma and newline between elements and a newline after the last one. An empty list
    * prints the header line followed directly by the closing brace at indent.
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

         int ii;
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         ((AsnTimeRangeStandInfo)e.nextElement()).print(os, indent + 2);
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
