/*
 * Stores an ordered, growable list of the resource-ID and byte-string records on a raw Vector,
 * encoded as a sequence-of whose elements each run their own serialize, deserialize and print.
 * Every method casts elements to AsnVpnInstanceStandInfo, so any other object added to the Vector
 * makes them throw ClassCastException.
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

public class AsnVpnInstanceStandInfoList extends Vector implements FStruct {
   public AsnVpnInstanceStandInfoList() {
   }

   /**
    * A shallow copy: the new list holds the same record objects as arg, so changing a record
    * through either list affects both.
    */
   public AsnVpnInstanceStandInfoList(AsnVpnInstanceStandInfoList arg) {
      Enumeration e = arg.elements();

      while(e.hasMoreElements()) {
         this.addElement((AsnVpnInstanceStandInfo)e.nextElement());
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = this.elements();

      while(e.hasMoreElements()) {
         ((AsnVpnInstanceStandInfo)e.nextElement()).serialize(enc);
      }

      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();

      // Keeps decoding elements until finishedBy signals the end of the sequence-of; zero elements
      // leaves the list unchanged, and decoded records are appended after existing ones.
      while(!dec.finishedBy(seq_of_nr)) {
         AsnVpnInstanceStandInfo tmp = new AsnVpnInstanceStandInfo();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }

   }

   /**
    * Separates elements with a comma and newline and ends the last with a newline. With no
    * elements, only the header line and the closing brace at indent are printed.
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

         ((AsnVpnInstanceStandInfo)e.nextElement()).print(os, indent + 2);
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
