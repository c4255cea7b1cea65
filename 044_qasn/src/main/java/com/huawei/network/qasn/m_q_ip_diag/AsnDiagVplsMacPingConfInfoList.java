/*
 * Keeps AsnDiagVplsMacPingConfInfo records in a Vector and encodes them as one sequence-of, where
 * each element is handled by its own serialize, deserialize and print. serialize writes the
 * elements in Vector order and deserialize appends them in the order read, so a round trip keeps
 * the order.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Vector is used raw, so any object can be added, but serialize and print cast every element and
 * throw ClassCastException on any other type.
 */
public class AsnDiagVplsMacPingConfInfoList extends Vector implements FStruct {
   public AsnDiagVplsMacPingConfInfoList() {
   }

   public AsnDiagVplsMacPingConfInfoList(AsnDiagVplsMacPingConfInfoList arg) {
      // shallow copy: the elements themselves are shared with arg
      AsnDiagVplsMacPingConfInfo tmpElement;
      for(Enumeration e = arg.elements(); e.hasMoreElements(); this.addElement(tmpElement)) {
         tmpElement = (AsnDiagVplsMacPingConfInfo)e.nextElement();
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();

      // each element is serialized in the loop's update clause
      for(Enumeration e = this.elements(); e.hasMoreElements(); ((AsnDiagVplsMacPingConfInfo)e.nextElement()).serialize(enc)) {
      }

      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();

      // finishedBy is polled before each element to see whether the sequence-of opened as
      // seq_of_nr is used up, so an empty input adds nothing. The list is not cleared first, so
      // decoded elements are appended after any existing ones.
      while(!dec.finishedBy(seq_of_nr)) {
         AsnDiagVplsMacPingConfInfo tmp = new AsnDiagVplsMacPingConfInfo();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }

   }

   /**
    * Prints a comma and newline between elements and a plain newline after the last one, with each
    * element starting at indent + 2 spaces. An empty list prints only the header line and the
    * closing brace.
    */
   public void print(PrintStream os, int indent) {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = this.elements();

      while(e.hasMoreElements()) {
         if (!nonePrinted) {
            os.println(',');
         } else {
            nonePrinted = false;
         }

         for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         ((AsnDiagVplsMacPingConfInfo)e.nextElement()).print(os, indent + 2);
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
